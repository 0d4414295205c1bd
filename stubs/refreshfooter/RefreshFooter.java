package refreshfooter;

import android.content.Context;
import android.widget.ProgressBar;

/** Stand-in for the maker's refresh footer: a spinner. */
public class RefreshFooter extends ProgressBar {

    public RefreshFooter(Context context) {
        super(context);
    }
}
