package util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the maker's file helper, on java.io. */
public class FileHelper {

    public static List<File> listFilesInDir(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public static boolean delete(String path) {
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child.getPath());
            }
        }
        return new File(path).delete();
    }

    public static boolean rename(String path, String newName) {
        File file = new File(path);
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    public static boolean createOrExistsDir(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    public static File getFileByPath(String path) {
        return new File(path);
    }
}
