/*
 * Shows two lists: a horizontal row of device videos, loaded through MediaLoader once media
 * permission is granted, and a three-column grid of video libraries built from the entries of the
 * external-storage "myVideo" folder. The grid starts with a password-guarded private entry and
 * ends with an empty "add" entry. onResume refreshes both lists each time the fragment comes back.
 * The add, rename and delete dialogs are built once in initView and reused. The grid position
 * picked from the edit popup is kept in selPosition and later read by rename and delete, so that
 * popup must come before either action.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.HomeActivity;
import flc.ast.activity.LocalVideoActivity;
import flc.ast.activity.PlayLandscapeActivity;
import flc.ast.activity.PlayPrivateActivity;
import flc.ast.activity.VideoLibraryActivity;
import flc.ast.adapter.HomeVideoAdapter;
import flc.ast.adapter.VideoLibraryAdapter;
import flc.ast.databinding.FragmentPlayBinding;
import flc.ast.dialog.ChangePasswordDialog;
import flc.ast.dialog.EditDialog;
import flc.ast.dialog.SetAnswerDialog;
import flc.ast.dialog.SetPasswordDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jipn.guan.yshg.R;

import media.MediaLoader;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    /**
     * Built once in initView and only shown or dismissed afterwards, so their views and click
     * listeners stay bound for the fragment's lifetime.
     */
    private Dialog myAddVideoLibraryDialog;
    private Dialog myDeleteDialog;
    private Dialog myRenameDialog;
    /**
     * Input fields of the add and rename dialogs, read when their confirm buttons are clicked in
     * onClickCallback.
     */
    private EditText dialogAdd;
    private EditText dialogRename;
    /**
     * Grid backing list: index 0 holds the full private-folder path, the middle entries are file
     * names inside myVideo, and the last entry is "" for the add tile.
     */
    private List<String> listShow = new ArrayList<>();
    /**
     * Grid position chosen through an edit icon at a position other than 0; rename, delete and the
     * rename prefill all index listShow with it.
     */
    private int selPosition;
    private HomeVideoAdapter videoAdapter;
    private VideoLibraryAdapter videoLibraryAdapter;

    private BasePopupView editPopup;

    /**
     * Set after a correct password entry or a password change in passwordDialog.
     */
    public BasePopupView changePasswordPopup;
    public String pwd;

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }

    @Override
    public void initView() {
        // Hands the two event containers to the stats proxy before the rest of the view setup.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.tvGetPermission.setOnClickListener(this);
        mDataBinding.tvAllVideo.setOnClickListener(this);

        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new HomeVideoAdapter();
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);

        mDataBinding.rvVideoLibrary.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoLibraryAdapter = new VideoLibraryAdapter();
        mDataBinding.rvVideoLibrary.setAdapter(videoLibraryAdapter);
        // Only the edit icon inside a grid item raises child clicks; taps elsewhere on the item go
        // to onItemClickCallback.
        videoLibraryAdapter.addChildClickViewIds(R.id.ivVideoLibraryItemEdit);
        videoLibraryAdapter.setOnItemClickListener(this);
        videoLibraryAdapter.setOnItemChildClickListener(this);
        // The three reusable dialogs are created here, before any click can try to show them.
        addVideoLibraryDialog();
        deleteDialog();
        renameDialog();
    }

    @Override
    public void initData() {
    }
    private void getLocalVideoData(){
        // RxUtil runs doBackground to produce the list, then delivers it to accept, where the
        // views are updated.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty result takes the else branch, so the row is hidden and the empty view
                // shown instead of an empty RecyclerView.
                if (list.size()>0){
                    long totalSize=0;
                    // Sums every item's size in bytes. For example, items of 1024 and 512 bytes
                    // give 1536, which byte2FitMemorySize with one decimal formats as "1.5KB".
                    for (SelectMediaEntity t:list){
                        totalSize+=t.getSize();
                    }
                    videoAdapter.setList(list);
                    mDataBinding.rvVideo.setVisibility(View.VISIBLE);
                    mDataBinding.noVideoView.setVisibility(View.GONE);
                    mDataBinding.tvVideoNum.setText(getString(R.string.video_num,list.size(),ConvertUtils.byte2FitMemorySize(totalSize,1)));
                }else {
                    mDataBinding.rvVideo.setVisibility(View.GONE);
                    mDataBinding.noVideoView.setVisibility(View.VISIBLE);
                    // With no videos, the count line shows 0 and a fixed zero size instead of
                    // calling the converter.
                    mDataBinding.tvVideoNum.setText(getString(R.string.video_num,0,"0.0B"));
                }
                // Both branches mean media was read, so the permission prompt is hidden and the
                // "all videos" link and count are shown.
                mDataBinding.permissionLayout.setVisibility(View.GONE);
                mDataBinding.tvAllVideo.setVisibility(View.VISIBLE);
                mDataBinding.tvVideoNum.setVisibility(View.VISIBLE);
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Emits exactly one list, so accept runs once per call.
                emitter.onNext(MediaLoader.loadMedia(mContext,2));
            }
        });
       }
    private void getData() {
        // Cleared first because getData runs on every resume and after each add, rename or delete;
        // without it, entries would pile up.
        listShow.clear();
        // Every entry in the folder is listed, and only its name is kept, so later paths are
        // rebuilt as myVideo/<name>.
        List<File> files = FileUtils.listFilesInDir(PathUtils.getExternalStoragePath() + "/myVideo");
        // Always placed at index 0, which is why position 0 in the grid is handled as the private
        // library rather than a folder name.
        listShow.add(PathUtils.getExternalStoragePath()+ "/myPrivacy");
        if (files.size() > 0) {
            for (File file : files) {
                listShow.add(file.getName());
            }
        }
        // trailing empty entry is the "add video library" item
        listShow.add("");
        if (listShow.size() > 0) {
            videoLibraryAdapter.setList(listShow);
            mDataBinding.rvVideoLibrary.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvVideoLibrary.setVisibility(View.GONE);
        }

    }

    /**
     * The delete dialog is centred and stretched to the full display width (factor 1.0); its
     * buttons report to onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(params);

        TextView sure = inflate.findViewById(R.id.tvDialogDeleteConfirm);
        TextView cancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView content = inflate.findViewById(R.id.tvDialogDeleteTip);
        content.setText(getString(R.string.is_delete_video_library));
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void deleteVideoLibrary() {
        // A progress dialog is shown at once, while the actual deletion starts one second later on
        // a Handler.
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        // After the folder is gone, the grid is rebuilt, the progress dialog
                        // closed and HomeActivity started before the success toast.
                        getData();
                        dismissDialog();
                        startActivity(HomeActivity.class);
                        ToastUtils.showShort(getString(R.string.delete_suc));
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Deletes myVideo/<name> for the entry at selPosition, which
                        // onItemChildClick set when the edit popup was opened.
                        FileUtils.delete(PathUtils.getExternalStoragePath() + "/myVideo/" + listShow.get(selPosition));
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);

    }

    /**
     * Same full-width centred layout as the delete dialog; the text field is prefilled with the
     * current name in onRename.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(params);

        TextView sure = inflate.findViewById(R.id.tvDialogRenameConfirm);
        TextView cancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView title = inflate.findViewById(R.id.tvDialogRenameTitle);

        title.setText(getString(R.string.edit_video_library_name));
        dialogRename = inflate.findViewById(R.id.etDialogRenameText);
        dialogRename.setHint(getString(R.string.input_video_library_name));
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * The add dialog's confirm and cancel are both handled in onClickCallback; dialogAdd holds the
     * typed name.
     */
    private void addVideoLibraryDialog() {
        myAddVideoLibraryDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_video_library, null);
        myAddVideoLibraryDialog.setContentView(inflate);
        myAddVideoLibraryDialog.setCancelable(true);
        Window window = myAddVideoLibraryDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(params);

        TextView sure = inflate.findViewById(R.id.tvDialogAddVideoLibraryConfirm);
        TextView cancel = inflate.findViewById(R.id.tvDialogAddVideoLibraryCancel);

        dialogAdd = inflate.findViewById(R.id.etDialogAddVideoLibraryText);
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void addVideoLibrary() {
        String name = dialogAdd.getText().toString();
        // An empty name shows a toast and returns with the dialog still open, so the user can type
        // again.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_video_library);
            return;
        }
        myAddVideoLibraryDialog.dismiss();
        // For example, the name "Trips" becomes <external storage>/myVideo/Trips.
        String videoLibrary = PathUtils.getExternalStoragePath() + "/myVideo/" + name;
        // An existing file or folder of that name is left untouched and only a toast is shown.
        if (FileUtils.isFileExists(videoLibrary)) {
            ToastUtils.showShort(getString(R.string.video_library_is_exist));
        } else {
            FileUtils.createOrExistsDir(FileUtils.getFileByPath(videoLibrary));
            ToastUtils.showShort(getString(R.string.add_video_library_suc));
        }
        // The grid is rebuilt in both cases, so a newly created folder appears right away.
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The two adapters share this callback and are told apart by identity.
        if (adapter == videoAdapter) {
            // The chosen video's path is passed through a static field that PlayLandscapeActivity
            // reads after it starts.
            PlayLandscapeActivity.videoPath = videoAdapter.getItem(position).getPath();
            startActivity(PlayLandscapeActivity.class);
        } else if (adapter == videoLibraryAdapter) {
            // The private entry asks for the stored password if the "isHavePassword" flag is set,
            // and otherwise opens the dialog in set-password mode.
            if (position == 0){
                if (SPUtil.getBoolean(getContext(),"isHavePassword",false)){
                    passwordDialog(false, false);
                }else {
                    passwordDialog(true, false);
                }
            }else {
                // The last position is the empty add tile, so it opens the add dialog instead of a
                // library.
                if (position == listShow.size()-1){
                    myAddVideoLibraryDialog.show();
                }else {
                    // The folder name is handed over through a static field before
                    // VideoLibraryActivity starts.
                    VideoLibraryActivity.videoLibraryName = videoLibraryAdapter.getItem(position);
                    startActivity(VideoLibraryActivity.class);
                }
            }

        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivVideoLibraryItemEdit:
                // The private entry's edit icon leads to the change-password popup. Any other
                // entry stores its position first, because the rename and delete paths read
                // selPosition later.
                if (position == 0){
                    showChangePasswordDialog(view);
                }else {
                    selPosition = position;
                    showEditDialog(view);
                }
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Clicks from the fragment's own views and from all three dialogs arrive here, since each
        // was registered with this as listener.
        switch (v.getId()) {
            case R.id.tvAllVideo:
                getManagePermission();
                break;
            case R.id.tvGetPermission:
                getPermission();
                break;
            case R.id.tvDialogAddVideoLibraryConfirm:
                addVideoLibrary();
                break;
            case R.id.tvDialogAddVideoLibraryCancel:
                myAddVideoLibraryDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                String videoLibraryName = dialogRename.getText().toString();
                // As with adding, an empty name returns early and leaves the rename dialog
                // showing.
                if (TextUtils.isEmpty(videoLibraryName)) {
                    ToastUtils.showShort(R.string.please_input_video_library);
                    return;
                }
                myRenameDialog.dismiss();
                // Only the entry's name changes; the path before it is rebuilt from myVideo and
                // the entry at selPosition.
                FileUtils.rename(PathUtils.getExternalStoragePath() + "/myVideo/" + listShow.get(selPosition), videoLibraryName);
                getData();
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogDeleteConfirm:
                // The confirm dialog closes first; deleteVideoLibrary then shows its own progress
                // dialog.
                myDeleteDialog.dismiss();
                deleteVideoLibrary();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;

        }

    }

    private void getPermission(){
        // On grant, the device videos are loaded; a denial leaves the permission prompt in place.
        StkPermissionHelper.permission(new String[]{"stark.permission.ACCESS_IMAGE_VIDEO"})
                .reqPermissionDesc(getString(R.string.get_video_permission))
                .callback(new StkPermissionHelper.ACallback() {

                    @Override
                    public void onGranted() {
                        getLocalVideoData();

                    }

                }).request();
    }

    /**
     * 申请MANAGE_EXTERNAL_STORAGE权限
     */
    private void getManagePermission() {
        // Only a grant opens LocalVideoActivity; nothing else happens here on denial.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_manage_permission))
                .callback(new StkPermissionHelper.ACallback() {

                    @Override
                    public void onGranted() {
                        startActivity(LocalVideoActivity.class);
                    }

                }).request();
    }


    private void showEditDialog(View view) {
        // A new EditDialog is made on each tap, and editPopup keeps the latest one so the listener
        // below can close it.
        EditDialog editDialog = new EditDialog(mContext);
        editPopup = new XPopup.Builder(mContext)
                .popupPosition(PopupPosition.Bottom)
                .isDestroyOnDismiss(false) //对于只使用一次的弹窗，销毁时指定isDestroyOnDismiss为true，
                .atView(view)
                .hasShadowBg(Boolean.TRUE)
                .asCustom(editDialog);
        editPopup.show();
        editDialog.setListener(new EditDialog.OnEditListener() {
            @Override
            public void onDelete() {
                // The popup closes before the confirm dialog opens, so the two never overlap.
                editPopup.dismiss();
                myDeleteDialog.show();
            }

            @Override
            public void onRename() {
                editPopup.dismiss();
                // The rename field starts with the current name of the entry at selPosition.
                dialogRename.setText(listShow.get(selPosition));
                myRenameDialog.show();
            }
        });
    }

    private void showChangePasswordDialog(View view) {
        // Like the edit popup, a new dialog is created per tap and held in changePasswordPopup for
        // dismissal.
        ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(mContext);
        changePasswordPopup = new XPopup.Builder(mContext)
                .popupPosition(PopupPosition.Bottom)
                .isDestroyOnDismiss(false) //对于只使用一次的弹窗，销毁时指定isDestroyOnDismiss为true，
                .atView(view)
                .hasShadowBg(Boolean.TRUE)
                .asCustom(changePasswordDialog);
        changePasswordPopup.show();
        changePasswordDialog.setListener(new ChangePasswordDialog.OnPasswordChangeListener() {
            @Override
            public void onChangePassword() {
                changePasswordPopup.dismiss();
                // Called with isSetPassword true, so passwordDialog takes its first branch: the
                // new password is written to "key" directly and the answer dialog follows.
                passwordDialog(true, true);
            }
        });
    }


    /**
     * With isSetPassword, the entered password is stored under "key", isHavePassword is set and a
     * security answer is requested. With isChange, it is only kept in pwd before the answer step.
     * Otherwise it must equal the stored "key" to open the private library.
     */
    public final void passwordDialog(boolean isSetPassword,boolean isChange) {
        SetPasswordDialog setPasswordDialog = new SetPasswordDialog(mContext);
        setPasswordDialog.isSetPassword = isSetPassword;
        setPasswordDialog.setListener(new PlayFragmentPasswordListener(this, isSetPassword) {
            @Override
            public void onSuccess(String password,String s) {

                        // The flags are the method parameters captured by the anonymous listener,
                        // fixed when the dialog was built.
                        if (isSetPassword){
                            SPUtil.put(mContext, "key", password);
                            SPUtil.put(mContext, "isHavePassword", true);
                            // answerDialog(false) makes the answer be stored without checking it
                            // against an earlier one.
                            answerDialog(false);
                        }else {
                            if (isChange){
                                pwd = password;
                                answerDialog(false);
                            }else {
                                // A missing "key" cannot equal the entered text, so the error
                                // toast is shown.
                                if (password.equals(SPUtil.getString(mContext, "key"))) {
                                    pwd = password;
                                    startActivity(PlayPrivateActivity.class);
                                } else {
                                    ToastUtils.showShort(getString(R.string.password_err));
                                }
                            }
                        }

            }
        });
        setPasswordDialog.show();
    }
    /**
     * With isForget true, the answer is checked against the stored "answer" before the private
     * library opens. With false, it just replaces the stored answer.
     */
    public final void answerDialog(boolean isForget){
        SetAnswerDialog setAnswerDialog = new SetAnswerDialog(mContext);
        setAnswerDialog.isForget=isForget;
        setAnswerDialog.setListener(new SetAnswerDialog.OnAnswerListener() {
            @Override
            public void onSuccess(String answer,String s) {
                if (isForget){
                    // If no answer was ever saved, the given one is stored and access is granted
                    // without a check.
                    if (SPUtil.contains(mContext,"answer")){
                        if (answer.equals(SPUtil.getString(mContext, "answer"))){
                            startActivity(PlayPrivateActivity.class);
                        }else {
                            ToastUtils.showShort(getString(R.string.answer_err));
                        }
                    }else {
                        SPUtil.put(mContext,"answer", answer);
                        startActivity(PlayPrivateActivity.class);
                    }
                }else  {
                    // In the non-forget path, any earlier answer is overwritten without
                    // comparison.
                    SPUtil.put(mContext,"answer", answer);
                }
            }
        });
        setAnswerDialog.show();
    }



    @Override
    public void onResume() {
        super.onResume();

        // The permission is checked on every resume, so granting it in system settings takes
        // effect on return.
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            getLocalVideoData();
            mDataBinding.permissionLayout.setVisibility(View.GONE);
            mDataBinding.tvAllVideo.setVisibility(View.VISIBLE);
        } else {
            // Without permission, the video row, empty view, link and count are hidden and only
            // the permission prompt remains.
            mDataBinding.rvVideo.setVisibility(View.GONE);
            mDataBinding.permissionLayout.setVisibility(View.VISIBLE);
            mDataBinding.noVideoView.setVisibility(View.GONE);
            mDataBinding.tvAllVideo.setVisibility(View.GONE);
            mDataBinding.tvVideoNum.setVisibility(View.GONE);
        }

        // The library grid reads its own folder and is rebuilt whether or not media permission is
        // granted.
        getData();
    }
}
