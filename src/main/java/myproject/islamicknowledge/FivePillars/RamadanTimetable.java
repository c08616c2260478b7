/*
 * onCreate builds the screen and calls GetRamadanTime. That method posts a form request through
 * JSONData. When the reply comes back, it fills ramadanTimeMdls on the UI thread and attaches a
 * RamadanTimeAdp to the list. Back, from the button or the key, returns to FastingMainPage.
 */
package myproject.islamicknowledge.FivePillars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import myproject.islamicknowledge.Adapter.RamadanTimeAdp;
import myproject.islamicknowledge.Model.RamadanTimeMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the Ramadan timetable fetched from the server, one row per day.
 */
public class RamadanTimetable extends Activity {

    Button btnBack;
    ListView listRamadanTime;

    /**
     * GetRamadanTime recreates this list on each call, so rows from an earlier load never pile up.
     */
    ArrayList<RamadanTimeMdl> ramadanTimeMdls = null;

    Config config = null;
    JSONData jsonData = null;
    /**
     * jsonArray holds the whole reply list. jsonArray1 holds the row currently being read.
     */
    JSONArray jsonArray = null, jsonArray1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramadan_timetable);

        config = new Config(this);
        listRamadanTime = (ListView) findViewById(R.id.listRamadanTime);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RamadanTimetable.this, FastingMainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        GetRamadanTime();
    }

    public void GetRamadanTime() {
        // The list is created before the request is sent, because the callback adds to it later.
        ramadanTimeMdls = new ArrayList<RamadanTimeMdl>();

        jsonData = new JSONData(this);
        // sendDataSet2 takes both keys first and then both values, so the body sent is
        // type=RamadanTime&userID=0.
        jsonData.sendDataSet2("GetRamadanTime", config.GET_DATA_LIST, "type", "userID", "RamadanTime", "0", new DataCallback() {
            @Override
            public void onSuccess(final JSONObject result) {
                // JSONData calls onSuccess on its own background thread. The views may only be
                // changed on the UI thread, so all list work happens inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a reply whose "success" is the string "1" fills the list. Any other
                        // reply leaves the list empty and shows no message.
                        if (result.optString("success").equals("1")) {
                            jsonArray = result.optJSONArray("ramadanTimeList");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each row arrives as an array of five values. Positions 0 to 4 go
                                // to RamadanTimeMdl's constructor in that order.
                                jsonArray1 = jsonArray.optJSONArray(i);
                                ramadanTimeMdls.add(new RamadanTimeMdl(jsonArray1.optString(0),
                                        jsonArray1.optString(1), jsonArray1.optString(2),
                                        jsonArray1.optString(3), jsonArray1.optString(4)));
                            }
                            // The adapter is set once, after every row has been added.
                            listRamadanTime.setAdapter(new RamadanTimeAdp(RamadanTimetable.this, ramadanTimeMdls));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(RamadanTimetable.this, FastingMainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
