package myproject.islamicknowledge.UI;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import myproject.islamicknowledge.R;

/**
 * Plays the bundled azan sound as soon as the screen opens.
 */
public class Azan extends Activity {
    MediaPlayer mp_azan = null;
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.azan);

        mp_azan = MediaPlayer.create(getApplicationContext(), R.raw.azan1);
        btnBack = (Button) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player is stopped and released here only while it is still playing.
                        // Once the sound has ended, onDestroy releases it.
                        if(mp_azan != null && mp_azan.isPlaying()){
                            mp_azan.stop();
                            mp_azan.release();
                            mp_azan = null;
                        }

                        startActivity(new Intent(Azan.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
        );

        mp_azan.start();
    }

    @Override
    public void onBackPressed(){
        // Same rule as the Back button: release happens here only if playback is still running.
        if(mp_azan != null && mp_azan.isPlaying()){
            mp_azan.stop();
            mp_azan.release();
            mp_azan = null;
        }

        startActivity(new Intent(Azan.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
