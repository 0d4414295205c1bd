package media;

import android.content.Context;
import android.os.Environment;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the maker's media loader: the video files (type 2, the only type asked for) under
 * external storage's DCIM, Movies and Download, with all their sub-folders.
 */
public class MediaLoader {

    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS}) {
            collect(new File(root, dir), list);
        }
        return list;
    }

    private static void collect(File file, List<SelectMediaEntity> list) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collect(child, list);
            }
        } else {
            String name = file.getName();
            if (VIDEO_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                list.add(new SelectMediaEntity(file.getPath(), file.length()));
            }
        }
    }
}
