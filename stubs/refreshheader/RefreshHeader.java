package refreshheader;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the maker's refresh header: a line of text shown during a refresh.
 */
public class RefreshHeader extends TextView {

    public RefreshHeader(Context context) {
        super(context);
        setText("Refreshing…");
        setBackgroundColor(0xFFFFF59D);
    }
}
