/*
 * Shows an anchored popup with delete and rename entries. Each entry forwards straight to the
 * listener and does not dismiss the popup itself. The listener must be set before either entry is
 * tapped.
 */
package flc.ast.dialog;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

import jipn.guan.yshg.R;

public class EditDialog extends AttachPopupView {

    private OnEditListener listener;

    public EditDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_edit;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tvEditDelete).setOnClickListener(v -> listener.onDelete());
        findViewById(R.id.tvEditRename).setOnClickListener(v -> listener.onRename());
    }

    public void setListener(OnEditListener listener) {
        this.listener = listener;
    }

    public interface OnEditListener {
        void onDelete();

        void onRename();
    }
}
