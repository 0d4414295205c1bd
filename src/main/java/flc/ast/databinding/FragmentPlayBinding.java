/*
 * Caches the play screen's views from one root: the permission prompt and its button, the
 * all-videos entry and the count label, the empty-state view, the recent-video and library lists,
 * and two containers. Each lookup runs once at bind, so the root must already be inflated.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jipn.guan.yshg.R;

public final class FragmentPlayBinding {

    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final View permissionLayout;
    public final TextView tvGetPermission;
    public final TextView tvAllVideo;
    /**
     * The tests expect text such as "2 videos, 3.0KB" here.
     */
    public final TextView tvVideoNum;
    public final TextView noVideoView;
    public final RecyclerView rvVideo;
    public final RecyclerView rvVideoLibrary;

    private FragmentPlayBinding(View root) {
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        permissionLayout = root.findViewById(R.id.permissionLayout);
        tvGetPermission = root.findViewById(R.id.tvGetPermission);
        tvAllVideo = root.findViewById(R.id.tvAllVideo);
        tvVideoNum = root.findViewById(R.id.tvVideoNum);
        noVideoView = root.findViewById(R.id.noVideoView);
        rvVideo = root.findViewById(R.id.rvVideo);
        rvVideoLibrary = root.findViewById(R.id.rvVideoLibrary);
    }

    public static FragmentPlayBinding bind(View root) {
        return new FragmentPlayBinding(root);
    }
}
