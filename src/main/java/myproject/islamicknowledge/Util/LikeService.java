/*
 * A service that cancels one notification per start command, then asks to be stopped.
 */
package myproject.islamicknowledge.Util;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by a notification's action: dismisses the notification whose id the intent carries.
 */
public class LikeService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // If the intent lacks "notificationId", the default 0 is used, so the notification
            // with id 0 is cancelled.
            manager.cancel(intent.getIntExtra("notificationId", 0));
        }
        // stopSelf(startId) stops the service only if no newer start has arrived since, so a
        // pending command is not cut off.
        stopSelf(startId);
        // START_NOT_STICKY means the system does not recreate the service after killing it,
        // because there is no work left to redo.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
