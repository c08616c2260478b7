/*
 * Shared base for the Robolectric screen tests. A static initializer starts one BackendServer for
 * the whole JVM and publishes its base URL in a system property, so every subclass talks to the
 * same server and sees state left by earlier tests. Before each test, startFirebase sets the
 * application context and initializes Firebase if needed. The await helpers poll the main looper
 * for results delivered from background threads.
 */
package myproject.islamicknowledge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import myproject.islamicknowledge.Database.UserDBHelper;

/**
 * Starts the backend stand-in once, points Config at it through the islamicknowledge.backend
 * property (before Config is loaded), and does the host's part for Firebase.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final BackendServer server;

    static {
        try {
            // Port 0 lets the OS choose a free port. An IOException becomes unchecked, which fails
            // class initialization and with it every subclass.
            server = BackendServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("islamicknowledge.backend", server.baseUrl());
    }

    protected Context context;

    @Before
    public void startFirebase() {
        context = RuntimeEnvironment.getApplication();
        // FirebaseInitProvider normally runs from the manifest on a device. Here it is set up by
        // hand, and only when no FirebaseApp exists yet, so repeated tests do not initialize
        // twice.
        if (FirebaseApp.getApps(context).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class,
                    "myproject.islamicknowledge.firebaseinitprovider");
        }
    }

    /** Stores the sample active user (UID 1) as the logged-in user. */
    protected void storeUser() {
        new UserDBHelper(context).UserInfoDetails("Insert", "1", "Sample User", "user@example.com",
                "0911111111", "", "1", "05-Mar-1990", "Yangon", "1", "1", "MM", "12", "1");
    }

    /** Runs the main looper until the condition holds: replies arrive on background threads. */
    protected static void await(BooleanSupplier condition) {
        // Each pass idles first, so posted callbacks run before the check. Then it checks the
        // deadline and sleeps 20 ms. A condition that becomes true after 35 ms is seen on the
        // third pass, and one that never holds fails after about 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call consumes one queued intent. It returns null when none is queued or the intent
        // has no explicit component, such as a chooser.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected static String awaitStarted(Activity activity) {
        // A one-element array lets the lambda keep the class name it consumed, since captured
        // locals must be effectively final.
        final String[] started = new String[1];
        await(() -> (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    protected static String awaitToast() {
        // Returns as soon as any toast exists, so it only reflects the awaited reply when no toast
        // appeared earlier in the test.
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
