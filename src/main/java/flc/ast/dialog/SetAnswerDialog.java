/*
 * Asks for a text answer, both when setting one and when recovering a forgotten pattern. An empty
 * entry shows a toast and keeps the dialog open. Otherwise the dialog closes and the listener
 * receives the typed answer, with an empty string as the second argument.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogSetAnswerBinding;

import jipn.guan.yshg.R;

import stark.common.basic.base.BaseSmartDialog;

public class SetAnswerDialog extends BaseSmartDialog<DialogSetAnswerBinding> {

    public boolean isForget = false;
    private OnAnswerListener listener;

    public SetAnswerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_answer;
    }

    @Override
    public void initView(View view) {
        // isForget is read only here, when the view is built, so it must be set before showing.
        // Changing it later does not retitle an open dialog.
        mDataBinding.tvAnswerTitle.setText(isForget ? R.string.forget_answer_title : R.string.set_answer_title);
        mDataBinding.tvAnswerConfirm.setOnClickListener(v -> {
            String answer = mDataBinding.etAnswer.getText().toString();
            if (TextUtils.isEmpty(answer)) {
                ToastUtils.showShort(R.string.please_input_answer);
                return;
            }
            dismiss();
            listener.onSuccess(answer, "");
        });
    }

    public void setListener(OnAnswerListener listener) {
        this.listener = listener;
    }

    public interface OnAnswerListener {
        void onSuccess(String answer, String s);
    }
}
