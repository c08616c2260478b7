/*
 * A stand-in for the public prayer-time API (GET v1/timings/dd-MM-yyyy?latitude=..&longitude=..&method=..),
 * which can't be had: it computes the day's times with adhan (Shafi madhab) for any place and gives
 * them in the local time of the place's own time zone (summer time included), which timezonemap finds
 * in its map of the whole world, and replies in that API's shape.
 */
package backend;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import org.json.JSONException;
import org.json.JSONObject;
import us.dustinj.timezonemap.TimeZoneMap;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class PrayerTimeApi {

    static final String[] HIJRI_MONTHS = {"Muharram", "Safar", "Rabi al-awwal", "Rabi al-thani",
            "Jumada al-awwal", "Jumada al-thani", "Rajab", "Shaban", "Ramadan", "Shawwal",
            "Dhu al-Qadah", "Dhu al-Hijjah"};

    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    /** The whole world's time zones; BackendServer reads them when it starts, as that takes a few seconds. */
    private static volatile TimeZoneMap zones;

    private PrayerTimeApi() {
    }

    static void readZoneMap() {
        zones = TimeZoneMap.forEverywhere();
    }

    /** The reply for the date (dd-MM-yyyy) and the query's latitude, longitude and method. */
    static JSONObject timings(String date, Map<String, String> query) throws JSONException {
        LocalDate day;
        double latitude;
        double longitude;
        int method;
        try {
            day = LocalDate.parse(date, DATE);
            latitude = Double.parseDouble(query.getOrDefault("latitude", ""));
            longitude = Double.parseDouble(query.getOrDefault("longitude", ""));
            method = Integer.parseInt(query.getOrDefault("method", "3"));
        } catch (DateTimeParseException | NumberFormatException e) {
            return badRequest();
        }
        if (!(Math.abs(latitude) <= 90) || !(Math.abs(longitude) <= 180)) return badRequest();
        ZoneId zone = ZoneId.of(zones.getOverlappingTimeZone(latitude, longitude).getZoneId());

        CalculationParameters params = method(method).getParameters();
        params.madhab = Madhab.SHAFI;
        PrayerTimes times = new PrayerTimes(new Coordinates(latitude, longitude),
                new DateComponents(day.getYear(), day.getMonthValue(), day.getDayOfMonth()), params);

        JSONObject timings = new JSONObject()
                .put("Fajr", format(times.fajr, zone))
                .put("Sunrise", format(times.sunrise, zone))
                .put("Dhuhr", format(times.dhuhr, zone))
                .put("Asr", format(times.asr, zone))
                .put("Sunset", format(times.maghrib, zone)) // adhan gives no separate sunset
                .put("Maghrib", format(times.maghrib, zone))
                .put("Isha", format(times.isha, zone));

        HijrahDate hijri = HijrahDate.from(day);
        int hijriMonth = hijri.get(ChronoField.MONTH_OF_YEAR);
        JSONObject dates = new JSONObject()
                .put("gregorian", new JSONObject()
                        .put("date", day.format(DATE))
                        .put("month", new JSONObject()
                                .put("en", day.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH))))
                .put("hijri", new JSONObject()
                        .put("date", String.format(Locale.ROOT, "%02d-%02d-%04d",
                                hijri.get(ChronoField.DAY_OF_MONTH), hijriMonth, hijri.get(ChronoField.YEAR)))
                        .put("month", new JSONObject().put("en", HIJRI_MONTHS[hijriMonth - 1])));

        return new JSONObject().put("code", "200").put("status", "OK")
                .put("data", new JSONObject().put("timings", timings).put("date", dates));
    }

    /** The API's method numbers: 4 is Umm al-Qura (Makkah); the app's 3 and anything else, Muslim World League. */
    private static CalculationMethod method(int number) {
        return number == 4 ? CalculationMethod.UMM_AL_QURA : CalculationMethod.MUSLIM_WORLD_LEAGUE;
    }

    private static String format(Date time, ZoneId zone) {
        return time.toInstant().atZone(zone).format(TIME);
    }

    private static JSONObject badRequest() throws JSONException {
        return new JSONObject().put("code", "400").put("status", "BAD_REQUEST");
    }
}
