/*
 * Static helpers for image files and MediaStore lookups. They read and copy files, build
 * timestamped image file names and URIs under Datas.storageDir or the public Pictures directory,
 * query MediaStore for an image's id, orientation and thumbnail path, and write Bitmaps to disk as
 * JPEG. The methods share no state, and most report an I/O failure by printing the stack trace and
 * returning null. getImageOrientation and getThumbnailPath take an image id such as the one
 * getImageIdFromUri returns. saveBitmapAsJpeg builds on createImageUri, and copyToPicturesDir
 * builds on getPicturesDir.
 */
package image.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images;
import android.util.Log;

import com.dy.lib_global.Datas;

import image.util.check.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class ImageUtils {

    /**
     * Reads the whole file into memory in 1024-byte chunks. Returns null if the file cannot be
     * opened or a read fails, because bArray is assigned only after the loop finishes.
     */
    public static byte[] readFileBytes(File file) {
        byte[] bArray = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] bufferBytes = new byte[1024];
            int readBufSize = 0;
            try {
                while ((readBufSize = fis.read(bufferBytes)) != -1) {
                    bos.write(bufferBytes, 0, readBufSize);
                }
            } finally {
                // Closing in finally releases the file handle even when read throws; that
                // exception still reaches the outer catch.
                fis.close();
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // collected bytes afterwards.
            bos.close();
            bArray = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bArray;
    }

    /**
     * Copies in one transferFrom call that writes source.size() bytes starting at position 0 of
     * the destination. An IOException is only printed, so the method returns normally either way.
     */
    public static void copyFile(File sourceFile, File destFile) {
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (source != null) {
                    source.close();
                }
                if (destination != null) {
                    destination.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Creates an empty temp file in Datas.storageDir and returns its file Uri, or null if creation
     * fails. createTempFile inserts random characters between the PNG_<yyyyMMdd_HHmmss>_<UUID>
     * prefix and the .png suffix.
     */
    public static Uri createImageUri() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "PNG_" + timeStamp + "_" + UUID.randomUUID().toString();
        File file = null;
        try {
            file = File.createTempFile(imageFileName, ".png", Datas.storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    /**
     * Returns true when external storage is mounted, and also when the primary external storage is
     * not removable, even if it is not currently mounted.
     */
    public static Boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the dyapp folder inside the public Pictures directory and creates it if needed.
     * Returns null only when the folder is missing and mkdirs fails.
     */
    public static File getPicturesDir() {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "dyapp");
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        return file;
    }

    /**
     * Finds the MediaStore image whose DATA column equals the Uri's decoded path, or returns -1
     * when no row matches. If several rows match, the id of the last row wins, because each pass
     * overwrites photoId.
     */
    public static long getImageIdFromUri(Uri uri, Context context) {
        long photoId = -1;
        // getEncodedPath keeps percent escapes, so decoding turns /a%20b.jpg into /a b.jpg, which
        // matches the stored file path.
        String uriStr = uri.getEncodedPath();
        if (uriStr != null) {
            uriStr = Uri.decode(uriStr);
        }
        StringBuffer whereClause = new StringBuffer()
                .append("(")
                .append(Images.Media.DATA)
                .append("=")
                .append("?")
                .append(")");
        String[] projection = new String[]{Images.ImageColumns._ID,
                Images.ImageColumns.TITLE, Images.ImageColumns.DISPLAY_NAME,
                Images.ImageColumns.DATA};
        // The path is bound as a selection argument. String.valueOf turns a null path into the
        // text "null", which simply matches no row.
        Cursor cursor = context.getContentResolver().query(
                Images.Media.EXTERNAL_CONTENT_URI, projection,
                whereClause.toString(), new String[]{String.valueOf(uriStr)}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    photoId = cursor.getInt(cursor
                            .getColumnIndex(Images.ImageColumns._ID));
                    String image_id = photoId + "";
                    String image_title = cursor.getString(cursor
                            .getColumnIndex(Images.ImageColumns.TITLE));
                    String image_display_name = cursor.getString(cursor
                            .getColumnIndex(Images.ImageColumns.DISPLAY_NAME));
                    String image_data = cursor.getString(cursor
                            .getColumnIndex(Images.ImageColumns.DATA));
                    // The title, display name and data columns are read only for this log line.
                    Log.i("ImageUtils", image_id + "\n" + image_title + "\n" + image_display_name + "\n" + image_data);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photoId;
    }

    /**
     * Returns the ORIENTATION value (rotation in degrees) of the MediaStore row with the given id,
     * or 0 when no row matches; later rows overwrite earlier ones.
     */
    public static int getImageOrientation(Uri uri, Context context, long imageId) {
        String uriStr = uri.getEncodedPath();
        if (uriStr != null) {
            uriStr = Uri.decode(uriStr);
        }
        String[] projection = new String[]{Images.ImageColumns.DATA, Images.ImageColumns.ORIENTATION};
        // The id is placed straight into the selection text, so id 42 gives _id=42.
        String selection = Images.ImageColumns._ID + "=" + imageId;
        Cursor cursor = context.getContentResolver().query(
                Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
        int orientation = 0;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    orientation = cursor.getInt(cursor.getColumnIndex(Images.ImageColumns.ORIENTATION));

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return orientation;

    }

    public static String createImageFileName() {
        long timeInMillis = System.currentTimeMillis();
        Date curDate1 = new Date(timeInMillis);
        // The quoted 'PNG' is literal text in the pattern. The result is PNG_, then the
        // yyyyMMdd_HHmmss timestamp, an underscore, a random UUID and .png.
        String str = "'PNG'_yyyyMMdd_HHmmss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(str);
        String strDate1 = dateFormat.format(curDate1);
        String strUUID = UUID
                .randomUUID().toString();

        return strDate1 + "_" + strUUID + ".png";
    }

    /**
     * Picks the public Pictures directory when isExternalStorageAvailable is true, otherwise the
     * app's cache directory, and tries to create it if absent.
     */
    public static File getImageDir(Context context) {
        File dir;
        if (isExternalStorageAvailable()) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Queries the MediaStore thumbnails table for the given image id. Returns the DATA path of the
     * last matching row, or an empty string when none matches.
     */
    public static String getThumbnailPath(final Context context, long imageId) {
        ContentResolver resolver = context.getContentResolver();
        String[] projection = new String[]{Images.Thumbnails.DATA, Images.Thumbnails.IMAGE_ID};
        String selection = Images.Thumbnails.IMAGE_ID + "=" + imageId;
        String thumbnailPath = "";
        Cursor cursor = resolver.query(Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, selection, null, null);
        int columnIndex;
        int cIdIndex;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Both column indexes are looked up once, before the loop.
                columnIndex = cursor.getColumnIndex(Images.Thumbnails.DATA);
                cIdIndex = cursor.getColumnIndex(Images.Thumbnails.IMAGE_ID);
                do {
                    String path = cursor.getString(columnIndex);
                    thumbnailPath = path;
                    int imageIdCache = cursor.getInt(cIdIndex);

                    Log.i("ImageUtils", path + "\n" + imageIdCache);

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return thumbnailPath;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG and returns its absolute path, or null on an I/O
     * failure. The file name is the path of createImageUri's new temp .png plus .jpg, so the JPEG
     * lands beside that empty file as <name>.png.jpg.
     */
    public static String saveBitmapAsJpeg(Bitmap bitmap) {
        File file = null;
        try {
            file = new File(ImageUtils.createImageUri().getPath() + ".jpg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        String abPath = file.getAbsolutePath();
        return abPath;
    }

    /**
     * Copies src byte for byte into the dyapp Pictures folder under a new PNG_ name. Returns the
     * new absolute path, or null when the folder cannot be had or any I/O fails.
     */
    public static String copyToPicturesDir(File src) {
        File des = null;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            long timeMilis = System.currentTimeMillis();
            // The millisecond suffix separates copies made within the same second, which share the
            // yyyyMMdd_HHmmss part.
            String filename = "PNG_" + timeStamp + "_" + timeMilis;
            File picturesDir = ImageUtils.getPicturesDir();
            if (picturesDir == null) {
                return null;
            }
            des = new File(picturesDir, filename + ".png");
            if (!des.exists()) {
                des.getParentFile().mkdirs();
                des.createNewFile();
            }

            InputStream is = new FileInputStream(src.getPath());
            // The nested try/finally blocks close the output before the input, and each stream is
            // closed even when the copy throws.
            try {
                FileOutputStream out = new FileOutputStream(des);
                try {
                    byte[] buffer = new byte[1444];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                } finally {
                    out.close();
                }
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        String abPath = des.getAbsolutePath();
        return abPath;
    }

    /**
     * Encodes the bitmap as JPEG and writes it to path, first creating the parent directories.
     * Returns new File(path).getPath(), or null when the directory cannot be made or the write
     * fails. A null bitmap is rejected by the precondition check.
     */
    public static String saveBitmapToPath(String path, Bitmap bitmap, long maxSize,
            boolean compress) {
        Preconditions.checkNotNull(bitmap, "FileUtils bitmap cannot be null");
        // The parent is the text before the last slash, so /sdcard/a/b.jpg gives /sdcard/a; path
        // is expected to contain a slash.
        File file = new File(path.substring(0, path.lastIndexOf("/")));
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }

        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // When compress is false, the quality-100 encoding is written unchanged.
        int quality = 100;
        bitmap.compress(CompressFormat.JPEG, 100, bStream);
		/*
		 * 根据质量压缩bitmap，放入bStream
		 */
        while (compress && (bStream.toByteArray().length / 1024) > maxSize && quality > 6) {
            // Each pass re-encodes the original bitmap at 6 points lower quality: 100, 94, ...,
            // 10, 4. The loop stops once the size in whole kilobytes is at most maxSize, or after
            // quality reaches 4. Integer division means 1500 bytes counts as 1 KB.
            bStream.reset();
            quality -= 6;
            bitmap.compress(CompressFormat.JPEG, quality, bStream);
        }
        // A write failure is printed and null is returned.
        try {
            // The already-encoded bytes are written in one call, so a write failure leaves no
            // encoding work to redo.
            FileOutputStream fos = new FileOutputStream(path);
            fos.write(bStream.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        File resultFile = new File(path);
        return resultFile.getPath();
    }

}
