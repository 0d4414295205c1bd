/*
 * Ignores the type argument and always returns the files found recursively under DCIM, Movies and
 * Download whose extension marks them as video.
 */
package media;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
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
            for (File file : FileUtils.listFilesInDirWithFilter(new File(root, dir), file -> file.isFile()
                    && file.getName().toLowerCase(Locale.ROOT).matches(".+\\.(mp4|3gp|mkv|webm|avi|mov)"), true)) {
                list.add(new SelectMediaEntity(file.getPath(), file.length()));
            }
        }
        return list;
    }
}
