/*
 * Credits and references screen: it shows its layout and leaves for MainActivity, from its button
 * or from the back key.
 */
package myproject.islamicknowledge.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import myproject.islamicknowledge.R;

/**
 * Static page for the credit_ref layout. Both btnBack and the system back key start MainActivity.
 */
public class CreditRef extends Activity {

    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_ref);

        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CreditRef.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called. Leaving relies on the CLEAR_TOP start, which finishes this screen
        // if MainActivity lies below it in the task.
        startActivity(new Intent(CreditRef.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
