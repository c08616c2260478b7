/*
 * Loads "Hadith40" entries from the server and shows one pager page per entry under a tab strip.
 * GetHadith40 is started at the end of onCreate. Its callback parses the "hadith40List" rows into
 * Hadith40Mdl objects on the UI thread and only then gives the pager a Hadith40Adp adapter. Before
 * a success reply the pager has no adapter and stays blank.
 */
package myproject.islamicknowledge.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

import myproject.islamicknowledge.Adapter.Hadith40Adp;
import myproject.islamicknowledge.Model.Hadith40Mdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

public class Hadith40 extends AppCompatActivity {

    Button btnBack;
    Hadith40Mdl hadith40Mdl = null;
    ArrayList<Hadith40Mdl> hadith40Mdls = null;
    ViewPager viewPager = null;
    PagerSlidingTabStrip tabsStrip = null;

    Config config = null;
    JSONData jsonData = null;
    JSONArray jsonArray = null;
    JSONArray jsonArray1 = null;
    JSONObject jsonObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hadith_40);
        config = new Config(this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabsStrip.setTabPaddingLeftRight(200);
        btnBack = (Button) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back returns to MainActivity and CLEAR_TOP finishes this one, same as
                        // onBackPressed.
                        startActivity(new Intent(Hadith40.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
        );

        // Runs after all views are found, since the reply's callback touches viewPager and
        // tabsStrip.
        GetHadith40();
    }

    /**
     * Each call starts a fresh list and ends with a fresh adapter, so repeating it replaces the
     * pages.
     */
    public void GetHadith40(){
        hadith40Mdls = new ArrayList<Hadith40Mdl>();
        hadith40Mdls.clear();
        jsonArray = new JSONArray();
        jsonArray1 = new JSONArray();
        jsonObject = new JSONObject();

        jsonData = new JSONData(Hadith40.this);
        jsonData.sendDataSet2("GetHadith40", config.GET_DATA_LIST,"type","userID","Hadith40","0", new DataCallback() {
            @Override
            public void onSuccess(final JSONObject result) {
                // Parsing and view updates run through runOnUiThread because the pager and the
                // strip may only be changed on the main thread.
                Hadith40.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing "success" reads as "" and is treated like a failure, so
                        // nothing is parsed.
                        if (result.optString("success").equals("1")) {
                            jsonArray = result.optJSONArray("hadith40List");
                            System.out.println("GetHadith40 result="+jsonArray.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonArray1 = jsonArray.optJSONArray(i);
                                // Entries 0 to 4 of each row go to the model in order; a
                                // three-item row gives "" for items 3 and 4.
                                hadith40Mdl = new Hadith40Mdl(jsonArray1.optString(0),jsonArray1.optString(1),
                                        jsonArray1.optString(2),jsonArray1.optString(3),jsonArray1.optString(4));
                                hadith40Mdls.add(hadith40Mdl);
                            }
                            //set adapter
                            viewPager.setAdapter(new Hadith40Adp(getSupportFragmentManager(),hadith40Mdls));
                            // setViewPager reads the adapter that was just set to build one tab
                            // per page, so this order must stay.
                            tabsStrip.setViewPager(viewPager);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed(){
        startActivity(new Intent(Hadith40.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
