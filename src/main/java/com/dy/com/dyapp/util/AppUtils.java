/*
 * Static helpers for an Android app: regex checks on account, password and phone text; number,
 * byte-size, count and distance formatting; date parsing and formatting in fixed SimpleDateFormat
 * patterns; duration and relative-time text; masking of amounts, phones and names; MD5 hex
 * digests; and device and system queries such as device id, app version, notifications, location,
 * screen size and clipboard. The class keeps no fields, and each date method builds its own
 * SimpleDateFormat on every call. Most parsing methods print the stack trace and return "" or 0
 * when the input does not parse. isEmpty is the shared emptiness test and also treats the literal
 * text "null" as empty. getDeviceId falls back from the IMEI to the SIM serial to getUniqueId,
 * which keeps a UUID in the DBUtils store and reads PreferenceUtils as a second source.
 */
package com.dy.com.dyapp.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dy.lib_db.DBUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static methods and no fields, so callers never need an instance.
 */
public class AppUtils {

    /**
     * 是否是空字符串
     * true 是空 false 不是空
     */
    public static boolean isEmpty(String str) {
        // True for null, for text that is blank after trim such as "   ", and for the exact text
        // "null"; " null " is not caught because the "null" comparison uses the untrimmed string.
        if (str == null || "".equals(str.trim()) || "null".equals(str)) {
            return true;
        }
        return false;
    }

    public static String removeCommas(String s) {
        // Null or "" gives ""; otherwise every comma is removed, e.g. "1,234,567" becomes
        // "1234567", which Double.parseDouble can then read.
        if (s == null || s.length() < 1) return "";
        return s.replaceAll(",", "");
    }


    /**
     * Groups thousands and allows at most fraction decimal digits, dropping trailing zeros because
     * the pattern uses '#': "1234567.5" with fraction 2 gives "1,234,567.5", and "1234.56" with
     * fraction 0 gives "1,235"; separator characters follow the default locale.
     */
    public static String formatWithGrouping(String s, int fraction) {
        if (s == null || s.length() < 1) return "";
        // Text that is not a number throws NumberFormatException, because nothing here catches it.
        double d = Double.parseDouble(s);
        NumberFormat numberFormat;  // 创建数字格式化对象
        if (fraction == 0) {
            numberFormat = new DecimalFormat("###,###");
        } else {
            StringBuffer pattern = new StringBuffer();
            pattern.append("###,###.");
            // Appends one '#' per allowed decimal, so fraction 3 builds the pattern "###,###.###".
            for (int i = 0; i < fraction; i++) {
                pattern.append("#");
            }
            numberFormat = new DecimalFormat(pattern.toString());
        }
        String formattedNumber = numberFormat.format(d);  // 根据指定格式转换数字
        return formattedNumber;
    }

    public static String formatTwoDecimals(String s) {
        if (s == null || s.length() < 1) return "";
        double d = Double.parseDouble(s);
        NumberFormat numberFormat;  // 创建数字格式化对象
        StringBuffer pattern = new StringBuffer();
        // The '0' pattern always shows two decimals, so "3" gives "3.00" and "0.5" gives "0.50";
        // non-numeric input throws NumberFormatException.
        pattern.append("0.00");
        numberFormat = new DecimalFormat(pattern.toString());
        String formattedNumber = numberFormat.format(d);  // 根据指定格式转换数字
        return formattedNumber;
    }

    /**
     * 判断是否为 1 到 30 位字母或数字
     *
     * @param str
     * @return
     */
    public static boolean isAlphanumeric(String str) {
        // Whole-string match of 1 to 30 ASCII letters or digits, so "" and "ab_1" fail; a null str
        // throws NullPointerException because matches is called on it.
        String regex = "(^[a-zA-Z0-9]{1,30}$)";
        return str.matches(regex);
    }


    /**
     * 判断是否为 6 到 20 位字母或数字
     *
     * @param str
     * @return
     */
    public static boolean isValidPassword(String str) {
        // Same character rule with length 6 to 20: "abc12" (5 characters) fails and "abc123"
        // passes.
        String regex = "(^[a-zA-Z0-9]{6,20}$)";
        return str.matches(regex);
    }

