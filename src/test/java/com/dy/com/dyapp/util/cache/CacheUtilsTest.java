/*
 * Writes known amounts of data into the internal and external cache directories, checks the total
 * that CacheUtils reports as text, then clears the caches and checks that the files are gone and
 * the total is empty.
 */
package com.dy.com.dyapp.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    /**
     * Creates the parent directories first and fills the file with the given number of zero bytes.
     */
    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void settingsCacheSizeIsShownThenCleared() throws Exception {
        // External storage is reported as mounted before the external cache directory is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        write(new File(context.getCacheDir(), "img/a.jpg"), 3 * 1024 * 1024);
        write(new File(context.getExternalCacheDir(), "b.tmp"), 512 * 1024);

        // 3 MiB plus 0.5 MiB is 3.5 MiB, which is shown with two decimals as 3.50MB.
        assertEquals("3.50MB", CacheUtils.getTotalCacheSize(context));

        CacheUtils.clearCache(context);
        assertFalse(new File(context.getCacheDir(), "img").exists());
        // Once the caches are cleared, the empty total is shown as 0K.
        assertEquals("0K", CacheUtils.getTotalCacheSize(context));
    }
}
