package media;

import android.content.Context;
import android.os.Environment;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Stand-in for the maker's media loader: the videos (type 2) in DCIM, Movies and Download. */
public class MediaLoader {

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        for (String dir : new String[]{"DCIM", "Movies", "Download"}) {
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
            if (file.getName().toLowerCase(Locale.ROOT).matches(".+\\.(mp4|3gp|mkv|webm|avi|mov)")) {
                list.add(new SelectMediaEntity(file.getPath(), file.length()));
            }
        }
    }
}
