/*
 * Tasbih counter screen. The count is kept in one field that both button listeners write and then
 * copy into txtCount. Back goes to the imported Others.MainPage, not the Duas or Solat menu.
 */
package myproject.islamicknowledge.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import myproject.islamicknowledge.Others.MainPage;
import myproject.islamicknowledge.R;

/**
 * Tasbih counter: each tap on the count button adds one, and reset returns it to 0.
 */
public class TasbihMainPage extends Activity {

    Button btnBack, btnCount, btnReset;
    TextView txtCount;
    /**
     * The count lives only in this field. Each time the activity is created it starts again at 0,
     * and txtCount shows whatever the layout holds until the first tap.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tasbih_main_page);

        btnBack = (Button) findViewById(R.id.btnBack);
        btnCount = (Button) findViewById(R.id.btnCount);
        btnReset = (Button) findViewById(R.id.btnReset);
        txtCount = (TextView) findViewById(R.id.txtCount);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TasbihMainPage.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        btnCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // int arithmetic: after 2147483647 taps the next increment would wrap to a
                // negative value.
                count++;
                // String.valueOf is needed, because setText with a plain int would treat it as a
                // string resource id.
                txtCount.setText(String.valueOf(count));
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count = 0;
                txtCount.setText(String.valueOf(count));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back leaves only through this CLEAR_TOP start.
        startActivity(new Intent(TasbihMainPage.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
