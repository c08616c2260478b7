/*
 * Collects an oxygen-help entry from four text fields and four spinners and posts it, with the
 * stored user's ID, to config.ADD_O2_HELP. onCreate loads the local user, binds the views, fills
 * each spinner through its Populate method and wires the two buttons. Each spinner listener copies
 * its current label into a matching str_ field whenever the selection changes, while the text
 * fields are read only when Add is pressed, so AddO2Help sends the latest of both. A reply with
 * success "1" opens OxygenHelp, and any other reply shows the server's message. Back, from either
 * the button or the system key, returns to OxygenHelp with CLEAR_TOP.
 */
package myproject.islamicknowledge.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import myproject.islamicknowledge.Database.UserDBHelper;
import myproject.islamicknowledge.Model.UserInfo;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;

import org.json.JSONObject;

public class OxygenHelpAdd extends AppCompatActivity {

    Button btnBack,btnAdd;
    EditText edtName,edtPhno,edtAddress,edtRemarks;
    Spinner spinType,spinService,spinTime,spinOpenHrs;

    /**
     * The spinner fields start at "Select", the first entry of every option array, so that label
     * is what gets sent for any spinner left on its first item.
     */
    String str_name="",str_phno="",str_address="",str_type="Select",str_service="Select",
            str_time="Select",str_open_hrs="Select",str_remarks="";

    Config config=null;
    JSONData jsonData=null;
    UserInfo userInfo=null;
    UserDBHelper userDBHelper=null;

    ArrayAdapter<String> adpType = null;
    ArrayAdapter<String> adpService = null;
    ArrayAdapter<String> adpTime = null;
    ArrayAdapter<String> adpOpenHrs = null;

    /**
     * Options for the four spinners. Index 0 is "Select" in each array, and the request carries
     * the chosen label string itself, not its index.
     */
    String[] strTypes={"Select","\u1021\u101b\u1031\u102c\u1004\u103a\u1038 \u1021\u1004\u103e\u102c\u1038",
            "\u1015\u101b\u101f\u102d\u1010\u1021\u101e\u1004\u103a\u1038",
            "\u101c\u1030\u1019\u103e\u102f\u1000\u1030\u100a\u102e\u101b\u1031\u1038\u1021\u101e\u1004\u103a\u1038",
            "\u1010\u1005\u103a\u1000\u102d\u102f\u101a\u103a\u1010\u1031\u102c\u103a",
            "\u1021\u1001\u103c\u102c\u1038"};

    String[] strService={"Select","Oxygen \u1021\u102d\u102f\u1038\u1021\u1004\u103e\u102c\u1038",
            "Oxygen \u1021\u102d\u102f\u1038\u1021\u101b\u1031\u102c\u1004\u103a\u1038",
            "Oxygen \u1016\u103c\u100a\u1037\u103a","Oxygen Flow Meter \u1021\u101b\u1031\u102c\u1004\u103a\u1038",
            "Oxygen Concentrator \u1021\u101b\u1031\u102c\u1004\u103a\u1038",
            "Oxygen Concentrator \u1021\u1004\u103e\u102c\u1038",
            "Oxygen \u1000\u102d\u102f\u101a\u103a\u1005\u102c\u1038 \u1010\u1014\u103a\u1038\u1005\u102e \u1016\u103c\u100a\u1037\u103a\u1015\u1031\u1038\u1001\u103c\u1004\u103a\u1038",
            "\u1021\u1001\u103c\u102c\u1038"};

    String[] strTime={"Select","24 Hours","8:00AM - 6:00PM","9:00AM - 5:00PM","\u1021\u1001\u103c\u102c\u1038"};

    String[] strOpenHrs={"Select",
            "\u1014\u1031\u1037\u1010\u102d\u102f\u1004\u103a\u1038 \u1016\u103d\u1004\u1037\u103a\u101e\u100a\u103a",
            "\u1021\u1001\u103c\u102c\u1038"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oxygen_help_add);

        config=new Config(this);
        jsonData=new JSONData(this);
        userDBHelper=new UserDBHelper(this);
        userInfo=new UserInfo(this);

        // retrieveUserInfo replaces the UserInfo built on the line above, and AddO2Help later
        // reads the user ID from the object it returns.
        userInfo=userDBHelper.retrieveUserInfo();

