/*
 * Closes the video menu first and then asks its listener to move the file to a folder.
 */
package flc.ast.dialog;

import android.view.View;

public class FolderClickListener implements View.OnClickListener {

    private final VideoEditDialog dialog;

    public FolderClickListener(VideoEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onFolder();
    }
}
