/*
 * Turns images into small bitmaps and resolves picked-image uris into file paths.
 * decodeSampledBitmap first reads only the image bounds. It then decodes with a sample factor that
 * brings the long side near a 480x800 box and passes the result to compressBitmap. compressBitmap
 * re-encodes the bitmap as JPEG at falling quality until it fits about 100 KB, then decodes those
 * bytes back. getPathFromData and getPathKitKat both end in getDataColumn, which reads the DATA
 * column of the first matching row; getPathKitKat first maps document uris from the media and
 * downloads providers onto queryable content uris.
 */
package com.dy.com.dyapp.untils.photo;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片工具类，用于对图片进行压缩处理
 */
public class ImageUtils {

    //压缩图片质量，直到不超过 100KB
    public static Bitmap compressBitmap(Bitmap image) {
        // A null input, such as a failed decode in decodeSampledBitmap, passes straight through as
        // null.
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        float size = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // Size is compared in whole kilobytes by integer division, so 103423 bytes counts as 100
        // and stops the loop while 103424 counts as 101. Qualities run 100, 100, 90, 80 and on
        // down to 0; after the pass at 0, options becomes -10 and the loop ends even if the bytes
        // are still larger.
        while (baos.toByteArray().length / 1024 > size && options >= 0) {
            // reset drops the previous encoding so the length check sees only the latest one.
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        Bitmap compressBitmap = null;
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The result is decoded from the JPEG bytes, so it carries the compression loss and is a
        // separate object from the input.
        compressBitmap = BitmapFactory.decodeStream(isBm, null, null);
        return compressBitmap;
    }

    //获得压缩的bitmap
    public static Bitmap decodeSampledBitmap(String srcPath) {
        if (TextUtils.isEmpty(srcPath)) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight, so the
        // size is known without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);// 此时返回的bitmap为null
        //计算缩放比例
        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;
        // The bounds are 480x800, and the sample factor is the long side divided by its bound. For
        // example, 2000x1000 gives 2000 / 480 = 4. Square images are scaled by their width. The
        // decoder may round the factor down to a power of two.
        int ww = 480;
        int hh = 800;
        int beWidth = 1;
        if (w >= h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            beWidth = (int) (w / ww);
        } else if (w < h && h > hh) {// 如果高度大的话根据高度固定大小缩放
            beWidth = (int) (h / hh);
        }
        if (beWidth <= 0) {
            beWidth = 1;
        }
        options.inSampleSize = beWidth;

        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // The sampled bitmap still goes through the JPEG quality loop; if the file could not be
        // decoded, both steps yield null.
        Bitmap bm = compressBitmap(bitmap);
        return bm;
    }


    /**
     * 获取真实地址通过uri，
     * uri可为相机返回的地址
     */
    public static String getDataColumn(Context context, Uri uri, String selection) {

        String path = null;
        // With a null projection all columns are fetched; a null cursor, an empty result or a
        // missing DATA column all leave path null.
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even if reading the row throws.
                cursor.close();
            }
        }
        return path;

    }

    /**
     * 获取真实地址通过 intent
     */
    public static String getPathFromData(Context context, Intent data) {

        Uri originalUri = data.getData();
        // The intent's uri is queried as-is with no selection, so a path comes back only when its
        // provider exposes the DATA column.
        return getDataColumn(context, originalUri, null);
    }

    /**
     * 解析 DocumentProvider 与 content 类型的 uri，得到真实路径
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathKitKat(Context context, Intent data) {

        Uri uri = data.getData();

        String path = null;

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {

            // Document uris from any other authority match neither branch and return null.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);

                // The part after the colon is used as the row id, so a document id like image:42
                // becomes the selection _id=42 against the external images table.
                String selection = MediaStore.Images.Media._ID + "=" + docId.split(":")[1];
                path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {

                String docId = DocumentsContract.getDocumentId(uri);

                // Download document ids are parsed as a number and appended to the public
                // downloads uri. Ids that are not numeric give no path.
                try {
                    path = getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)), null);
                } catch (NumberFormatException e) {
                    path = null;
                }
            }

        }

        // MediaStore
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Content uris that are not documents are queried directly; any other scheme, such as
            // file, falls through and returns null.
            path = getDataColumn(context, uri, null);

        }

        return path;
    }


}
