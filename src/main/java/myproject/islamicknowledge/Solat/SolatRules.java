package myproject.islamicknowledge.Solat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import myproject.islamicknowledge.R;

/**
 * Shows one rule topic chosen by the "Page" extra in a single shared layout.
 */
public class SolatRules extends Activity {

	Button btnBack;
	TextView txtPageTitle,txtDetail;
	String str_btn="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.solat_rules);
		
		// Requires a "Page" string extra; a missing bundle or value throws here.
		str_btn=getIntent().getExtras().getString("Page");
		
		btnBack=(Button)findViewById(R.id.btnBack);
		txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
		txtDetail=(TextView)findViewById(R.id.txtDetails);
		
		// A value that matches no branch leaves the layout's default text in both views.
		if (str_btn.equals("Faraz")) {
			txtPageTitle.setText(R.string.smp_solat_faraz);
			txtDetail.setText(R.string.sr_faraz);
		}else if (str_btn.equals("Wajib")) {
			txtPageTitle.setText(R.string.smp_solat_wajib);
			txtDetail.setText(R.string.sr_wajib);
		}else if (str_btn.equals("Sunah")) {
			txtPageTitle.setText(R.string.smp_solat_sunnah);
			txtDetail.setText(R.string.sr_sunah);
		}else if (str_btn.equals("Mutahub")) {
			txtPageTitle.setText(R.string.smp_solat_mutahub);
			txtDetail.setText(R.string.sr_mutahub);
		}else if (str_btn.equals("Magru")) {
			txtPageTitle.setText(R.string.smp_solat_magru);
			txtDetail.setText(R.string.sr_magru);
		}else if (str_btn.equals("Invalid")) {
			txtPageTitle.setText(R.string.smp_solat_invalid);
			txtDetail.setText(R.string.sr_invalid);
		}else if (str_btn.equals("Verses")) {
			txtPageTitle.setText(R.string.smp_solat_verses);
			txtDetail.setText(R.string.sr_solat_verses);
			
		}else if (str_btn.equals("HTP")) {
			// The how-to-pray layout replaces the rules layout, so its own title and back button
			// are looked up before they are set.
			setContentView(R.layout.how_to_pray);
			btnBack=(Button)findViewById(R.id.btnBack);
			txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
			txtPageTitle.setText(R.string.smp_how_to_pray);
		}
		
		// Returns to MainPage rather than the caller; CLEAR_TOP finishes this activity.
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				startActivity(new Intent(SolatRules.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
		});
	}
	/**
	 * super is not called; CLEAR_TOP finishes this activity on the way back to MainPage.
	 */
	@Override
	public void onBackPressed() {
		// Back always returns to the main page
		startActivity(new Intent(SolatRules.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