    public static boolean isValidAccount(String qqorwx) {
        if (TextUtils.isEmpty(qqorwx)) {
            return false;
        }
        // First character must be a letter, followed by 6 to 19 letters, digits, '_' or '-', so
        // the total length is 7 to 20: "a123456" passes and "1abcdefg" fails; null or "" already
        // returned false above.
        Pattern pattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_-]{6,19}$");
        Matcher matcher = pattern.matcher(qqorwx);
        return matcher.matches();
    }

    public static boolean isValidMobile(String strMobile) {
        // Exactly 11 digits: a three-digit prefix from the listed ranges (13x, 145, 147, 15x
        // except 154, then 16x to 19x) followed by 8 digits, so "13812345678" passes and
        // "15412345678" fails.
        Pattern p = Pattern.compile("^(13[0-9]|14[57]|15[0-35-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$");
        Matcher m = p.matcher(strMobile);
        // matches() resets the matcher before each attempt, so the printed value and the returned
        // value agree.
        System.out.println(m.matches() + "---");
        return m.matches();
    }


    public static boolean isValidPhoneFormat(String tel) {
        // Looser than isValidMobile: any 11 digits that start with 1 pass, so "10012345678" passes
        // here but fails there.
        String regex = "(^1[0-9][0-9]\\d{8}$)";
        return tel.matches(regex);
    }


    public static boolean isInteger(String wholeNumber) {
        if (AppUtils.isEmpty(wholeNumber)) return false;
        // Optional sign, then one or more digits, matched against the whole string: "+12" and "-0"
        // pass, while "1.0" and "12a" fail; there is no range check, so a 20-digit string also
        // passes.
        Pattern pattern = Pattern.compile("[+-]?[0-9]+?");
        Matcher isNum = pattern.matcher(wholeNumber);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


    /**
     * The permission check result is discarded, and any exception from getDeviceId propagates to
     * the caller because nothing here catches it.
     */
    private static String readImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        return tm.getDeviceId();
    }

    /**
     * 获取设备标识：依次尝试 imei、sim 卡序列号、本地保存的 uuid
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        // The result always starts with "a", then a source tag ("imei", "sn" or "id"), then the
        // value, e.g. "aid" followed by a UUID string.
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            //仅检查权限，不处理结果
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            String imei = tm.getDeviceId();

            //如果获得的imei不为空，直接返回imei的值。
            //否则试图获取sim卡序列号。
            //如果sn还是为空，则使用该应用给自己生成唯一的id。
            if (!AppUtils.isEmpty(imei)) {
                sb.append("imei");
                sb.append(imei);
                return sb.toString();
            }
            // Reached only when the IMEI is empty by the isEmpty rule, including the text "null".
            String sn = tm.getSimSerialNumber();
            if (!AppUtils.isEmpty(sn)) {
                sb.append("sn");
                sb.append(sn);
                return sb.toString();
            }
            // getUniqueId yields a non-empty value, so in practice this branch returns and the
            // code after the try is reached only through the catch.
            String installId = getUniqueId(context);
            if (!AppUtils.isEmpty(installId)) {
                sb.append("id");
                sb.append(installId);
                return sb.toString();
            }
        } catch (Exception e) {
            // At this point sb still holds only "a", because every append in the try is followed
            // directly by a return; a telephony failure such as a missing permission therefore
            // still yields "aid" plus the stored id.
            sb.append("id");
            sb.append(getUniqueId(context));
            e.printStackTrace();
        }
        Log.e("getDeviceId : ", sb.toString());
        return sb.toString();
    }

    /**
     * UUID用于唯一身份证明的元数据,也就是个唯一标识字符串
     */
    public static String getUniqueId(Context context) {
        String sID = null;
        String INSTALLATION = "uuid";
        // Lookup order is the DBUtils entry under "uuid", then the preference under the same key,
        // then a new random UUID.
        sID = DBUtils.getInstance().getHistoryOnlyStr(INSTALLATION);
        if (AppUtils.isEmpty(sID)) {
            sID = (String) PreferenceUtils.getValue(context, INSTALLATION, "");
            if (AppUtils.isEmpty(sID)) sID = UUID.randomUUID().toString();
        }
        // Written back on every call, even when the value was just read, so a preference-only
        // value is copied into the DBUtils store and a newly generated UUID is reused on later
        // calls while that entry remains.
        DBUtils.getInstance().putHistoryOnlyStr(INSTALLATION, sID);
        return sID;
    }


    /**
     * Returns "" when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns 0 when the package lookup fails; reads the int versionCode field of PackageInfo.
     */
    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Encodes with GBK and counts consecutive negative bytes (high bit set) walking back from
     * index length-1; an odd count means the cut falls inside a two-byte character, so one byte
     * fewer is kept.
     */
    public static String truncateGbkEven(String str, int length) {
        try {
            byte[] x = str.getBytes("GBK");
            int tail = 0;
            // Example: "ab" followed by two Chinese characters is 6 GBK bytes; with length 3, byte
            // 2 is negative and byte 1 is not, so tail is 1 and 2 bytes are kept.
            for (int i = length - 1; i >= 0; i--) {
                if (x[i] < 0) {
                    tail++;
                } else {
                    break;
                }
            }
            // The resulting byte range is turned back into a String by the String(byte[], int,
            // int) constructor.
            if (tail % 2 == 0) {
                return new String(x, 0, length);
            } else {
                return new String(x, 0, length - 1);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the longest prefix of at most subSLength characters whose GBK encoding fits in
     * subSLength bytes; null gives "".
     */
    public static String truncateGbk(String str, int subSLength) throws UnsupportedEncodingException {
        if (str == null) {
            return "";
        } else {
            int tempSubLength = subSLength;//截取字节数
            String subStr = str.substring(0, str.length() < subSLength ? str.length() : subSLength);//截取的子串
            int subStrByetsL = subStr.getBytes("GBK").length;//截取子串的字节长度

            // tempSubLength keeps the original byte budget while subSLength shrinks: for "ab" plus
            // two Chinese characters and budget 3, "ab" plus one character is 4 bytes, so the loop
            // drops one character and returns "ab" (2 bytes).
            while (subStrByetsL > tempSubLength) {
                // Each pass removes one character from the end of the prefix and re-measures its
                // GBK length.
                int subSLengthTemp = --subSLength > str.length() ? str.length() : subSLength;
                subStr = str.substring(0, subSLengthTemp);
                subStrByetsL = subStr.getBytes("GBK").length;
            }
            return subStr;
        }
    }


    /**
     * The pattern comes from the caller and an invalid one throws IllegalArgumentException from
     * the SimpleDateFormat constructor; the current time is formatted in the default time zone.
     */
    public static String formatNow(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);

    }

    /**
     * Null gives ""; otherwise a four-digit year, two-digit month and two-digit day in local time,
     * separated by '-'.
     */
    public static String formatDate(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);

    }

    public static String formatYearMonth(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        return formatter.format(date);

    }

    public static String formatMonthDay(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        return formatter.format(date);
    }

    public static String formatDateHour(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH");
        return formatter.format(date);
    }


    /**
     * Uses the same pattern as formatDate, so the two always give the same text.
     */
    public static String formatDateShort(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);

    }

    public static String formatDateMinute(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);

    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" and drops the seconds; parse ignores any text after the matched
     * part, and a failed parse leaves the result as "".
     */
    public static String formatDateTimeMinute(String strDate) {
        if (isEmpty(strDate)) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        String str = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            date = formatter.parse(strDate);
            str = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    public static String formatDayTime(String strDate) {
        if (isEmpty(strDate)) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        String str = "";
        // "dd" is the day of the month, not a count of elapsed days: an input on the 5th at
        // 08:30:00 gives "05天 08:30:00".
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd天 HH:mm:ss");
        try {
            date = formatter.parse(strDate);
            str = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Same input pattern as formatDateTimeMinute, output reduced to month, day, hour and minute.
     */
    public static String formatMonthDayMinute(String strDate) {
        if (isEmpty(strDate)) return "";

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        String str = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");
        try {
            date = formatter.parse(strDate);
            str = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }


    /**
     * Null gives ""; the date and time use dots between the date fields.
     */
    public static String formatDotDateMinute(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return formatter.format(date);

    }


    /**
     * Takes a full date-time string and keeps only the date, joined by dots; "" when parsing
     * fails.
     */
    public static String formatDotDate(String strDate) {
        if (isEmpty(strDate)) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        String str = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd");
        try {
            date = formatter.parse(strDate);
            str = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String formatChineseDate(String strDate) {
        if (isEmpty(strDate)) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        String str = "";
        // The quoted Chinese characters are emitted verbatim between the year, month and day
        // numbers.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy'年'MM'月'dd'日'");
        try {
            date = formatter.parse(strDate);
            str = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Empty input gives null, not an empty list; String.split drops trailing empty strings, so
     * "a,,b," gives [a, "", b]. The list from Arrays.asList is fixed-size, so add and remove throw
     * UnsupportedOperationException.
     */
    public static List<String> splitCommaList(String s) {
        if (isEmpty(s)) return null;
        return Arrays.asList(s.split(","));
    }

    /**
     * Same as splitCommaList but splits on '/'.
     */
    public static List<String> splitSlashList(String s) {
        if (isEmpty(s)) return null;
        return Arrays.asList(s.split("/"));
    }


    /**
     * A null or empty list gives ""; a null element is appended as "null". The separator goes
     * before every element except the first, so [a, b, c] gives "a/b/c".
     */
    public static String joinWithSlash(List<String> list) {
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    sb.append(list.get(i));
                } else {
                    sb.append("/" + list.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * The array is sized to the list, so toArray fills it in place and returns it.
     */
    public static String[] toStringArray(@NonNull List<String> s) {
        String[] str = new String[s.size()];
        s.toArray(str);
        return str;
    }


    /**
     * Comma version of joinWithSlash: [a, b] gives "a,b".
     */
    public static String joinWithComma(List<String> list) {
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    sb.append(list.get(i));
                } else {
                    sb.append("," + list.get(i));
                }
            }
        }
        return sb.toString();
    }


    /**
     * Null input gives null and unparseable input also gives null; a parsed date is midnight local
     * time.
     */
    public static Date parseDate(String strData) {
        if (strData == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(strData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }

    /**
     * Takes "yyyy-MM" text; a February in a leap year gives 29.
     */
    public static int daysInMonth(String month) {
        Calendar a = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            Date date = sdf.parse(month);
            a.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When parsing fails, the Calendar still holds the current time, so the current month's
        // length is returned.
        return a.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Whole days from smdate to bdate, negative when bdate is earlier; either parse failure
     * returns 0, the same value as two equal dates.
     */
    public static int daysBetween(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date sdmate;
        try {
            sdmate = sdf.parse(smdate);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Date bdate2;
        try {
            bdate2 = sdf.parse(bdate);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Calendar cal = new GregorianCalendar();
        Calendar cal1 = new GregorianCalendar();
        cal.setTime(sdmate);
        cal1.setTime(bdate2);
        long time1 = cal.getTimeInMillis();
        long time2 = cal1.getTimeInMillis();
        // 1000 * 3600 * 24 = 86,400,000 fits in an int, and the long subtraction promotes the
        // division; dates three days apart give 3.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return (int) between_days;
    }

    //计算两个时间日期之间相差的完整天数
    public static double daysBetweenDateTimes(String smdate, String bdate) {
        // Both strings must follow "yyyy-MM-dd HH:mm:ss"; a parse failure returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date sdmate = null;
        try {
            sdmate = sdf.parse(smdate);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Date bdate2 = null;
        try {
            bdate2 = sdf.parse(bdate);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Calendar cal = new GregorianCalendar();
        Calendar cal1 = new GregorianCalendar();
        cal.setTime(sdmate);
        cal1.setTime(bdate2);
        long time1 = cal.getTimeInMillis();
        long time2 = cal1.getTimeInMillis();
        // Integer division truncates toward zero before the value becomes a double: 1 day 23 hours
        // gives 1.0, and minus 1.5 days gives -1.0.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return between_days;
    }


    /**
     * 当前日期之后 distanceDay 天的日期
     *
     * @return
     */
    public static String dateAfterDays(int distanceDay) {
        // The Date is formatted and parsed back only to strip the time of day; the returned text
        // is the date part alone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date result_date = new java.util.Date();  //获取当前的时间

        Calendar cal = Calendar.getInstance();//创建一个日期实例
        cal.setTime(result_date);//实例化一个日期

        // The Calendar is lenient, so a day past the month's end rolls into the next month: the
        // 30th of a 31-day month plus 5 gives the 4th of the next month, and a negative
        // distanceDay moves back.
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + distanceDay);//设置成当前时间向后走
        try {
            result_date = simpleDateFormat.parse(simpleDateFormat.format(cal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            result_date = null;
        }   //处理时间，使其只有 年月日 没有 时分秒

        Log.i("===", simpleDateFormat.format(result_date) + "");

        return simpleDateFormat.format(result_date);

    }


    /**
     * 将时间字符串转为毫秒
     */
    public static long timeToMillis(String date) {
        // Empty input and unparseable input both return 0; the text is read in the default time
        // zone.
        if (isEmpty(date)) return 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis = 0;
        try {
            millis = formatter.parse(date).getTime(); //本地时间
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 获取时间之后的多少毫秒
     */
    public static long remainingMillis(String start, int durationDays) {
        // Returns how many milliseconds remain until durationDays days after start, or 0 once that
        // moment has passed or when start does not parse.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millisEnd = System.currentTimeMillis();
        long millisNowgap = 0;
        try {
            long millsStart = formatter.parse(start).getTime(); //本地时间
            // 24L makes the product long: 30 days is 2,592,000,000 ms, which is above the int
            // maximum of 2,147,483,647.
            long millsEnd = millsStart + durationDays * 24L * 60 * 60 * 1000;
            millisNowgap = millsEnd - millisEnd;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (millisNowgap >= 0) return millisNowgap;
        return 0;
    }

    /**
     * 传入毫秒数的格式如：xx天 HH:mm:ss
     */
    public static String formatDuration(long time) {
        // Splits whole seconds into 365-day years (y), 30-day months (m), days (d) and hours (h);
        // s then holds the whole minutes and mi the leftover seconds. Hours, minutes and seconds
        // are padded to two digits.
        long ms = time % 1000;
        long ss = time / 1000;//秒数
        long y = ss / (365 * 24 * 60 * 60);
        ss = ss % (365 * 24 * 60 * 60);
        long m = ss / (30 * 24 * 60 * 60);
        ss = ss % (30 * 24 * 60 * 60);
        long d = ss / (24 * 60 * 60);
        ss = ss % (24 * 60 * 60);
        long h = ss / (60 * 60);
        String hStr = h + "";
        if (hStr.length() == 1)
            hStr = "0" + hStr;
        ss = ss % (60 * 60);
        long s = ss / (60);
        String sStr = s + "";
        if (sStr.length() == 1)
            sStr = "0" + sStr;
        long mi = ss % 60;
        String miStr = mi + "";
        if (miStr.length() == 1)
            miStr = "0" + miStr;

        // The largest non-zero unit picks the layout and lower units print even when zero:
        // 90,061,000 ms gives "1天 01:01:01" and 3,600,000 ms gives "01:00:00", while anything
        // under one minute gives "".
        if (y != 0)
            return y + "-" + m + "-" + d + "天 " + hStr + ":" + sStr + ":" + miStr;
        else if (m != 0)
            return m + "-" + d + "天 " + hStr + ":" + sStr + ":" + miStr;
        else if (d != 0)
            return d + "天 " + hStr + ":" + sStr + ":" + miStr;
        else if (h != 0)
            return hStr + ":" + sStr + ":" + miStr;
        else if (s != 0)
            return sStr + ":" + miStr;
        else
            return "";
    }

    /**
     * 传入毫秒数的格式如：xx年xx月xx天xx小时xx分
     */
    public static String formatDurationChinese(long time) {
        // Same split as formatDuration but without zero padding, and the seconds are dropped from
        // the output.
        long ms = time % 1000;
        long ss = time / 1000;//秒数
        long y = ss / (365 * 24 * 60 * 60);
        ss = ss % (365 * 24 * 60 * 60);
        long m = ss / (30 * 24 * 60 * 60);
        ss = ss % (30 * 24 * 60 * 60);
        long d = ss / (24 * 60 * 60);
        ss = ss % (24 * 60 * 60);
        long h = ss / (60 * 60);
        ss = ss % (60 * 60);
        long s = ss / (60);
        long mi = ss % 60;

        // 3,660,000 ms gives "1小时1分"; anything under one minute gives "".
        if (y != 0)
            return y + "年" + m + "月" + d + "天" + h + "小时" + s + "分";
        else if (m != 0)
            return m + "月" + d + "天" + h + "小时" + s + "分";
        else if (d != 0)
            return d + "天" + h + "小时" + s + "分";
        else if (h != 0)
            return h + "小时" + s + "分";
        else if (s != 0)
            return s + "分";
        else
            return "";
    }

    /**
     * 传入毫秒数的格式如：xx年xx月xx天HH:mm:ss
     */
    public static String formatCountdown(long time) {
        // Same split and padding as formatDuration, but years and months carry the 年 and 月 labels
        // instead of '-' separators.
        long ms = time % 1000;
        long ss = time / 1000;//秒数
        long y = ss / (365 * 24 * 60 * 60);
        ss = ss % (365 * 24 * 60 * 60);
        long m = ss / (30 * 24 * 60 * 60);
        ss = ss % (30 * 24 * 60 * 60);
        long d = ss / (24 * 60 * 60);
        ss = ss % (24 * 60 * 60);
        long h = ss / (60 * 60);
        String hStr = h + "";
        if (hStr.length() == 1)
            hStr = "0" + hStr;
        ss = ss % (60 * 60);
        long s = ss / (60);
        String sStr = s + "";
        if (sStr.length() == 1)
            sStr = "0" + sStr;
        long mi = ss % 60;
        String miStr = mi + "";
        if (miStr.length() == 1)
            miStr = "0" + miStr;
        // 2,678,400 seconds (31 days) gives m = 1 and d = 1, so the result is "1月1天00:00:00";
        // anything under one minute gives "".
        if (y != 0)
            return y + "年" + m + "月" + d + "天" + hStr + ":" + sStr + ":" + miStr;
        else if (m != 0)
            return m + "月" + d + "天" + hStr + ":" + sStr + ":" + miStr;
        else if (d != 0)
            return d + "天" + hStr + ":" + sStr + ":" + miStr;
        else if (h != 0)
            return hStr + ":" + sStr + ":" + miStr;
        else if (s != 0)
            return sStr + ":" + miStr;
        else
            return "";
    }

    /**
     * 距离当前时间多久
     */
    public static String timeAgo(String start) {
        // Buckets the elapsed seconds since start: under 60, under an hour, under a day, under two
        // days, under 365 days, and beyond; a failed parse gives "".
        long millisEnd = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long millsStart = formatter.parse(start).getTime(); //本地时间
            // A start time in the future makes this negative, which lands in the first bucket.
            long time = (millisEnd - millsStart) / 1000;
            if (time < 60) {
                return "刚刚";
            } else if (time < 60 * 60) {
                // The cast applies to time before the division, so 7,199 seconds gives 119 / 60
                // style truncation, e.g. 150 seconds gives 2.
                return (int) (time) / 60 + "分钟前";
            } else if (time < 24 * 60 * 60) {
                return (int) (time) / 3600 + "小时前";
            } else if (time < 2 * 24 * 60 * 60) {
                // Anything from 24 up to 48 hours ago is reported as one day.
                return "1天前";
            } else if (time < 365 * 24 * 60 * 60) {
                return (int) (time) / (24 * 3600) + "天前";
            } else {
                return "很久以前";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 距离当前时间多久
     */
    public static String friendlyDate(String pTime) {
        // pTime holds a date only, so it parses to local midnight and the elapsed time runs from
        // that midnight to now.
        long ct = System.currentTimeMillis();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long millsStart = formatter.parse(pTime).getTime(); //本地时间
            long diff = (ct - millsStart) / 1000;

            // Whole days since that midnight: 0 is today, 1 yesterday and 2 the day before; any
            // larger count falls through to a weekday name.
            int day = (int) diff / 86400;
            if (day == 0) return "今天";
            if (day == 1) return "昨天";
            if (day == 2) return "前天";

            String week = "星期";
            Calendar c2 = Calendar.getInstance();
            c2.setTime(formatter.parse(pTime));

            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; there is no upper
            // limit, so a date several weeks back still shows only its weekday.
            if (c2.get(Calendar.DAY_OF_WEEK) == 1) {
                week += "日";
            } else if (c2.get(Calendar.DAY_OF_WEEK) == 2) {
                week += "一";
            } else if (c2.get(Calendar.DAY_OF_WEEK) == 3) {
                week += "二";
            } else if (c2.get(Calendar.DAY_OF_WEEK) == 4) {
                week += "三";
            } else if (c2.get(Calendar.DAY_OF_WEEK) == 5) {
                week += "四";
            } else if (c2.get(Calendar.DAY_OF_WEEK) == 6) {
                week += "五";
            } else if (c2.get(Calendar.DAY_OF_WEEK) == 7) {
                week += "六";
            }

            return week;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A date that fails to parse is also reported as today.
        return "今天";
    }

    /**
     * The literal 'Z' is only matched as text; the UTC zone set on the parser makes the clock time
     * read as UTC, and the output uses the device zone, so in UTC+8 an input of T00:00:00Z is
     * shown as 08:00:00.
     */
    public static String isoToDateTime(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter1.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same steps and output as isoToDateTime.
     */
    public static String isoToDateTimeUtc(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter1.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * No zone is set on the parser, so the input clock time is read as local time and shown
     * unchanged.
     */
    public static String isoToDateTimeNoZone(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Converts from UTC to the device zone and keeps month, day, hour and minute.
     */
    public static String isoToMonthDayMinuteUtc(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter1.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same steps and output as isoToMonthDayMinuteUtc.
     */
    public static String isoToMonthDayMinute(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter1.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * UTC to device zone, then month and day with Chinese labels plus the time to the second.
     */
    public static String isoToChineseDateTime(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter1.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The unquoted Chinese characters are not pattern letters in SimpleDateFormat, so they are
        // printed as they are.
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日 HH:mm:ss");

        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * The UTC-to-local shift can change the day: in UTC+8, an input at T20:00:00Z gives the
     * following date.
     */
    public static String isoToDate(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter1.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * No zone is set, so the date printed is the date written in the input.
     */
    public static String isoToDateZ(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * The pattern has no 'Z', so input without a zone suffix parses; a trailing Z is also accepted
     * because text after the matched part is ignored.
     */
    public static String isoToDateNoZone(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same parsing as isoToDateNoZone, keeping only month and day.
     */
    public static String isoToMonthDayNoZone(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Expects a space between date and time, not 'T', and keeps only the date.
     */
    public static String isoDateTimeToDate(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * UTC to device zone, keeping minutes; "" when parsing fails.
     */
    public static String isoToDateMinute(String text) {
        if (isEmpty(text)) return "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter1.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String str = "";
        try {
            str = sdf1.format(formatter1.parse(text));
        } catch (ParseException e) {
            str = "";
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Null gives ""; otherwise the local date and time to the second.
     */
    public static String formatDateTimeFull(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * Same pattern and output as formatDateTimeFull.
     */
    public static String formatDateTime(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * Same pattern and output as formatDateTimeFull.
     */
    public static String formatDateTimeLong(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * 格式化计数
     * 超过一万时以“万”为单位显示
     */
    public static String formatCount(int count) {
        // Counts above 10,000 are divided by 10,000 and shown with one decimal and the 万 suffix:
        // 15,000 gives "1.5万". Exactly 10,000 stays "10000" because the comparison is strict.
        String str = "";
        float countF = (float) count;
        try {
            if (countF > 10000) {
                countF = countF / 10000;
                NumberFormat df1 = new DecimalFormat("0.0");
                str = df1.format(countF) + "万";
            } else if (countF > 100000000) {
                countF = countF / 100000000;
                NumberFormat df1 = new DecimalFormat("0.0");
                str = df1.format(countF) + "亿";
            } else {
                str += count;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 字节数转为 MB，保留一位小数
     */
    public static String bytesToMegabytes(long count) {
        // Negative sizes give ""; 1,572,864 bytes is 1.5 MB and gives "1.5", with no unit
        // appended.
        if (count < 0) return "";
        double MB = count / 1024.0 / 1024.0;
        StringBuffer pattern = new StringBuffer();
        pattern.append("0.0");
        NumberFormat numberFormat;
        numberFormat = new DecimalFormat(pattern.toString());
        String formattedNumber = numberFormat.format(MB);  // 根据指定格式转换数字
        return formattedNumber;
    }

    public static String maskNumber(String strData) {
        String str = "";
        try {
            String[] strings = strData.split(".");
            int digitCount = 0;
            if (strings.length > 1) {
                digitCount = strings[1].length();
            }

            Double d = Double.parseDouble(strData);
            // The amount is first formatted to two decimals and the masking below works on that
            // text; a negative amount gives "0.**" and non-numeric input gives "".
            DecimalFormat df = new DecimalFormat("0.00");
            String prince = df.format(d);
            // A one-digit integer part (length 4) hides that digit: "5" gives "*.00"; a two-digit
            // one (length 5) hides both: "12.5" gives "**.50".
            if (d < 0) str = "0.**";
            else if (prince.length() == 4) {
                str = "*" + prince.substring(1);
            } else if (prince.length() == 5) {
                str = "**" + prince.substring(2);
            } else if (prince.length() > 5) {
                // Longer amounts keep the first character and the last five ("d.dd") and star
                // everything between: "1234.5" becomes "1234.50", count is 2, and the result is
                // "1**4.50".
                int count = prince.length() - 5;
                StringBuffer starBuffer = new StringBuffer();
                for (int i = 0; i < count; i++) {
                    starBuffer.append("*");
                }
                str = prince.substring(0, 1) + starBuffer.toString() + prince.substring(count + 1);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 正则实现
     * 隐藏手机号中间四位
     */
    public static String maskPhone(String phone) {
        // Each run of 11 digits keeps its first three and last four: "13812345678" gives
        // "138****5678"; text without 11 consecutive digits is returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 保留名称前后两个字符，中间以***代替
     */
    public static String maskName(String name) {
        String szShowName = "";
        // Needs at least two characters, or substring throws; the ends can overlap, so "abc" gives
        // "ab***bc".
        String firstHalf = name.substring(0, 2);
        String secondHalf = name.substring(name.length() - 2, name.length());
        szShowName = new StringBuffer().append(firstHalf).append("***").append(secondHalf).toString();
        return szShowName;
    }

    /**
     * 判断是否需要检测更新
     *
     * @param version
     * @param locVersion
     * @return
     */
    public static boolean isNewerVersion(String version, String locVersion) {
        // Compares the first three dot-separated parts as integers, in order, and returns true
        // only when version is higher: "1.10.0" against "1.9.5" is true because 10 > 9
        // numerically.
        if (version.equals(locVersion)) return false;
        String[] v1 = version.split("\\.");
        String[] v2 = locVersion.split("\\.");
        try {
            // A part that is missing or non-numeric throws and returns false, but only when that
            // part is reached: "2.0" against "1.0" is true, while "1.2" against "1.2.0" reaches
            // index 2 and gives false.
            if (Integer.parseInt(v1[0]) > Integer.parseInt(v2[0])) return true;
            if (Integer.parseInt(v1[0]) == Integer.parseInt(v2[0])
                    && Integer.parseInt(v1[1]) > Integer.parseInt(v2[1])) return true;
            if (Integer.parseInt(v1[0]) == Integer.parseInt(v2[0])
                    && Integer.parseInt(v1[1]) == Integer.parseInt(v2[1])
                    && Integer.parseInt(v1[2]) > Integer.parseInt(v2[2])) return true;
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 判断是否开启了通知权限
     *
     * @param context
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        boolean bool = false;
        try {
            // Any exception from the check leaves the result false.
            bool = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * md5 实现
     * 16进制表示字节数组
     */
    public static String md5Digest(String string) {
        // Text that isEmpty rejects, including "null", gives ""; the bytes come from the platform
        // default charset.
        if (isEmpty(string)) return "";
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF turns the signed byte into 0 to 255, and values below 16 get a leading '0',
            // so each byte is two lowercase hex digits: -1 gives "ff" and 5 gives "05", making 32
            // characters in all.
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }


    /**
     * md5 实现，返回16进制字符串
     */
    public static String md5Hex(String decript) {
        // Same hex output as md5Digest for ordinary text, but without the emptiness check: "" and
        // "null" are hashed, and null throws NullPointerException.
        StringBuffer buffer = new StringBuffer("");
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(decript.getBytes());
            byte[] m = digest.digest();
            for (int i = 0; i < m.length; i++) {
                int val = m[i];
                // Adding 256 maps a negative byte to 0 to 255, e.g. -16 becomes 240, printed as
                // "f0".
                if (val < 0) {
                    val += 256;
                }
                if (val < 16) buffer.append("0");
                buffer.append(Integer.toHexString(val));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * EditText屏蔽输入空格
     */
    public static void disableSpaceInput(EditText editText) {
        // Returning "" drops the change when source equals a single-space String; returning null
        // accepts the input as given, so pasted text such as "a b" still passes.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(
                    CharSequence source, int start, int end,
                    Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                return null;
            }
        };
        // setFilters replaces every filter already on the EditText, such as a length filter, with
        // this one.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 检查手机号
     * @param context
     * @param mobiles
     * @return
     */
    public static boolean checkPhoneNumber(Context context, String mobiles) {
        boolean flag = true;
        // The empty case is checked first so it gets its own prompt; a null string throws
        // NullPointerException.
        if (mobiles.length() == 0) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Uses the stricter prefix rule of isValidMobile, and shows a toast before returning
        // false.
        if (!isValidMobile(mobiles)) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return flag;
    }

    /**
     * 打开通知设置页面
     * @param context
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // From Android O the package name goes in the standard EXTRA_APP_PACKAGE extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            // Older versions open the app's details page, addressed by a "package:" URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity,
        // such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 时间前后的判断
     *
     * @param DATE1
     * @param DATE2
     * @return DATE1>DATE2    返回值  1
     * DATE1< DATE2    返回值 -1
     * DATE1=DATE2    返回值  0
     */
    public static int compareDateTime(String DATE1, String DATE2) {
        // Both strings must follow "yyyy-MM-dd HH:mm:ss" and are compared by their millisecond
        // values.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure also returns 0, the same value as two equal times.
        return 0;
    }

    /**
     * 拷贝到剪切板
     *
     * @param context
     * @param text
     */
    public static void copyToClipboard(Context context, String text) {
        // Puts the text on the clipboard under the label "Label" and then shows a confirmation
        // toast.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Activity.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("Label", text);
        manager.setPrimaryClip(data);
        ToastUtils.showToast(context, "复制成功！");
    }


    public static boolean allPermissionsGranted(int[] grantResults) {
        // An empty array counts as not granted; the platform delivers empty results when a
        // permission request is interrupted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isLocationEnabled(final Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS provider or the network provider is enabled.
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsEnabled || networkEnabled) {
            return true;
        }
        return false;
    }

    public static final int getScreenHeight(Activity context) {
        // Height in pixels of the default display, as reported by the activity's window manager.
        WindowManager wm = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static final int getScreenWidth(Activity context) {
        // Width in pixels of the default display, read the same way as getScreenHeight.
        WindowManager wm = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    //打印日志（空实现）
    public static void logStub(String TAG, String msg) {
    }

    /**
     * 格式化距离 400m 约1.5km
     * @return
     */
    public static String formatDistanceMeters(String meters) {

        String result="";
        try{
            float distance = Float.parseFloat(meters);
            // Only values strictly above 1000 switch to kilometres with two decimals: "1500" gives
            // "1.50km" and "1000" gives "1000m"; metres are truncated, so "400.9" gives "400m",
            // and non-numeric input gives "".
            if(distance>1000){
                result =new DecimalFormat("0.00").format(distance/1000)+"km";
            }else {
                result =(int)Float.parseFloat(meters)+"m";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }


}
