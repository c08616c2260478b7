/*
 * An activity that only runs the base onCreate and sets no layout, so it shows an empty window.
 */
package myproject.islamicknowledge.Others;

import android.app.Activity;
import android.os.Bundle;

public class EidTakbir extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
