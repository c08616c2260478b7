/*
 * Runs the home screen shown after sign-in or guest entry. It loads the stored user from
 * UserDBHelper, subscribes to messaging topics, reports the push token to the server, fills an
 * auto-cycling slider with news, and sends tile and drawer clicks to other screens. str_uid and
 * str_fcm_id are shared with UpdateFCMID, so both must be set before it runs. If the token is not
 * ready at creation, UpdateFCMID runs twice: once at the end of onCreate and again when the token
 * arrives.
 */
package myproject.islamicknowledge.UI;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import myproject.islamicknowledge.Adapter.NewsAdp;
import myproject.islamicknowledge.Database.UserDBHelper;
import myproject.islamicknowledge.Duas.MainPage;
import myproject.islamicknowledge.Model.NewsMdl;
import myproject.islamicknowledge.Model.UserInfo;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.Constants;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.FontOverride;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * These are the tiles on the home grid. Each one is routed by its id in onClick to its own
     * activity.
     */
    LinearLayout layFivePillars, layDuas, layRabana, layHadith40, lay99Names, laySurahs, layAzan, layOthers;
    ImageView imgLogo;
    SliderView promosSlider;
    DrawerLayout drawer;
    NavigationView navigationView;
    TextView txtName;
    Config config = null;
    UserInfo userInfo = null;
    UserDBHelper userDBHelper = null;
    JSONData jsonData = null;
    String str_fcm_id = "";
    String str_uid = "";
    /**
     * Counts taps on the logo for the hidden SendNoti entry. It is never reset while the activity
     * lives.
     */
    int count = 0;
    NewsMdl newsMdl = null;
    NewsAdp newsAdp = null;
    ArrayList<NewsMdl> newsMdls = null;
    JSONArray jsonArray = null;
    JSONArray jsonArray1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_nav);
        config = new Config(MainActivity.this);
        userInfo = new UserInfo(MainActivity.this);
        userDBHelper = new UserDBHelper(MainActivity.this);
        // The stored user replaces the instance made just above. Its user ID drives the test-topic
        // choice and UpdateFCMID, and its name fills the drawer greeting.
        userInfo = userDBHelper.retrieveUserInfo();
        FontOverride.setDefaultFont(MainActivity.this, "SERIF", "fonts/Myanmar3-2018.ttf");
        // Every launch subscribes this device to the general topic. The success listener is
        // intentionally empty, and no failure listener is attached.
        FirebaseMessaging.getInstance().subscribeToTopic("IslamicKnowledge")
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                });
        // The result of this forced installation-token refresh is not used anywhere on this
        // screen.
        FirebaseInstallations.getInstance().getToken(true);

        // If the legacy token is not ready, the newer FirebaseMessaging token is fetched
        // asynchronously, and UpdateFCMID runs again once it arrives so the server receives a real
        // token.
        str_fcm_id = FirebaseInstanceId.getInstance().getToken();
        if (str_fcm_id == null) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String token) {
                    str_fcm_id = token;
                    UpdateFCMID();
                }
            });
        }
        str_uid = userInfo.getUserID();
        // Only the account whose stored ID is "1" also joins the test topic, so test notifications
        // reach that account alone.
        if(str_uid.equals("1")){
            FirebaseMessaging.getInstance().subscribeToTopic("IslamicKnowledgeTest")
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }
                    });
        }

        layFivePillars = (LinearLayout) findViewById(R.id.layFivePillars);
        layFivePillars.setOnClickListener(this);
        layRabana = (LinearLayout) findViewById(R.id.layRabana);
        layRabana.setOnClickListener(this);
        layHadith40 = (LinearLayout) findViewById(R.id.layHadith40);
        layHadith40.setOnClickListener(this);
        lay99Names = (LinearLayout) findViewById(R.id.lay99Names);
        lay99Names.setOnClickListener(this);
        laySurahs = (LinearLayout) findViewById(R.id.laySurahs);
        laySurahs.setOnClickListener(this);
        layDuas = (LinearLayout) findViewById(R.id.layDuas);
        layDuas.setOnClickListener(this);
        layAzan = (LinearLayout) findViewById(R.id.layAzan);
        layAzan.setOnClickListener(this);
        layOthers = (LinearLayout) findViewById(R.id.layOthers);
        layOthers.setOnClickListener(this);
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        imgLogo.setOnClickListener(this);

        promosSlider = (SliderView) findViewById(R.id.promosSlider);
        promosSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        promosSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        promosSlider.setScrollTimeInSec(4); //set scroll delay in seconds
        promosSlider.startAutoCycle();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's menu icon to the drawer. syncState makes the icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The greeting is placed in the first header view of the navigation drawer.
        View header = navigationView.getHeaderView(0);
        txtName = (TextView) header.findViewById(R.id.txtName);
        txtName.setText("Welcome," + userInfo.getName());
        UpdateFCMID();
        GetNews();

    }

    /**
     * Posts userID, fcmID and the constant app version to config.UPDATE_FCM_ID, using whatever
     * str_uid and str_fcm_id hold at that moment. The reply is ignored.
     */
    public void UpdateFCMID() {
        jsonData = new JSONData(MainActivity.this);
        jsonData.sendDataSet3("UpdateFCMID",
                config.UPDATE_FCM_ID, "userID", "fcmID", "appVersion", str_uid, str_fcm_id, Constants.APP_VERSION,
                new DataCallback() {
                    @Override
                    public void onSuccess(final JSONObject result) {

                    }
                });
    }
    /**
     * Requests the news list (type "News", nID "0") and fills the slider with it. Each call builds
     * a fresh list and adapter, so repeated calls replace the slides rather than adding to them.
     */
    public void GetNews() {
        newsMdls = new ArrayList<>();
        newsMdls.clear();
        jsonArray = new JSONArray();
        jsonArray1 = new JSONArray();
        jsonData = new JSONData(MainActivity.this);
        jsonData.sendDataSet2("GetNews",
                config.GET_DATA_LIST, "type", "nID", "News", "0",
                new DataCallback() {
                    @Override
                    public void onSuccess(final JSONObject result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If the reply is not success "1", the slider is hidden rather
                                // than left empty.
                                if (result.optString("success").equals("1")) {
                                    promosSlider.setVisibility(View.VISIBLE);
                                    jsonArray = result.optJSONArray("newsList");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each news entry is a nested array of seven values,
                                        // passed to NewsMdl by position 0 to 6. Reordering on the
                                        // server side would shift every field.
                                        jsonArray1 = jsonArray.optJSONArray(i);
                                        newsMdl = new NewsMdl(jsonArray1.optString(0),
                                                jsonArray1.optString(1),
                                                jsonArray1.optString(2),
                                                jsonArray1.optString(3),
                                                jsonArray1.optString(4),
                                                jsonArray1.optString(5),
                                                jsonArray1.optString(6)
                                        );
                                        newsMdls.add(newsMdl);
                                    }
                                    newsAdp = new NewsAdp(MainActivity.this, newsMdls);
                                    promosSlider.setSliderAdapter(newsAdp);
                                } else {
                                    promosSlider.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Each tile opens its own activity. Several target classes share the name MainPage, so the
     * fully qualified package picks the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layFivePillars:
                Intent i = new Intent(MainActivity.this, myproject.islamicknowledge.FivePillars.MainPage.class);
                startActivity(i);
                break;
            case R.id.layDuas:
                Intent i1 = new Intent(MainActivity.this, MainPage.class);
                startActivity(i1);
                break;
            case R.id.laySurahs:
                Intent i2 = new Intent(MainActivity.this, myproject.islamicknowledge.Surahs.MainPage.class);
                startActivity(i2);
                break;
            case R.id.lay99Names:
                Intent i3 = new Intent(MainActivity.this, NamesOfAllah.class);
                startActivity(i3);
                break;
            case R.id.layHadith40:
                Intent i4 = new Intent(MainActivity.this, Hadith40.class);
                startActivity(i4);
                break;
            case R.id.layRabana:
                Intent i5 = new Intent(MainActivity.this, Rabana40.class);
                startActivity(i5);
                break;
            case R.id.layAzan:
                Intent i6 = new Intent(MainActivity.this, Azan.class);
                startActivity(i6);
                break;
            case R.id.layOthers:
                Intent i7 = new Intent(MainActivity.this, myproject.islamicknowledge.Others.MainPage.class);
                startActivity(i7);
                break;
            case R.id.imgLogo:
                // Only the fifth tap opens SendNoti: taps 1 to 4 do nothing, tap 5 opens it, and
                // taps 6 onward do nothing because count only goes up.
                count++;
                if (count == 5) {
                    Intent i8 = new Intent(MainActivity.this, SendNoti.class);
                    startActivity(i8);
                }
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Most drawer items start an activity. Contact Us delegates to config.sendEmail, and My
        // Favourite only shows a coming-soon toast.
        if (item.getItemId() == R.id.navMyAccount) {
            Intent i = new Intent(MainActivity.this, MyAccount.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.navMyFavourite) {
            Toast.makeText(MainActivity.this, R.string.coming_soon, Toast.LENGTH_SHORT).show();
        } else if (item.getItemId() == R.id.navFeedback) {
            Intent i = new Intent(MainActivity.this, FeedBack.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.navCredit) {
            Intent i = new Intent(MainActivity.this, CreditRef.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.navAboutUs) {
            Intent i = new Intent(MainActivity.this, AboutUs.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.navContactUs) {
            config.sendEmail();
        } else if (item.getItemId() == R.id.navInviteFriends) {
            // Invite first checks through config whether the messaging app's package is installed.
            // If not, it falls back to a share chooser carrying a prefilled invitation.
            String str_messenger = "com.facebook.orca";
            if (config.fbMessengerInstalledOrNot(str_messenger)) {
                config.onClickFBMessenger();
            } else {
                Toast.makeText(MainActivity.this, "Facebook messenger isn't installed.", Toast.LENGTH_SHORT).show();
                Log.i("Send email", "");
                final String[] TO = {""};
                final String[] CC = {""};
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_CC, CC);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app!");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi. I am using အစ္စလာမ့် သိမှတ်ဖွယ်ရာ အဖြာဖြာ application. Check it out. \n" +
                        "https://play.google.com/store/apps/details?id=myproject.islamicknowledge");
                // If no app can handle the chooser intent, ActivityNotFoundException is caught and
                // turned into a toast, so the screen stays open.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    Log.i("Finished sending email.", "");
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(MainActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Returning false means NavigationView does not show the tapped item as selected.
        return false;
    }

    /**
     * As on the sign-in screen, Back goes to the launcher home instead of finishing, so this
     * activity stays in the task.
     */
    public void onBackPressed() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }


}
