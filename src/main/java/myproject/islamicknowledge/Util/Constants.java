/*
 * Provides the build's version code in text form.
 */
package myproject.islamicknowledge.Util;

import myproject.islamicknowledge.BuildConfig;

public class Constants {
    public static final String APP_VERSION = String.valueOf(BuildConfig.VERSION_CODE);
}
