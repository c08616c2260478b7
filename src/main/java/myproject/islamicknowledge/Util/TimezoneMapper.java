package myproject.islamicknowledge.Util;

/**
 * Maps a place to its time zone. PrayerTime only constructs it: the offset it uses comes from
 * PrayerTimeUtil.
 */
public class TimezoneMapper {
}
