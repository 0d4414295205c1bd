package util;

import android.os.Environment;

/** Stand-in for the maker's path helper: the root is external storage. */
public class PathHelper {

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
