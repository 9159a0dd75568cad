/*
 * Sums and empties the app's internal cache directory and, only while external storage reports
 * mounted, the external cache directory as well. Both public methods walk the folders recursively
 * through the two private helpers.
 */
package com.obranix.yet.widget.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * @ClassName : MyDataCleanManager
 * @Package : com.obranix.yet.widget.cache
 * @Description : 缓存大小与清除, over the internal cache folder and, when the external storage is
 * mounted, the external one
 */

public class MyDataCleanManager {

    /**
     * The cache size in megabytes with two decimals, e.g. "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Bytes are divided by 1024*1024, e.g. 1310720 bytes gives 1.25; Locale.US keeps a dot as
        // the decimal separator.
        return String.format(Locale.US, "%.2fMB", size / (1024f * 1024f));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        // listFiles returns null for a plain file or a directory that cannot be listed, so that
        // entry counts its own length; a null folder counts as 0 through the check above.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Deletes everything below dir but keeps dir itself. Each child is emptied first because
     * File.delete does not remove a non-empty directory.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
