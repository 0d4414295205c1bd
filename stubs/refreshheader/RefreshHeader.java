package refreshheader;

import android.content.Context;
import android.widget.ProgressBar;

/** Stand-in for the maker's refresh header: a spinner. */
public class RefreshHeader extends ProgressBar {

    public RefreshHeader(Context context) {
        super(context);
    }
}
