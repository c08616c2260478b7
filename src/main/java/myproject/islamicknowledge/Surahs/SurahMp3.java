/*
 * Lists all surah audio entries from the server in a searchable ListView. GetAllSurahs sends a
 * "GetAllSurahs" request, and on a success reply the callback turns the "allSurahsList" rows into
 * AllSurahsMdl objects on the UI thread and creates the AllSurahsAdp adapter. The search box and
 * both back routes work through that adapter, and each checks it for null because it exists only
 * once the reply has been handled.
 */
package myproject.islamicknowledge.Surahs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;

import myproject.islamicknowledge.Adapter.AllSurahsAdp;
import myproject.islamicknowledge.Model.AllSurahsMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

public class SurahMp3 extends Activity {

    Button btnBack;
    SearchView searchSurah;
    ListView listSurahMp3;

    Config config = null;
    AllSurahsMdl allSurahsMdl = null;
    /**
     * Null until the first success reply; every use below guards against that.
     */
    AllSurahsAdp allSurahsAdp = null;
    ArrayList<AllSurahsMdl> allSurahsMdls = null;
    JSONData jsonData = null;
    JSONArray jsonArray = null;
    JSONArray jsonArray1 = null;
    JSONObject jsonObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surah_mp3);
        config = new Config(this);

        btnBack = (Button) findViewById(R.id.btnBack);
        listSurahMp3 = (ListView) findViewById(R.id.listSurahMp3);
        searchSurah = (SearchView) findViewById(R.id.searchSurah);

        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(allSurahsAdp!=null){
                            allSurahsAdp.stopPlaying();
                        }
                        startActivity(new Intent(SurahMp3.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
        );


        // Filtering runs on each keystroke through onQueryTextChange, not on submit.
        searchSurah.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Text typed before the list loads is dropped: it is not reapplied when the
                // adapter is created later.
                if(allSurahsAdp!=null){
                    allSurahsAdp.filterData(newText);
                }
                // true marks the change as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // false leaves submit handling to the SearchView's default action.
                return false;
            }
        });

        GetAllSurahs();
    }

    public void GetAllSurahs(){
        // A new list for each call; the adapter built in the callback receives this instance.
        allSurahsMdls = new ArrayList<AllSurahsMdl>();
        allSurahsMdls.clear();
        jsonArray = new JSONArray();
        jsonArray1 = new JSONArray();
        jsonObject = new JSONObject();

        jsonData = new JSONData(SurahMp3.this);
        jsonData.sendDataSet2("GetAllSurahs", config.GET_DATA_LIST,"type","userID","AllSurahs","0", new DataCallback() {
            @Override
            public void onSuccess(final JSONObject result) {
                SurahMp3.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only success "1" builds the list; otherwise the ListView gets no adapter
                        // and search has nothing to filter.
                        if (result.optString("success").equals("1")) {
                            jsonArray = result.optJSONArray("allSurahsList");
                            System.out.println("GetAllSurahs result="+jsonArray.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonArray1 = jsonArray.optJSONArray(i);
                                // Entries 0 to 5 of each row fill the model's first six arguments,
                                // with "" for any missing entry, and the seventh is always "0". A
                                // four-item row, for example, gives "" for items 4 and 5.
                                allSurahsMdl = new AllSurahsMdl(jsonArray1.optString(0),jsonArray1.optString(1),
                                        jsonArray1.optString(2),jsonArray1.optString(3),jsonArray1.optString(4),
                                        jsonArray1.optString(5),"0");
                                allSurahsMdls.add(allSurahsMdl);
                            }
                            //set adapter
                            allSurahsAdp = new AllSurahsAdp(SurahMp3.this, allSurahsMdls);
                            listSurahMp3.setAdapter(allSurahsAdp);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Playback is stopped first, as the player is not stopped when this activity finishes.
        if(allSurahsAdp!=null){
            allSurahsAdp.stopPlaying();
        }
        startActivity(new Intent(SurahMp3.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
