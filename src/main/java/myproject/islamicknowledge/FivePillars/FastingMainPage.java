/*
 * Fasting menu with eight tappable rows. Seven of them open FastingDesp with a "Page" key FMP_Tn,
 * where n is the row number, while row 3 opens RamadanTimetable instead. Pages start without
 * flags, so they stack above this menu, and their back buttons return here with CLEAR_TOP. Both
 * btnBack and the system back key leave for MainPage.
 */
package myproject.islamicknowledge.FivePillars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import myproject.islamicknowledge.R;

public class FastingMainPage extends Activity
{
    Button btnBack;
    /**
     * lay1 to lay8 are the menu rows, numbered to match the FMP_T keys they send.
     */
    LinearLayout lay1;
    LinearLayout lay2;
    LinearLayout lay3;
    LinearLayout lay4;
    LinearLayout lay5;
    LinearLayout lay6;
    LinearLayout lay7;
    LinearLayout lay8;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fasting_main_page);

        // Each view is fetched here before its listener is set, so fasting_main_page must define
        // lay1 to lay8 and btnBack.
        lay1 = (LinearLayout) findViewById(R.id.lay1);
        lay2 = (LinearLayout) findViewById(R.id.lay2);
        lay3 = (LinearLayout) findViewById(R.id.lay3);
        lay4 = (LinearLayout) findViewById(R.id.lay4);
        lay5 = (LinearLayout) findViewById(R.id.lay5);
        lay6 = (LinearLayout) findViewById(R.id.lay6);
        lay7 = (LinearLayout) findViewById(R.id.lay7);
        lay8 = (LinearLayout) findViewById(R.id.lay8);
        btnBack = (Button) findViewById(R.id.btnBack);

        lay1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends key FMP_T1; FastingDesp matches it with equals, so the spelling must agree
                // exactly.
                Intent i = new Intent(FastingMainPage.this, FastingDesp.class).putExtra("Page", "FMP_T1");
                startActivity(i);
            }
        });

        // FMP_T2 opens the niyat and dua layout, the same one FMP_T5 uses, under a different
        // title.
        lay2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(FastingMainPage.this, FastingDesp.class).putExtra("Page", "FMP_T2");
                startActivity(i);
            }
        });

        lay3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Row 3 alone skips FastingDesp, which is why no FMP_T3 key exists.
                Intent i = new Intent(FastingMainPage.this, RamadanTimetable.class);
                startActivity(i);
            }
        });

        lay4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Key numbers follow the row numbers, so lay4 sends FMP_T4 and so on up to lay8.
                Intent i = new Intent(FastingMainPage.this, FastingDesp.class).putExtra("Page", "FMP_T4");
                startActivity(i);
            }
        });

        lay5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(FastingMainPage.this, FastingDesp.class).putExtra("Page", "FMP_T5");
                startActivity(i);
            }
        });

        lay6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(FastingMainPage.this, FastingDesp.class).putExtra("Page", "FMP_T6");
                startActivity(i);
            }
        });

        lay7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(FastingMainPage.this, FastingDesp.class).putExtra("Page", "FMP_T7");
                startActivity(i);
            }
        });

        lay8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(FastingMainPage.this, FastingDesp.class).putExtra("Page", "FMP_T8");
                startActivity(i);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // CLEAR_TOP returns to the MainPage below and finishes this menu.
                Intent i = new Intent(FastingMainPage.this, MainPage.class);
                // No SINGLE_TOP flag is added, so in standard launch mode the MainPage instance
                // found below is finished and recreated rather than reused.
                startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the system back key behaves like btnBack.
        Intent intent = new Intent(FastingMainPage.this, MainPage.class);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
