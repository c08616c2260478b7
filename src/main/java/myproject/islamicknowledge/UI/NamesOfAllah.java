/*
 * Fetches the list of names from the server and shows them as tabbed pages. onCreate sets up the
 * views and the back button, then calls GetNamesOfAllah. Its callback, run on the UI thread, turns
 * each row of "namesOfAllahList" into a NamesOfAllahMdl, hands the whole list to a NamesOfAllahAdp
 * on the ViewPager, and only then binds the tab strip. Back and the back button return to
 * MainActivity with CLEAR_TOP.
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

import myproject.islamicknowledge.Adapter.NamesOfAllahAdp;
import myproject.islamicknowledge.Model.NamesOfAllahMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

public class NamesOfAllah extends AppCompatActivity {

    Button btnBack;
    ViewPager viewPager;
    PagerSlidingTabStrip tabsStrip;

    ArrayList<NamesOfAllahMdl> namesOfAllahMdls = null;
    NamesOfAllahMdl namesOfAllahMdl = null;
    Config config = null;
    JSONData jsonData = null;
    JSONArray jsonArray = null,jsonItem = null;
    JSONObject jsonObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.names_of_allah_99);

        config = new Config(this);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        tabsStrip = (PagerSlidingTabStrip)findViewById(R.id.tabs);
        tabsStrip.setTabPaddingLeftRight(200);
        btnBack = (Button)findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NamesOfAllah.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        GetNamesOfAllah();
    }

    public void GetNamesOfAllah() {
        // A fresh list is built for each call, so calling again does not add rows to the earlier
        // list.
        namesOfAllahMdls = new ArrayList<NamesOfAllahMdl>();
        namesOfAllahMdls.clear();
        jsonArray = new JSONArray();
        jsonItem = new JSONArray();
        jsonObject = new JSONObject();

        jsonData = new JSONData(this);
        // Keys and values are paired by position: type is "NamesOfAllah" and userID is sent as
        // "0".
        jsonData.sendDataSet2("GetNamesOfAllah", config.GET_DATA_LIST,
                "type","userID",
                "NamesOfAllah","0",
                new DataCallback() {
                    @Override
                    public void onSuccess(final JSONObject result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result.optString("success").equals("1")) {
                                    jsonArray = result.optJSONArray("namesOfAllahList");
                                    System.out.println("GetNamesOfAllah result="+jsonArray.toString());
                                    for (int i=0;i<jsonArray.length();i++){
                                        // Each row is an array read by index 0 to 6 into the
                                        // model's seven constructor arguments; optString gives ""
                                        // for an index that is missing.
                                        jsonItem = jsonArray.optJSONArray(i);
                                        namesOfAllahMdl = new NamesOfAllahMdl(jsonItem.optString(0),jsonItem.optString(1),jsonItem.optString(2),jsonItem.optString(3)
                                        ,jsonItem.optString(4),jsonItem.optString(5),jsonItem.optString(6));
                                        namesOfAllahMdls.add(namesOfAllahMdl);
                                    }
                                    viewPager.setAdapter(new NamesOfAllahAdp(getSupportFragmentManager(),namesOfAllahMdls));
                                    // The strip is bound after the adapter is set, so it builds
                                    // its tabs from the filled adapter.
                                    tabsStrip.setViewPager(viewPager);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(NamesOfAllah.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
