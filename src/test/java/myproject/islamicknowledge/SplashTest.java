/*
 * Starts whatever activity the manifest marks as launcher, prints what it opened, and checks that
 * the launcher is Splash and that on a fresh install it goes on to Login.
 */
package myproject.islamicknowledge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import myproject.islamicknowledge.UI.Login;
import myproject.islamicknowledge.UI.Splash;

public class SplashTest extends AppTestBase {

    /** The start command: launches the manifest's launcher activity and reports what it opened. */
    @Test
    public void launcherOpensLoginOnFreshInstall() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(launcher, launch).setup().get();
        // nextStarted gives the class name of the activity the launcher started.
        String opened = nextStarted(started);
        System.out.println("Launched " + launcher.getSimpleName() + " (backend stand-in at "
                + server.baseUrl() + "); it opened " + opened);
        assertEquals(Splash.class, launcher);
        assertEquals(Login.class.getName(), opened);
    }
}
