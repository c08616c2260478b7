/*
 * onCreate checks for user.db and at least one stored row. If both are present, it reads the user
 * ID and app version and calls GetUserDetails; otherwise it opens Login and finishes.
 * GetUserDetails posts type "Profile" with those two values to config.LOG_IN. On success "1" it
 * writes the returned profile into the local table and opens MainActivity when UAccStatus is "1",
 * or AccountBlock for any other status. Any other reply opens Login, and Splash finishes once the
 * reply has been handled.
 */
package myproject.islamicknowledge.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import myproject.islamicknowledge.Database.UserDBHelper;
import myproject.islamicknowledge.Model.UserInfo;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONObject;

/**
 * Launch screen that chooses the next screen from the local user table and, for a stored user,
 * the account status that the server holds.
 */
public class Splash extends Activity {

    UserInfo userInfo=null;
    UserDBHelper userDBHelper=null;
    Config config=null;
    JSONData jsonData=null;
    /**
     * Both values are filled from the stored row before GetUserDetails runs, which sends them as
     * "userID" and "version".
     */
    String uID="",uVersion="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        config=new Config(this);
        jsonData=new JSONData(this);
        userInfo=new UserInfo(this);
        userDBHelper=new UserDBHelper(this);

        // If user.db exists and has at least one row, the stored user's profile is fetched again
        // and GetUserDetails routes by its account status; a missing file or an empty table leads
        // to Login.
        if(userDBHelper.doesDatabaseExist(this,"user.db"))
        {
            if(userDBHelper.getRowCount() > 0)
            {
                // retrieveUserInfo replaces the UserInfo constructed in onCreate, and only its
                // user ID and app version are used here.
                userInfo=userDBHelper.retrieveUserInfo();
                uID=userInfo.getUserID();
                uVersion=userInfo.getAppVersion();
                GetUserDetails();

            }else{
                startActivity(new Intent(this, Login.class));
                finish();
            }

        }else{
            startActivity(new Intent(this, Login.class));
            finish();
        }

    }

    public void GetUserDetails()
    {
        // A new JSONData replaces the one created in onCreate each time this method runs.
        jsonData=new JSONData(this);
        // Three keys pair by position with three values, so "type" is "Profile", "userID" is uID
        // and "version" is uVersion.
        jsonData.sendDataSet3("GetUserDetails",config.LOG_IN,"type","userID","version",
                "Profile",uID,uVersion,new DataCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                               if(result.optString("success").equals("1"))
                               {
                                   // The row count is checked again here: with no rows the profile
                                   // is inserted, otherwise the existing row is updated. On the
                                   // path from onCreate the count was already above zero, so
                                   // Update is the branch taken.
                                   if(userDBHelper.getRowCount() < 1)
                                   {
                                       System.out.println("Inserting data==");
                                       // The mode is followed by thirteen values in a fixed order,
                                       // from UID to UWarVersion. optString puts "" in any of them
                                       // that the reply lacks.
                                       userDBHelper.UserInfoDetails("Insert", result.optString("UID"),
                                               result.optString("UName"),result.optString("UEmail"),
                                               result.optString("UPhoneNo"),result.optString("UFcmID"),
                                               result.optString("UGender"),result.optString("UDOB"),
                                               result.optString("UAddress"),result.optString("UGetNotiFlag"),
                                               result.optString("UAccStatus"),result.optString("UCountry"),
                                               result.optString("UAppVersion"),result.optString("UWarVersion"));
                                   }else{
                                       System.out.println("Updating data==");
                                       userDBHelper.UserInfoDetails("Update", result.optString("UID"),
                                               result.optString("UName"),result.optString("UEmail"),
                                               result.optString("UPhoneNo"),result.optString("UFcmID"),
                                               result.optString("UGender"),result.optString("UDOB"),
                                               result.optString("UAddress"),result.optString("UGetNotiFlag"),
                                               result.optString("UAccStatus"),result.optString("UCountry"),
                                               result.optString("UAppVersion"),result.optString("UWarVersion"));
                                   }

                                   System.out.println("AccStatus=="+result.optString("UAccStatus"));

                                   //Check account status
                                   if(result.optString("UAccStatus").equals("1"))
                                   {
                                       startActivity(new Intent(Splash.this, MainActivity.class));
                                   }else{
                                       startActivity(new Intent(Splash.this, AccountBlock.class));
                                   }

                               }else{
                                   // Any success value other than "1", including a missing key,
                                   // sends the user to Login even though a local row exists.
                                   startActivity(new Intent(Splash.this, Login.class));
                               }
                               // Splash is done once it has routed, so Back does not return to it.
                               finish();
                            }
                        });
                    }
                });
    }
}
