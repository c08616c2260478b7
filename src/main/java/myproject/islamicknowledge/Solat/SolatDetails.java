/*
 * An activity with no members of its own, so it adds nothing to Activity.
 */
package myproject.islamicknowledge.Solat;

import android.app.Activity;

public class SolatDetails extends Activity{
}
