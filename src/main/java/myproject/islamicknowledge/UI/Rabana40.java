/*
 * Fetches the Rabana list from config.GET_DATA_LIST and shows one pager page per row, with a
 * sliding tab strip bound to the pager. onCreate sets up the views and the Back button, then calls
 * GetRabana. Its callback builds a RabanaMdl for each row and only then installs the adapter and
 * binds the tab strip. Back, from either the button or the system key, returns to MainActivity
 * with CLEAR_TOP.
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

import myproject.islamicknowledge.Adapter.RabanaPagerAdp;
import myproject.islamicknowledge.Model.RabanaMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rabana40 extends AppCompatActivity {

    RabanaMdl rabanaMdl=null;
    ArrayList<RabanaMdl> rabanaMdls=null;

    ViewPager viewPager=null;
    PagerSlidingTabStrip tabsStrip=null;
    Button btnBack;

    Config config=null;
    JSONData jsonData=null;
    JSONArray jsonArray=null,jsonArray1=null;
    JSONObject jsonObject=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rabana_40);

        config=new Config(this);

        viewPager = (ViewPager)findViewById(R.id.viewPager);
        tabsStrip = (PagerSlidingTabStrip)findViewById(R.id.tabs);
        tabsStrip.setTabPaddingLeftRight(200);

        btnBack=(Button)findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Rabana40.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        GetRabana();

    }

    public void GetRabana()
    {
        // A new list is made on each call, so rows from an earlier call are not carried over into
        // the adapter.
        rabanaMdls=new ArrayList<RabanaMdl>();
        rabanaMdls.clear();
        jsonArray=new JSONArray();
        jsonArray1=new JSONArray();
        jsonObject=new JSONObject();
        jsonData=new JSONData(this);

        // The keys and values pair by position: "type" is sent as "Rabana" and "userID" as "0".
        jsonData.sendDataSet2("GetRabana",config.GET_DATA_LIST,
                "type","userID","Rabana","0",new DataCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // For any success value other than "1", nothing is set, and the
                                // pager keeps no adapter.
                                if (result.optString("success").equals("1")) {
                                    // "rabanaList" is read as an array of arrays. Each inner array
                                    // supplies indexes 0 to 8 to the RabanaMdl constructor, and
                                    // optString yields "" for any index a row lacks, so a row with
                                    // seven values gets empty strings in its last two slots.
                                    jsonArray = result.optJSONArray("rabanaList");
                                    System.out.println("GetRabana result=" + jsonArray.toString());

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonArray1 = jsonArray.optJSONArray(i);
                                        rabanaMdl = new RabanaMdl(jsonArray1.optString(0), jsonArray1.optString(1),
                                                jsonArray1.optString(2), jsonArray1.optString(3), jsonArray1.optString(4),
                                                jsonArray1.optString(5), jsonArray1.optString(6), jsonArray1.optString(7),
                                                jsonArray1.optString(8));
                                        rabanaMdls.add(rabanaMdl);
                                    }

                                    // The adapter is set only after the loop, so the pager gets
                                    // the complete list. The tab strip reads its tabs from the
                                    // pager's adapter, so it is bound after setAdapter.
                                    viewPager.setAdapter(new RabanaPagerAdp(getSupportFragmentManager(),rabanaMdls));
                                    tabsStrip.setViewPager(viewPager);
                                }
                            }
                        });
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back starts MainActivity with CLEAR_TOP instead of running the
        // default back handling.
        startActivity(new Intent(this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
