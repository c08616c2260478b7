/*
 * Shows the static masnoon_dua layout and nothing else, with no buttons, state or back handling.
 */
package myproject.islamicknowledge.Duas;

import android.app.Activity;
import android.os.Bundle;

import myproject.islamicknowledge.R;

public class MasnoonDuas extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.masnoon_dua);
    }
}
