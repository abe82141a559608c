/*
 * Plain screen started from the videos menu; it only inflates its layout, whose root the test
 * reads as a TextView.
 */
package es.elrador.realidadvirtual;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class GlassesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // El layout muestra el texto de R.string.text_glasses
        setContentView(R.layout.activity_glasses);
    }
}
