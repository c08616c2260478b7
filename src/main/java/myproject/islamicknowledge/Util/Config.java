/*
 * The static and instance fields hold endpoint URLs, built by appending a path to BASE_URL. The
 * instance methods all use the context given to the constructor: to format today's date, start
 * email or Messenger intents, check whether a package is installed, select a spinner entry and
 * request missing permissions. requestAllPermissions casts that context to Activity, so a Config
 * made from some other kind of Context must not call it.
 */
package myproject.islamicknowledge.Util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend addresses and small helpers shared by the screens. Every URL is built from one base
 * address, taken from the system property islamicknowledge.backend.
 */
public class Config {

    /**
     * The property is read once, when the class loads. If it is absent, the localhost default is
     * used, and every URL below inherits whichever base was chosen.
     */
    public static final String BASE_URL = System.getProperty("islamicknowledge.backend", "http://localhost:8080/");
    /**
     * This one is static, so it can be used without a Config instance. The endpoints below are
     * instance fields and need one, as with config.GET_DATA_LIST.
     */
    public static final String GET_IMAGE_URL = BASE_URL + "get_image";
    public static final String CONTACT_EMAIL = "contact@islamicknowledge.example";
    public static final String INVITE_TEXT = "Hi. I am using အစ္စလာမ့် သိမှတ်ဖွယ်ရာ အဖြာဖြာ application. Check it out. \n" +
            "https://play.google.com/store/apps/details?id=myproject.islamicknowledge";

    public final String LOG_IN = BASE_URL + "login";
    public final String REGISTER = BASE_URL + "register";
    public final String UPDATE_FCM_ID = BASE_URL + "update_fcm_id";
    public final String UPDATE_DETAILS = BASE_URL + "update_details";
    public final String GET_DATA_LIST = BASE_URL + "get_data_list";
    public final String FEEDBACK = BASE_URL + "feedback";
    public final String SEND_NOTI = BASE_URL + "send_noti";
    public final String ADD_O2_HELP = BASE_URL + "add_o2_help";
    public final String REQUEST_PASSWORD = BASE_URL + "request_password";
    public final String GET_IMG = BASE_URL + "get_img";
    public final String PRAYER_TIME_BY_DATE = BASE_URL + "v1/timings/";

    Context ctx;

    public Config(Context context) {
        this.ctx = context;
    }

    public String getddMMyyyy() {
        // Locale.US keeps the digits ASCII whatever the device language is. The result is a
        // zero-padded day, month and four-digit year joined by dashes.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    public void sendEmail() {
        // ACTION_SENDTO with a mailto: URI limits the targets to apps that handle email addresses.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CONTACT_EMAIL));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact us");
        try {
            // The chooser lets the user pick among email apps. If none exists, the start throws
            // ActivityNotFoundException, which is caught below and turned into a toast.
            ctx.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(ctx, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean fbMessengerInstalledOrNot(String packageName) {
        try {
            // Flags 0 asks for basic package info only. Just whether the lookup throws
            // NameNotFoundException matters here.
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onClickFBMessenger() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, INVITE_TEXT);
        // setPackage limits the share to that single app. If the app is absent, the start throws,
        // and the toast below reports it.
        sendIntent.setPackage("com.facebook.orca");
        try {
            ctx.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(ctx, "Facebook messenger isn't installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Selects the entry whose item id (its position) or text equals the stored value.
     */
    public void setSpinText(Spinner spin, String text) {
        // The first matching entry wins, and the loop stops there. For example, with items
        // "A","B","C" and text "1", entry 1 ("B") is selected by its id when the adapter's ids are
        // positions. If nothing matches, the current selection is left unchanged.
        for (int i = 0; i < spin.getAdapter().getCount(); i++) {
            if (String.valueOf(spin.getAdapter().getItemId(i)).equals(text)
                    || spin.getAdapter().getItem(i).toString().equals(text)) {
                spin.setSelection(i);
                break;
            }
        }
    }

    /**
     * Asks for the permissions that the manifest declares and are not granted yet. Normal
     * permissions are granted at install, so those left are the dangerous ones.
     */
    public void requestAllPermissions() {
        try {
            List<String> missing = new ArrayList<>();
            // GET_PERMISSIONS fills requestedPermissions with the permissions the manifest
            // declares. Each one is checked against the current grant state.
            for (String permission : ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // requestPermissions is only called when at least one permission is missing, so the
            // user is not prompted when everything is already granted.
            if (!missing.isEmpty()) {
                // The context must be an Activity, or the cast throws ClassCastException. Request
                // code 1 is what onRequestPermissionsResult will receive.
                ActivityCompat.requestPermissions((Activity) ctx, missing.toArray(new String[0]), 1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package name is looked up, so this branch is only reached if the package
            // manager cannot find this app. In that case it just logs, and no permissions are
            // requested.
            e.printStackTrace();
        }
    }
}
