/*
 * Robolectric tests that pin down what VideosActivity shows and does: the full list at launch, the
 * ad path on each start, category filtering, search, the options menu and the rows. Each test
 * builds real activities through setup(), then reads the list through its adapter and started
 * intents through shadows. The stub ads answer synchronously, so one setup() already reaches the
 * state after the ad closes or fails. The ad turn is kept in shared preferences across starts
 * within a test, so launch order matters.
 */
package es.elrador.realidadvirtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    /**
     * The activities share this context's preferences and connectivity service, so the tests set
     * the network and read the ad flag through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity of the manifest, as the launcher does. */
    private VideosActivity launch() {
        // Only the intent comes from the manifest; start always builds VideosActivity, so this
        // matches the launcher only while VideosActivity is its MAIN/LAUNCHER entry.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static VideosActivity start(Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so with the stub ads
        // answering at once the list is filled on return.
        return Robolectric.buildActivity(VideosActivity.class, intent).setup().get();
    }

    private static ListView listVideos(Activity activity) {
        return activity.findViewById(R.id.list_videos);
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = listVideos(activity).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((MyVideo) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    private static Menu menu(Activity activity) {
        return shadowOf(activity).getOptionsMenu();
    }

    private boolean adsVisibility() {
        // Same file and key the activity writes; true when nothing is stored, as at the start of
        // each test, since Robolectric gives every test a fresh application.
        return context.getSharedPreferences("ads", Context.MODE_PRIVATE).getBoolean("adsVisibility", true);
    }

    @Test
    public void launcherShowsEveryVideoNewestFirst() {
        VideosActivity activity = launch();

        List<String> titles = titles(activity);
        // Indices 0 and 34 are the rows the row test checks with and without the new mark.
        assertEquals(59, titles.size());
        assertEquals("Video 26", titles.get(0));
        assertEquals("Video 60", titles.get(33));
        assertEquals("Video 21", titles.get(34));
        assertEquals("Video 10", titles.get(58));
        assertFalse(titles.contains("Video 48"));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void adsAlternateBetweenInterstitialAndBanner() {
        // First start: the interstitial loads, shows and closes, and only then is the list built
        VideosActivity first = launch();
        assertFalse(adsVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(59, titles(first).size());

        // Next start: the banner is loaded and the list built at once
        VideosActivity second = launch();
        assertTrue(adsVisibility());
        // Only the stub AdView's loadAd writes "Ad", so this shows the banner was loaded, not just
        // inflated.
        assertEquals("Ad", ((AdView) second.findViewById(R.id.adView)).getText().toString());
        assertEquals(59, titles(second).size());

        // The interstitial's turn comes again; offline its load fails and the list is built all the same
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        VideosActivity offline = launch();
        assertFalse(adsVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(59, titles(offline).size());
    }

    @Test
    public void categoryShowsOnlyItsVideosOnBothAdPaths() {
        Activity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ListView listCategories = categories.findViewById(R.id.list_categories);
        assertEquals(28, listCategories.getAdapter().getCount());

        // The view argument may be null because the listener only reads the position; position 6
        // is the seventh entry, "Categoría 7".
        listCategories.performItemClick(null, 6, 6);
        Intent videosIntent = shadowOf(categories).getNextStartedActivity();
        assertEquals(VideosActivity.class.getName(), videosIntent.getComponent().getClassName());
        assertEquals("Categoría 7", videosIntent.getStringExtra("categorySelected"));
        assertTrue(categories.isFinishing());

        List<String> tagged = Arrays.asList("Video 30", "Video 31", "Video 44", "Video 45", "Video 22");
        // The interstitial path filters in onAdClosed, the banner path in onCreate
        assertEquals(tagged, titles(start(videosIntent)));
        assertEquals(tagged, titles(start(videosIntent)));

        // Third start, back on the interstitial path: a lower-case "categoría 7" matches no tag,
        // so category matching is case-sensitive.
        assertEquals(0, titles(start(new Intent(context, VideosActivity.class)
                .putExtra("categorySelected", "categoría 7"))).size());
    }

    @Test
    public void searchKeepsTitlesContainingTheQueryInAnyCase() {
        VideosActivity activity = launch();
        MenuItem searchItem = menu(activity).findItem(R.id.action_search);
        assertTrue(searchItem.expandActionView());
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Submitting calls onQueryTextSubmit; "VIDEO 5" keeps "Video 50" to "Video 59" and "Video
        // 5" but not "Video 15", whose lower-cased title does not contain "video 5".
        searchView.setQuery("VIDEO 5", true);
        assertEquals(Arrays.asList("Video 50", "Video 51", "Video 52", "Video 53", "Video 54", "Video 55",
                "Video 56", "Video 57", "Video 58", "Video 59", "Video 5"), titles(activity));

        // All 59 come back, not 11, so each search filters the full list rather than the previous
        // result.
        activity.onQueryTextSubmit("");
        assertEquals(59, titles(activity).size());
    }

    @Test
    public void eachMenuItemStartsItsScreenAndFinishesThisOne() {
        // Paired by index with screens, so both arrays must keep the same length and order.
        int[] items = {R.id.action_glasses, R.id.action_videos, R.id.action_instructions, R.id.action_categories};
        Class<?>[] screens = {GlassesActivity.class, VideosActivity.class, InstructionsActivity.class,
                CategoriesActivity.class};
        for (int i = 0; i < items.length; i++) {
            // A fresh activity per item, since each action finishes the one it ran on.
            VideosActivity activity = launch();
            menu(activity).performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void glassesAndInstructionsScreensShowTheirText() throws Exception {
        int[] items = {R.id.action_glasses, R.id.action_instructions};
        int[] texts = {R.string.text_glasses, R.string.text_instructions};
        for (int i = 0; i < items.length; i++) {
            VideosActivity activity = launch();
            menu(activity).performIdentifierAction(items[i], 0);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
            // android.R.id.content holds the layout given to setContentView, so this cast works
            // only while that layout's root is the TextView.
            TextView content = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(context.getString(texts[i]), content.getText().toString());
        }
    }

    @Test
    public void rowMarksNewVideosAndOpensItsVideo() {
        VideosActivity activity = launch();
        ListView list = listVideos(activity);

        View newRow = list.getAdapter().getView(0, null, list);
        assertEquals("Video 26", ((TextView) newRow.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.VISIBLE, newRow.findViewById(R.id.text_new).getVisibility());
        View oldRow = list.getAdapter().getView(34, null, list);
        assertEquals(View.GONE, oldRow.findViewById(R.id.text_new).getVisibility());

        // The intent shows up on this activity because the adapter starts it through its context,
        // which is this activity.
        newRow.performClick();
        Intent videoIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, videoIntent.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=Za78gJU5Tfc"), videoIntent.getData());
    }
}
