/*
 * Resolves app-specific external directories for saved and shared drawboards and builds
 * timestamped file names in them. Both create methods first require writable external storage and
 * create their directory one level deep if it is absent. They return a File that does not yet
 * exist on disk, or null when storage is unavailable.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StorageUtils {

    /**
     * Read-only media sets only extAvailable, so the result is true only for MEDIA_MOUNTED, which
     * is writable storage.
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        boolean extAvailable = false;
        boolean extWritable = false;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            extAvailable = true;
            extWritable = true;
        } else if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            extAvailable = true;
        }
        return extAvailable && extWritable;
    }

    public static File createDrawboardFile(Context context, String extension) {
        File file = null;
        if (isExternalStorageAvailable()) {
            File dir = getDrawboardDir(context);
            AppHelper.log("1 mkdir");
            if (!dir.exists()) {
                AppHelper.log("2 mkdir");
                dir.mkdir();
            }
            AppHelper.log("3 mkdir");
            String name = createTimestampName(extension);
            file = new File(dir, name);
        }
        return file;
    }

    public static File createShareFile(Context context, String extension) {
        File file = null;
        if (isExternalStorageAvailable()) {
            File dir = getShareDir(context);
            if (!dir.exists()) {
                dir.mkdir();
            }
            String name = createTimestampName(extension);
            file = new File(dir, name);
        }
        return file;
    }

    /**
     * Formats the current time down to the millisecond and appends the extension verbatim, so
     * callers include the dot, as in ".png"; a null extension adds nothing.
     */
    public static synchronized String createTimestampName(String extension) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
        String timestamp = sdf.format(calendar.getTime());
        if (extension == null) {
            extension = "";
        }
        return timestamp + extension;
    }

    public static File getDrawboardDir(Context context) {
        // Joins the directory's string form with the subfolder name and a trailing slash.
        String path = context.getExternalFilesDir(null) + "/drawboards/";
        AppHelper.log("string:" + path);
        return new File(path);
    }

    /**
     * Returns a fixed absolute path string that is not derived from any Context.
     */
    public static String getDrawboardPath() {
        return "/sdcard/Android/data/com.ixleto.drawboard/files/drawboards/";
    }

    public static File getShareDir(Context context) {
        String path = context.getExternalFilesDir(null) + "/drawboards_share/";
        AppHelper.log("share string:" + path);
        return new File(path);
    }
}
