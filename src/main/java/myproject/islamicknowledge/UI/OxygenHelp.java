/*
 * Lists oxygen help entries from the server and filters them as the user types. onCreate wires
 * three buttons: back to MainActivity, add to open OxygenHelpAdd, and see all to open a web page.
 * It then starts GetO2Help and attaches the search listener. The fetch callback maps each row of
 * "o2helpList" into an O2HelpMdl and installs a new O2HelpAdp, or shows the server's message on
 * failure. Search text goes to the adapter's filterData.
 */
package myproject.islamicknowledge.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;

import myproject.islamicknowledge.Adapter.O2HelpAdp;
import myproject.islamicknowledge.Model.O2HelpMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

public class OxygenHelp extends AppCompatActivity {

    Button btnBack,btnAdd,btnSeeAll;
    ListView listO2Help;
    SearchView searchO2;
    /**
     * Stays null until a fetch succeeds; the search listener checks this before filtering.
     */
    O2HelpAdp o2HelpAdp = null;
    O2HelpMdl o2HelpMdl = null;
    ArrayList<O2HelpMdl> o2HelpMdls = null;
    JSONArray jsonArray = null,jsonItem = null;
    JSONData jsonData = null;
    Config config =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oxygen_help);

        config = new Config(this);
        btnBack = (Button)findViewById(R.id.btnBack);
        btnAdd = (Button)findViewById(R.id.btnAdd);
        btnSeeAll = (Button)findViewById(R.id.btnSeeAll);
        listO2Help = (ListView)findViewById(R.id.listO2Help);
        searchO2 = (SearchView) findViewById(R.id.searchO2);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OxygenHelp.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OxygenHelp.this,OxygenHelpAdd.class));
            }
        });
        btnSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW hands the page to whatever app handles web links, usually a browser.
                intent.setData(Uri.parse("https://reports.example/reporting/oxygen-help"));
                startActivity(intent);
            }
        });

        // The request is sent before the search listener is attached; text typed before the reply
        // arrives is not filtered, because the adapter is still null.
        GetO2Help();

        searchO2.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering is
                // done on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (o2HelpAdp != null) {
                    o2HelpAdp.filterData(newText);
                }
                // Returning true marks the change as handled, whether or not an adapter exists
                // yet.
                return true;
            }
        });
    }

    public void GetO2Help() {
        o2HelpMdls = new ArrayList<O2HelpMdl>();
        o2HelpMdls.clear();
        jsonArray = new JSONArray();
        jsonItem = new JSONArray();

        jsonData = new JSONData(this);
        // Sends a single key-value pair, type "O2Help", to the data-list endpoint.
        jsonData.sendDataSet("GetO2Help", config.GET_DATA_LIST,
                "type","O2Help",
                new DataCallback() {
                    @Override
                    public void onSuccess(final JSONObject result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result.optString("success").equals("1")) {
                                    jsonArray = result.optJSONArray("o2helpList");
                                    for (int i=0;i<jsonArray.length();i++) {
                                        // Each row is an array read by index 0 to 11 into the
                                        // model's twelve arguments; optString gives "" for an
                                        // index that is missing.
                                        jsonItem = jsonArray.optJSONArray(i);
                                        o2HelpMdl = new O2HelpMdl(jsonItem.optString(0),jsonItem.optString(1),jsonItem.optString(2),jsonItem.optString(3),jsonItem.optString(4),jsonItem.optString(5),jsonItem.optString(6),jsonItem.optString(7),
                                                jsonItem.optString(8),jsonItem.optString(9),jsonItem.optString(10),jsonItem.optString(11));
                                        o2HelpMdls.add(o2HelpMdl);
                                    }
                                    // A new adapter replaces the old one, so later filterData
                                    // calls work on the latest list.
                                    o2HelpAdp = new O2HelpAdp(OxygenHelp.this,o2HelpMdls);
                                    listO2Help.setAdapter(o2HelpAdp);
                                } else {
                                    // When success is not "1", the list is left as it was and only
                                    // the server's message is shown.
                                    Toast.makeText(OxygenHelp.this,result.optString("message"),Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(OxygenHelp.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
