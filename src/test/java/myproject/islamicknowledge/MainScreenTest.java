/*
 * Drives the main screen's drawer, the push-notification path and the send-notification form
 * through Robolectric, and checks the intents, toasts, views and server records each one produces.
 * The push test needs a stored user and the main screen's FCM registration first, then gives a
 * message straight to the messaging service and follows the posted notification's two intents. The
 * form test inserts its own user row, so the fcmID it checks comes from the local database.
 */
package myproject.islamicknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import myproject.islamicknowledge.Database.UserDBHelper;
import myproject.islamicknowledge.UI.AboutUs;
import myproject.islamicknowledge.UI.CreditRef;
import myproject.islamicknowledge.UI.FeedBack;
import myproject.islamicknowledge.UI.MainActivity;
import myproject.islamicknowledge.UI.MyAccount;
import myproject.islamicknowledge.UI.NotificationDetails;
import myproject.islamicknowledge.UI.SendNoti;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.LikeService;
import myproject.islamicknowledge.Util.MyFirebaseMessagingService;

public class MainScreenTest extends AppTestBase {

    /** Picks the drawer item with this id on the open drawer and returns the intent it started. */
    private static Intent pick(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // getNextStartedActivity removes the intent it returns from the queue, so each pick sees
        // only what its own item started, and it gives null when the item started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerOpensPagesAndSharesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        assertEquals(MyAccount.class.getName(), pick(main, R.id.navMyAccount).getComponent().getClassName());
        assertEquals(FeedBack.class.getName(), pick(main, R.id.navFeedback).getComponent().getClassName());
        // items and pages are parallel arrays; each page is built from the very intent the drawer
        // started, and its back button must start MainActivity again.
        int[] items = {R.id.navCredit, R.id.navAboutUs};
        Class<?>[] pages = {CreditRef.class, AboutUs.class};
        for (int i = 0; i < items.length; i++) {
            Intent page = pick(main, items[i]);
            assertEquals(pages[i].getName(), page.getComponent().getClassName());
            Activity plain = Robolectric.buildActivity(pages[i].asSubclass(Activity.class), page).setup().get();
            plain.findViewById(R.id.btnBack).performClick();
            assertEquals(MainActivity.class.getName(), nextStarted(plain));
        }

        // My Favourite starts no activity and only shows the coming-soon toast.
        assertNull(pick(main, R.id.navMyFavourite));
        assertEquals(context.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());

        // Contact Us starts a wrapper whose EXTRA_INTENT holds the mail intent: a SENDTO with a
        // mailto: URI for Config.CONTACT_EMAIL.
        Intent contact = pick(main, R.id.navContactUs).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto:" + Config.CONTACT_EMAIL, contact.getDataString());

        Intent invite = pick(main, R.id.navInviteFriends);
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        Intent email = invite.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(Config.INVITE_TEXT, email.getStringExtra(Intent.EXTRA_TEXT));

        // Installing this package changes the next Invite Friends pick from a chooser to an intent
        // aimed at the package itself with the same text, so it must come after the chooser check
        // above.
        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.facebook.orca";
        shadowOf(main.getPackageManager()).installPackage(messenger);
        Intent share = pick(main, R.id.navInviteFriends);
        assertEquals("com.facebook.orca", share.getPackage());
        assertEquals(Config.INVITE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pushNotificationOpensDetailsAndLikeDismissesIt() throws Exception {
        storeUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen sends an FCM registration for the stored user to the server; the test
        // waits until one with userID "1" is recorded before reading the greeting.
        await(() -> server.fcmRegistrations.stream().anyMatch(r -> "1".equals(r.optString("userID"))));
        assertEquals("Welcome,Sample User", ((TextView) main.findViewById(R.id.txtName)).getText().toString());

        // the host's part: the device has a default notification sound the service can play
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The service is created and handed the message directly, so no FCM delivery takes part;
        // title and desp reappear on the details screen below.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "Eid notice")
                .addData("message", "Short text").addData("desp", "Long text").addData("image_url", "image1.png").build());
        NotificationManager manager = (NotificationManager) context.getSystemService(Activity.NOTIFICATION_SERVICE);
        assertEquals(1, manager.getActiveNotifications().length);
        Notification posted = manager.getActiveNotifications()[0].getNotification();

        // A PendingIntent's start is recorded on the application's shadow, not on an activity's,
        // so the tap intent is read from there.
        posted.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NotificationDetails details = Robolectric.buildActivity(NotificationDetails.class, tap).setup().get();
        assertEquals("Eid notice", ((TextView) details.findViewById(R.id.txtNotiTitle)).getText().toString());
        assertEquals("Long text", ((TextView) details.findViewById(R.id.txtNotiDesp)).getText().toString());
        details.findViewById(R.id.btnBack).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(details));

        // The first action starts LikeService; the test runs it by hand with startCommand(flags 0,
        // startId 1), and that run must cancel the only notification.
        posted.actions[0].actionIntent.send();
        Intent like = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LikeService.class.getName(), like.getComponent().getClassName());
        Robolectric.buildService(LikeService.class, like).create().startCommand(0, 1);
        assertEquals(0, manager.getActiveNotifications().length);
    }

    @Test
    public void sendNotiSendsFieldsAndStoredFcmId() {
        // The sixth argument, "fcm-admin-token", is the stored FCM id that SendNoti must send; the
        // row has to exist before the form is built.
        new UserDBHelper(context).UserInfoDetails("Insert", "1", "Admin", "admin@example.com", "0900000000",
                "fcm-admin-token", "1", "05-Mar-1990", "Yangon", "1", "1", "MM", "12", "1");
        SendNoti form = Robolectric.buildActivity(SendNoti.class).setup().get();
        // fields, values and keys below are parallel: index 4 pairs edtImgUrl, "image2.png" and
        // the server key imgUrl.
        int[] fields = {R.id.edtType, R.id.edtTitle, R.id.edtMessage, R.id.edtDesp, R.id.edtImgUrl};
        String[] values = {"News", "SendNoti title", "Short text", "Long text", "image2.png"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        form.findViewById(R.id.btnSend).performClick();
        assertEquals("send!", awaitToast());
        JSONObject sent = server.notifications.stream()
                .filter(n -> "SendNoti title".equals(n.optString("title"))).findFirst().get();
        String[] keys = {"type", "title", "message", "desp", "imgUrl"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(values[i], sent.optString(keys[i]));
        }
        // fcmID is not typed into the form; it comes from the row inserted above.
        assertEquals("fcm-admin-token", sent.optString("fcmID"));
    }
}
