// Stand-in for OkGo 3.x (com.lzy.okgo.utils.IOUtils): the file helpers the download code calls.
package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class IOUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Makes the folder (and its parents); a plain file of that name is replaced. True when it exists after. */
    public static boolean createFolder(File folder) {
        if (folder == null) return false;
        if (folder.exists()) {
            if (folder.isDirectory()) return true;
            if (!folder.delete()) return false;
        }
        return folder.mkdirs();
    }

    /** Deletes a file, or a folder with all it holds. True when nothing is left. */
    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) return true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delFileOrFolder(child);
                }
            }
        }
        return file.delete();
    }
}
