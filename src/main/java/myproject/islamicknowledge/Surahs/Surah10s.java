/*
 * Loads the surah list from the server and shows one pager page per entry, with a tab strip above
 * it. onCreate finds the views, then GetSurahs sends a "GetSurahs" request through JSONData. Its
 * callback parses the "surahsList" rows into SurahsMdl objects on the UI thread and only then
 * installs the SurahsAdp adapter, so until a success reply arrives the pager shows nothing.
 */
package myproject.islamicknowledge.Surahs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

import myproject.islamicknowledge.Adapter.SurahsAdp;
import myproject.islamicknowledge.Model.SurahsMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

public class Surah10s extends AppCompatActivity {

    Button btnBack;
    SurahsMdl surahsMdl = null;
    ArrayList<SurahsMdl> surahsMdls = null;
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
        setContentView(R.layout.surahs);
        config = new Config(this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabsStrip.setTabPaddingLeftRight(200);
        btnBack = (Button) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back returns to MainPage and CLEAR_TOP finishes this one, matching
                        // onBackPressed.
                        startActivity(new Intent(Surah10s.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
        );
        // Called last so that viewPager and tabsStrip are already found when the reply's callback
        // uses them.
        GetSurahs();
    }

    /**
     * Each call builds a fresh list and ends with a fresh adapter, so a second call replaces the
     * pages rather than adding to them.
     */
    public void GetSurahs(){
        surahsMdls = new ArrayList<SurahsMdl>();
        surahsMdls.clear();
        jsonArray = new JSONArray();
        jsonArray1 = new JSONArray();
        jsonObject = new JSONObject();

        jsonData = new JSONData(Surah10s.this);
        jsonData.sendDataSet2("GetSurahs", config.GET_DATA_LIST,"type","userID","Surahs","0", new DataCallback() {
            @Override
            public void onSuccess(final JSONObject result) {
                // View changes are posted with runOnUiThread so they run on the main thread,
                // whatever thread delivers onSuccess.
                Surah10s.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any value other than "1", including a missing field (optString gives
                        // ""), skips the parse and leaves the pager empty.
                        if (result.optString("success").equals("1")) {
                            jsonArray = result.optJSONArray("surahsList");
                            System.out.println("GetSurahs result="+jsonArray.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonArray1 = jsonArray.optJSONArray(i);
                                // Entries 0 to 7 of each row become the model's first eight
                                // arguments in order; optString turns a missing entry into "", so
                                // a six-item row gives "" for items 6 and 7. The ninth argument is
                                // always "0".
                                surahsMdl = new SurahsMdl(jsonArray1.optString(0),jsonArray1.optString(1),
                                        jsonArray1.optString(2),jsonArray1.optString(3),jsonArray1.optString(4),
                                        jsonArray1.optString(5),jsonArray1.optString(6),jsonArray1.optString(7),
                                        "0");
                                surahsMdls.add(surahsMdl);
                            }
                            //set adapter
                            viewPager.setAdapter(new SurahsAdp(getSupportFragmentManager(),surahsMdls));
                            // The tab strip builds its tabs from the pager's adapter, so
                            // setAdapter must come first.
                            tabsStrip.setViewPager(viewPager);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed(){
        startActivity(new Intent(Surah10s.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
