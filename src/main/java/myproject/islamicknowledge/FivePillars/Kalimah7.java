package myproject.islamicknowledge.FivePillars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import myproject.islamicknowledge.R;

/**
 * Static page for the kalimah_7 layout. Both btnBack and the system back key return to MainPage
 * with CLEAR_TOP.
 */
public class Kalimah7 extends Activity
{
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kalimah_7);

        btnBack = (Button) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(Kalimah7.this, MainPage.class);
                startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // super is not called; CLEAR_TOP finishes this activity on the way back to MainPage.
        Intent intent = new Intent(Kalimah7.this, MainPage.class);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
