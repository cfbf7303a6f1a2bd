/*
 * Collects stateless helpers for dates, money text, HTML and sizes. Dates convert between
 * yyyyMMdd, yyyy-MM-dd, MM/dd/yyyy and dd/MM/yyyy strings, Calendar objects and millis. Calendars
 * come from getCalendarTRInstance, which fixes them to GMT+3 with milliseconds cleared. When a
 * parser fails it logs or prints the error and returns null or -1. The substring formatters return
 * their input unchanged when it does not fit.
 */
package com.jalronix.loto.utils;

import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    public static final Locale LOCALE_TR = new Locale("tr", "TR");

    /**
     * SimpleDateFormat keeps mutable state, so these shared instances must not be used from
     * several threads at once.
     */
    public static final SimpleDateFormat DATE_FORMAT_YYYYMMDD = new SimpleDateFormat("yyyyMMdd", LOCALE_TR);

    public static final SimpleDateFormat DATE_FORMAT_MM_DD_YYYY = new SimpleDateFormat("MM/dd/yyyy", LOCALE_TR);

    public static final SimpleDateFormat DATE_FORMAT_DD_MM_YYYY = new SimpleDateFormat("dd/MM/yyyy", LOCALE_TR);

    public static final TimeZone TIMEZONE_GMT3 = TimeZone.getTimeZone("GMT+3:00");

    static {
        // Only the yyyyMMdd format is pinned to GMT+3; the other two use the device's default time
        // zone.
        DATE_FORMAT_YYYYMMDD.setTimeZone(TIMEZONE_GMT3);
    }


    public static int dpToPixel(Resources resources, int dp){
        // Adding 0.5 before truncating rounds to the nearest pixel: 50 dp at density 2.625 gives
        // 131.25 + 0.5, which casts to 131.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    public static String formatYYYYMMDDtoNice(String stringToFormat) {
        try {
            // Takes characters 6-7 as the day, 4-5 as the month and 0-3 as the year, joined with
            // dots. Input that is null or shorter than eight characters throws inside and comes
            // back unchanged.
            stringToFormat = stringToFormat.substring(6, 8) + "." + stringToFormat.substring(4, 6)
                    + "." + stringToFormat.substring(0, 4);
        } catch (Exception ignored) {
        }
        return stringToFormat;
    }

    public static String formatYYYYMMDDtoDD_MM(String stringToFormat) {
        try {
            stringToFormat = stringToFormat.substring(6, 8) + "." + stringToFormat.substring(4, 6);
        } catch (Exception ignored) {
        }
        return stringToFormat;
    }

    public static String formatYYYYMMDDtoDD_YYYY(String stringToFormat) {
        try {
            // Keeps only the first four characters, the year part.
            stringToFormat = stringToFormat.substring(0, 4);
        } catch (Exception ignored) {
        }
        return stringToFormat;
    }

    public static String formatYYYY_MM_DDtoNice(String stringToFormat) {
        try {
            // Expects separators at positions 4 and 7, so the day sits at 8-9 and the month at
            // 5-6.
            stringToFormat = stringToFormat.substring(8, 10) + "." + stringToFormat.substring(5, 7)
                    + "." + stringToFormat.substring(0, 4);
        } catch (Exception ignored) {
        }
        return stringToFormat;
    }

    public static String calendarToYYYYMMDD(Calendar calendar) {
        String result = null;
        if (calendar != null) {
            // Calendar.MONTH is zero-based, hence the + 1. Month and day are zero-padded so the
            // year concatenates into eight digits.
            String mm = sayiToDDText(calendar.get(Calendar.MONTH) + 1);
            String dd = sayiToDDText(calendar.get(Calendar.DATE));
            result = calendar.get(Calendar.YEAR) + mm + dd;
        }
        return result;
    }

    /**
     * There is no null check here, unlike the String variant, so a null calendar throws.
     */
    public static int calendarToYYYYMMDDINT(Calendar calendar) {
        String mm = sayiToDDText(calendar.get(Calendar.MONTH) + 1);
        String dd = sayiToDDText(calendar.get(Calendar.DATE));
        String result = calendar.get(Calendar.YEAR) + mm + dd;
        return Integer.parseInt(result);
    }

    public static Calendar fromYYYYMMDDToCalendar(String dateStringToBeFormat) {
        try {
            // Parsed in GMT+3; on failure the error is logged and null is returned.
            return getCalendarTRInstance(DATE_FORMAT_YYYYMMDD.parse(dateStringToBeFormat));
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return null;
    }

    public static long fromMM_DD_YYYYtoMillis(String stringToFormat) {
        try {
            return DATE_FORMAT_MM_DD_YYYY.parse(stringToFormat).getTime();
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return -1;
    }

    public static Calendar fromMM_DD_YYYYtoCalendar(String stringToFormat) {
        try {
            Calendar calendar = getCalendarTRInstance();
            // The instant is parsed in the default zone and then set on a GMT+3 calendar, so its
            // field values can differ from the input text when the two zones differ.
            calendar.setTime(DATE_FORMAT_MM_DD_YYYY.parse(stringToFormat));
            return calendar;
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return null;
    }

    public static String dateToDD_MM_YYYY(Date date) {
        try {
            // A null date makes format throw; the error is logged and an empty string is returned.
            return DATE_FORMAT_DD_MM_YYYY.format(date);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return "";
    }

    public static Spanned toHTMLText(String html) {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? Html
                .fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }

    public static String sayiToDDText(int theInt) {
        // Adds one leading zero for any value below 10: 7 becomes 07, 12 stays 12, and -5 becomes
        // 0-5.
        return (theInt < 10 ? "0" : "") + theInt;
    }

    public static String doubleToFormattedTL(double ikramiye) {
        // DecimalFormat uses US symbols here, "," for grouping and "." for decimals, whatever the
        // device's locale. The swaps turn 1234567.5 into "₺1.234.567,50".
        String r = "₺" + new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(ikramiye);
        // The x marks the old dots while the commas turn into dots, so the two separators swap
        // without merging.
        r = r.replaceAll("\\.", "x");
        r = r.replaceAll(",", ".");
        r = r.replaceAll("x", ",");
        return r;
    }

    public static String doubleToFormattedTLOndalikYok(double ikramiye) {
        // No decimals here, and DecimalFormat rounds half-even: 1234567.5 becomes ₺1.234.568.
        String r = "₺" + new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(ikramiye);
        r = r.replaceAll("\\.", "x");
        r = r.replaceAll(",", ".");
        r = r.replaceAll("x", ",");
        return r;
    }

    /**
     * @return GMT+3 saat diliminde, ms: 0
     */
    public static Calendar getCalendarTRInstance() {
        Calendar c = Calendar.getInstance(TIMEZONE_GMT3);
        c.clear(Calendar.MILLISECOND);
        return c;
    }

    public static Calendar getCalendarTRInstance(Date date) {
        Calendar r = getCalendarTRInstance();
        r.setTime(date);
        return r;
    }

    public static Calendar getCalendarTRInstance(boolean isSetHoursToZero, int year, int month, int day) {
        Calendar r = getCalendarTRInstance();
        r.set(Calendar.YEAR, year);
        // month is zero-based like Calendar.MONTH. When isSetHoursToZero is false, the current
        // time of day is kept.
        r.set(Calendar.MONTH, month);
        r.set(Calendar.DATE, day);
        if (isSetHoursToZero) {
            r.set(Calendar.HOUR_OF_DAY, 0);
            r.set(Calendar.MINUTE, 0);
            r.set(Calendar.SECOND, 0);
            r.set(Calendar.MILLISECOND, 0);
        }
        return r;
    }

    public static Calendar getCalendarTRInstance0000(String yyyyMMDD) {
        try {
            // Gives midnight GMT+3 of the parsed day. On a ParseException the trace is only
            // printed, not sent to Crashlytics, and null is returned.
            Calendar r = getCalendarTRInstance(DATE_FORMAT_YYYYMMDD.parse(yyyyMMDD));
            r.set(Calendar.HOUR_OF_DAY, 0);
            r.set(Calendar.MINUTE, 0);
            r.set(Calendar.SECOND, 0);
            r.set(Calendar.MILLISECOND, 0);
            return r;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decB64(String b64) {
        // Decodes with the DEFAULT flag and reads the bytes as UTF-8. Malformed Base64 makes
        // Base64.decode throw IllegalArgumentException, which is not caught here.
        return new String(Base64.decode(b64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
