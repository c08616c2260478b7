/*
 * Menu screen for the surahs section: after inflating the layout it looks up four views and
 * attaches a click handler to each. Two layout rows open Surah10s and SurahMp3 on top of this
 * screen, the third only shows a short toast, and both the Back button and the system back key go
 * to MainActivity.
 */
package myproject.islamicknowledge.Surahs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import myproject.islamicknowledge.R;
import myproject.islamicknowledge.UI.MainActivity;

public class MainPage extends Activity {

    /**
     * Whole layout rows act as buttons; each is found once in onCreate and never reassigned.
     */
    LinearLayout laySurahs10,laySurahsOthers,laySurahsMp3;
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or every lookup below returns null and the
        // setOnClickListener calls fail.
        setContentView(R.layout.surahs_main_page);

        btnBack = (Button)findViewById(R.id.btnBack);
        laySurahs10 = (LinearLayout)findViewById(R.id.laySurahs10);
        laySurahsOthers = (LinearLayout)findViewById(R.id.laySurahsOthers);
        laySurahsMp3 = (LinearLayout)findViewById(R.id.laySurahsMp3);

        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back returns to MainActivity and CLEAR_TOP finishes this one.
                        // onBackPressed does the same, so both routes lead to the same screen.
                        startActivity(new Intent(MainPage.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
        );

        laySurahs10.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No flags here, so MainPage stays underneath and is the screen that
                        // Surah10s's CLEAR_TOP returns to.
                        startActivity(new Intent(MainPage.this, Surah10s.class));
                    }
                }
        );

        laySurahsOthers.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This row opens no screen; it only tells the user that the section has no
                        // content yet.
                        Toast.makeText(MainPage.this,R.string.coming_soon,Toast.LENGTH_SHORT).show();
                    }
                }
        );

        laySurahsMp3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MainPage.this, SurahMp3.class));
                    }
                }
        );

    }

    @Override
    public void onBackPressed(){
        // Mirrors the Back button: MainActivity rather than the previous screen.
        startActivity(new Intent(MainPage.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

}
