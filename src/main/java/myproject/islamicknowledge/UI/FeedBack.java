/*
 * Collects a feedback title and description and sends them together with the stored user ID.
 * onCreate reads the user from UserDBHelper once, so str_uid stays fixed for the life of the
 * activity. The Send button trims and checks both fields before SendFeedback posts them through
 * JSONData. The reply's "message" is shown as a toast, and a success reply also opens
 * MainActivity.
 */
package myproject.islamicknowledge.UI;

import android.app.Activity;
import android.content.Intent;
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

public class FeedBack extends Activity {

    Button btnBack, btnSend;
    EditText edtTitle, edtDesc;


    Config config = null;
    UserInfo userInfo = null;
    UserDBHelper userDBHelper = null;
    JSONData jsonData = null;

    /**
     * These start as empty strings; str_title and str_desc are refreshed on every Send tap.
     */
    String str_uid = "", str_title = "", str_desc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        config = new Config(this);

        userInfo = new UserInfo(this);
        userDBHelper = new UserDBHelper(this);
        // Replaces the UserInfo built just above with the one read from the database, and the ID
        // is read from it right away.
        userInfo = userDBHelper.retrieveUserInfo();
        str_uid = userInfo.getUserID();

        edtTitle = (EditText) findViewById(R.id.edtTitle);
        edtDesc = (EditText) findViewById(R.id.edtDesp);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnSend = (Button) findViewById(R.id.btnSend);

        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(FeedBack.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
        );

        btnSend.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        str_title = edtTitle.getText().toString().trim();
                        str_desc = edtDesc.getText().toString().trim();

                        // Both trimmed fields must be non-empty: a title of only spaces becomes ""
                        // and shows the toast instead of sending.
                        if (!str_title.equals("") && !str_desc.equals("")) {
                            SendFeedback();
                        } else {
                            Toast.makeText(FeedBack.this, "Cannot be empty.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }

    public void SendFeedback() {
        jsonData = new JSONData(FeedBack.this);
        // Keys and values are listed in matching order, so userID goes with str_uid, fTitle with
        // str_title and fDesc with str_desc.
        jsonData.sendDataSet3("SendFeedback", config.FEEDBACK, "userID", "fTitle", "fDesc",
                str_uid, str_title, str_desc, new DataCallback() {
                    @Override
                    public void onSuccess(final JSONObject result) {
                        FeedBack.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only success "1" navigates; for any other reply nothing clears
                                // the form, so the text stays and can be sent again.
                                if (result.optString("success").equals("1")) {
                                    startActivity(new Intent(FeedBack.this, MainActivity.class));
                                }
                                // The toast shows for every reply; optString gives "" when the
                                // reply has no "message".
                                Toast.makeText(FeedBack.this, result.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(FeedBack.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
