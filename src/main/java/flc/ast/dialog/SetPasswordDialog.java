/*
 * Shows a gesture-lock pad that either records a new pattern (mode 0) or checks one against the
 * pattern kept in SPUtil under "myPassword" (mode 1). initView reads the public isSetPassword
 * flag, so it must be set before initView runs. A matched pattern becomes a string through
 * List.toString, may be saved, and is passed on to the listener. Both the reset callback and the
 * forget link cast the listener to PlayFragmentPasswordListener. A mismatch shows a toast and
 * clears the pad after a delay.
 */
package flc.ast.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogSetPasswordBinding;
import flc.ast.fragment.PlayFragmentPasswordListener;
import flc.ast.utils.GestureLockLayout;

import java.util.List;

import jipn.guan.yshg.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.SPUtil;

public class SetPasswordDialog extends BaseSmartDialog<DialogSetPasswordBinding> implements View.OnClickListener {

    //是否是设置密码
    public boolean isSetPassword = false;
    private PasswordResultListener listener;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_password;
    }


    @Override
    public void initView(View view) {
        mDataBinding.tvPasswordForget.setOnClickListener(this);
        // The forget link only shows in verify mode. While a pattern is being set it is INVISIBLE,
        // so it still takes up its space.
        mDataBinding.tvPasswordForget.setVisibility(isSetPassword ? View.INVISIBLE : View.VISIBLE);
        mDataBinding.gestureLockLayout.setDotCount(3);
        mDataBinding.gestureLockLayout.setMinCount(3);
        if (isSetPassword) {
            //设置模式
            mDataBinding.gestureLockLayout.setMode(0);
        } else {
            //验证模式，与已保存的密码比对
            mDataBinding.gestureLockLayout.setMode(1);
            String psw = SPUtil.getString(getContext(), "myPassword", "");
            // Verify mode uses the stored string as its answer, in the same List.toString form
            // that onReset saves.
            mDataBinding.gestureLockLayout.setAnswer(psw);
        }

        mDataBinding.gestureLockLayout.setOnLockResetListener(new GestureLockLayout.OnLockResetListener() {
            @Override
            public void onReset(boolean equal, List<Integer> list) {
                if (equal) {
                    // A list holding 0, 4 and 8 becomes "[0, 4, 8]". This is the exact form saved
                    // and later read back as the answer.
                    String password = list.toString();
                    PlayFragmentPasswordListener playFragmentPasswordListener = (PlayFragmentPasswordListener) listener;
                    // The listener's flag, not isSetPassword, decides whether the pattern is saved;
                    // either way it is handed on.
                    if (playFragmentPasswordListener.setPassword) {
                        SPUtil.putString(playFragmentPasswordListener.playFragment.getContext(), "myPassword", password);
                    }
                    playFragmentPasswordListener.onSuccess(password, "");
                    dismiss();
                } else {
                    ToastUtils.showShort(getContext().getString(R.string.the_passwords_entered_twice_are_inconsistent));
                    resetGesture();
                }
            }
        });

        mDataBinding.gestureLockLayout.setOnLockVerifyListener(new GestureLockLayout.OnLockVerifyListener() {
        });
    }

    public final void resetGesture() {
        // The Handler uses the calling thread's Looper and clears the pad 500 ms later, so the
        // rejected pattern stays visible briefly. invalidate redraws the emptied pad.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GestureLockLayout gestureLockLayout = mDataBinding.gestureLockLayout;
                gestureLockLayout.reset();
                gestureLockLayout.invalidate();
            }
        }, 500);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onClick(View v) {
        // Closes this dialog first, then asks the listener's fragment to open its answer dialog
        // with true.
        if (v.getId() == R.id.tvPasswordForget) {
            dismiss();
            PlayFragmentPasswordListener playFragmentPasswordListener = (PlayFragmentPasswordListener) listener;
            playFragmentPasswordListener.playFragment.answerDialog(true);
        }
    }

    public void setListener(PasswordResultListener listener) {
        this.listener = listener;
    }

    public interface PasswordResultListener {
        void onSuccess(String password, String s);
    }

    public SetPasswordDialog(@NonNull Context context) {
        super(context);
    }
}
