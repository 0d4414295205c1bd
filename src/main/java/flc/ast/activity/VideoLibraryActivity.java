/*
 * Reuses LocalVideoActivity's grid for one named library. The static videoLibraryName must be set
 * before launch, and it supplies both the title and the folder under myVideo whose files are
 * listed.
 */
package flc.ast.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.PathUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

public class VideoLibraryActivity extends LocalVideoActivity {

    public static String videoLibraryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(videoLibraryName);
    }

    @Override
    protected List<SelectMediaEntity> loadVideos() {
        return folderVideos(PathUtils.getExternalStoragePath() + "/myVideo/" + videoLibraryName);
    }
}
