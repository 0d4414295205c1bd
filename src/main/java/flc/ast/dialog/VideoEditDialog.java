/*
 * Builds an XPopup attach-style popup from dialog_video_edit with five text actions: delete,
 * share, rename, folder and info. These match the five callbacks of VideoEditListener. onCreate
 * looks up each view and gives it its own click-listener object, built with this dialog so it can
 * reach the public listener field and views.
 */
package flc.ast.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import jipn.guan.yshg.R;

public class VideoEditDialog extends AttachPopupView {

    /**
     * Null until setListener is called.
     */
    public VideoEditListener listener;
    public TextView deleteView;
    public TextView shareView;
    public TextView renameView;
    public TextView folderView;
    public TextView infoView;

    public VideoEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_video_edit;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        deleteView = findViewById(R.id.tvDelete);
        shareView = findViewById(R.id.tvShare);
        renameView = findViewById(R.id.tvRename);
        folderView = findViewById(R.id.tvFolder);
        infoView = findViewById(R.id.tvInfo);
        deleteView.setOnClickListener(new DeleteClickListener(this));
        shareView.setOnClickListener(new ShareClickListener(this));
        renameView.setOnClickListener(new RenameClickListener(this));
        folderView.setOnClickListener(new FolderClickListener(this));
        infoView.setOnClickListener(new InfoClickListener(this));
    }

    public void setListener(VideoEditListener listener) {
        this.listener = listener;
    }

    public interface VideoEditListener {
        void onDelete();
        void onShare();
        void onRename();
        void onFolder();
        void onInfo();
    }
}
