/*
 * Duas menu screen: onCreate wires two click listeners. Both btnBack and the system back key
 * return to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package myproject.islamicknowledge.Duas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import myproject.islamicknowledge.R;
import myproject.islamicknowledge.UI.MainActivity;

/**
 * Menu for the duas section. Its tile opens the masnoon duas pages.
 */
public class MainPage extends Activity {

    LinearLayout layMasnoonDuas;
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duas_main_page);

        btnBack = (Button) findViewById(R.id.btnBack);
        layMasnoonDuas = (LinearLayout) findViewById(R.id.layMasnoonDuas);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP, if MainActivity is already in the task, every activity above it
                // is finished, this menu included, and it comes back to the top.
                startActivity(new Intent(MainPage.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        layMasnoonDuas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainPage.this, MasnoonDuasDetails.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this screen by itself. Leaving relies on
        // the CLEAR_TOP start above.
        startActivity(new Intent(MainPage.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
