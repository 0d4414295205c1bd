/*
 * Maps the ACCESS_IMAGE_VIDEO alias to READ_MEDIA_VIDEO or READ_EXTERNAL_STORAGE, and a null list
 * means all-files access. The description is ignored. request calls back at once if access is
 * already granted. Otherwise it stores itself in the static pending field and opens
 * PermissionActivity, which asks, finishes, and calls back only if access is granted.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/** Stand-in for the maker's permission helper; the description is not shown. */
public class StkPermissionHelper {

    private static StkPermissionHelper pending;
    // null: all-files access (API 30+)
    private final String[] permissions;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String[] permissions) {
        String[] real = permissions.clone();
        for (int i = 0; i < real.length; i++) {
            if (real[i].equals("stark.permission.ACCESS_IMAGE_VIDEO")) {
                real[i] = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
            }
        }
        return new StkPermissionHelper(real);
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(Build.VERSION.SDK_INT >= 30 ? null : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return permission(new String[]{"stark.permission.ACCESS_IMAGE_VIDEO"}).isGranted();
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (isGranted()) {
            callback.onGranted();
        } else {
            pending = this;
            Utils.getApp().startActivity(new Intent(Utils.getApp(), PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private boolean isGranted() {
        if (permissions == null) {
            return Environment.isExternalStorageManager();
        }
        for (String permission : permissions) {
            if (Utils.getApp().checkPermission(permission, Process.myPid(), Process.myUid()) != 0) {
                return false;
            }
        }
        return true;
    }

    public interface ACallback {
        void onGranted();
    }

    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pending.permissions == null) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
            } else {
                requestPermissions(pending.permissions, 0);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            onActivityResult(requestCode, 0, null);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            finish();
            if (pending.isGranted()) {
                pending.callback.onGranted();
            }
        }
    }
}
