/*
 * Plain screen started from the videos menu's instructions item; it only sets its layout and holds
 * no state.
 */
package es.elrador.realidadvirtual;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class InstructionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // El layout muestra el texto de R.string.text_instructions
        setContentView(R.layout.activity_instructions);
    }
}
