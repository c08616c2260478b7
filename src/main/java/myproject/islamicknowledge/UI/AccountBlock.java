/*
 * Shows the account_block layout with two actions. The contact image calls config.sendEmail, and
 * both the Back button and the system back key open Login with CLEAR_TOP rather than simply
 * finishing this screen.
 */
package myproject.islamicknowledge.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class AccountBlock extends Activity {

    Config config = null;
    Button btnBack;
    TextView txtPageTitle;
    ImageView imgContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_block);
        // Config takes this activity as its context and must exist before the contact image's
        // click handler can use it.
        config = new Config(this);

        btnBack = (Button) findViewById(R.id.btnBack);
        imgContact = (ImageView) findViewById(R.id.imgContact);

        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back leads to Login, not to the previous screen, which is the same
                        // target as onBackPressed.
                        startActivity(new Intent(AccountBlock.this, Login.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
        );

        imgContact.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        config.sendEmail();
                    }
                }
        );
    }

    @Override
    public void onBackPressed(){
        startActivity(new Intent(AccountBlock.this, Login.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
