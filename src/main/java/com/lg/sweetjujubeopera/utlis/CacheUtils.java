/*
 * Deletes the app's internal or external cache directory, and measures and formats folder sizes.
 * Both clear methods go through deleteRecursively, which removes the cache directory itself along
 * with its contents. getFormattedSize sums bytes with getFolderSize and passes the total to
 * formatSize.
 */
package com.lg.sweetjujubeopera.utlis;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    @TargetApi(8)
    public static void clearCache(Context context) {
        // External cache is cleared only when the storage state equals "mounted", Android's value
        // for readable and writable media.
        if (Environment.getExternalStorageState().equals("mounted")) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    public static void clearInternalCache(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; the walk
     * returns false at the first entry it cannot delete, and a null argument gives false.
     */
    private static boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursively(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
        }
        return fileOrDirectory != null && fileOrDirectory.delete();
    }

    public static String getFormattedSize(File dir) throws Exception {
        long size = getFolderSize(dir);
        return formatSize(size);
    }

    /**
     * Any exception, such as from a null directory, is printed and the bytes summed so far are
     * returned, so a null dir gives 0.
     */
    public static long getFolderSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] fileList = dir.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    // 如果下面有子文件夹则递归调用这个方法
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

    /**
     * Divides by 1024 until a unit is below 1: 1536 bytes gives 1.5, rounded half up to "1.50KB",
     * while 500 bytes prints the raw double as "500.0Byte".
     */
    public static String formatSize(double size) {
        double kiloBytes = size / 1024;
        if (kiloBytes < 1) {
            return size + "Byte";
        }
        double megaBytes = kiloBytes / 1024;
        if (megaBytes < 1) {
            return new BigDecimal(Double.toString(kiloBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaBytes = megaBytes / 1024;
        if (gigaBytes < 1) {
            return new BigDecimal(Double.toString(megaBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaBytes / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