        btnBack=(Button)findViewById(R.id.btnBack);
        btnAdd=(Button)findViewById(R.id.btnAdd);

        edtName=(EditText)findViewById(R.id.edtName);
        edtPhno=(EditText)findViewById(R.id.edtPhoneNo);
        edtAddress=(EditText)findViewById(R.id.edtAddress);
        edtRemarks=(EditText)findViewById(R.id.edtRemarks);

        spinType=(Spinner)findViewById(R.id.spinType);
        spinService=(Spinner)findViewById(R.id.spinService);
        spinTime=(Spinner)findViewById(R.id.spinTime);
        spinOpenHrs=(Spinner)findViewById(R.id.spinOpenHrs);

        // These calls must come after the findViewById lookups, because each one sets an adapter
        // and a listener on its spinner field.
        PopulateType();
        PopulateService();
        PopulateTime();
        PopulateOpenHrs();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With CLEAR_TOP, if OxygenHelp is already in the task, the activities above it
                // are finished, this one included, instead of another copy being stacked.
                startActivity(new Intent(OxygenHelpAdd.this, OxygenHelp.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read and trimmed at click time, so input made only of whitespace
                // is sent as an empty string.
                str_name=edtName.getText().toString().trim();
                str_phno=edtPhno.getText().toString().trim();
                str_address=edtAddress.getText().toString().trim();
                str_remarks=edtRemarks.getText().toString().trim();
                AddO2Help();
            }
        });

    }

    private void AddO2Help() {

        // The ten keys and ten values line up by position, so "UID" goes with the user ID and
        // "OpenHrs" with str_open_hrs. The tenth key and the tenth value are both empty strings,
        // leaving nine named fields.
        jsonData.sendDataSet10("AddO2Help", config.ADD_O2_HELP,
                "UID","Name","PhoneNo","Address","Remarks","Type","Service","Time","OpenHrs","",
                userInfo.getUserID(),str_name,str_phno,str_address,str_remarks,
                str_type,str_service,str_time,str_open_hrs,"",new DataCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // Starting the activity and showing the Toast are both moved onto the UI thread
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // optString returns "" for a missing key, so a reply without "success"
                        // takes the Toast branch.
                        if (result.optString("success").equals("1")) {
                            // No flags are added here, so this start places OxygenHelp above the
                            // current activity.
                            startActivity(new Intent(OxygenHelpAdd.this, OxygenHelp.class));
                        } else {
                            Toast.makeText(OxygenHelpAdd.this, result.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    /**
     * Binds strTypes to spinType using the platform simple_spinner_item layout and stores the
     * selected label in str_type on every selection. The other three Populate methods follow the
     * same pattern for their own array and field.
     */
    public void PopulateType()
    {
        adpType=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,strTypes);
        spinType.setAdapter(adpType);
        spinType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,View view,int position,long id)
            {
                // getItemAtPosition returns the array entry itself, so position 0 gives "Select".
                str_type=parent.getItemAtPosition(position).toString();
            }
            // An empty body leaves str_type unchanged, so it keeps the last label that was chosen.
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same pattern as PopulateType, for strService and str_service.
     */
    public void PopulateService()
    {
        adpService=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,strService);
        spinService.setAdapter(adpService);
        spinService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,View view,int position,long id)
            {
                str_service=parent.getItemAtPosition(position).toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same pattern as PopulateType. Picking "24 Hours" (position 1) stores that exact text in
     * str_time.
     */
    public void PopulateTime()
    {
        adpTime=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,strTime);
        spinTime.setAdapter(adpTime);
        spinTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,View view,int position,long id)
            {
                str_time=parent.getItemAtPosition(position).toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same pattern as PopulateType, for strOpenHrs and str_open_hrs.
     */
    public void PopulateOpenHrs()
    {
        adpOpenHrs=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,strOpenHrs);
        spinOpenHrs.setAdapter(adpOpenHrs);
        spinOpenHrs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,View view,int position,long id)
            {
                str_open_hrs=parent.getItemAtPosition(position).toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * super is not called, so the default back handling does not run. OxygenHelp is started with
     * CLEAR_TOP instead.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,OxygenHelp.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
