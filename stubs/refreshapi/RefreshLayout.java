package refreshapi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import refreshfooter.RefreshFooter;
import refreshheader.RefreshHeader;
import refreshlistener.OnRefreshLoadMoreListener;

/** Stand-in for the maker's pull-to-refresh layout around one content view. */
public class RefreshLayout extends FrameLayout {

    private View header;
    private View footer;
    private OnRefreshLoadMoreListener listener;
    private float downY;
    private boolean pulled;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void t(RefreshHeader header) {
        this.header = add(header, Gravity.TOP);
    }

    public void s(RefreshFooter footer) {
        this.footer = add(footer, Gravity.BOTTOM);
    }

    private View add(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void r(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void h(int delayed) {
        postDelayed(() -> footer.setVisibility(GONE), delayed);
    }

    public void j(int delayed) {
        postDelayed(() -> header.setVisibility(GONE), delayed);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled) {
            float dy = ev.getY() - downY;
            View content = getChildAt(0);
            if (dy > 24 && !content.canScrollVertically(-1)) {
                pulled = true;
                header.setVisibility(VISIBLE);
                listener.onRefresh(this);
            } else if (dy < -24 && !content.canScrollVertically(1)) {
                pulled = true;
                footer.setVisibility(VISIBLE);
                listener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
