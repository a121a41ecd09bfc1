/*
 * Turns the Uri in a picker's result Intent into a file-system path. Media documents are looked up
 * in the MediaStore images table by their id, and download documents through the public downloads
 * Uri. Plain content Uris are queried directly, and file Uris give their own path. Cases it does
 * not recognise return null, and so does a null Intent or Uri.
 */
package com.dy.lib_common_view.image;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file path of a picture the system picker returned.
 */
public class ImgUtil {

    public static String handleImageOnKitKat(Activity activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // A document from any provider other than media or downloads returns null.
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // A media document id has the form type:id, and the part after the colon is the row id
            // in the images table.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                return getImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=" + docId.split(":")[1]);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Long.valueOf throws on a download id that is not a plain number, and that
                    // case returns null.
                    return getImagePath(activity, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)), null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getImagePath(activity, uri, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Only file Uris are handled apart; any other Uri is queried as content.
     */
    public static String handleImageBeforeKitKat(Activity activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return getImagePath(activity, uri, null);
    }

    /**
     * Reads the DATA column of the first matching row. It returns null when there is no cursor, no
     * row or no such column. The cursor is closed in finally even if reading throws.
     */
    private static String getImagePath(Activity activity, Uri uri, String selection) {
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }
}
