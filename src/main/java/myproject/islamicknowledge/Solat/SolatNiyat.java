/*
 * Shows one prayer page chosen by the "Page" string extra. onCreate compares the extra with nine
 * fixed names in turn. On the first match it inflates that prayer's layout, sets the page title
 * from a string resource and wires the back button. Every branch looks up its views only after its
 * own setContentView, because each layout supplies its own btnBack and txtPageTitle. The on-screen
 * back button and the Back key both return to FiveSolatsAndOthers with CLEAR_TOP.
 */
package myproject.islamicknowledge.Solat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import myproject.islamicknowledge.R;

public class SolatNiyat extends Activity{

	/**
	 * Filled from the "Page" extra at the start of onCreate and read only by the if/else chain
	 * there.
	 */
	String str_page="";
	/**
	 * Neither view is shared across layouts: each branch fetches them again from the layout it has
	 * just set.
	 */
	Button btnBack;
	TextView txtPageTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The "Page" extra selects which prayer layout and title to show
		str_page=getIntent().getExtras().getString("Page");
		
		// The comparisons are exact and case-sensitive, and the chain stops at the first match. If
		// no name matches, no content view is set and no listener is attached.
		if (str_page.equals("FajrSolat")) {
			setContentView(R.layout.fajr_solat);
			btnBack=(Button)findViewById(R.id.btnBack);
			txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
			// Each branch pairs a layout with its own title string, for example fajr_solat with
			// s_f_title and zuhur_solat with s_z_title.
			txtPageTitle.setText(R.string.s_f_title);
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// CLEAR_TOP returns to the list below and finishes the current page.
					startActivity(new Intent(SolatNiyat.this,FiveSolatsAndOthers.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		}else if (str_page.equals("ZuhurSolat")) {
			// From here on each branch repeats the Fajr steps with its own layout and title
			// resource. A change to the back behaviour therefore has to be made in every branch
			// and in onBackPressed.
			setContentView(R.layout.zuhur_solat);
			btnBack=(Button)findViewById(R.id.btnBack);
			txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
			txtPageTitle.setText(R.string.s_z_title);
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(SolatNiyat.this,FiveSolatsAndOthers.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
			
		}else if(str_page.equals("AsrSolat")){
			setContentView(R.layout.asr_solat);
			btnBack=(Button)findViewById(R.id.btnBack);
			txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
			txtPageTitle.setText(R.string.s_a_title);
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(SolatNiyat.this,FiveSolatsAndOthers.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		}else if (str_page.equals("MagribSolat")) {
			// The checked name is "MagribSolat", the exact spelling that FiveSolatsAndOthers puts
			// in the extra.
			setContentView(R.layout.magrib_solat);
			btnBack=(Button)findViewById(R.id.btnBack);
			txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
			txtPageTitle.setText(R.string.s_m_title);
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(SolatNiyat.this,FiveSolatsAndOthers.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		}else if (str_page.equals("IyshaSolat")) {
			// "IyshaSolat" here must stay in step with the string sent by the Iysha row in
			// FiveSolatsAndOthers.
			setContentView(R.layout.iysha_solat);
			btnBack=(Button)findViewById(R.id.btnBack);
			txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
			txtPageTitle.setText(R.string.s_i_title);
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(SolatNiyat.this,FiveSolatsAndOthers.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		}else if (str_page.equals("JumahSolat")) {
			setContentView(R.layout.jumah_solat);
			btnBack=(Button)findViewById(R.id.btnBack);
			txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
			txtPageTitle.setText(R.string.s_j_title);
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(SolatNiyat.this,FiveSolatsAndOthers.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		}else if (str_page.equals("EidSolat")) {
			setContentView(R.layout.eid_solat);
			btnBack=(Button)findViewById(R.id.btnBack);
			txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
			txtPageTitle.setText(R.string.s_e_title);
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(SolatNiyat.this,FiveSolatsAndOthers.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		}else if (str_page.equals("TasbilSolat")) {
			setContentView(R.layout.tasbil_solat);
			btnBack=(Button)findViewById(R.id.btnBack);
			txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
			txtPageTitle.setText(R.string.s_t_title);
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(SolatNiyat.this,FiveSolatsAndOthers.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		}else if (str_page.equals("HajabSolat")) {
			// Follows the same pattern as the other branches, using the hajab_solat layout and the
			// s_h_title string.
			setContentView(R.layout.hajab_solat);
			btnBack=(Button)findViewById(R.id.btnBack);
			txtPageTitle=(TextView)findViewById(R.id.txtPageTitle);
			txtPageTitle.setText(R.string.s_h_title);
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(SolatNiyat.this,FiveSolatsAndOthers.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		}
	}

	/**
	 * super is not called; Back returns to the list below with CLEAR_TOP, which finishes this page.
	 */
	@Override
	public void onBackPressed() {
		// Back always returns to the prayer list
		startActivity(new Intent(SolatNiyat.this, FiveSolatsAndOthers.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
