/*
 * Runs the sign-in, sign-up and password-reset screen, with two panels that the Login and Register
 * tabs switch between. onClick copies the visible inputs into the str_ fields, and
 * AuthenticateUser, RegisterUser and RequestPassword then send those fields through JSONData. Each
 * reply comes back through a DataCallback. A successful sign-in saves the returned profile in the
 * local user table, then opens MainActivity or AccountBlock depending on the account status. The
 * email and password views are re-bound to whichever panel is visible, so a tab must be chosen
 * before the sign-in or sign-up button reads them.
 */
package myproject.islamicknowledge.UI;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import myproject.islamicknowledge.Database.UserDBHelper;
import myproject.islamicknowledge.Model.UserInfo;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONArray;
import org.json.JSONObject;

public class Login extends Activity implements View.OnClickListener {

    /**
     * relSignIn and relSignUp are the two panels. Only one is VISIBLE at a time, and the tab cases
     * in onClick set which one.
     */
    RelativeLayout relSignIn, relSignUp;
    EditText edtEmail, edtPassword, edtName, edtPhno;
    TextView btnForgotPassword, btnRegister, btnLogin;
    Button btnSignUp, btnSignIn;
    Button btnGuest;

    /**
     * These hold form values copied from the views just before a request. The request methods read
     * these fields, not the views, so each field must be set before its method is called.
     */
    String str_userID = "";
    String str_name = "";
    String str_email = "";
    String str_password = "";
    String str_phno = "";
    String str_address = "";
    String str_remember = "1";
    String str_points = "";
    String str_rank = "";
    String str_member = "";
    String str_imgpath= "";
    String str_version = "";
    String str_fcm_id = "";
    /**
     * Set by the forgot-password dialog and read later by RequestPassword, which takes no
     * argument.
     */
    String str_req_email= "";
    String str_balance= "";
    LinearLayout layHTR;
    UserDBHelper userDBHelper = null;
    UserInfo userInfo = null;
    Config config = null;
    JSONData jsonData = null;
    JSONArray jsonArray = null;
    JSONObject jsonObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        config = new Config(Login.this);
        userInfo = new UserInfo(Login.this);
        jsonData = new JSONData(Login.this);
        userDBHelper = new UserDBHelper(Login.this);

        // The legacy instance-ID token can be null if it has not been generated yet. Whatever
        // value is here at creation is the one sent as fcmID on every sign-in from this screen.
        str_fcm_id = FirebaseInstanceId.getInstance().getToken();
        System.out.println("fcm id==" + str_fcm_id);

        relSignIn = (RelativeLayout) findViewById(R.id.relSignIn);
        relSignUp = (RelativeLayout) findViewById(R.id.relSignUp);
        edtName = (EditText) findViewById(R.id.edtName);
        // At first these point at the sign-in panel's inputs. The Register tab re-points them to
        // the sign-up panel's own fields.
        edtEmail = (EditText) findViewById(R.id.edtEmailIN);
        edtPhno = (EditText) findViewById(R.id.edtPhoneNo);
        edtPassword = (EditText) findViewById(R.id.edtPasswordIN);

        btnLogin = (TextView) findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
        btnRegister = (TextView) findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(this);

        btnSignIn = (Button) findViewById(R.id.btnSignIn);
        btnSignIn.setOnClickListener(this);
        btnSignUp = (Button) findViewById(R.id.btnSignUp);
        btnSignUp.setOnClickListener(this);
        btnGuest = (Button) findViewById(R.id.btnGuest);
        btnGuest.setOnClickListener(this);

