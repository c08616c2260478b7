/*
 * Shows one notification whose title, description and image name arrive as the Intent extras
 * "NotiTitle", "NotiDesp" and "NotiImg". The image is loaded with Glide from Config.GET_IMAGE_URL
 * with type Covers, and names_of_allah_icon is shown if loading fails. Back returns to
 * MainActivity with CLEAR_TOP.
 */
package myproject.islamicknowledge.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class NotificationDetails extends Activity {

    Button btnBack;
    TextView txtPageTitle,txtNotiTitle,txtNotiDesp;
    String str_title ="",str_desp = "",str_img_url = "";
    ImageView imgNoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_details);

        btnBack = (Button)findViewById(R.id.btnBack);

        txtPageTitle = (TextView)findViewById(R.id.txtPageTitle);
        txtPageTitle.setText("Notification Details");
        txtNotiTitle = (TextView)findViewById(R.id.txtNotiTitle);
        txtNotiDesp = (TextView)findViewById(R.id.txtNotiDesp);

        imgNoti = (ImageView)findViewById(R.id.imgNoti);

        // Expects the starting Intent to carry extras; a missing key yields null, which leaves
        // that text empty.
        str_title = getIntent().getExtras().getString("NotiTitle");
        str_desp = getIntent().getExtras().getString("NotiDesp");
        str_img_url = getIntent().getExtras().getString("NotiImg");

        txtNotiTitle.setText(str_title);
        txtNotiDesp.setText(str_desp);
        // For an image name "a.jpg" the request is GET_IMAGE_URL + "?type=Covers&imageName=a.jpg";
        // the name is appended as given.
        Glide.with(this)
                .load(Config.GET_IMAGE_URL+"?type=Covers&imageName="+str_img_url)
                .error(R.drawable.names_of_allah_icon)
                .into(imgNoti);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NotificationDetails.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(NotificationDetails.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
