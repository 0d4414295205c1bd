/*
 * Closes the video menu first and then asks its listener to rename the file.
 */
package flc.ast.dialog;

import android.view.View;

public class RenameClickListener implements View.OnClickListener {

    private final VideoEditDialog dialog;

    public RenameClickListener(VideoEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onRename();
    }
}