        btnForgotPassword = (TextView) findViewById(R.id.btnForgotPassword);
        btnForgotPassword.setOnClickListener(this);
        layHTR = (LinearLayout)findViewById(R.id.layHTR);
        layHTR.setOnClickListener(this);


    }

    /**
     * Handles every clickable view on the screen by switching on its id. The tab cases only change
     * styling and bindings, while the button cases validate input and start requests.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                btnLogin.setTextColor(Color.parseColor("#ffffff"));
                btnLogin.setBackgroundResource(R.drawable.border_login);
                btnRegister.setTextColor(Color.parseColor("#1167b1"));
                btnRegister.setBackgroundResource(R.drawable.border_login_white);
                relSignIn.setVisibility(View.VISIBLE);
                relSignUp.setVisibility(View.GONE);
                // Re-binding is needed because both sign-in and sign-up read edtEmail and
                // edtPassword. Without it, sign-up would read the hidden sign-in panel's fields.
                edtEmail = (EditText)findViewById(R.id.edtEmailIN);
                edtPassword = (EditText)findViewById(R.id.edtPasswordIN);
                break;
            case R.id.btnRegister:
                // This mirrors the Login case: the active tab gets white text on the border_login
                // background, and the inactive one gets blue text on the white border.
                btnLogin.setTextColor(Color.parseColor("#1167b1"));
                btnRegister.setBackgroundResource(R.drawable.border_login);
                btnRegister.setTextColor(Color.parseColor("#ffffff"));
                btnLogin.setBackgroundResource(R.drawable.border_login_white);
                relSignIn.setVisibility(View.GONE);
                relSignUp.setVisibility(View.VISIBLE);
                edtEmail = (EditText)findViewById(R.id.edtEmailUP);
                edtPassword = (EditText)findViewById(R.id.edtPasswordUP);
                break;
            case R.id.btnSignIn:
                str_email = edtEmail.getText().toString().trim();
                str_password = edtPassword.getText().toString().trim();
                // The version sent with sign-in is a fixed 6 and does not come from the build.
                str_version = String.valueOf(6);
                System.out.println("LOGIN str_email" + str_email);
                // Both values are checked after trimming, so an input of only spaces counts as
                // empty and shows the toast instead of sending a request.
                if (!str_email.equals("") && !str_password.equals("")) {
                    AuthenticateUser();
                } else {
                    Toast.makeText(Login.this, "Enter required details.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnSignUp:
                str_name = edtName.getText().toString().trim();
                str_email = edtEmail.getText().toString().trim();
                str_phno = edtPhno.getText().toString().trim();
                str_password = edtPassword.getText().toString().trim();
                // All four fields must be non-empty after trimming before the email is checked at
                // all.
                if (!str_name.equals("") && !str_email.equals("") && !str_phno.equals("") && !str_password.equals("")) {
                    // The only email check is for an "@" character, so for example "a@" passes and
                    // is sent to the server.
                    if (!str_email.contains("@")) {
                        Toast.makeText(Login.this, "Please enter correct email.", Toast.LENGTH_SHORT).show();
                    } else {
                        RegisterUser();
                    }
                } else {
                    Toast.makeText(Login.this, "Enter required details.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnForgotPassword:
                requestPassword();
                break;
            case R.id.btnGuest:
                // Guest entry opens the home screen without a request or any local save, so
                // MainActivity works with whatever the local user table already holds.
                Intent i = new Intent(Login.this, MainActivity.class);
                startActivity(i);
                break;
            case R.id.layHTR:
                // Shows the how-to-register help as a full-screen dialog with no title. Its close
                // image is the only control that dismisses it.
                final Dialog dialog = new Dialog(Login.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.how_to_register);
                dialog.show();
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                // The size and animation are applied after show(), because getWindow() is only
                // read then; MATCH_PARENT on both axes makes the dialog fill the screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                ImageView imgClose = (ImageView)dialog.findViewById(R.id.imgClose);
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }
    /**
     * Only builds and shows the forgot-password dialog. The request itself is sent by
     * RequestPassword, a separate method whose name differs only in the capital R.
     */
    public void requestPassword(){
        final Dialog dialog = new Dialog(Login.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.forgot_password);
        dialog.show();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        EditText edtFPEmail = (EditText)dialog.findViewById(R.id.edtFPEmail);
        Button btnRequest = (Button)dialog.findViewById(R.id.btnRequest);
        Button btnClose = (Button)dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email is stored in a field rather than passed along, because RequestPassword
                // reads str_req_email.
                str_req_email = edtFPEmail.getText().toString().trim();
                if(str_req_email.equals("")){
                    Toast.makeText(Login.this, "Please enter registered email.", Toast.LENGTH_SHORT).show();
                }else{
                    // The dialog is closed before the request goes out, so the result appears only
                    // as a toast on the screen below.
                    dialog.dismiss();
                    RequestPassword();
                }
            }
        });
    }

    /**
     * Sends five key/value pairs to config.LOG_IN: type="Login", version, email, password and
     * fcmID. Keys and values are matched by position in the sendDataSet5 argument list, so their
     * order must stay aligned. On success it saves the returned profile and routes to the next
     * screen by account status.
     */
    public void AuthenticateUser() {
        jsonArray = new JSONArray();
        jsonObject = new JSONObject();
        // A new JSONData is created for each request, so every call has its own sender and
        // callback.
        jsonData = new JSONData(Login.this);
        jsonData.sendDataSet5("AuthenticateUser",
                config.LOG_IN, "type", "version", "email", "password", "fcmID", "Login",
                str_version, str_email, str_password, str_fcm_id,
                new DataCallback() {
                    @Override
                    public void onSuccess(final JSONObject result) {
                        // The whole reply is handled on the main thread, because it shows toasts
                        // and dialogs and starts activities.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // optString returns "" for a missing key, so any reply without
                                // success equal to the string "1" falls through to the message
                                // toast.
                                if (result.optString("success").equals("1")) {
                                    System.out.println("AuthenticateUser result" + result.toString());
                                    long save = 0;
                                    // The local table is treated as holding one user: insert when
                                    // it has no rows, otherwise update. Both branches pass the
                                    // same reply keys in the same order, so a key change must be
                                    // made in both.
                                    if (userDBHelper.getRowCount() < 1) {
                                        System.out.println("Inserting data==");
                                        save = userDBHelper.UserInfoDetails("Insert",
                                                result.optString("UID"),
                                                result.optString("UName"),
                                                result.optString("UEmail"),
                                                result.optString("UPhoneNo"),
                                                result.optString("UFcmID"),
                                                result.optString("UGender"),
                                                result.optString("UDOB"),
                                                result.optString("UAddress"),
                                                result.optString("UGetNotiFlag"),
                                                result.optString("UAccStatus"),
                                                result.optString("UCountry"),
                                                result.optString("UAppVersion"),
                                                result.optString("UWarVersion")
                                        );
                                    } else {
                                        System.out.println("Updating data==");
                                        save = userDBHelper.UserInfoDetails("Update",
                                                result.optString("UID"),
                                                result.optString("UName"),
                                                result.optString("UEmail"),
                                                result.optString("UPhoneNo"),
                                                result.optString("UFcmID"),
                                                result.optString("UGender"),
                                                result.optString("UDOB"),
                                                result.optString("UAddress"),
                                                result.optString("UGetNotiFlag"),
                                                result.optString("UAccStatus"),
                                                result.optString("UCountry"),
                                                result.optString("UAppVersion"),
                                                result.optString("UWarVersion")
                                        );
                                    }

                                    // A save result of 0 is treated as a failed write. Any other
                                    // value moves on to routing.
                                    if (save != 0) {
                                        // Only UAccStatus "1" opens the home screen. Any other
                                        // value, including a missing key that gives "", opens
                                        // AccountBlock.
                                        if (result.optString("UAccStatus").equals("1")) {
                                            Intent i = new Intent(Login.this, MainActivity.class);
                                            startActivity(i);
                                        } else {
                                            Intent i = new Intent(Login.this, AccountBlock.class);
                                            startActivity(i);
                                        }
                                    } else {
                                        // The failure alert asks the user to sign in again. Its OK
                                        // button calls deleteUserDetails on the local table.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AlertDialog.Builder builder;
                                                // Uses the Material alert theme on API 21 and later,
                                                // and the default builder theme on older devices.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    builder = new AlertDialog.Builder(Login.this, android.R.style.Theme_Material_Dialog_Alert);
                                                } else {
                                                    builder = new AlertDialog.Builder(Login.this);
                                                }
                                                builder.setTitle("Info!")
                                                        .setMessage("Could not save details. App data is cleared. Please login again.")
                                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                userDBHelper.deleteUserDetails();
                                                            }
                                                        })
                                                        .setIcon(R.drawable.help_center_about)
                                                        .show();
                                            }
                                        });
                                    }
                                } else {
                                    // Shows the server's own message text. If the reply has no
                                    // message, the toast is empty.
                                    Toast.makeText(Login.this, result.optString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });

    }


    /**
     * Registration sends four real pairs; the fifth key and value are empty strings so the call
     * fits sendDataSet5's five-pair form. The reply is checked for null before its success flag is
     * read.
     */
    public void RegisterUser() {
        jsonArray = new JSONArray();
        jsonObject = new JSONObject();
        jsonData = new JSONData(Login.this);
        jsonData.sendDataSet5("RegisterUser",
                config.REGISTER, "uName", "uEmail", "uPhoneNo", "uPassword", "", str_name, str_email, str_phno, str_password, "",
                new DataCallback() {
                    @Override
                    public void onSuccess(final JSONObject result) {
                        // Only a reply with success "1" is a registration; a refusal (an email
                        // already in use) shows the failure message.
                        if (result != null && result.optString("success").equals("1")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Login.this, " Please log in.", Toast.LENGTH_SHORT).show();
                                    // After a successful registration, a new Login instance is
                                    // started on top of this one, and the user signs in with the
                                    // new account.
                                    Intent i = new Intent(Login.this, Login.class);
                                    startActivity(i);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Login.this, "Could not register.", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                });
    }

    /**
     * Sends the stored reset email to config.REQUEST_PASSWORD as a single uEmail pair, then
     * reports the outcome in a toast on the main thread.
     */
    public void RequestPassword() {
        jsonArray = new JSONArray();
        jsonObject = new JSONObject();
        jsonData = new JSONData(Login.this);
        jsonData.sendDataSet("RequestPassword",
                config.REQUEST_PASSWORD, "uEmail", str_req_email,
                new DataCallback() {
                    @Override
                    public void onSuccess(final JSONObject result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only success "1" gets the fixed check-your-email text. Any other
                                // reply shows the server's message.
                                if (result.optString("success").equals("1")) {
                                    Toast.makeText(Login.this, "Please check your email for password.", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Login.this, result.optString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Back sends the user to the home screen through an ACTION_MAIN/CATEGORY_HOME intent, instead
     * of calling super, so this activity is not finished and stays on the task's back stack.
     */
    public void onBackPressed() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }
}
