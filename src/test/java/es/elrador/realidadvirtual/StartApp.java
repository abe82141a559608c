/*
 * Prints the launcher screen instead of asserting it, by running one Robolectric test from a plain
 * main. main hands the nested Screen class to JUnitCore, and its RunWith annotation supplies the
 * Android environment; show resolves the launcher activity named in the manifest, builds it
 * through start-up and prints its title and one line per list row, adding the new mark's text in
 * brackets when the mark is visible.
 */
package es.elrador.realidadvirtual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Arranca la app en Robolectric como lo haría el lanzador: la actividad MAIN/LAUNCHER del manifest,
 * y escribe lo que muestra su pantalla (el título y las filas de la lista).
 */
public class StartApp {

    public static void main(String[] args) {
        // Exit status 0 when the run succeeded, 1 when the test failed or threw.
        System.exit(JUnitCore.runClasses(Screen.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {

        @Test
        public void show() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launchIntent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launchIntent).setup().get();

            System.out.println(activity.getTitle());
            ListView listVideos = activity.findViewById(R.id.list_videos);
            for (int i = 0; i < listVideos.getAdapter().getCount(); i++) {
                // A null convertView makes the adapter inflate a fresh row for each index.
                View row = listVideos.getAdapter().getView(i, null, listVideos);
                TextView textNew = row.findViewById(R.id.text_new);
                System.out.println("  " + ((TextView) row.findViewById(R.id.text_title)).getText()
                        + (textNew.getVisibility() == View.VISIBLE ? "  [" + textNew.getText() + "]" : ""));
            }
        }
    }
}
