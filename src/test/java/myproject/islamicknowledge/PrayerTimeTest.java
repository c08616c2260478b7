/*
 * Tests the prayer-time screen against the test server and the PrayerTimeUtil calculator directly.
 * The screen tests open PrayerTime, let Dexter settle the location permission either by a granted
 * shadow permission or by answering DexterActivity by hand, wait for the views to fill, then
 * compare them with the server's reply fetched for the same query. The calculator test fixes every
 * setting and one place and date, so its times can be checked against known values.
 * addMinutesToDate is checked as a static helper.
 */
package myproject.islamicknowledge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Locale;

import myproject.islamicknowledge.Others.PrayerTime;
import myproject.islamicknowledge.Util.PrayerTimeUtil;

public class PrayerTimeTest extends AppTestBase {

    // the screen's fallback place
    private static final String FALLBACK = "?latitude=3.0737027506356567&longitude=101.52405238465691&method=3";

    /** The host's part: the permission is granted, so Dexter answers at once. */
    private void grantLocation() {
        // With the permission already granted, Dexter starts no DexterActivity for the screen.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private PrayerTime open() {
        return Robolectric.buildActivity(PrayerTime.class, new Intent()).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The stand-in's reply for today at the fallback place, asked directly. */
    private static JSONObject standIn() throws Exception {
        // The date must be today in dd-MM-yyyy, the form the screen's request is checked against;
        // baseUrl() has to end in a slash for the path to join.
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        try (InputStream in = new URL(server.baseUrl() + "v1/timings/" + day + FALLBACK).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    /**
     * Reads a 24-hour "HH:mm", adds minutes and prints 12-hour US form: "05:12" with -1 gives
     * "05:11 AM", and LocalTime wraps so "00:00" with -1 gives "11:59 PM".
     */
    private static String shift(String hhmm, int minutes) {
        return LocalTime.parse(hhmm).plusMinutes(minutes).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
    }

    /** Answers the permission request Dexter's activity makes; returns the permissions asked. */
    private static String[] answerDexter(PrayerTime screen, int result) {
        // Consumes the DexterActivity start from the screen's queue, so a later call sees only a
        // new request.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, asked).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Only one grant result is passed, so this assumes the request asked for a single
        // permission.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        return request.requestedPermissions;
    }

    @Test
    public void showsStandInTimesAndDatesForFallbackPlace() throws Exception {
        grantLocation();
        PrayerTime screen = open();
        // The Hijri date text is waited on before any view is compared.
        await(() -> text(screen, R.id.txtDateArab).length() > 0);

        JSONObject data = standIn();
        JSONObject t = data.getJSONObject("timings");
        JSONObject g = data.getJSONObject("date").getJSONObject("gregorian");
        JSONObject h = data.getJSONObject("date").getJSONObject("hijri");
        assertEquals(t.getString("Fajr"), text(screen, R.id.txtFajr));
        assertEquals(t.getString("Sunrise"), text(screen, R.id.txtSunrise));
        assertEquals(t.getString("Dhuhr"), text(screen, R.id.txtZuhur));
        assertEquals(t.getString("Asr"), text(screen, R.id.txtAsr));
        assertEquals(t.getString("Sunset"), text(screen, R.id.txtSunset));
        assertEquals(t.getString("Maghrib"), text(screen, R.id.txtMagarib));
        assertEquals(t.getString("Isha"), text(screen, R.id.txtIysha));
        // Sehri is shown one minute before Fajr and Iftar one minute after Maghrib, in 12-hour
        // form.
        assertEquals(shift(t.getString("Fajr"), -1), text(screen, R.id.txtSehri));
        assertEquals(shift(t.getString("Maghrib"), 1), text(screen, R.id.txtIftar));
        assertEquals(g.getString("date") + " (" + g.getJSONObject("month").getString("en") + ")",
                text(screen, R.id.txtDateEng));
        assertEquals(h.getString("date") + " (" + h.getJSONObject("month").getString("en") + ")",
                text(screen, R.id.txtDateArab));
    }

    /** Dexter asks for fine location; denied, and granted without a fix, the fallback place stays; Refresh asks again and reloads. */
    @Test
    public void asksForLocationKeepsFallbackAndRefreshReloads() throws Exception {
        // No permission is granted here, so the screen starts DexterActivity and answerDexter must
        // answer it.
        PrayerTime screen = open();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                answerDexter(screen, PackageManager.PERMISSION_DENIED));
        await(() -> text(screen, R.id.txtFajr).length() > 0);
        String fajr = standIn().getJSONObject("timings").getString("Fajr");
        assertEquals(fajr, text(screen, R.id.txtFajr));

        ((TextView) screen.findViewById(R.id.txtFajr)).setText("");
        // Fajr was cleared first so the next wait can only pass after Refresh reloads the times;
        // Refresh asks Dexter again.
        screen.findViewById(R.id.btnRefresh).performClick();
        answerDexter(screen, PackageManager.PERMISSION_GRANTED);
        await(() -> text(screen, R.id.txtFajr).equals(fajr));
        // Granted with no location fix, the place text stays empty and the times stay those of the
        // fallback query.
        assertEquals("", text(screen, R.id.txtLocation));
    }

    /** Makkah, 3 Nov 2024 (UTC+3): solar noon 12:04 from the published equation of time (+16.4 min). */
    @Test
    public void utilGivesSevenTimesInOrder() {
        PrayerTimeUtil prayers = new PrayerTimeUtil();
        prayers.setTimeFormat(prayers.Time12);
        prayers.setCalcMethod(prayers.Makkah);
        prayers.setAsrJuristic(prayers.Shafii);
        prayers.setAdjustHighLats(prayers.None);
        prayers.setAngleBased(0);
        prayers.setTimeZone(3);
        prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        // GregorianCalendar months count from 0, so 10 is November.
        ArrayList<String> times = prayers.getPrayerTimes(new GregorianCalendar(2024, 10, 3),
                21.4225, 39.8262, prayers.getTimeZone());

        assertEquals(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"),
                prayers.getTimeNames());
        assertEquals(7, times.size());
        DateTimeFormatter time12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
        LocalTime previous = LocalTime.MIN;
        for (String time : times) {
            LocalTime parsed = LocalTime.parse(time, time12);
            // !isBefore lets neighbouring times be equal while still failing any time earlier than
            // the one before it.
            assertTrue(time + " after " + previous, !parsed.isBefore(previous));
            previous = parsed;
        }
        assertEquals("12:04 PM", times.get(2));
        // Umm al-Qura: Isha 90 minutes after Maghrib
        assertEquals(LocalTime.parse(times.get(5), time12).plusMinutes(90), LocalTime.parse(times.get(6), time12));
    }

    @Test
    public void addMinutesToDateCrossesTheHour() {
        // The helper reads "HH:mm" and a signed minute count: 05:00 minus 1 gives "04:59 AM", and
        // 18:59 plus 1 crosses into "07:00 PM".
        assertEquals("04:59 AM", PrayerTime.addMinutesToDate("05:00", "-1"));
        assertEquals("07:00 PM", PrayerTime.addMinutesToDate("18:59", "1"));
    }
}
