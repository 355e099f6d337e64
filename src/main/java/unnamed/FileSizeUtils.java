package unnamed;

import java.io.File;

/**
 * Size of a folder on disk, for the "clear cache" entry.
 */
public final class FileSizeUtils {

    /** Megabytes under folder (files in all subfolders), to two decimals; 0 for a missing folder. */
    public static double getFolderSize(File folder) {
        long bytes = countBytes(folder);
        return Math.round(bytes * 100.0 / (1024 * 1024)) / 100.0;
    }

    private static long countBytes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += countBytes(child);
            }
        }
        return total;
    }
}
