/*
 * Menu screen for the "Others" section: it builds Config, requests permissions, then wires a back
 * button and six tappable rows. The Notes and Tasbih rows open their own activities, and the Wuzu,
 * Tayamon and Gusul rows all open WuzuDetails with a "Page" extra naming the content. The takbir
 * row plays a raw audio resource through the shared mp_azan field, which the back button,
 * onBackPressed and onDestroy stop or release. Back navigation starts MainActivity with CLEAR_TOP
 * rather than calling finish().
 */
package myproject.islamicknowledge.Others;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import myproject.islamicknowledge.R;
import myproject.islamicknowledge.UI.MainActivity;
import myproject.islamicknowledge.UI.TasbihMainPage;
import myproject.islamicknowledge.Util.Config;

public class MainPage extends Activity {

    LinearLayout layEidTakbir,layNotes, layWuzu, layTayamon,layGusul,layTasbih;
    Button btnBack;
    Config config=null;

    /**
     * Shared by every click handler and lifecycle method here, so each one null-checks it before
     * use; it is replaced on each takbir tap and nulled after release.
     */
    MediaPlayer mp_azan=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.others_main_page);

        config=new Config(this);
        config.requestAllPermissions();

        // An idle player with no data source; isPlaying() is false for it, so the Back paths skip
        // it and onDestroy releases it.
        mp_azan=new MediaPlayer();

        btnBack=(Button)findViewById(R.id.btnBack);
        layEidTakbir=(LinearLayout)findViewById(R.id.layEidTakbir);
        layNotes=(LinearLayout)findViewById(R.id.layNotes);
        layWuzu=(LinearLayout)findViewById(R.id.layWuzu);
        layTayamon=(LinearLayout)findViewById(R.id.layTayamon);
        layGusul=(LinearLayout)findViewById(R.id.layGusul);
        layTasbih=(LinearLayout)findViewById(R.id.layTasbih);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops and releases only while sound is playing; a finished or idle player stays
                // in mp_azan for onDestroy to release.
                if (mp_azan != null && mp_azan.isPlaying()){
                    mp_azan.stop();
                    mp_azan.release();
                    mp_azan=null;
                }
                // CLEAR_TOP goes to the MainActivity already in the task and finishes this
                // activity and any others above it, instead of stacking a new copy.
                startActivity(new Intent(MainPage.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        layEidTakbir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap releases the previous player, which stops its sound, then builds a new
                // one from the raw resource and stores it in mp_azan. create() returns it already
                // prepared, so start() needs no prepare call.
                if (mp_azan != null) {
                    mp_azan.release();
                }
                mp_azan= MediaPlayer.create(getApplicationContext(), R.raw.eid_takbir);
                // Sets the Back listener again after a tap; it stops and releases the same mp_azan
                // field as the one set in onCreate.
                btnBack=(Button)findViewById(R.id.btnBack);
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mp_azan != null && mp_azan.isPlaying()){
                            mp_azan.stop();
                            mp_azan.release();
                            mp_azan=null;
                        }
                        startActivity(new Intent(MainPage.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                });
                mp_azan.start();
            }
        });
        layNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainPage.this, Notes.class));
            }
        });
        layWuzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wuzu, Tayamon and Gusul all open WuzuDetails; only the "Page" string extra
                // differs between the three rows.
                startActivity(new Intent(MainPage.this, WuzuDetails.class)
                        .putExtra("Page","WuzuDetails"));
            }
        });
        layTayamon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainPage.this, WuzuDetails.class)
                        .putExtra("Page","TayamonDetails"));
            }
        });
        layGusul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainPage.this, WuzuDetails.class)
                        .putExtra("Page","GusulDetails"));
            }
        });
        layTasbih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainPage.this, TasbihMainPage.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so Back does not finish this activity directly; it
        // leaves through the CLEAR_TOP start to MainActivity.
        if (mp_azan != null && mp_azan.isPlaying()){
            mp_azan.stop();
            mp_azan.release();
            mp_azan=null;
        }
        startActivity(new Intent(this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player that Back left, whether or not the sound has finished.
        if (mp_azan != null) {
            mp_azan.release();
            mp_azan = null;
        }
    }
}
