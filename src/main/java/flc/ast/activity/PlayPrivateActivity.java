/*
 * Reuses LocalVideoActivity's grid and long-press menu, titled as the private library. Its videos
 * come only from the myPrivacy folder on external storage.
 */
package flc.ast.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.PathUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import jipn.guan.yshg.R;

public class PlayPrivateActivity extends LocalVideoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.private_library);
    }

    @Override
    protected List<SelectMediaEntity> loadVideos() {
        return folderVideos(PathUtils.getExternalStoragePath() + "/myPrivacy");
    }
}
