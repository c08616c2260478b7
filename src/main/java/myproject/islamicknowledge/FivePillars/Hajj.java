package myproject.islamicknowledge.FivePillars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import myproject.islamicknowledge.R;

/**
 * Static Hajj page. Both btnBack and the system back key return to MainPage with CLEAR_TOP.
 */
public class Hajj extends Activity
{
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hajj_main_page);

        btnBack = (Button) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(Hajj.this, MainPage.class);
                startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // super is not called; CLEAR_TOP finishes this activity on the way back to MainPage.
        Intent intent = new Intent(Hajj.this, MainPage.class);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
