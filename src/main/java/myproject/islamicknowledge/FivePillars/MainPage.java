/*
 * Five pillars hub. Five rows open Kalimah7, the Solat menu, Zakat, FastingMainPage and Hajj,
 * while btnBack and the system back key return to MainActivity with CLEAR_TOP. The activity is the
 * single click listener for all six views and dispatches on the view id.
 */
package myproject.islamicknowledge.FivePillars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import myproject.islamicknowledge.R;
import myproject.islamicknowledge.UI.MainActivity;

public class MainPage extends Activity implements View.OnClickListener
{
    LinearLayout layKalimah;
    LinearLayout laySolat;
    LinearLayout layZakat;
    LinearLayout layFast;
    LinearLayout layHajj;
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.five_pillars_main_page);

        btnBack = (Button) findViewById(R.id.btnBack);
        // Registering this activity on each view routes every tap through onClick below.
        btnBack.setOnClickListener(this);
        layKalimah = (LinearLayout) findViewById(R.id.layKalimah);
        layKalimah.setOnClickListener(this);
        laySolat = (LinearLayout) findViewById(R.id.laySolat);
        laySolat.setOnClickListener(this);
        layZakat = (LinearLayout) findViewById(R.id.layZakat);
        layZakat.setOnClickListener(this);
        layFast = (LinearLayout) findViewById(R.id.layFast);
        layFast.setOnClickListener(this);
        layHajj = (LinearLayout) findViewById(R.id.layHajj);
        layHajj.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Switching on R.id values needs them to be compile-time constants, as they are in an
        // application module; an id with no case is ignored.
        switch(v.getId())
        {
            case R.id.btnBack:
            {
                // Back returns to MainActivity; CLEAR_TOP finishes this menu.
                Intent i = new Intent(MainPage.this, MainActivity.class);
                startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            // A break follows each block; leaving one out would fall into the next case and start
            // a second activity.
            break;

            case R.id.layKalimah:
            {
                Intent i = new Intent(MainPage.this, Kalimah7.class);
                startActivity(i);
            }
            break;

            case R.id.laySolat:
            {
                // Fully qualified because the Solat package has its own MainPage class, which this
                // class's name would otherwise shadow.
                Intent i = new Intent(MainPage.this, myproject.islamicknowledge.Solat.MainPage.class);
                startActivity(i);
            }
            break;

            case R.id.layZakat:
            {
                // Sub-pages start without flags so they stack above this hub; Kalimah7,
                // FastingMainPage and Hajj come back here through CLEAR_TOP in their back
                // handling.
                Intent i = new Intent(MainPage.this, Zakat.class);
                startActivity(i);
            }
            break;

            case R.id.layFast:
            {
                Intent i = new Intent(MainPage.this, FastingMainPage.class);
                startActivity(i);
            }
            break;

            case R.id.layHajj:
            {
                Intent i = new Intent(MainPage.this, Hajj.class);
                startActivity(i);
            }
            break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the system back key matches btnBack.
        Intent intent = new Intent(MainPage.this, MainActivity.class);
        // In standard launch mode CLEAR_TOP without SINGLE_TOP finishes any MainActivity found
        // below and creates it again.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
