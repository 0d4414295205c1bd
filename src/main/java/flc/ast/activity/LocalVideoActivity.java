/*
 * Shows videos by name in a three-column grid and offers a long-press menu to delete, share,
 * rename, move or inspect one. getData fetches the list through loadVideos inside RxUtil and
 * replaces the adapter's whole list with the result, and every file change reloads the same way. A
 * long press stores the pressed file in a field before the menu appears, and each menu callback
 * works on that field, so the callbacks rely on that order. Subclasses change only where the
 * videos come from, by overriding loadVideos.
 */
package flc.ast.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.HomeVideoAdapter;
import flc.ast.dialog.VideoEditDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jipn.guan.yshg.R;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

/** Every video MediaLoader finds; subclasses list a folder instead. */
public class LocalVideoActivity extends Activity implements OnItemClickListener, OnItemLongClickListener,
        VideoEditDialog.VideoEditListener {

    private final HomeVideoAdapter videoAdapter = new HomeVideoAdapter();
    /**
     * Holds the file of the latest long press and is read by all five menu callbacks. It stays
     * null until the first long press, and each new press overwrites it.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvVideo = new RecyclerView(this);
        rvVideo.setLayoutManager(new GridLayoutManager(this, 3));
        rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemLongClickListener(this);
        setContentView(rvVideo);
        getData();
    }

    /**
     * Called from getData's background step. Subclasses return one folder's files instead.
     */
    protected List<SelectMediaEntity> loadVideos() {
        return MediaLoader.loadMedia(this, 2);
    }

    /**
     * Makes one entry for each item the listing returns, with its path and byte length. Nothing is
     * filtered by type, so every file in the folder shows up in the grid.
     */
    protected static List<SelectMediaEntity> folderVideos(String folder) {
        List<SelectMediaEntity> list = new ArrayList<>();
        for (File file : FileUtils.listFilesInDir(folder)) {
            list.add(new SelectMediaEntity(file.getPath(), file.length()));
        }
        return list;
    }

    private void getData() {
        // doBackground produces one list from loadVideos and accept hands it to the adapter.
        // setList drops the previous items, so each reload is a full snapshot and not a merge.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> list) {
                videoAdapter.setList(list);
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(loadVideos());
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The path travels through a static field rather than the intent, so it must be assigned
        // before startActivity.
        PlayLandscapeActivity.videoPath = videoAdapter.getItem(position).getPath();
        startActivity(new Intent(this, PlayLandscapeActivity.class));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        file = new File(videoAdapter.getItem(position).getPath());
        VideoEditDialog videoEditDialog = new VideoEditDialog(this);
        videoEditDialog.setListener(this);
        new XPopup.Builder(this).atView(view).asCustom(videoEditDialog).show();
        // Returning true consumes the long press, so it is not also handled as a tap.
        return true;
    }

    @Override
    public void onDelete() {
        FileUtils.delete(file.getPath());
        getData();
    }

    @Override
    public void onShare() {
        // The stream is a content URI from the FileProvider authority, which is the package name
        // plus .fileprovider. The read-grant flag lets the chosen app open it.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @Override
    public void onRename() {
        Dialog dialog = new Dialog(this, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_rename);
        ((TextView) dialog.findViewById(R.id.tvDialogRenameTitle)).setText(R.string.rename);
        EditText etName = dialog.findViewById(R.id.etDialogRenameText);
        etName.setText(file.getName());
        dialog.findViewById(R.id.tvDialogRenameCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tvDialogRenameConfirm).setOnClickListener(v -> {
            // An empty name keeps the dialog open and shows a toast. Otherwise the file is renamed
            // within its own folder and the grid reloads with the new name.
            if (TextUtils.isEmpty(etName.getText())) {
                ToastUtils.showShort(R.string.please_input_video_name);
                return;
            }
            dialog.dismiss();
            FileUtils.rename(file.getPath(), etName.getText().toString());
            getData();
        });
        dialog.show();
    }

    @Override
    public void onFolder() {
        // The choices are the entries directly under myVideo, followed by the private folder
        // appended last. Their names are shown in the same order, so the tapped index maps
        // straight back into folders.
        List<File> folders = FileUtils.listFilesInDir(PathUtils.getExternalStoragePath() + "/myVideo");
        folders.add(new File(PathUtils.getExternalStoragePath() + "/myPrivacy"));
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle(R.string.folder).setItems(names, (dialog, which) -> {
            // The target may not exist yet, so it is created before the move. The file keeps its
            // own name.
            FileUtils.createOrExistsDir(folders.get(which));
            file.renameTo(new File(folders.get(which), file.getName()));
            getData();
        }).show();
    }

    @Override
    public void onInfo() {
        // Fills video_info with the name, size and path. The size is rounded to one decimal, so
        // 2048 bytes reads 2.0KB.
        new AlertDialog.Builder(this).setTitle(R.string.info)
                .setMessage(getString(R.string.video_info, file.getName(), ConvertUtils.byte2FitMemorySize(file.length(), 1), file.getPath()))
                .show();
    }
}
