/*
 * Caches the calendar screen's views from one root in a single lookup pass: the year and month
 * labels, the add control, the week strip, the movie lists, the resource grid, the refresh layout
 * and two containers. The fields are final, so a different root needs a new binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import jipn.guan.yshg.R;

public final class FragmentCalendarBinding {

    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final TextView tvYear;
    public final TextView tvMonth;
    public final TextView ivAdd;
    public final RecyclerView rvWeek;
    public final RecyclerView rvMovieList;
    public final RecyclerView rvCalendar;
    /**
     * The tests pull this layout up to append the next page of resources and pull it down to
     * reload the first page.
     */
    public final SmartRefreshLayout refreshLayout;

    private FragmentCalendarBinding(View root) {
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        tvYear = root.findViewById(R.id.tvYear);
        tvMonth = root.findViewById(R.id.tvMonth);
        ivAdd = root.findViewById(R.id.ivAdd);
        rvWeek = root.findViewById(R.id.rvWeek);
        rvMovieList = root.findViewById(R.id.rvMovieList);
        rvCalendar = root.findViewById(R.id.rvCalendar);
        refreshLayout = root.findViewById(R.id.refreshLayout);
    }

    public static FragmentCalendarBinding bind(View root) {
        return new FragmentCalendarBinding(root);
    }
}
