/*
 * Shows a menu of prayer entries and routes each tap to its screen. onCreate sets the layout,
 * looks up the back button and nine row layouts, and attaches a click listener to each one. Eight
 * rows open SolatNiyat with a "Page" string extra that names the prayer. The Hajab row only shows
 * a toast. The on-screen back button and the Back key both go to MainPage with CLEAR_TOP. The
 * fields are filled once in onCreate and are read only there.
 */
package myproject.islamicknowledge.Solat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import myproject.islamicknowledge.R;

public class FiveSolatsAndOthers extends Activity{
   Button btnBack;
    /**
     * Each row is a tappable LinearLayout rather than a Button, so the click listener goes on the
     * whole row.
     */
    LinearLayout layFajr,layZuhur,layAsr,layMagarib,layIysha,layJumah,layEid,layTasbil,layHajab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before the findViewById calls below, because they search
		// this layout and return null before it exists.
		setContentView(R.layout.five_solats_and_others);
		
		btnBack=(Button)findViewById(R.id.btnBack);
		
		layFajr=(LinearLayout)findViewById(R.id.layFajr);
		layZuhur=(LinearLayout)findViewById(R.id.layZuhur);
		layAsr=(LinearLayout)findViewById(R.id.layAsr);
		layMagarib=(LinearLayout)findViewById(R.id.layMagarib);
		layIysha=(LinearLayout)findViewById(R.id.layIysha);
		layJumah=(LinearLayout)findViewById(R.id.layJumah);
		layEid=(LinearLayout)findViewById(R.id.layEid);
		layTasbil=(LinearLayout)findViewById(R.id.layTasbil);
		layHajab=(LinearLayout)findViewById(R.id.layHajab);
		
		// Does the same as onBackPressed, so a change to where "back" leads has to be made in both
		// places.
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				startActivity(new Intent(FiveSolatsAndOthers.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
		});
		
		layFajr.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The "Page" value must match one of SolatNiyat's equals checks exactly, including
				// case. For example, "FajrSolat" selects its first branch, while "fajrSolat" would
				// match none.
				startActivity(new Intent(FiveSolatsAndOthers.this, SolatNiyat.class).putExtra("Page", "FajrSolat"));
			}
		});
		layZuhur.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			startActivity(new Intent(FiveSolatsAndOthers.this, SolatNiyat.class).putExtra("Page", "ZuhurSolat"));
		}
	});
		layAsr.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			startActivity(new Intent(FiveSolatsAndOthers.this, SolatNiyat.class).putExtra("Page", "AsrSolat"));
		}
	});
		layMagarib.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			// The extra is spelled "MagribSolat", which is what SolatNiyat compares against, not
			// "Magarib" as in the field name.
			startActivity(new Intent(FiveSolatsAndOthers.this, SolatNiyat.class).putExtra("Page", "MagribSolat"));
		}
	});
		layIysha.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			startActivity(new Intent(FiveSolatsAndOthers.this, SolatNiyat.class).putExtra("Page", "IyshaSolat"));
		}
	});
		layJumah.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			startActivity(new Intent(FiveSolatsAndOthers.this, SolatNiyat.class).putExtra("Page", "JumahSolat"));
		}
	});
		layEid.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			startActivity(new Intent(FiveSolatsAndOthers.this, SolatNiyat.class).putExtra("Page", "EidSolat"));
		}
	});
		layTasbil.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			startActivity(new Intent(FiveSolatsAndOthers.this, SolatNiyat.class).putExtra("Page", "TasbilSolat"));
		}
	});
		// This row starts no activity. It only shows a short toast built from the coming_soon
		// string resource.
		layHajab.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			Toast.makeText(FiveSolatsAndOthers.this, R.string.coming_soon, Toast.LENGTH_SHORT).show();
		}
	});
	}
	

	/**
	 * super is not called; Back returns to the MainPage below with CLEAR_TOP, which finishes this
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		// Back always returns to the main page
		startActivity(new Intent(FiveSolatsAndOthers.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

}
