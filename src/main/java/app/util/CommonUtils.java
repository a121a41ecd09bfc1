/*
 * Static helpers for an Android app. They validate account, phone and password text with regexes,
 * join and split string lists, produce MD5 hex digests, cut strings to a GBK byte budget, and
 * format counts, amounts, distances and durations. Most of the code converts date text between
 * fixed SimpleDateFormat patterns, builds a new formatter on each call and, on a ParseException,
 * prints the stack trace and returns "" or 0. The remaining methods read device state:
 * notification and location settings, app version, screen size, and a device id. getDeviceId falls
 * back to getUuid, the only method with state, which keeps a generated UUID under the preference
 * key "uuid" through PreferenceUtils.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dy.com.dyapp.util.PreferenceUtils;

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
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * 判断QQ或微信是否支持 大小写字母和数字 以及"-"和"_"
     *
     * @param qqorwx 要校验的QQ或者微信号
     * @return
     */
    public static boolean isValidQq(String qqorwx) {
        // TextUtils.isEmpty covers both null and "", so the matcher below never receives null.
        if (TextUtils.isEmpty(qqorwx)) {
            return false;
        }
        // The first character must be an ASCII letter, followed by 6 to 19 letters, digits, '_' or
        // '-', so the whole value is 7 to 20 characters long; for example "a123456" passes,
        // "a12345" is one short, and "1abcdefg" fails on its leading digit.
        Pattern p = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_-]{6,19}$");
        Matcher m = p.matcher(qqorwx);
        return m.matches();
    }


    /**
     * 功能：判断字符串是否为以1开头的11位号码
     * true:是
     *
     * @param tel
     * @return
     */
    public static boolean isValidPhone(String tel) {
        // tel must be non-null, because String.matches is called on it directly. The pattern
        // accepts any 11-digit string that starts with 1, so "10000000000" passes here but is
        // rejected by the stricter isValidMobile.
        return tel
                .matches("(^1[0-9][0-9]\\d{8}$)");
    }


    /**
     * 判断是否为1-30位字母和数字
     *
     * @return
     */
    public static boolean isAlphanumeric(String s) {
        // String.matches already requires the whole string to match, so the value must be 1 to 30
        // ASCII letters or digits, with no spaces or symbols; null input throws.
        return s.matches("(^[a-zA-Z0-9]{1,30}$)");
    }

    /**
     * 功能：判断字符串是否为密码(6-20位字母和数字)
     *
     * @param cnt
     * @return true:是
     */
    public static boolean isValidPassword(String cnt) {
        // The password is 6 to 20 ASCII letters or digits, for example "abc123"; a 5-character or
        // 21-character value, or one with '_' or other symbols, returns false.
        return cnt.matches("(^[a-zA-Z0-9]{6,20}$)");
    }

    /**
     * list<string> 转 string[]
     *
     * @param stringList
     * @return
     */
    public static String[] toStringArray(@NonNull List<String> stringList) {
        // Because the array is given exactly the list's size, toArray fills this same array
        // instead of allocating a new one.
        String[] arr = new String[stringList.size()];
        stringList.toArray(arr);
        return arr;
    }

    /**
     * 将list集合以数组的形式转变成字符串 "," 隔开
     *
     * @return String
     */
    public static String joinComma(List<String> list) {
        // A null or empty list yields "". Otherwise the elements are joined with no trailing
        // separator, e.g. ["a","b","c"] becomes "a,b,c". A null element is written as the text
        // "null".
        StringBuffer result = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    result.append(list.get(i));
                } else {
                    result.append("," + list.get(i));
                }
            }
        }
        return result.toString();
    }


    /**
     * 使用 "/" 来链接字符串集合
     *
     * @param list
     * @return
     */
    public static String joinSlash(List<String> list) {
        // Same joining rule as joinComma but with "/", e.g. ["x","y"] becomes "x/y"; a null or
        // empty list gives "".
        StringBuffer result = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    result.append(list.get(i));
                } else {
                    result.append("/" + list.get(i));
                }
            }
        }
        return result.toString();
    }

    /**
     * 以 "," 拆分字符串，空白时返回null
     */
    public static List<String> splitComma(String s) {
        // Blank input (null, whitespace only, or the literal "null") returns null rather than an
        // empty list. Arrays.asList gives a fixed-size list, so callers cannot add or remove
        // elements. String.split drops trailing empty pieces: "a,,b" gives [a, "", b], but "a,b,,"
        // gives [a, b].
        if (isBlank(s)) {
            return null;
        }
        return Arrays.asList(s.split(","));
    }

    /**
     * 以 "/" 拆分字符串，空白时返回null
     */
    public static List<String> splitSlash(String s) {
        // Same rules as splitComma: "a/b/" gives [a, b], and blank input returns null; "/" is not
        // a regex metacharacter, so it splits literally.
        if (isBlank(s)) {
            return null;
        }
        return Arrays.asList(s.split("/"));
    }

    /**
     * md5签名
     *
     * @param input
     * @return
     */
    public static String md5Hex(String input) {
        // input must be non-null. Its bytes use the platform default charset, so callers comparing
        // digests across systems depend on that charset. If MD5 is unavailable, the stack trace is
        // printed and "" is returned.
        StringBuffer hexValue = new StringBuffer("");
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(input.getBytes());
            byte[] byteData = md5.digest();
            int val;
            for (int i = 0; i < byteData.length; i++) {
                // Java bytes are signed (-128..127), so adding 256 to negative values maps each
                // byte to 0..255 before it is turned into hex; e.g. -1 becomes 255, giving "ff".
                val = ((int) byteData[i]);
                if (val < 0) {
                    val += 256;
                }
                // Values below 16 would give a single hex digit, so a leading "0" keeps every byte
                // at two characters (10 becomes "0a"), which makes the result 32 lowercase hex
                // characters.
                if (val < 16)
                    hexValue.append("0");
                hexValue.append(Integer.toHexString(val));
            }
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return hexValue.toString();
    }

    public static String md5HexOfBytes(String paramString) {

        String returnStr = "";
        // Unlike md5Hex, blank input (null, whitespace or "null") is not hashed and returns "", so
        // the two methods differ on such values.
        if (isBlank(paramString)) {
            return returnStr;
        }

        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(paramString.getBytes());
            for (byte aB : b) {
                // Masking with 0xFF turns the signed byte into 0..255, doing the same job as the
                // +256 step in md5Hex; single-digit results are zero-padded so each byte adds two
                // characters.
                String s = Integer.toHexString(aB & 0xFF);
                returnStr += (s.length() == 1 ? "0" : "") + s;
            }

        } catch (NoSuchAlgorithmException e0) {
            e0.printStackTrace();
            return "";
        }
        return returnStr;
    }


    public static boolean isBlank(String string) {
        // The "null" check compares the untrimmed string, so exactly "null" counts as blank but "
        // null " does not: its trimmed form is "null", not "".
        return string == null || "".equals(string.trim()) || "null".equals(string);
    }

    public static String formatNow(String pattern) {

        // The pattern is applied in the default locale and time zone; an invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat sFormat = new SimpleDateFormat(pattern);
        return sFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 根据GBK格式字符串，截取相应字节数的字符串
     *
     * @param target_string 待截取字符串
     * @param byte_length   要截取的字节数
     * @return 返回固定字节数字符串
     */
    public static String substringByGbkLength(String target_string, int byte_length) throws UnsupportedEncodingException {
        if (target_string == null) {
            return "";
        }
        // Every char takes at least one GBK byte, so a prefix longer than byte_length chars can
        // never fit; starting from min(length, byte_length) chars bounds the search.
        String temp = target_string.substring(0, target_string.length() < byte_length ? target_string.length() : byte_length);
        int length = temp.getBytes("GBK").length;
        int cut_length = byte_length;
        // The prefix shrinks one char at a time until its GBK size fits, so a two-byte character
        // is never split. Example: "中文ab" with byte_length 4 starts at 6 bytes, then "中文a" is 5
        // bytes, then "中文" is 4 bytes and is returned. byte_length 0 returns "".
        while (length > byte_length) {
            cut_length--;
            // When the string is shorter than byte_length, cut_length starts above the string
            // length, and the min keeps substring in range, so the first iterations can leave temp
            // unchanged.
            temp = target_string.substring(0, cut_length > target_string.length() ? target_string.length() : cut_length);
            length = temp.getBytes("GBK").length;

        }
        return temp;
    }

    public static String substringByGbkBytes(String target, int bytes) {
        try {
            // bytes must be between 0 and the GBK-encoded length; only
            // UnsupportedEncodingException is caught, so an out-of-range count throws from the
            // array access or the String constructor.
            byte[] targetBytes = target.getBytes("GBK");
            int count = 0;
            int i = bytes - 1;
            // The loop walks back from the last kept byte and counts consecutive bytes with the
            // high bit set, i.e. negative as Java bytes. An odd count is taken to mean the last
            // kept byte opens a two-byte character.
            for (; i >= 0 && targetBytes[i] < 0; i--) {
                count++;
            }
            // Example: "中文" is four high-bit GBK bytes. With bytes = 3, indices 2, 1 and 0 all
            // count, so the count of 3 is odd and only 2 bytes are decoded, giving "中". With bytes
            // = 4 the count is 4 and the full text is returned.
            if (count % 2 == 0) {
                return new String(targetBytes, 0, bytes, "GBK");
            } else {
                return new String(targetBytes, 0, bytes - 1, "GBK");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 去除逗号
     *
     * @param cnt
     * @return
     */
    public static String removeCommas(String cnt) {
        String result = "";
        if (cnt != null && cnt.length() >= 1) {
            // The "," in replaceAll is a plain character in regex terms, so "1,234,567" becomes
            // "1234567"; null or "" returns "".
            result = cnt.replaceAll(",", "");
        }
        return result;
    }

    public static String trimLeadingZeros(String input) {
        // Only zeros at the very start are removed: "000120" becomes "120", and an all-zero input
        // such as "000" becomes the empty string. input must not be null.
        Pattern pattern = Pattern.compile("^(0+)");
        Matcher matcher = pattern.matcher(input);
        input = matcher.replaceAll("");
        return input;
    }

    /**
     * 检测是否所有的权限都通过
     *
     * @param grantResults
     * @return
     */
    public static boolean allGranted(int[] grantResults) {
        // An empty result array counts as not granted, so the method is true only when there is at
        // least one result and every entry equals PERMISSION_GRANTED.
        if (grantResults.length < 1) {
            return false;
        }
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 比较两个时间字符串（yyyy-MM-dd HH:mm:ss），前者较晚返回1，较早返回-1，相同或解析失败返回0
     */
    public static int compareDateTime(String DATE1, String DATE2) {
        // Both strings are parsed in the default time zone with lenient SimpleDateFormat, so
        // out-of-range fields roll over (month 13 becomes January of the next year) instead of
        // failing.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Only the epoch milliseconds are compared: 1 means DATE1 is later, -1 earlier.
            // Because the catch takes any Exception, a null or unparsable argument ends in 0, the
            // same result as equal times.
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 格式化万、亿以上的统计
     *
     * @param count
     * @return
     */
    public static String formatCountShort(int count) {
        String value = "";
        try {
            // The thresholds are strict: 10000 stays "10000" and 12345 becomes "1.2万". Exactly
            // 100000000 still takes the 万 branch as "10000.0万", and only larger counts use 亿.
            // Negative counts are printed unchanged.
            if (count > 100000000) {
                // DecimalFormat rounds half-even with the default locale's decimal separator. The
                // float division keeps enough precision for the single decimal shown.
                value = (new DecimalFormat("0.0")).format((float) count / 100000000f) + "亿";
            } else if (count > 10000) {
                value = (new DecimalFormat("0.0")).format((float) count / 10000f) + "万";
            } else {
                value = count + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }


    /**
     * 将浮点数整理两位小数
     *
     * @param value
     * @return
     */
    public static String formatTwoDecimals(String value) {
        String result = "";
        if (value != null && value.length() >= 1) {
            // A non-numeric value makes Double.parseDouble throw NumberFormatException, which is
            // not caught here; only null or "" return "".
            double number = Double.parseDouble(value);
            StringBuffer f = new StringBuffer();
            f.append("0.00");
            DecimalFormat df = new DecimalFormat(f.toString());
            // The pattern always shows two decimals with half-even rounding: "2.5" gives "2.50",
            // "3.14159" gives "3.14", and "0.125" (exact in binary) gives "0.12".
            result = df.format(number);
        }
        return result;
    }

    /**
     * 格式化距离，超过1000米以公里显示
     *
     * @param value 米数
     * @return
     */
    public static String formatDistance(String value) {
        String result;
        try {
            float meters = Float.parseFloat(value);
            // The kilometre branch is strict: "1500" gives "1.50km", while "1000" gives "1000m".
            // Metres are truncated by the int cast, so "999.9" gives "999m". Null or non-numeric
            // input falls into the catch and gives "".
            if (meters > 1000f) {
                result = new DecimalFormat("0.00").format(meters / 1000f) + "km";
            } else {
                result = (int) Float.parseFloat(value) + "m";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }


    //两个日期的相隔天数

    public static double daysBetweenDateTimes(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date mydate = null;
        Date mydate2 = null;
        try {
            mydate = sdf.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        try {
            mydate2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        GregorianCalendar aCalendar = new GregorianCalendar();
        GregorianCalendar bCalendar = new GregorianCalendar();
        aCalendar.setTime(mydate);
        bCalendar.setTime(mydate2);
        // The result is date2 minus date1, positive when date2 is later. The long division happens
        // before widening to double, so partial days are dropped toward zero: 36 hours gives 1.0
        // and -36 hours gives -1.0. A parse failure also returns 0.
        return (bCalendar.getTimeInMillis() - aCalendar.getTimeInMillis())
                / (1000 * 3600 * 24);
    }

    /**
     * 格式化字符串型数字成为带逗号的浮点数
     *
     * @param value
     * @return
     */
    public static String formatGrouped(String value, int decimals) {
        String result = "";
        if (value != null && value.length() >= 1) {
            // Only null or "" are screened; non-numeric text throws NumberFormatException from
            // parseDouble.
            double number = Double.parseDouble(value);
            NumberFormat f;
            if (decimals == 0) {
                // With decimals 0 the value is rounded half-even to a whole number and grouped by
                // thousands, e.g. 1234567.8 gives "1,234,568".
                f = new DecimalFormat("###,###");
            } else {
                StringBuffer decimalFormat = new StringBuffer();
                decimalFormat.append("###,###.");
                // Each '#' is an optional digit, so with decimals 2 the value 1234.5 gives
                // "1,234.5" and 1234.0 gives "1,234"; trailing zeros are not padded.
                for (int i = 0; i < decimals; i++) {
                    decimalFormat.append("#");
                }
                f = new DecimalFormat(decimalFormat.toString());
            }
            result = f.format(number);
        }
        return result;
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {

        boolean isOpened = false;
        try {
            // Any exception from the compat lookup is printed and reported as false, so "disabled"
            // and "could not tell" look the same to the caller.
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    /**
     * 功能：跳转到应用的通知设置页
     *
     * @param ctx
     */
    public static void openNotificationSettings(Context ctx) {
        Intent intent = new Intent();
        // 根据版本跳转新版本权限设置页
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, ctx.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // On API 21–25 the same action is used, but the package and uid go under the plain
            // string keys "app_package" and "app_uid".
            intent.putExtra("app_package", ctx.getPackageName());
            intent.putExtra("app_uid", ctx.getApplicationInfo().uid);
        } else {
            // Below API 21 there is no per-app notification screen to target, so the app's general
            // details page is opened, identified by a package: URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", ctx.getPackageName(), null);
            intent.setData(uri);
        }
        // FLAG_ACTIVITY_NEW_TASK lets ctx be a non-Activity context such as the application;
        // starting an activity from one without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * 功能：校验手机号，不正确时弹出提示
     *
     * @param context
     * @param mobiles
     * @return
     */
    public static boolean checkMobile(Context context, String mobiles) {
        // mobiles must be non-null. The empty check runs first so that an empty field gets the
        // "enter a number" toast rather than the "invalid number" one.
        if (mobiles.length() == 0) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isValidMobile(mobiles)) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static String isoDateOnly(String date) {
        String result = "";
        if (!isBlank(date)) {
            // 'Z' is quoted, so it is matched as a literal letter and the time is read in the
            // default zone, not UTC. The date printed is therefore the date written in the input:
            // "2017-04-28T23:30:00Z" gives "2017-04-28" in any zone. Input with fractional seconds
            // fails to match the 'Z' and yields "".
            SimpleDateFormat isoDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd");
            Date iso_date;
            try {
                iso_date = isoDateTime.parse(date);
                result = simple_format.format(iso_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param input yyyy-MM-dd'T'HH:mm:ss
     * @return yyyy-MM-dd
     */
    public static String formatIsoLocalDate(String input) {
        if (isBlank(input)) {
            return "";
        }
        // DateFormat.parse ignores text after the pattern, so an input that also ends in "Z" or
        // has fractional seconds still parses; "2017-04-28T03:27:06Z" gives "2017-04-28".
        SimpleDateFormat iso_date_time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd");
        Date iso_date;
        String result = "";
        try {
            iso_date = iso_date_time.parse(input);
            result = simple_format.format(iso_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 日期字符串转换为Date类型
     *
     * @param pTime 时间字符串（yyyy-MM-dd 格式）
     * @return date 时间
     */
    public static Date parseDate(String pTime) {
        Date date = null;
        if (pTime == null) {
            return date;
        } else {
            // The result is local midnight of the parsed day. Trailing text is ignored, so
            // "2017-03-15 10:00" parses as 2017-03-15 00:00. Unparsable text returns null after
            // the stack trace is printed.
            SimpleDateFormat sFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            try {
                date = sFormat.parse(pTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * 获取某年某月的天数
     *
     * @return
     */
    public static int daysInMonth(String time) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM");
        try {
            // The parsed month is set on the calendar so getActualMaximum can report its length:
            // "2017-02" gives 28 and "2016-02" gives 29. If parsing fails the calendar keeps the
            // current time, so the current month's length is returned. A null argument throws,
            // since only ParseException is caught.
            cal.setTime(mFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return cal.getActualMaximum(Calendar.DATE);
    }



    /**
     * 功能：判断是否为手机号码
     *
     * @param cnt
     * @return
     */
    public static boolean isValidMobile(String cnt) {
        // The number is 11 digits: an allowed prefix (13x, 145, 147, 15x except 154, 16x, 17x,
        // 18x, 19x) followed by 8 digits, so "15412345678" and "14612345678" are rejected. cnt
        // must be non-null.
        Pattern pattern = Pattern.compile("^(13[0-9]|14[57]|15[0-35-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$");
        Matcher matcher = pattern.matcher(cnt);
        System.out.println(matcher.matches() + "---");
        // Each matches() call resets the matcher and tests the whole input again, so calling it
        // twice gives the same answer.
        return matcher.matches();
    }


    /**
     * 根据时间戳格式化时间
     *
     * @param timeStamp
     * @return
     */
    public static String formatTimestamp(long timeStamp, String pattern) {
        // A zero or negative timestamp is treated as missing and gives "". An empty or null
        // pattern falls back to the full date-time pattern.
        if (timeStamp <= 0) return "";
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }

        // Locale.CHINA affects only locale-dependent text such as month or weekday names; the time
        // zone is still the device default.
        SimpleDateFormat sFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return sFormat.format(new Date(timeStamp));
    }


    /**
     * 判断定位服务（GPS或网络）是否开启
     *
     * @param context
     * @return
     */
    public static final boolean isLocationEnabled(final Context context) {
        final LocationManager mLocationMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSProviderEnabled = mLocationMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProviderEnabled = mLocationMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as on when either the GPS or the network provider is enabled; both must
        // be off for false.
        if (isGPSProviderEnabled || isNetworkProviderEnabled) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Flag 0 requests only the basic PackageInfo. If the lookup fails, the stack trace is
            // printed and the initial 0 is returned.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 获取版本名
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {

        String versionName = "";
        try {
            // On a failed lookup the initial "" is returned, so callers cannot tell a failure from
            // an empty version name.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static String formatMegabytes(int totalMemory) {
        // A negative size gives "". Otherwise bytes are divided by 1024 twice and shown with one
        // decimal: 1572864 gives "1.5", and Integer.MAX_VALUE gives "2048.0", the largest value an
        // int can produce.
        if (totalMemory < 0) {
            return "";
        }

        double result = (double) totalMemory / 1024 / 1024;
        StringBuffer places = new StringBuffer();
        places.append("0.0");
        DecimalFormat format = new DecimalFormat(places.toString());
        return format.format(result);
    }

    /**
     * 功能：保留前两位和后两位，中间以***代替
     */
    public static String maskName(String input) {
        // input must be at least 2 characters long, or substring throws. For 2 or 3 characters the
        // front and end overlap: "abc" gives "ab***bc", while "abcdef" gives "ab***ef".
        String front = input.substring(0, 2);
        String end = input.substring(input.length() - 2, input.length());
        String str = new StringBuffer().append(front).append("***").append(end).toString();
        return str;
    }

    /**
     * 功能：将yyyyMMdd格式化成yyyy年MM月
     *
     * @param date
     */
    public static String formatYearMonthChinese(String date) {
        String result = "";
        if (!isBlank(date)) {
            // Example: "20170315" gives "2017年03月"; the day is parsed but dropped from the output.
            SimpleDateFormat isoDateTime = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat simple_format = new SimpleDateFormat("yyyy年MM月");
            Date iso_date;
            try {
                iso_date = isoDateTime.parse(date);
                result = simple_format.format(iso_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String maskPhoneMiddle(String input) {
        // The pattern is not anchored, so every run of 11 digits inside the text is masked:
        // "13812345678" gives "138****5678". A 12-digit run masks its first 11 digits and keeps
        // the rest, so "123456789012" gives "123****89012".
        return input.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    /**
     * 将金额格式化为两位小数后以星号遮挡部分数字
     *
     * @return 生成星号的数字
     */
    public static String maskAmount(String numMaybeBig) {
        String result = "";
        try {
            String[] tmp = numMaybeBig.split(".");
            int len;
            if (tmp.length > 1) {
                len = tmp[1].length();
            }
            // The amount is rounded half-even to two decimals first, and the masking below works
            // on that rounded text. Null or non-numeric input is caught and returns "".
            Double num = Double.parseDouble(numMaybeBig);
            DecimalFormat df = new DecimalFormat("0.00");
            String value = df.format(num);

            // Every negative amount collapses to the fixed text "0.**" regardless of size.
            if (num < 0) {
                result = "0.**";
            } else {
                // A length of 4 means one integer digit (0.00–9.99), so "5.20" gives "*.20". A
                // length of 5 means two integer digits, so "12.34" gives "**.34".
                if (value.length() == 4) {
                    result = "*" + value.substring(1);
                } else if (value.length() == 5) {
                    result = "**" + value.substring(2);
                } else if (value.length() > 5) {
                    // For three or more integer digits, the first and last integer digits stay and
                    // those between become stars: "123.45" gives "1*3.45" and "1234.56" gives
                    // "1**4.56".
                    int gewei = value.length() - 5;
                    StringBuffer buf = new StringBuffer();
                    for (int i = 0; i < gewei; i++) {
                        buf.append("*");
                    }
                    result = value.substring(0, 1) + buf.toString() + value.substring(gewei + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * @param time UTC时间，如 2017-04-28T03:27:06Z
     * @return 小时
     */
    public static String isoUtcToHour(String time) {
        String result = "";
        if (!isBlank(time)) {
            SimpleDateFormat isoDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // The parser runs in UTC, but the "HH" formatter uses the device zone, so the hour is
            // converted to local time: "2017-04-28T03:27:06Z" gives "11" on a UTC+8 device.
            isoDateTime.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simple_format = new SimpleDateFormat("HH");
            Date iso_date;
            try {
                iso_date = isoDateTime.parse(time);
                result = simple_format.format(iso_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param time UTC时间，如 2017-04-28T03:27:06Z
     * @return 时间截止到分钟
     */
    public static String isoUtcToHourMinute(String time) {
        String result = "";
        if (!isBlank(time)) {
            SimpleDateFormat isoDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // As in isoUtcToHour, the result is local time: on a UTC+8 device
            // "2017-04-28T03:27:06Z" gives "11:27".
            isoDateTime.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simple_format = new SimpleDateFormat("HH:mm");
            Date iso_date;
            try {
                iso_date = isoDateTime.parse(time);
                result = simple_format.format(iso_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param time UTC时间，如 2017-04-28T03:27:06Z
     * @return MM-dd HH:mm
     */
    public static String isoUtcToMonthDayMinute(String time) {
        String result = "";
        if (!isBlank(time)) {
            SimpleDateFormat isoDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // On a UTC+8 device "2017-04-28T03:27:06Z" gives "04-28 11:27"; the year is not shown.
            isoDateTime.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simple_format = new SimpleDateFormat("MM-dd HH:mm");
            Date iso_date;
            try {
                iso_date = isoDateTime.parse(time);
                result = simple_format.format(iso_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param time UTC时间，如 2017-04-28T03:27:06Z
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String isoUtcToDateTime(String time) {
        String result = "";
        if (!isBlank(time)) {
            SimpleDateFormat isoDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // On a UTC+8 device "2017-04-28T03:27:06Z" gives "2017-04-28 11:27:06".
            isoDateTime.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date iso_date;
            try {
                iso_date = isoDateTime.parse(time);
                result = simple_format.format(iso_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param time UTC时间，如 2017-04-28T03:27:06Z
     * @return 2017-04-28
     */
    public static String isoUtcToDate(String time) {
        String result = "";
        if (!isBlank(time)) {
            SimpleDateFormat iso_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // Because of the local conversion, the date can move a day: on a UTC+8 device
            // "2017-04-28T20:00:00Z" gives "2017-04-29", unlike isoDateOnly, which keeps the
            // written date.
            iso_format.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd");
            Date iso_date;
            try {
                iso_date = iso_format.parse(time);
                result = simple_format.format(iso_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * @param time UTC时间，如 2017-04-28T03:27:06Z
     * @return MM月dd日 HH:mm:ss
     */
    public static String isoUtcToChineseDateTime(String time) {
        String result = "";
        if (!isBlank(time)) {
            SimpleDateFormat iso_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // On a UTC+8 device "2017-04-28T03:27:06Z" gives "04月28日 11:27:06".
            iso_format.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simple_format = new SimpleDateFormat("MM月dd日 HH:mm:ss");
            Date iso_date;
            try {
                iso_date = iso_format.parse(time);
                result = simple_format.format(iso_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 功能;展示统计时间
     *
     * @param date
     * @return
     */
    public static String formatYearMonth(Date date) {
        // A null date gives "" instead of throwing. Otherwise the default time zone is used, e.g.
        // 2017-04-28 gives "2017-04".
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            return format.format(date);
        }
    }

    /**
     * 功能；展示统计时间
     *
     * @param date
     * @return
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        } else {
            // The output matches formatYearMonthDay, e.g. "2017-04-28".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return yyyy-MM-dd
     */
    public static String formatYearMonthDay(Date date) {
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return yyyy.MM.dd HH:mm
     */
    public static String formatDotDateTime(Date date) {
        if (date == null) {
            return "";
        } else {
            // The output matches formatDotDateMinute, e.g. "2017.04.28 13:05".
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return yyyy-MM-dd HH:mm
     */
    public static String formatDateMinute(Date date) {
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return HH:mm:ss
     */
    public static String formatTime(Date date) {
        if (date == null) {
            return "";
        } else {
            // Only the local time of day is shown, e.g. "13:05:09"; the same as formatTimeOfDay.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return yyyy.MM.dd HH:mm
     */
    public static String formatDotDateMinute(Date date) {
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return HH:mm:ss
     */
    public static String formatTimeOfDay(Date date) {
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return yyyy-MM-dd HH:mm
     */
    public static String formatDateTimeToMinute(Date date) {
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(date);
        }
    }


    /**
     * 功能：高亮关键字
     *
     * @param color_id
     * @param target
     * @param keywords
     * @return
     */
    public static SpannableString highlightKeyword(int color_id, String target, String keywords) {
        SpannableString ssb_result;
        ssb_result = new SpannableString(target);
        // keywords is compiled as a regex, so characters such as "." or "(" act as regex syntax,
        // and an invalid pattern throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(keywords);
        Matcher matcher = pattern.matcher(ssb_result);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // ForegroundColorSpan takes a resolved color int, not a resource id, so color_id must
            // already hold the color value. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of
            // a match uncolored.
            ssb_result.setSpan(new ForegroundColorSpan(color_id), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb_result;
    }


    /**
     * 毫秒数转为 年-月-日天 HH:mm:ss
     */
    public static String formatDurationFull(long times) {
        long ms = times % 1000;//毫秒
        long totalSeconds = times / 1000;

        //年
        long years = totalSeconds / (60 * 60 * 24 * 365);
        // Years are fixed at 365 days and months at 30 days, so calendar lengths and leap days
        // play no part. Example: 400 days gives 1 year, then 35 days gives 1 month and 5 days.
        long rest = totalSeconds % (60 * 60 * 24 * 365);
        //月
        long months = rest / (60 * 60 * 24 * 30);
        rest = rest % (60 * 60 * 24 * 30);
        //天
        long days = rest / (60 * 60 * 24);
        rest = rest % (60 * 60 * 24);
        //小时
        long hours = rest / (60 * 60);
        String str_hour;
        // Hours, minutes and seconds are zero-padded to two digits, so 1 hour becomes "01".
        if ((hours + "").length() == 1) {
            str_hour = "0" + hours;
        } else {
            str_hour = hours + "";
        }
        rest = rest % (60 * 60);
        //分钟
        long minutes = rest / 60;
        String str_minute;
        if ((minutes + "").length() == 1) {
            str_minute = "0" + minutes;
        } else {
            str_minute = minutes + "";
        }
        //秒
        long seconds = rest % 60;
        String str_second;
        if ((seconds + "").length() == 1) {
            str_second = "0" + seconds;
        } else {
            str_second = seconds + "";
        }

        // The largest non-zero unit decides the form: 90061000 ms (1 d 1 h 1 min 1 s) gives "1天
        // 01:01:01", and 400 days gives "1-1-5天 00:00:00". Durations under one minute give "".
        if (years != 0) {
            return years + "-" + months + "-" + days + "天 " + str_hour + ":" + str_minute + ":" + str_second;
        } else if (months != 0) {
            return months + "-" + days + "天 " + str_hour + ":" + str_minute + ":" + str_second;
        } else if (days != 0) {
            return days + "天 " + str_hour + ":" + str_minute + ":" + str_second;
        } else if (hours != 0) {
            return str_hour + ":" + str_minute + ":" + str_second;
        } else if (minutes != 0) {
            return str_minute + ":" + str_second;
        } else {
            return "";
        }
    }

    /**
     * 毫秒数转为 年月天 HH:mm:ss
     */
    public static String formatDurationColon(long times) {
        long ms = times % 1000;//毫秒
        long totalSeconds = times / 1000;

        //年
        long years = totalSeconds / (60 * 60 * 24 * 365);
        long rest = totalSeconds % (60 * 60 * 24 * 365);
        //月
        long months = rest / (60 * 60 * 24 * 30);
        rest = rest % (60 * 60 * 24 * 30);
        //天
        long days = rest / (60 * 60 * 24);
        rest = rest % (60 * 60 * 24);
        //小时
        long hours = rest / (60 * 60);
        String str_hour;
        if ((hours + "").length() == 1) {
            str_hour = "0" + hours;
        } else {
            str_hour = hours + "";
        }
        rest = rest % (60 * 60);
        //分钟
        long minutes = rest / 60;
        String str_minute;
        if ((minutes + "").length() == 1) {
            str_minute = "0" + minutes;
        } else {
            str_minute = minutes + "";
        }
        //秒
        long seconds = rest % 60;
        String str_second;
        if ((seconds + "").length() == 1) {
            str_second = "0" + seconds;
        } else {
            str_second = seconds + "";
        }

        // The breakdown is the same as formatDurationFull, but with unit characters and no space:
        // 90061000 ms gives "1天01:01:01". Under one minute gives "".
        if (years != 0) {
            return years + "年" + months + "月" + days + "天" + str_hour + ":" + str_minute + ":" + str_second;
        } else if (months != 0) {
            return months + "月" + days + "天" + str_hour + ":" + str_minute + ":" + str_second;
        } else if (days != 0) {
            return days + "天" + str_hour + ":" + str_minute + ":" + str_second;
        } else if (hours != 0) {
            return str_hour + ":" + str_minute + ":" + str_second;
        } else if (minutes != 0) {
            return str_minute + ":" + str_second;
        } else {
            return "";
        }
    }

    /**
     * 毫秒数转为 年月天小时分
     */
    public static String formatDurationChinese(long times) {
        long ms = times % 1000;//毫秒
        long totalSeconds = times / 1000;

        //年
        long years = totalSeconds / (60 * 60 * 24 * 365);
        long rest = totalSeconds % (60 * 60 * 24 * 365);
        //月
        long months = rest / (60 * 60 * 24 * 30);
        rest = rest % (60 * 60 * 24 * 30);
        //天
        long days = rest / (60 * 60 * 24);
        rest = rest % (60 * 60 * 24);
        //小时
        long hours = rest / (60 * 60);
        rest = rest % (60 * 60);
        //分钟
        long minutes = rest / 60;
        //秒
        long seconds = rest % 60;

        // Numbers are not padded and seconds are dropped: 90061000 ms gives "1天1小时1分", 61000 ms
        // gives "1分", and 59000 ms gives "".
        if (years != 0) {
            return years + "年" + months + "月" + days + "天" + hours + "小时" + minutes + "分";
        } else if (months != 0) {
            return months + "月" + days + "天" + hours + "小时" + minutes + "分";
        } else if (days != 0) {
            return days + "天" + hours + "小时" + minutes + "分";
        } else if (hours != 0) {
            return hours + "小时" + minutes + "分";
        } else if (minutes != 0) {
            return minutes + "分";
        } else {
            return "";
        }
    }

    /**
     * @param input yyyy-MM-dd'T'HH:mm:ss
     * @return MM-dd
     */
    public static String formatIsoToMonthDay(String input) {
        if (isBlank(input)) {
            return "";
        }
        // Example: "2017-04-28T03:27:06" gives "04-28". Trailing text after the seconds is ignored
        // by parse.
        SimpleDateFormat iso_date_time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat simple_format = new SimpleDateFormat("MM-dd");
        Date iso_date;
        String result = "";
        try {
            iso_date = iso_date_time.parse(input);
            result = simple_format.format(iso_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param input yyyy-MM-dd'T'HH:mm:ss'Z'
     * @return yyyy-MM-dd HH:mm
     */
    public static String formatIsoToMinute(String input) {
        if (isBlank(input)) {
            return "";
        }
        // 'Z' is literal here and no UTC zone is set, so the clock time is copied unchanged:
        // "2017-04-28T03:27:06Z" gives "2017-04-28 03:27", unlike the isoUtc methods, which
        // convert to local time.
        SimpleDateFormat iso_date_time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date iso_date;
        String result = "";
        try {
            iso_date = iso_date_time.parse(input);
            result = simple_format.format(iso_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * @param input yyyy-MM-dd
     * @return yyyy-MM-dd'T'HH:mm:ss'Z'
     */
    public static String formatDateToIso(String input) {
        if (isBlank(input)) {
            return "";
        }
        SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd");
        // The output's 'Z' is literal text and the time is local midnight, so "2017-04-28" gives
        // "2017-04-28T00:00:00Z" in any time zone.
        SimpleDateFormat iso_date_time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date iso_date;
        String result = "";
        try {
            iso_date = simple_format.parse(input);
            result = iso_date_time.format(iso_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * @param input yyyy-MM-dd HH:mm:ss
     * @return yyyy-MM-dd
     */
    public static String formatDateOnly(String input) {
        if (isBlank(input)) {
            return "";
        }
        // The input must include a time: "2017-04-28 13:05:00" gives "2017-04-28", but a date-only
        // "2017-04-28" fails to parse and gives "".
        SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat iso_date_time = new SimpleDateFormat("yyyy-MM-dd");
        Date iso_date;
        String result = "";
        try {
            iso_date = simple_format.parse(input);
            result = iso_date_time.format(iso_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 格式化时间
     *
     * @param input yyyy-MM-dd HH:mm:ss
     * @return yyyy.MM.dd
     */
    public static String formatDateDot(String input) {
        if (isBlank(input)) {
            return "";
        }
        // Example: "2017-04-28 13:05:00" gives "2017.04.28"; the time part is required in the
        // input but dropped.
        SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat iso_date_time = new SimpleDateFormat("yyyy.MM.dd");
        Date iso_date;
        String result = "";
        try {
            iso_date = simple_format.parse(input);
            result = iso_date_time.format(iso_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param input yyyy-MM-dd
     * @return yyyy年MM月dd日
     */
    public static String formatDateChinese(String input) {
        if (isBlank(input)) {
            return "";
        }
        SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd");
        // The Chinese characters are quoted so they are written as literal text: "2017-04-28"
        // gives "2017年04月28日".
        SimpleDateFormat chinese_format = new SimpleDateFormat("yyyy'年'MM'月'dd'日'");
        Date date;
        String result = "";
        try {
            date = simple_format.parse(input);
            result = chinese_format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param input yyyy-MM-dd HH:mm:ss
     * @return yyyy-MM-dd HH:mm
     */
    public static String formatDateTimeToMinute(String input) {
        if (isBlank(input)) {
            return "";
        }
        // Seconds are dropped, not rounded: "2017-04-28 10:59:59" gives "2017-04-28 10:59". This
        // overloads the Date version of the same name.
        SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat minute_format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date;
        String result = "";
        try {
            date = simple_format.parse(input);
            result = minute_format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 禁止输入空格
     */
    public static void disableSpaceInput(EditText context) {
        // setFilters replaces the whole filter array, so any existing filter on this field, such
        // as a maximum length, is removed.
        context.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Returning "" drops the inserted text and returning null keeps it unchanged. Only
                // a source equal to the single-space String " " is dropped, so pasted text with
                // spaces among other characters is kept.
                if (source.equals(" ")) {

                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * 根据时间戳返回分钟前 小时前 天前 年前
     *
     * @param pTime
     * @return
     */
    public static String formatRelativeTime(String pTime) {
        long curTime = System.currentTimeMillis();
        String result = "";
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // pTime must be non-null, since only ParseException is caught; unparsable text returns
            // "".
            Date date = sFormat.parse(pTime);
            long targetTime = date.getTime();
            // 相差秒数
            long diff = (curTime - targetTime) / 1000;
            // diff is in seconds from pTime to now. A future time gives a negative diff and also
            // lands in "刚刚". Example: 5400 s is not under 3600 but is under 86400, so 5400/3600
            // gives "1小时前".
            if (diff < 60) {
                result = "刚刚";
            } else if (diff < 3600) {
                result = (int) diff / 60 + "分钟前";
            } else if (diff < 24 * 3600) {
                result = (int) diff / 3600 + "小时前";
            } else if (diff < 2 * 24 * 3600) {
                // From 24 h up to just under 48 h, the fixed "1天前" is used; from 2 days up to just
                // under 365 days the whole-day count is shown, e.g. 3 days gives "3天前".
                result = "1天前";
            } else if (diff < 365 * 24 * 3600) {
                result = (int) diff / (24 * 3600) + "天前";
            } else {
                result = "很久以前";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 当前日期加上指定天数
     *
     * @return
     */
    public static String dateAfterDays(int dis) {

        SimpleDateFormat simFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Setting DAY_OF_MONTH past the month's end rolls over because Calendar is lenient, so Jan
        // 30 plus 5 gives Feb 4; a negative dis moves back the same way.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + dis);
        Date afterDate = null;
        try {
            // Formatting to "yyyy-MM-dd" and parsing back drops the time of day, so the returned
            // text holds only the shifted date.
            afterDate = simFormat.parse(simFormat.format(c.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i("===", "" + simFormat.format(afterDate));
        return simFormat.format(afterDate);
    }

    /**
     * 两个日期的相隔天数
     *
     * @param star 2017-03-15
     * @param end  2017-03-29
     * @return
     */
    public static int daysBetweenDates(String star, String end) {
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date starDate = null;
        Date endDate = null;
        try {
            starDate = mFormat.parse(star);
        } catch (ParseException e0) {
            e0.printStackTrace();
            return 0;
        }
        try {
            endDate = mFormat.parse(end);
        } catch (ParseException e1) {
            e1.printStackTrace();
            return 0;
        }
        GregorianCalendar aCalendar = new GregorianCalendar();
        GregorianCalendar bCalendar = new GregorianCalendar();
        aCalendar.setTime(starDate);
        bCalendar.setTime(endDate);
        // The result is end minus start in whole days, e.g. 2017-03-15 to 2017-03-29 gives 14, and
        // reversed gives -14. A parse failure also returns 0.
        return (int) ((bCalendar.getTimeInMillis() - aCalendar.getTimeInMillis()) / (1000 * 3600 * 24));
    }


    /**
     * 功能：随机产生指定长度的字符串
     *
     * @param length
     * @return
     */
    public static String randomString(int length) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(62) yields 0..61, one index for each character of the 62-character alphabet
            // of 26 lowercase letters, 26 uppercase letters and 10 digits. A length of zero or
            // less gives "".
            int number = random.nextInt(62);// 0-61的随机数
            sb.append("zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890".charAt(number));
        }
        return sb.toString();
    }

    /***
     * 功能：给定开始时间，获取剩余时间毫秒数
     * */
    public static long remainingMillis(String star, int day) {
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long curMills = System.currentTimeMillis();
        long remain;
        try {
            // The 24L makes the product long; in int arithmetic day * 86400000 would overflow once
            // day reaches 25 (2,160,000,000 ms). The deadline is the parsed start plus day whole
            // days.
            remain = mFormat.parse(star).getTime() + day * 24L * 60 * 60 * 1000 - curMills;
        } catch (ParseException e0) {
            e0.printStackTrace();
            remain = 0;
        }
        // A past deadline and a parse failure both give 0. A null star throws, since only
        // ParseException is caught.
        remain = remain >= 0 ? remain : 0;
        return remain;
    }

    /**
     * @param date
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTimeString(Date date) {
        if (date == null) {
            return "";
        } else {
            // A null date gives "". The output is the full local date-time, e.g. "2017-04-28
            // 13:05:09", the same as formatDateTimeSeconds and formatFullDateTime.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTimeSeconds(Date date) {
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatFullDateTime(Date date) {
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return
     */
    public static String formatHourMinute(Date date) {
        if (date == null) {
            return "";
        } else {
            // Example: 13:05:09 gives "13:05", in the default time zone.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(date);
        }
    }

    /**
     * @param date
     * @return yyyy-MM-dd HH
     */
    public static String formatDateHour(Date date) {
        if (date == null) {
            return "";
        } else {
            // Example: 2017-04-28 13:05 gives "2017-04-28 13".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
            return format.format(date);
        }
    }


    public static long parseDateTimeMillis(String cnt) {
        long result = 0;
        // Blank input and parse failure both give 0. Otherwise the text is read as local time in
        // the default zone and returned as epoch milliseconds.
        if (!isBlank(cnt)) {
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = mFormat.parse(cnt);
                result = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     *
     * @param input
     * @return 04-09 11:01
     */
    public static String formatMonthDayMinute(String input) {
        if (isBlank(input)) {
            return "";
        }
        SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Example from the javadoc: "2017-04-09 11:01:30" gives "04-09 11:01"; the seconds and
        // year are dropped.
        SimpleDateFormat iso_date_time = new SimpleDateFormat("MM-dd HH:mm");
        Date iso_date;
        String result = "";
        try {
            iso_date = simple_format.parse(input);
            result = iso_date_time.format(iso_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     *
     * @param input
     * @return 09天 11:01:10
     */
    public static String formatDayTime(String input) {
        if (isBlank(input)) {
            return "";
        }
        SimpleDateFormat simple_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // "dd" here is the day of the month, not a count of elapsed days: "2017-04-09 11:01:10"
        // gives "09天 11:01:10".
        SimpleDateFormat iso_date_time = new SimpleDateFormat("dd天 HH:mm:ss");
        Date iso_date;
        String result = "";
        try {
            iso_date = simple_format.parse(input);
            result = iso_date_time.format(iso_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 格式化时间月日
     *
     * @param date
     * @return
     */
    public static String formatMonthDay(Date date) {
        if (date == null) {
            return "";
        } else {
            // A null date gives ""; otherwise e.g. 2017-04-28 gives "04-28".
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            return format.format(date);
        }
    }

    /**
     * 根据日期返回今天、昨天、前天或星期几
     *
     * @param pTime
     * @return
     */
    public static String formatRelativeDay(String pTime) {
        String result = "";
        try {
            long curTime = System.currentTimeMillis();
            SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The date parses to local midnight, so diff runs from that midnight to now. At 10:00
            // today, yesterday's midnight is 34 h back, so diff / 86400 gives 1 ("昨天").
            Date date = sFormat.parse(pTime);
            long targetTime = date.getTime();
            // 相差秒数
            long diff = (curTime - targetTime) / 1000;
            // The division truncates toward zero, so today and a date a few hours in the future
            // both give 0 ("今天"). A date 3 or more days back, or at least a full day ahead, gets a
            // weekday name instead.
            int dag = (int) diff / (24 * 3600);
            if (dag == 0) {
                result = "今天";
            } else if (dag == 1) {
                result = "昨天";
            } else if (dag == 2) {
                result = "前天";
            } else {
                //星期
                String weekDay = "星期";
                //日历
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sFormat.parse(pTime));
                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), which sets the order
                // of the branches below.
                if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                    weekDay = ("星期" + "日");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
                    weekDay = ("星期" + "一");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
                    weekDay = ("星期" + "二");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
                    weekDay = ("星期" + "三");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
                    weekDay = ("星期" + "四");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
                    weekDay = ("星期" + "五");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
                    weekDay = ("星期" + "六");
                }
                result = weekDay;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparsable input is reported as "今天" rather than "".
            result = "今天";
        }
        return result;
    }

    /**
     * 取本机id 唯一表示
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();
        // 渠道标志
        deviceId.append("a");

        try {

            // IMEI：在GSM网络(WCDMA和LTE属于GSM)的情况下获取的
            //  MEID／ESN：终端如果是CDMA设备则使用MEID／ESN
            //  原则上两个都有，单卡的话只会有一个有效，多卡的话会返回多个并且用逗号间隔。
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");

            // Without READ_PHONE_STATE, or on Android versions that restrict device identifiers,
            // this call throws SecurityException. The catch then builds the id from the stored
            // UUID, so the result is "aid" plus the UUID.
            final String id = tm.getDeviceId();

            if (!isBlank(id)) {
                deviceId.append("imei");
                deviceId.append(id);
                return deviceId.toString();
            }

            // SIM卡序列号
            final String sn = tm.getSimSerialNumber();

            if (!isBlank(sn)) {
                deviceId.append("sn");
                deviceId.append(sn);
                return deviceId.toString();
            }


            // The stored UUID is the last source tried; if it is also blank, the method falls
            // through and returns just "a".
            final String androidId = getUuid(context);
            if (!isBlank(androidId)) {
                deviceId.append("id");
                deviceId.append(androidId);
                return deviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing is appended before an exception can occur, so at this point the builder
            // holds only "a" and receives a single "id" tag.
            deviceId.append("id");
            deviceId.append(getUuid(context));
        }

        Log.e("getDeviceId : ", deviceId.toString());
        return deviceId.toString();
    }

    private static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
        // Unlike getDeviceId, there is no catch, so a SecurityException from getDeviceId reaches
        // the caller.
        return tm.getDeviceId();
    }



    public static String getUuid(Context context) {
        final String uuid = "uuid";
        // The value is cast to String, so whatever is stored under "uuid" must be a String.
        String savedKey = (String) PreferenceUtils.getValue(context, uuid, "");
        // On first use, or when the stored value is blank or "null", a new random UUID is
        // generated and saved. Later calls return the saved value, so the id stays stable while
        // the preference data survives.
        if (isBlank(savedKey)) {
            savedKey = UUID.randomUUID().toString();
            PreferenceUtils.putValue(context, uuid, savedKey);
        }
        return savedKey;
    }

    /**
     * 获取屏幕高度（像素）
     */
    public static final int getScreenHeight(Activity context) {
        WindowManager windowManager = context.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the DisplayMetrics in pixels for the activity's default display; the
        // height is read from it after the call.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 获取屏幕宽度（像素）
     */
    public static final int getScreenWidth(Activity context) {
        WindowManager windowManager = context.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        // Same lookup as getScreenHeight, reading widthPixels, so the value changes with the
        // display's current orientation.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

}
