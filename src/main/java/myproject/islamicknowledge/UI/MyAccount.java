/*
 * Shows the signed-in user's profile from the local user store, lets the user edit it in a
 * full-screen dialog, and sends the changes to the server. onCreate copies each stored field into
 * the str_* fields, which act as the shared working copy: the edit dialog is filled from them, its
 * listeners and the Save button write back into them, and SaveDetails posts them. After a
 * successful save, GetUserDetails fetches the profile again, inserts or updates the local row, and
 * opens MainActivity or AccountBlock according to the returned account status. Logout deletes the
 * local row and opens Login.
 */
package myproject.islamicknowledge.UI;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.iid.FirebaseInstanceId;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import myproject.islamicknowledge.Database.UserDBHelper;
import myproject.islamicknowledge.Model.UserInfo;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONObject;

public class MyAccount extends Activity {

    Button btnBack,btnEdit,btnLogout,btnChangePassword,btnSave;

    TextView txtName,txtEmail,txtPhoneNo;
    SwitchCompat switchNoti;
    EditText edtName,edtPhoneNo,edtGender,edtAddress,edtDOB;
    ImageView imgClose;

    Config config = null;
    UserInfo userInfo = null;
    UserDBHelper userDBHelper = null;
    JSONData jsonData = null;

    Calendar myCalendar = null;

