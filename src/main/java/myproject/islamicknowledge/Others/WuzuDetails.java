/*
 * Shows one of three text pages, chosen by the "Page" string extra of the starting intent. The
 * value "WuzuDetails", "TayamonDetails" or "GusulDetails" selects which title and body string
 * resources fill the two text views. Both the back button and the back key return to MainPage with
 * CLEAR_TOP.
 */
package myproject.islamicknowledge.Others;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import myproject.islamicknowledge.R;

public class WuzuDetails extends Activity {

    Button btnBack;
    TextView txtPageTitle;
    TextView txtDetails;
    String str_page = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wuzu_details);

        //link views
        btnBack = (Button) findViewById(R.id.btnBack);

        txtPageTitle = (TextView) findViewById(R.id.txtPageTitle);
        txtDetails = (TextView) findViewById(R.id.txtDetails);


        // The starting intent must carry extras that include a "Page" string. Both values are used
        // without null checks.
        Bundle bundle = getIntent().getExtras();
        str_page = bundle.getString("Page");

        // Any other value leaves both views with their layout text.
        if(str_page.equals("WuzuDetails"))
        {
            txtPageTitle.setText(R.string.omp_wuzu);
            txtDetails.setText(R.string.wd_wuzu);
        }
        else if(str_page.equals("TayamonDetails"))
        {
            txtPageTitle.setText(R.string.omp_tayamon);
            txtDetails.setText(R.string.wd_tayamon);
        }
        else if(str_page.equals("GusulDetails"))
        {
            txtPageTitle.setText(R.string.omp_gusul);
            txtDetails.setText(R.string.wd_gusul);
        }


        // Returns to MainPage with CLEAR_TOP, the same as the back key.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WuzuDetails.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Opens MainPage without calling super; CLEAR_TOP finishes this activity.
        startActivity(new Intent(WuzuDetails.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
