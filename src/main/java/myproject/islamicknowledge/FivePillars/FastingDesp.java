/*
 * Shows one fasting information page, chosen by the "Page" extra that FastingMainPage sends. Each
 * branch loads its own layout, sets txtPageTitle from the matching fmp_t string and wires btnBack
 * to return to FastingMainPage with CLEAR_TOP. The branches differ only in layout and title, so a
 * new page needs both a new key here and a sender in FastingMainPage. FMP_T3 has no branch because
 * FastingMainPage opens RamadanTimetable for that item.
 */
package myproject.islamicknowledge.FivePillars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import myproject.islamicknowledge.R;

public class FastingDesp extends Activity
{
    /**
     * Overwritten in onCreate by the key that selects the page, so the "" start value is never
     * compared.
     */
    String str_page = "";
    Button btnBack;
    /**
     * Title and back button are looked up again inside whichever branch runs, because each layout
     * supplies its own copies.
     */
    TextView txtPageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The activity expects to be started with a "Page" string extra, as every launch of it in
        // FastingMainPage does.
        str_page = getIntent().getExtras().getString("Page");
        // The recognised keys are FMP_T1, FMP_T2 and FMP_T4 to FMP_T8; FMP_T2 and FMP_T5 share the
        // niyat and dua page. Any other value sets no content view at all.
        if (str_page.equals("FMP_T1"))
        {
            // Each layout used below must contain views with the ids txtPageTitle and btnBack,
            // because they are fetched and used straight after setContentView.
            setContentView(R.layout.fasting_allowed_facts);

            txtPageTitle = (TextView) findViewById(R.id.txtPageTitle);
            btnBack = (Button) findViewById(R.id.btnBack);

            txtPageTitle.setText(R.string.fmp_t1);

            btnBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Back returns to the FastingMainPage below; CLEAR_TOP finishes this page.
                    Intent i = new Intent(FastingDesp.this, FastingMainPage.class);
                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
        }
        else if (str_page.equals("FMP_T2"))
        {
            // Uses the same layout as FMP_T5; only the title string set below tells the two pages
            // apart.
            setContentView(R.layout.fasting_niyat_dua);

            txtPageTitle = (TextView) findViewById(R.id.txtPageTitle);
            btnBack = (Button) findViewById(R.id.btnBack);

            txtPageTitle.setText(R.string.fmp_t2);

            btnBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(FastingDesp.this, FastingMainPage.class);
                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
        }
        else if (str_page.equals("FMP_T4"))
        {
            setContentView(R.layout.fasting_invalid);

            txtPageTitle = (TextView) findViewById(R.id.txtPageTitle);
            btnBack = (Button) findViewById(R.id.btnBack);

            txtPageTitle.setText(R.string.fmp_t4);

            btnBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(FastingDesp.this, FastingMainPage.class);
                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
        }
        else if (str_page.equals("FMP_T5"))
        {
            setContentView(R.layout.fasting_niyat_dua);

            txtPageTitle = (TextView) findViewById(R.id.txtPageTitle);
            btnBack = (Button) findViewById(R.id.btnBack);

            txtPageTitle.setText(R.string.fmp_t5);

            btnBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(FastingDesp.this, FastingMainPage.class);
                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
        }
        else if (str_page.equals("FMP_T6"))
        {
            // FMP_T6 to FMP_T8 each map one key to its own layout and title, following the same
            // pattern as the branches above.
            setContentView(R.layout.tarawee_facts);

            txtPageTitle = (TextView) findViewById(R.id.txtPageTitle);
            btnBack = (Button) findViewById(R.id.btnBack);

            txtPageTitle.setText(R.string.fmp_t6);

            btnBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(FastingDesp.this, FastingMainPage.class);
                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
        }
        else if (str_page.equals("FMP_T7"))
        {
            setContentView(R.layout.qdir_facts);

            txtPageTitle = (TextView) findViewById(R.id.txtPageTitle);
            btnBack = (Button) findViewById(R.id.btnBack);

            txtPageTitle.setText(R.string.fmp_t7);

            btnBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(FastingDesp.this, FastingMainPage.class);
                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
        }
        else if (str_page.equals("FMP_T8"))
        {
            setContentView(R.layout.ithikaf_facts);

            txtPageTitle = (TextView) findViewById(R.id.txtPageTitle);
            btnBack = (Button) findViewById(R.id.btnBack);

            txtPageTitle.setText(R.string.fmp_t8);

            btnBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(FastingDesp.this, FastingMainPage.class);
                    // No branch overrides the back key, so the default behaviour finishes this
                    // page and shows the activity below, which is FastingMainPage when launched
                    // from there.
                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
        }
    }
}
