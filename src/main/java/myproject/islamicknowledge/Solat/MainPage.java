/*
 * Solat menu screen. onCreate finds the back button and ten tiles, and registers this activity as
 * the listener for all of them. onClick dispatches on the view id. Eight rule tiles go through
 * openRules, which starts SolatRules with the "Page" extra. The five-solat and prayer-time tiles
 * open their own screens, and back returns to the pillars menu.
 */
package myproject.islamicknowledge.Solat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import myproject.islamicknowledge.Others.PrayerTime;
import myproject.islamicknowledge.R;

/**
 * Solat menu. One listener, this activity itself, handles every tile and the back button by view
 * id. The rule tiles open SolatRules with the "Page" key of their topic.
 */
public class MainPage extends Activity implements View.OnClickListener
{
    /**
     * These ten tiles, plus btnBack, make up the eleven views that share the one listener below.
     * Adding a tile needs both a setOnClickListener call and a case in onClick.
     */
    LinearLayout layFiveSolats, layFaraz, layWajib, laySunah, layMutahub, layMagru, layInvalid,
            layVerses, layHTP, layPrayerTime;
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solat_main_page);

        btnBack = (Button) findViewById(R.id.btnBack);
        // Passing this routes every click to the onClick method of this class.
        btnBack.setOnClickListener(this);
        layFiveSolats = (LinearLayout) findViewById(R.id.layFiveSolats);
        layFiveSolats.setOnClickListener(this);
        layFaraz = (LinearLayout) findViewById(R.id.layFaraz);
        layFaraz.setOnClickListener(this);
        layWajib = (LinearLayout) findViewById(R.id.layWajib);
        layWajib.setOnClickListener(this);
        laySunah = (LinearLayout) findViewById(R.id.laySunah);
        laySunah.setOnClickListener(this);
        layMutahub = (LinearLayout) findViewById(R.id.layMutahub);
        layMutahub.setOnClickListener(this);
        layMagru = (LinearLayout) findViewById(R.id.layMagru);
        layMagru.setOnClickListener(this);
        layInvalid = (LinearLayout) findViewById(R.id.layInvalid);
        layInvalid.setOnClickListener(this);
        layVerses = (LinearLayout) findViewById(R.id.layVerses);
        layVerses.setOnClickListener(this);
        layHTP = (LinearLayout) findViewById(R.id.layHTP);
        layHTP.setOnClickListener(this);
        layPrayerTime = (LinearLayout) findViewById(R.id.layPrayerTime);
        layPrayerTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // A switch on R.id values needs them to be compile-time constants. That holds in an
        // application module. An id with no case is silently ignored.
        switch (v.getId())
        {
            case R.id.btnBack:
                // The fully qualified name is needed because this class is also called MainPage.
                startActivity(new Intent(MainPage.this, myproject.islamicknowledge.FivePillars.MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.layFiveSolats:
                startActivity(new Intent(MainPage.this, FiveSolatsAndOthers.class));
                break;
            case R.id.layFaraz:
                // Each topic string becomes the "Page" extra, so it must match what the receiving
                // screen checks for. For example, the layWajib tile sends "Wajib".
                openRules("Faraz");
                break;
            case R.id.layWajib:
                openRules("Wajib");
                break;
            case R.id.laySunah:
                openRules("Sunah");
                break;
            case R.id.layMutahub:
                openRules("Mutahub");
                break;
            case R.id.layMagru:
                openRules("Magru");
                break;
            case R.id.layInvalid:
                openRules("Invalid");
                break;
            case R.id.layVerses:
                openRules("Verses");
                break;
            case R.id.layHTP:
                openRules("HTP");
                break;
            case R.id.layPrayerTime:
                // PrayerTime comes from the Others package and gets no extra.
                startActivity(new Intent(MainPage.this, PrayerTime.class));
                break;
        }
    }

    /**
     * The eight rule tiles share this single helper. Only the string passed in differs between
     * them.
     */
    private void openRules(String page)
    {
        startActivity(new Intent(MainPage.this, SolatRules.class).putExtra("Page", page));
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so back works only through this CLEAR_TOP start of the pillars
        // menu.
        startActivity(new Intent(MainPage.this, myproject.islamicknowledge.FivePillars.MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
