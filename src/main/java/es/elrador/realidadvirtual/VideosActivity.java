/*
 * Shows a list of videos, optionally narrowed to a category passed in the launching intent, and
 * switches between two ad modes on successive launches using a flag in shared preferences. When
 * the flag is set, onCreate loads an interstitial, and the list is only built by the ad listener
 * once that ad closes or fails to load. Otherwise a banner is requested and the list is built at
 * once. addVideos fills the shared listVideos field, which both the category filter and the search
 * submit handler read. The options menu opens other screens and finishes this one, and it hosts a
 * search view whose submitted text filters titles.
 */
package es.elrador.realidadvirtual;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Implements both listener interfaces so the activity itself receives submitted search text and
 * expand or collapse events; onCreateOptionsMenu registers it for both.
 */
public class VideosActivity extends AppCompatActivity implements SearchView.OnQueryTextListener,
        MenuItemCompat.OnActionExpandListener {

    /**
     * Full catalogue, empty until addVideos runs. Category and search results are new lists
     * holding the same MyVideo objects, so swapping adapters never changes this list.
     */
    private final ArrayList<MyVideo> listVideos = new ArrayList<>();
    /**
     * An empty string means no category filter. Otherwise it is compared with equals against each
     * video's tags, so it must match a string from R.array.categories exactly, including case.
     */
    private String categorySelected;
    /**
     * Name of the private preferences file that holds the ad flag.
     */
    private static final String C_ADS= "ads";
    /**
     * Key of the boolean that picks the interstitial (true) or the banner (false). A missing key
     * reads as true, so the first launch gets the interstitial.
     */
    private static final String ADS_VISIBILITY = "adsVisibility";

    /**
     * Assigned only in the interstitial branch of onCreate and stays null when the banner is used,
     * which is why showInterstitial checks it for null.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call here or in the ad listener, or those
        // lookups find nothing.
        setContentView(R.layout.activity_videos);

        // Si en un intent anterior no se ha enviado categoría concreta, la filtrada será vacía
        if (getIntent().getExtras() == null) {
            categorySelected = "";
        } else {
            // De lo contrario, se obtiene de los extras del intent.
            categorySelected = getIntent().getExtras().getString("categorySelected");
        }

        // Se recuperan las preferencias para ads y se obtiene la visibilidad
        SharedPreferences preferences = getSharedPreferences(C_ADS, MODE_PRIVATE);
        // Worked example: first launch, no key, reads true, shows the interstitial and stores
        // false; second launch reads false, shows the banner and stores true; third launch shows
        // the interstitial again. This toggles on every onCreate, including one started from the
        // videos menu item.
        boolean adsVisibility = preferences.getBoolean(ADS_VISIBILITY, true);

        if (adsVisibility) {
            // Es tiempo de mostrar interstitial
            mInterstitialAd = newInterstitialAd();
            // In this branch the list is not built here. addVideos() and the adapter only run in
            // onAdClosed, so the progress bar stays visible until the ad is closed or fails to load.
            loadInterstitial();
            // The flag is flipped at once, before the ad result is known, so a failed interstitial
            // still uses up this launch's turn.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(ADS_VISIBILITY, false);
            // commit writes to storage synchronously and returns a success boolean, which is
            // ignored here.
            editor.commit();

        } else {
            // No es tiempo de mostrar interstitial, se muestra el banner
            AdView adView = findViewById(R.id.adView);
            // The banner, this branch and the interstitial all build their requests the same way.
            AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
            // The null check lets a layout without an adView skip the banner and still build the
            // list.
            if (adView != null) {
                adView.loadAd(adRequest);
            }
            // Se resetea la visibilidad
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(ADS_VISIBILITY, true);
            editor.commit();

            // Se añaden los videos
            addVideos();

            MyVideosAdapter myVideosAdapter;
            // With no category, the adapter gets listVideos itself rather than a copy.
            if (categorySelected.equals("")) {
                myVideosAdapter = new MyVideosAdapter(this, listVideos);
            } else {
                // Keeps catalogue order. Example: a video tagged [categories[0], categories[8]]
                // with categorySelected equal to categories[8] fails at j = 0, matches at j = 1,
                // is added, and the break ends its tag loop.
                ArrayList<MyVideo> listVideosCategory = new ArrayList<>();
                for (int i = 0; i < listVideos.size(); i++) {
                    for (int j = 0; j < listVideos.get(i).getTags().size(); j++) {
                        if (listVideos.get(i).getTags().get(j).equals(categorySelected)) {
                            listVideosCategory.add(listVideos.get(i));
                            // Stops after the first matching tag, so a video is added once even if
                            // several tags match.
                            break;
                        }
                    }
                }
                myVideosAdapter = new MyVideosAdapter(this, listVideosCategory);

            }
            ListView listViewVideos = findViewById(R.id.list_videos);

            // The progress bar is hidden only when the list view is found, and the code assumes
            // progress_bar exists in the same layout.
            if (listViewVideos != null) {
                ProgressBar progressBar = findViewById(R.id.progress_bar);
                progressBar.setVisibility(View.GONE);
                listViewVideos.setAdapter(myVideosAdapter);
            }

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // Recuperar el SearchView y el item de búsqueda
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Gets the action view declared for the search item in menu_search; the cast assumes that
        // view is the support SearchView.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(this);
        // Registers this activity for expand and collapse events, handled by
        // onMenuItemActionExpand and onMenuItemActionCollapse.
        MenuItemCompat.setOnActionExpandListener(searchItem, this);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled case starts its screen and finishes this one, so Back does not return here.
        // Any other id goes straight to the superclass.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_glasses:
                Intent glassesIntent = new Intent(this, GlassesActivity.class);
                startActivity(glassesIntent);
                finish();
                break;
            case R.id.action_videos:
                // Starts a new VideosActivity with no extras, so the new instance shows the full
                // list and advances the ad flag again.
                Intent videosIntent = new Intent(this, VideosActivity.class);
                startActivity(videosIntent);
                finish();
                break;

            case R.id.action_instructions:
                Intent instructionsIntent = new Intent(this, InstructionsActivity.class);
                startActivity(instructionsIntent);
                finish();
                break;

            case R.id.action_categories:
                Intent categoriesIntent = new Intent(this, CategoriesActivity.class);
                startActivity(categoriesIntent);
                finish();
                break;
        }
        // Reached for every id, including the handled ones, after their cases finish.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the fixed catalogue. Each MyVideo gets a title from string resources, an identifier
     * string, a number, a new-video flag and tags taken by index from R.array.categories. Indices
     * go up to 27, so that array needs at least 28 entries or an ArrayIndexOutOfBoundsException is
     * thrown. Entries are only appended, never cleared.
     */
    private void addVideos() {
        // The tags are the category strings themselves, so the equals check in the category filter
        // compares resource text loaded in the same locale.
        final String[] listCategories = getResources().getStringArray(R.array.categories);
        // True for every entry added before the reassignment further down, and false for every
        // entry after it.
        boolean isNewVideo= true;

        // Wrapping in new ArrayList gives each video its own resizable tag list, instead of the
        // fixed-size view from Arrays.asList or the immutable singletonList.
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_26), "Za78gJU5Tfc", 26,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[1], listCategories[2]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_27), "HEEIzZ7UjRg", 27,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[3]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_28), "HNOT_feL27Y", 28,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[4], listCategories[24]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_29), "JeIliExIu2o", 29,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[2], listCategories[5]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_30), "uvkwAlaDais", 30,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[6]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_31), "P0wbVfpOCvI", 31,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[6]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_32), "odcsxUbVyZA", 32,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[7]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_33), "-xNN-bJQ4vI", 33,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[8]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_34), "sEFtNFyN59U", 34,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[7]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_35), "x-wZbMbkE2Q", 35,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[9], listCategories[10]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_36), "HU6B237RaIo", 36,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[8]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_37), "54NFfToTsrQ", 37,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[11], listCategories[12]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_38), "YdIis8rUNww", 38,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[11], listCategories[12]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_39), "8yu5wCFXHEk", 39,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[11], listCategories[13]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_40), "lJype_TafRk", 40,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[14]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_41), "jIxQXGTl_mo", 41,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[15], listCategories[16], listCategories[17]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_42), "v55zEjX-lRE", 42,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[18]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_43), "12otR342ijc", 43,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[19]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_44), "WxtJGX6CjZY", 44,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[6]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_45), "r7F1EyvLBAg", 45,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[6]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_46), "xx4tfWl4APA", 46,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[1], listCategories[3]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_47), "qZ0Amn8rbpY", 47,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[7]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_49), "2XBJeisnS9M", 49,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[10], listCategories[20]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_50), "sYc5iuui8eY", 50,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[10], listCategories[20]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_51), "wczdECcwRw0", 51,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[10], listCategories[20]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_52), "uTD-OvBQqBw", 52,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[1]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_53), "dKj4PDldebc", 53,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[4], listCategories[10]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_54), "VdVpQt71cG8", 54,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[8]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_55), "mQbSJFMmfA8", 55,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[7]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_56), "6Ymrb0kz7LI", 56,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[11]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_57), "jU-pZSsYhDk", 57,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[0]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_58), "aq9nXIVTkug", 58,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[2], listCategories[22]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_59), "0beY2XGjv28", 59,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[2], listCategories[22]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_60), "a1OoOdTNiUM", 60,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[14], listCategories[26]))));

        // From here on every entry is marked not new. New videos come first in the list, followed
        // by older groups numbered 21–25, 16–20, 11–15 and 1–10.
        isNewVideo= false;
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_21), "1rXyGAySHTA", 21,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[14], listCategories[21], listCategories[26]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_22), "G-XZhKqQAHU", 22,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[6]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_23), "LMomKIt1uWA", 23,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[4], listCategories[14], listCategories[24], listCategories[26]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_24), "_hunddVoMjo", 24,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[2], listCategories[22]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_25), "gPUDZPWhiiE", 25,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[10]))));

        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_16), "OwDtPixqJLc", 16,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[1]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_17), "LrivExmHYxM", 17,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[22], listCategories[23]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_18), "ZnOTprOTHc8", 18,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[15], listCategories[16], listCategories[17]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_19), "-FyN5_-njAU", 19,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[19], listCategories[24]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_20), "p9h3ZqJa1iA", 20,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[20]))));

        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_11), "NCT3UBPSTaY", 11,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[25], listCategories[26]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_12), "03hAiKZDRAk", 12,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[27]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_13), "4HaWlfHpaBo", 13,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[7]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_14), "TtOvDWvAfK4", 14,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[9], listCategories[10]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_15), "oxtlr2-2FVk", 15,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[3]))));

        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_1), "7o3XcNdAsE8", 1,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[7]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_2), "a5goYOaPzAo", 2,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[7]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_3), "zDAYZU4A3w0", 3,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[22]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_4), "nxAcik04AhU", 4,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[0]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_5), "VZK02CW7oy4", 5,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[7]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_6), "lj1E-Gc5RyQ", 6,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[3]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_7), "d_OeQxoKocU", 7,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[22]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_8), "_YnXw93oU70", 8,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[0], listCategories[1]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_9), "1RG6ThD6Ynw", 9,
                isNewVideo, new ArrayList<>(Collections.singletonList(listCategories[7]))));
        listVideos.add(new MyVideo(getResources().getString(R.string.title_video_10), "ME_T4B1rxCg", 10,
                isNewVideo, new ArrayList<>(Arrays.asList(listCategories[15], listCategories[16], listCategories[17]))));

    }


    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the search view expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Returning true lets it collapse. Collapsing does not restore the list, so the adapter
        // set by the last submitted search stays in place.
        return true;
    }


    /**
     * Matches a case-insensitive substring against each title. Example: the query "Vr" becomes
     * "vr" and matches any title containing "VR". An empty query matches every title. The search
     * runs over the whole listVideos and ignores categorySelected, so results can include videos
     * outside the current category. On the interstitial path, before the ad closes, listVideos is
     * empty and every search returns nothing. toLowerCase uses the default locale.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        ArrayList<MyVideo> listVideosSearch = new ArrayList<>();

        for (int i = 0; i < listVideos.size(); i++) {
            if (listVideos.get(i).getTitle().toLowerCase().contains(query.toLowerCase())) {
                listVideosSearch.add(listVideos.get(i));
            }
        }

        ListView listViewVideos = findViewById(R.id.list_videos);

        // A new adapter on each submit replaces whatever list was shown before.
        MyVideosAdapter myVideosAdapter = new MyVideosAdapter(VideosActivity.this, listVideosSearch);
        if (listViewVideos != null) {
            listViewVideos.setAdapter(myVideosAdapter);
        }

        // Returning false leaves the SearchView to do its default handling of the submit.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing does not filter the list; filtering happens only on submit.
        return false;
    }




     /**
     * Crea un InterstitialAd, sin embargo, todavía hay que llamar a load() y show().
     */
    private InterstitialAd newInterstitialAd() {
        // The listener below drives the whole flow: loading triggers show, and closing or a failed
        // load builds the banner and list.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown only after it has loaded, through showInterstitial's readiness
                // check.
                showInterstitial();
            }

            // A failed load builds the banner and list as if the ad had been closed.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Calls this listener's own onAdClosed directly, and errorCode is not used.
                onAdClosed();
            }

            @Override
            public void onAdClosed() {
                // Se muestra el banner
                AdView adView = findViewById(R.id.adView);
                // This body repeats the banner branch of onCreate step by step, so any change to
                // the banner, filtering or adapter setup has to be made in both places.
                AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
                if (adView != null) {
                    adView.loadAd(adRequest);
                }
                // Se añaden los videos
                addVideos();

                MyVideosAdapter myVideosAdapter;
                // The same category rule as onCreate: an empty string shows everything, and
                // otherwise matching uses exact tag equality.
                if (categorySelected.equals("")) {
                    myVideosAdapter = new MyVideosAdapter(VideosActivity.this, listVideos);
                } else {
                    ArrayList<MyVideo> listVideosCategory = new ArrayList<>();
                    for (int i = 0; i < listVideos.size(); i++) {
                        for (int j = 0; j < listVideos.get(i).getTags().size(); j++) {
                            if (listVideos.get(i).getTags().get(j).equals(categorySelected)) {
                                listVideosCategory.add(listVideos.get(i));
                                // The break keeps a video with several matching tags from being
                                // added twice.
                                break;
                            }
                        }
                    }
                    myVideosAdapter = new MyVideosAdapter(VideosActivity.this, listVideosCategory);

                }

                ListView listViewVideos = findViewById(R.id.list_videos);

                // As in onCreate, the progress bar stays visible if the list view is not found.
                if (listViewVideos != null) {
                    ProgressBar progressBar = findViewById(R.id.progress_bar);
                    progressBar.setVisibility(View.GONE);
                    listViewVideos.setAdapter(myVideosAdapter);
                }
            }
        });
        // Returned without loading; the caller must store it in mInterstitialAd before calling
        // loadInterstitial, because that method reads the field.
        return interstitialAd;
    }

    /**
     * Carga un intersticial.
     */
    private void loadInterstitial() {
        // Requires mInterstitialAd to be assigned first, as onCreate does just before calling
        // this.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        // Loading runs asynchronously, and the outcome arrives through the listener's onAdLoaded
        // or onAdFailedToLoad.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Muestra un intersticial si está listo. Siempre hay que comprobar si está listo antes de mostrarlo.
     */
    private void showInterstitial() {
        // The null check covers the banner path, where the field is never set. isLoaded makes sure
        // show is called only on a ready ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // When the ad is not ready, a short toast is the only effect of this method.
            Toast.makeText(this,
                    "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }



}
