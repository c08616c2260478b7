/*
 * Zakat screen: it only shows its layout and sends the user back to the pillars menu.
 */
package myproject.islamicknowledge.FivePillars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import myproject.islamicknowledge.R;

/**
 * Static page for the zakat layout. Both btnBack and the system back key start MainPage.
 */
public class Zakat extends Activity
{
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zakat);

        btnBack = (Button) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // There is no import for MainPage, so it resolves to FivePillars.MainPage in this
                // same package, not the Duas or Solat class of that name.
                Intent i = new Intent(Zakat.this, MainPage.class);
                startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so leaving this page depends on the CLEAR_TOP start of MainPage.
        Intent intent = new Intent(Zakat.this, MainPage.class);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
