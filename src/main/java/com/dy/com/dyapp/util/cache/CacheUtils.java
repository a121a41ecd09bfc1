/*
 * Measures and clears the app's internal cache directory, plus its external cache directory when
 * external storage is mounted. deleteDir removes a tree depth-first, and getFolderSize sums file
 * lengths recursively. formatSize turns a byte count into a two-decimal string in KB, MB, GB or
 * TB.
 */
package com.dy.com.dyapp.util.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存管理类
 *
 */

public class CacheUtils {



    /**
     * 清除缓存
     *
     * @param context 上下文
     */
    public static void clearCache(Context context) {
        //清除内部缓存
        deleteDir(context.getCacheDir());
        // The external cache is handled only when storage is mounted, because getExternalCacheDir
        // depends on that state.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //清除外部缓存
            deleteDir(context.getExternalCacheDir());

        }

    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory, and the first
     * failure stops the walk and returns false. The directory passed in is deleted as well, and a
     * null directory counts as success.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if(children!=null)
            for (int i = 0, leng = children.length; i < leng; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir == null ? true : dir.delete();
    }

    //取得文件夹大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // A null listing or any other exception is caught, so the sum gathered so far is
            // returned instead of an error.
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //格式化单位
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        // Anything below 1024 bytes gives 0K; for example, 1536 bytes is 1.5 kilobytes and is
        // shown as 1.50KB.
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives the shortest decimal form, so rounding to two places starts
            // from the printed value rather than the exact binary one.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        // Example: 5242880 bytes is exactly 5 megabytes and returns 5.00MB.
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        } else {
            BigDecimal result4 = new BigDecimal(teraBytes);
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "TB";
        }
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // The long byte total is widened to double for formatSize.
        return formatSize(cacheSize);
    }
}
