/*
 * Closes the video menu first and then asks its listener to show the file's details.
 */
package flc.ast.dialog;

import android.view.View;

public class InfoClickListener implements View.OnClickListener {

    private final VideoEditDialog dialog;

    public InfoClickListener(VideoEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onInfo();
    }
}
