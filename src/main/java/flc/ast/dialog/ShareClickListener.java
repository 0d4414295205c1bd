/*
 * Closes the video menu first and then asks its listener to share the file.
 */
package flc.ast.dialog;

import android.view.View;

public class ShareClickListener implements View.OnClickListener {

    private final VideoEditDialog dialog;

    public ShareClickListener(VideoEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onShare();
    }
}