    Dialog dialog = null;
    Spinner spinGender = null;
    /**
     * The first entry is a prompt, and the two escaped strings after it are the selectable
     * choices, shown in this order; the selection listener stores the chosen position, so this
     * order fixes the value sent as uGender.
     */
    String[] sGender = {"Select Gender","\u101a\u1031\u102c\u1000\u103b\u103a\u102c\u1038\u101c\u1031\u1038","\u1019\u102d\u1014\u103a\u1038\u1000\u101c\u1031\u1038"};
    String str_userID = "",str_name = "",str_email = "",str_phno = "",str_dob = "";
    /**
     * str_get_noti holds "1" when notifications are on and "0" when off; str_fcm_id is filled once
     * in onCreate and sent with every save.
     */
    String str_gender = "",str_address = "",str_get_noti = "0",str_fcm_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account);

        config = new Config(this);
        userInfo = new UserInfo(this);
        userDBHelper = new UserDBHelper(this);
        // The instance built on the line above is replaced by the one read from the database, and
        // later calls such as getAppVersion in GetUserDetails read this one.
        userInfo = userDBHelper.retrieveUserInfo();

        // Starts at the current date in the device's zone, not at the stored birth date; onDateSet
        // moves it, so reopening the picker later starts from the last chosen date.
        myCalendar = Calendar.getInstance(TimeZone.getDefault());

        str_userID = userInfo.getUserID();
        str_name = userInfo.getName();
        str_email = userInfo.getEmail();
        str_phno = userInfo.getPhoneno();
        str_address = userInfo.getAddress();
        str_gender = userInfo.getGender();
        str_dob = userInfo.getDob();
        str_get_noti = userInfo.getNotiFlag();
        str_fcm_id = FirebaseInstanceId.getInstance().getToken();
        System.out.println("Username="+str_name);

        txtName = (TextView)findViewById(R.id.txtName);
        txtName.setText(str_name);
        txtEmail = (TextView)findViewById(R.id.txtEmail);
        txtEmail.setText(str_email);
        txtPhoneNo = (TextView)findViewById(R.id.txtPhoneNo);
        txtPhoneNo.setText(str_phno);

        btnBack = (Button)findViewById(R.id.btnBack);
        btnEdit = (Button)findViewById(R.id.btnEdit);
        btnLogout = (Button)findViewById(R.id.btnLogout);
        btnChangePassword = (Button)findViewById(R.id.btnChangePassword);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // this one included, are removed instead of a second copy being stacked.
                startActivity(new Intent(MyAccount.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the stored user row before Login opens, and closes this profile.
                userDBHelper.deleteUserDetails();
                startActivity(new Intent(MyAccount.this,Login.class));
                finish();
            }
        });
        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(MyAccount.this,R.string.coming_soon,Toast.LENGTH_SHORT).show();
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, and the dialog and edt* fields are pointed
                // at it, so the dismiss in SaveDetails acts on the dialog most recently opened.
                dialog = new Dialog(MyAccount.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.my_account_edit);
                dialog.show();
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                edtName = (EditText) dialog.findViewById(R.id.edtName);
                edtName.setText(str_name);

                edtPhoneNo = (EditText) dialog.findViewById(R.id.edtPhoneNo);
                edtPhoneNo.setText(str_phno);

                edtAddress = (EditText) dialog.findViewById(R.id.edtAddress);
                edtAddress.setText(str_address);

                edtDOB = (EditText) dialog.findViewById(R.id.edtDOB);
                edtDOB.setText(str_dob);

                spinGender = (Spinner) dialog.findViewById(R.id.spinDOB);

                switchNoti = (SwitchCompat) dialog.findViewById(R.id.switchNoti);
                btnSave = (Button) dialog.findViewById(R.id.btnSave);
                imgClose = (ImageView)dialog.findViewById(R.id.imgClose);

                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Runs before the change listener is attached, so setting the switch here does not
                // rewrite str_get_noti; for any value other than "1" the switch keeps its layout
                // default.
                if (str_get_noti.equals("1")) {
                    switchNoti.setChecked(true);
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(MyAccount.this, android.R.layout.simple_spinner_item, sGender);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinGender.setAdapter(adapter);
                config.setSpinText(spinGender,str_gender);
                spinGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // For an ArrayAdapter the item id is the position, so str_gender becomes
                        // "0" for the prompt, "1" for the first choice or "2" for the second.
                        str_gender = String.valueOf(parent.getItemIdAtPosition(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                switchNoti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b == true) {
                            str_get_noti = "1";
                        } else {
                            str_get_noti = "0";
                        }
                    }
                });

                // DatePicker months are zero-based like Calendar.MONTH, so they are set directly;
                // year 1990, month 2, day 5 is formatted as "05-Mar-1990", and that text becomes
                // both the field's content and str_dob.
                final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int day) {
                        myCalendar.set(Calendar.YEAR,year);
                        myCalendar.set(Calendar.MONTH,month);
                        myCalendar.set(Calendar.DAY_OF_MONTH,day);

                        String myFormat = "dd-MMM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat,Locale.US);

                        edtDOB.setText(sdf.format(myCalendar.getTime()));
                        str_dob = edtDOB.getText().toString();
                    }
                };
                edtDOB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker opens on the date held in myCalendar.
                        new DatePickerDialog(MyAccount.this,date,myCalendar.get(Calendar.YEAR),myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH)
                        ).show();
                    }
                });

                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Name, phone and address are read from the fields here. Gender, birth
                        // date and the flag were already updated by their listeners.
                        str_name = edtName.getText().toString().trim();
                        str_phno = edtPhoneNo.getText().toString().trim();
                        str_address = edtAddress.getText().toString().trim();
                        SaveDetails();
                    }
                });

            }
        });
    }

    /**
     * Posts eight keys paired by position with eight values, so both lists must keep the same
     * order. The callback works on the UI thread: a success value of "1" closes the edit dialog
     * and reloads the profile, and the server's message is shown as a toast whether the save
     * succeeded or not.
     */
    public void SaveDetails() {
        jsonData = new JSONData(this);
        jsonData.sendDataSet8("SaveDetails", config.UPDATE_DETAILS,
                "userID","uName","uPhoneNo","uAddress","uGender","uDob","uNotiFlag","uFcmID",
                str_userID,str_name,str_phno,str_address,str_gender,str_dob,str_get_noti,str_fcm_id,
                new DataCallback() {
                    @Override
                    public void onSuccess(final JSONObject result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // optString returns "" for a missing key, so a reply without
                                // "success" counts as a failed save and the dialog stays open.
                                if (result.optString("success").equals("1")) {
                                    dialog.dismiss();
                                    GetUserDetails();
                                }
                                Toast.makeText(MyAccount.this,result.optString("message"),Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    /**
     * Sends type "Profile", the user id and the stored app version to config.LOG_IN. When success
     * is "1", the returned fields are written to the local store in a fixed order of thirteen
     * values, and the account status picks the next screen. On any other reply nothing happens.
     */
    public void GetUserDetails() {
        jsonData = new JSONData(this);
        jsonData.sendDataSet3("GetUserDetails", config.LOG_IN,
                "type","userID","version",
                "Profile",str_userID,userInfo.getAppVersion(),
                new DataCallback() {
                    @Override
                    public void onSuccess(final JSONObject result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result.optString("success").equals("1")) {
                                    // With no stored row, for example after a logout, the reply is
                                    // inserted; with one or more rows the stored row is updated.
                                    if (userDBHelper.getRowCount() < 1) {
                                        System.out.println("Inserting data==");
                                        userDBHelper.UserInfoDetails("Insert",result.optString("UID"),result.optString("UName"),result.optString("UEmail"),result.optString("UPhoneNo"),result.optString("UFcmID"),
                                                result.optString("UGender"),result.optString("UDOB"),result.optString("UAddress"),
                                                result.optString("UGetNotiFlag"),result.optString("UAccStatus"),result.optString("UCountry")
                                                ,result.optString("UAppVersion"),result.optString("UWarVersion"));
                                    } else {
                                        System.out.println("Updating data==");
                                        userDBHelper.UserInfoDetails("Update",result.optString("UID"),result.optString("UName"),result.optString("UEmail"),result.optString("UPhoneNo"),result.optString("UFcmID"),
                                                result.optString("UGender"),result.optString("UDOB"),result.optString("UAddress"),
                                                result.optString("UGetNotiFlag"),result.optString("UAccStatus"),result.optString("UCountry")
                                                ,result.optString("UAppVersion"),result.optString("UWarVersion"));
                                    }
                                    System.out.println("AccStatus=="+result.optString("UAccStatus"));

                                    // Only a status of exactly "1" opens MainActivity; any other
                                    // value, including "" for a missing key, opens AccountBlock.
                                    if (result.optString("UAccStatus").equals("1")) {
                                        startActivity(new Intent(MyAccount.this,MainActivity.class));
                                    } else {
                                        startActivity(new Intent(MyAccount.this,AccountBlock.class));
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Back returns to MainActivity with CLEAR_TOP instead of doing the default, and super is not
     * called.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MyAccount.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
