/*
 * Turns incoming push data messages into posted notifications. The handler reads title, message,
 * desp and image_url from the data map, then fills a custom layout with the logo, title and
 * message. It picks one random id and uses it as the notification id and as the request code of
 * two pending intents: a tap opens NotificationDetails with the four values, and the action starts
 * LikeService with the id and image URL. On Android O and later the admin channel is registered
 * before the builder that targets it is posted. getBitmapfromUrl downloads and decodes an image
 * over HTTP.
 */
package myproject.islamicknowledge.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

import myproject.islamicknowledge.R;
import myproject.islamicknowledge.UI.NotificationDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String ADMIN_CHANNEL_ID ="admin_channel";
    String img_url = "";
    String count = "";
    private static final String NOTIFICATION_ID_EXTRA = "notificationId";
    private static final String IMAGE_URL_EXTRA = "imageUrl";
    private android.app.NotificationManager notificationManager;
    String str_title = "";
    String str_desp = "";
    String str_message = "";
    NotificationCompat.Builder notificationBuilder = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("onMessageReceived",remoteMessage.getData().toString());
        Map<String, String> params = remoteMessage.getData();
        JSONObject object = new JSONObject(params);
        JSONObject json=new JSONObject();
        // Each value is wrapped, turned to its string form and stored as UTF-8 bytes under the
        // same key, and the object is logged after every put; a JSONException on one key is
        // swallowed and the loop moves on.
        for(String key:remoteMessage.getData().keySet()) {
            try {
                Object value = JSONObject.wrap(remoteMessage.getData().get(key));
                json.put(key,value.toString().getBytes(StandardCharsets.UTF_8));
                Log.e("onMessageReceived ",json.toString());
            }
            catch(JSONException e) {}
        }
        // Map.get yields null for any key the sender left out, and that null is passed on as an
        // extra and as view text.
        str_title = remoteMessage.getData().get("title");
        str_message = remoteMessage.getData().get("message");
        str_desp = remoteMessage.getData().get("desp");
        img_url = remoteMessage.getData().get("image_url");
        int max = 60000;
        Random r = new Random();
        // nextInt(60000) returns 0 to 59999, so i1 + 1 runs from 1 to 60000; for example 41 gives
        // id 42 for the notification and both request codes.
        int i1 = r.nextInt(max);
        Uri alarmsound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Set before setupChannels runs, because that method only registers the channel while this
        // field is non-null.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent newIntent = new Intent(this, NotificationDetails.class);
        newIntent.putExtra("NotiTitle", str_title);
        newIntent.putExtra("NotiMessage", str_message);
        newIntent.putExtra("NotiDesp", str_desp);
        newIntent.putExtra("NotiImg", img_url);
        System.out.println("Going to Notifications class.");
        // Extras do not count when PendingIntents are matched, so the distinct request code keeps
        // this one from being confused with an earlier message's intent, and FLAG_ONE_SHOT lets it
        // fire once.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mRegisterPendingIntent =
                PendingIntent.getActivity(this, i1 + 1, newIntent, PendingIntent.FLAG_ONE_SHOT);

        Intent likeIntent = new Intent(this, LikeService.class);
        // The same id that notify uses is passed, so the service receives the id of the
        // notification it came from.
        likeIntent.putExtra(NOTIFICATION_ID_EXTRA, i1 + 1);
        likeIntent.putExtra(IMAGE_URL_EXTRA, img_url);
        PendingIntent likePendingIntent = PendingIntent.getService(this, i1 + 1, likeIntent, PendingIntent.FLAG_ONE_SHOT);


        // Notification channels exist only from API 26, and the builder below names
        // ADMIN_CHANNEL_ID, which must exist there before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels();
        }

        // One RemoteViews serves as both the collapsed and the heads-up content.
        RemoteViews notifView = new RemoteViews(getPackageName(), R.layout.notification_custom);
        notifView.setImageViewResource(R.id.notifAddDriverIcon, R.drawable.logo_ik);
        notifView.setTextViewText(R.id.notifAddDriverTitle, str_title);
        notifView.setTextViewText(R.id.notifAddDriverSubtitle, str_message);


            // On API 26 and later the channel's sound, vibration and importance apply, and the
            // defaults, sound and vibrate set here apply only on older versions, where the pattern
            // alternates wait and vibrate times in milliseconds.
            notificationBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                            .setCustomHeadsUpContentView(notifView)
                            .setCustomContentView(notifView)
                            .setSmallIcon(R.drawable.logo_ik)
                            .setContentTitle(remoteMessage.getData().get("title"))
                            .setContentText(remoteMessage.getData().get("message"))
                            .setAutoCancel(true)
                            .setNumber(1)
                            .setShowWhen(true)
                            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                            .setVibrate(new long[]{1000,1000,1000,1000, 1000});


        // The action has an empty label and fires the LikeService intent.
        notificationBuilder.addAction(R.drawable.logo_ik, "", likePendingIntent);


    notificationBuilder.setContentIntent(mRegisterPendingIntent);
        // A later message that draws the same id replaces the notification shown under it.
        notificationManager.notify(i1+1, notificationBuilder.build());
    }

    /**
     * The download runs on the calling thread. A bad URL, a failed connection or a failed read is
     * caught, printed and turned into null.
     */
    public Bitmap getBitmapfromUrl(String img_url) {
        try {
            URL url = new URL(img_url);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();

            // decodeStream returns null when the data cannot be decoded, and every other failure
            // also returns null. The stream and the connection are closed either way.
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setupChannels() {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        CharSequence adminChannelName = getString(R.string.notifications_admin_channel_name);
        String adminChannelDescription = getString(R.string.notifications_admin_channel_description);


        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        NotificationChannel adminChannel;
        // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up.
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_HIGH);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.canShowBadge();
        adminChannel.setShowBadge(true);
        adminChannel.setLightColor(Color.GRAY);
        adminChannel.enableVibration(true);
        adminChannel.setSound(alarmSound, audioAttributes);
        // The default notification sound plays right away each time this runs, which is once per
        // message on API 26 and later.
        Ringtone r = RingtoneManager.getRingtone(this, alarmSound);

        r.play();


        if (notificationManager != null) {
            // Creating a channel whose id already exists updates its name and description but
            // keeps the importance and sound it was first created with.
            notificationManager.createNotificationChannel(adminChannel);
        }
    }
}
