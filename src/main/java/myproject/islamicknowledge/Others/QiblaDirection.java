/*
 * Opens an activity that only runs the base onCreate, setting no content view and adding no
 * behaviour.
 */
package myproject.islamicknowledge.Others;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class QiblaDirection extends AppCompatActivity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
