/*
 * Fetches the masnoon dua list from the server through JSONData and shows each entry as a tabbed
 * page. onCreate binds the pager, tab strip and back button, then calls GetMasnoonDuas. Its
 * callback turns the response rows into MasnoonDuasMdl objects, hands them to MasnoonDuasAdp and
 * attaches the strip to the pager. The back button and the system back key both return to
 * MainPage.
 */
package myproject.islamicknowledge.Duas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

import myproject.islamicknowledge.Adapter.MasnoonDuasAdp;
import myproject.islamicknowledge.Model.MasnoonDuasMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

public class MasnoonDuasDetails extends AppCompatActivity
{
    /**
     * Built in onCreate before GetMasnoonDuas runs, because the request reads GET_DATA_LIST from
     * it.
     */
    Config config = null;
    Button btnBack;
    JSONData jsonData = null;
    /**
     * jsonArray holds the whole list and jsonArray1 the current row; both, like masnoonDuasMdl,
     * are scratch values overwritten on each loop pass.
     */
    JSONArray jsonArray = null;
    JSONArray jsonArray1 = null;
    MasnoonDuasMdl masnoonDuasMdl = null;
    ArrayList<MasnoonDuasMdl> masnoonDuasMdls = null;
    ViewPager viewPager = null;
    PagerSlidingTabStrip tabsStrip = null;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.masnoon_duas_details);
        config = new Config(this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // Gives each tab label a padding of 200 on its left and its right.
        tabsStrip.setTabPaddingLeftRight(200);

        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // CLEAR_TOP returns to the MainPage below and finishes this activity.
                Intent i = new Intent(MasnoonDuasDetails.this, MainPage.class);
                startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        GetMasnoonDuas();
    }

    /**
     * Starts the request and returns at once; the list, the pager and the tabs are filled only
     * later, inside the callback.
     */
    public void GetMasnoonDuas()
    {
        masnoonDuasMdls = new ArrayList<>();
        masnoonDuasMdls.clear();
        jsonArray = new JSONArray();
        jsonArray1 = new JSONArray();
        jsonData = new JSONData(MasnoonDuasDetails.this);
        // The arguments are passed as fixed strings, and the reply arrives later in the onSuccess
        // override below.
        jsonData.sendDataSet2("GetMasnoonDuas", config.GET_DATA_LIST, "type", "userID", "MasnoonDuas", "0", new DataCallback()
        {
            @Override
            public void onSuccess(final JSONObject result)
            {
                // runOnUiThread moves the view work onto the main thread, since the pager and the
                // tab strip may be changed only there.
                runOnUiThread(new Runnable()
                {
                        @Override
                        public void run()
                        {
                            // check if any returned result
                            if (result.optString("success").equals("1"))
                            {
                                jsonArray = result.optJSONArray("masnoonDuaList");
                                System.out.println("GetMasnoonDuas result=" + jsonArray.toString());
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    // Each list element is itself an array whose first five
                                    // positions fill the model in order; optString supplies "" for
                                    // a missing position, so a row [a, b, c] becomes (a, b, c, "",
                                    // "").
                                    jsonArray1 = jsonArray.optJSONArray(i);
                                    masnoonDuasMdl = new MasnoonDuasMdl(jsonArray1.optString(0), jsonArray1.optString(1), jsonArray1.optString(2), jsonArray1.optString(3), jsonArray1.optString(4));
                                    masnoonDuasMdls.add(masnoonDuasMdl);
                                }

                                MasnoonDuasAdp masnoonDuasAdp = new MasnoonDuasAdp(getSupportFragmentManager(), masnoonDuasMdls);
                                viewPager.setAdapter(masnoonDuasAdp);

                                // The strip builds its tabs from the pager's adapter, so it is
                                // attached only after setAdapter.
                                tabsStrip.setViewPager(viewPager);
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void onBackPressed()
        {
            // super is not called, so back opens MainPage, whose CLEAR_TOP closes this screen.
            startActivity(new Intent(this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
