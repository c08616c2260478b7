package myproject.islamicknowledge.Util;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * Computes the day's prayer times for a place, with the adhan library, in the order of
 * getTimeNames(): Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib and Isha.
 */
public class PrayerTimeUtil {

    // time format
    public final int Time12 = 1;
    // calculation method: Umm al-Qura, Makkah
    public final int Makkah = 4;
    // juristic method for Asr
    public final int Shafii = 0;
    // adjustment for higher latitudes
    public final int None = 0;

    private int timeFormat;
    private int calcMethod = Makkah;
    private int asrJuristic = Shafii;
    private int adjustHighLats = None;
    private int angleBased;
    private double timeZone;
    private int[] offsets = new int[7];

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setCalcMethod(int calcMethod) {
        this.calcMethod = calcMethod;
    }

    public void setAsrJuristic(int asrJuristic) {
        this.asrJuristic = asrJuristic;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = adjustHighLats;
    }

    /**
     * A value other than 0 adjusts Fajr and Isha at high latitudes by the twilight angle.
     */
    public void setAngleBased(int angleBased) {
        this.angleBased = angleBased;
    }

    public void setTimeZone(double timeZone) {
        this.timeZone = timeZone;
    }

    public double getTimeZone() {
        return timeZone;
    }

    /**
     * Minutes added to each of the seven times, in the order of getTimeNames().
     */
    public void tune(int[] offsetTimes) {
        offsets = Arrays.copyOf(offsetTimes, 7);
    }

    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double tZone) {
        CalculationParameters params = (calcMethod == Makkah ? CalculationMethod.UMM_AL_QURA
                : CalculationMethod.MUSLIM_WORLD_LEAGUE).getParameters();
        params.madhab = asrJuristic == Shafii ? Madhab.SHAFI : Madhab.HANAFI;
        if (adjustHighLats != None || angleBased != 0) {
            params.highLatitudeRule = HighLatitudeRule.TWILIGHT_ANGLE;
        }
        PrayerTimes times = new PrayerTimes(new Coordinates(latitude, longitude),
                new DateComponents(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                        date.get(Calendar.DAY_OF_MONTH)), params);
        Date[] computed = {times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.maghrib, times.isha};

        SimpleDateFormat format = new SimpleDateFormat(timeFormat == Time12 ? "hh:mm a" : "HH:mm", Locale.US);
        format.setTimeZone(new SimpleTimeZone((int) Math.round(tZone * 3600000), "prayer"));
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < computed.length; i++) {
            result.add(format.format(new Date(computed[i].getTime() + offsets[i] * 60000L)));
        }
        return result;
    }

    public ArrayList<String> getTimeNames() {
        return new ArrayList<>(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"));
    }
}
