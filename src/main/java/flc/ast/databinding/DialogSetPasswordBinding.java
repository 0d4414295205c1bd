/*
 * Looks up the forgot-pattern text and the pattern grid from the password dialog's root, once, at
 * bind. Either field is null if the layout lacks that id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import flc.ast.utils.GestureLockLayout;

import jipn.guan.yshg.R;

public final class DialogSetPasswordBinding {

    public final TextView tvPasswordForget;
    public final GestureLockLayout gestureLockLayout;

    private DialogSetPasswordBinding(View root) {
        tvPasswordForget = root.findViewById(R.id.tvPasswordForget);
        gestureLockLayout = root.findViewById(R.id.gestureLockLayout);
    }

    public static DialogSetPasswordBinding bind(View root) {
        return new DialogSetPasswordBinding(root);
    }
}
