package refreshfooter;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the maker's refresh footer: a line of text shown during a load more.
 */
public class RefreshFooter extends TextView {

    public RefreshFooter(Context context) {
        super(context);
        setText("Loading…");
        setBackgroundColor(0xFFFFF59D);
    }
}
