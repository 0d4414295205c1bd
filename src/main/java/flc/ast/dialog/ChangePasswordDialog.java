/*
 * Shows an anchored popup with a single action: tapping tvChangePassword forwards to the listener.
 * The listener is read at tap time, so setListener must be called before the popup can be tapped.
 */
package flc.ast.dialog;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

import jipn.guan.yshg.R;

public class ChangePasswordDialog extends AttachPopupView {

    private OnPasswordChangeListener listener;

    public ChangePasswordDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_change_password;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tvChangePassword).setOnClickListener(v -> listener.onChangePassword());
    }

    public void setListener(OnPasswordChangeListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordChangeListener {
        void onChangePassword();
    }
}
