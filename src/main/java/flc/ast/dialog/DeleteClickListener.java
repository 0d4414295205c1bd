/*
 * Closes the video menu first and then asks its listener to delete. The listener is read at click
 * time.
 */
package flc.ast.dialog;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {

    private final VideoEditDialog dialog;

    public DeleteClickListener(VideoEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onDelete();
    }
}
