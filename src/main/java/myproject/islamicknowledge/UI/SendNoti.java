/*
 * Lets the user type a notification's type, title, message, description and image URL, then posts
 * them to config.SEND_NOTI together with the FCM ID stored for the local user. The FCM ID is read
 * once in onCreate from the user table, and the five text fields are read each time Send is
 * pressed. The server's reply is shown as a Toast.
 */
package myproject.islamicknowledge.UI;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import myproject.islamicknowledge.Database.UserDBHelper;
import myproject.islamicknowledge.Model.UserInfo;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONObject;

public class SendNoti extends Activity {

    Button btnBack,btnSend;
    EditText edtType,edtTitle,edtMessage,edtDesp,edtImgUrl;

    String str_type="",str_title="",str_message="",str_desp="",str_img="";
    String str_fcmID="";

    Config config=null;
    JSONData jsonData=null;
    UserInfo userInfo=null;
    UserDBHelper userDBHelper=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_noti);

        btnBack=(Button)findViewById(R.id.btnBack);
        btnSend=(Button)findViewById(R.id.btnSend);
        edtType=(EditText)findViewById(R.id.edtType);
        edtTitle=(EditText)findViewById(R.id.edtTitle);
        edtMessage=(EditText)findViewById(R.id.edtMessage);
        edtDesp=(EditText)findViewById(R.id.edtDesp);
        edtImgUrl=(EditText)findViewById(R.id.edtImgUrl);

        config=new Config(this);
        jsonData=new JSONData(this);
        userInfo=new UserInfo(this);
        userDBHelper=new UserDBHelper(this);

        userInfo=userDBHelper.retrieveUserInfo();
        // str_fcmID is taken once here, so a stored ID that changes after this screen opens is not
        // sent until the activity is created again.
        str_fcmID=userInfo.getFcmID();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press reads and trims all five fields, and no field is checked before
                // sending, so empty fields go out as empty strings.
                str_type=edtType.getText().toString().trim();
                str_title=edtTitle.getText().toString().trim();
                str_message=edtMessage.getText().toString().trim();
                str_desp=edtDesp.getText().toString().trim();
                str_img=edtImgUrl.getText().toString().trim();

                // The keys and values pair by position: "imgUrl" goes with str_img, and "fcmID"
                // goes with the stored str_fcmID.
                jsonData.sendDataSet6("SendNoti", config.SEND_NOTI,
                        "type","title","message","desp","imgUrl","fcmID",
                        str_type,str_title,str_message,str_desp,str_img,str_fcmID,
                        new DataCallback() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // Both Toasts are shown through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // "send!" only for success "1"; otherwise the server's message.
                                if (object.optString("success").equals("1")) {
                                    Toast.makeText(SendNoti.this,"send!",Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(SendNoti.this,object.optString("message"),Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });

            }
        });

    }
}
