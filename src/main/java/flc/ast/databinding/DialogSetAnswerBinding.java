/*
 * Holds the answer dialog's title, input and confirm views, looked up once from the given root.
 * The constructor is private, so bind is the only way to create one. A field is null if the layout
 * lacks that id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import jipn.guan.yshg.R;

public final class DialogSetAnswerBinding {

    public final TextView tvAnswerTitle;
    public final EditText etAnswer;
    public final TextView tvAnswerConfirm;

    private DialogSetAnswerBinding(View root) {
        tvAnswerTitle = root.findViewById(R.id.tvAnswerTitle);
        etAnswer = root.findViewById(R.id.etAnswer);
        tvAnswerConfirm = root.findViewById(R.id.tvAnswerConfirm);
    }

    public static DialogSetAnswerBinding bind(View root) {
        return new DialogSetAnswerBinding(root);
    }
}
