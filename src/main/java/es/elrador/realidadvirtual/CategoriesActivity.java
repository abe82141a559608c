/*
 * Lists the categories and, on a tap, starts VideosActivity with the tapped row's text as the
 * "categorySelected" extra, then finishes itself so it leaves the back stack.
 */
package es.elrador.realidadvirtual;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class CategoriesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // El layout lista las entradas de R.array.categories
        setContentView(R.layout.activity_categories);

        ListView listViewCategories = findViewById(R.id.list_categories);
        listViewCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Se muestran los vídeos de la categoría elegida, que se envía tal cual en los extras
                Intent videosIntent = new Intent(CategoriesActivity.this, VideosActivity.class);
                // The cast holds because the items are the strings of R.array.categories;
                // VideosActivity matches this value exactly, so "categoría 7" finds nothing where
                // "Categoría 7" finds five videos.
                videosIntent.putExtra("categorySelected", (String) parent.getItemAtPosition(position));
                startActivity(videosIntent);
                finish();
            }
        });
    }
}
