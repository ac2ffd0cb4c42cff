/*
 * Finds the saved .mp4 videos in a folder and turns paths and byte counts into display strings;
 * the static methods share no state, so any call order works.
 */
package app.video.imagegen;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * Lists the saved videos and turns their paths and sizes into display text.
 */
public class FileSizeFormatter {

    /**
     * The paths of the .mp4 files in dir, oldest first (empty when the folder is missing).
     */
    public static ArrayList<String> listFiles(String dir) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        // File.listFiles returns null when dir is missing, is not a folder or cannot be read, so
        // all three cases give an empty list.
        if (files == null) {
            return paths;
        }
        // Files with equal modification times fall back to their names, so the order stays stable
        // between calls.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase(Locale.US).endsWith(".mp4")) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * The title for the player: the file name without its extension, e.g. "/v/clip.mp4" gives "clip".
     */
    public static String format(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name such as ".mp4" whole, and only the last extension is
        // cut, so "a.b.mp4" gives "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The file name of the path, e.g. "/v/clip.mp4" gives "clip.mp4".
     */
    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * A readable size, e.g. 1536 gives "1.5 KB" and 5242880 gives "5.0 MB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // TB is the top unit, so larger sizes stay in TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
