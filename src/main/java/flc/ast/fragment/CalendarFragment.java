/*
 * Drives a screen with three lists. The first is a strip of the current week's days from Monday to
 * Sunday with today preselected. The second is a two-column grid of resources fetched from
 * StkResApi, ten per page. The third is a horizontal row of the user's movie lists read from
 * MovieListStore. initView must run before initData, since initData fills weekAdapter. The shared
 * page counter is reset to 1 by refresh and by picking a day, and raised by load-more; getData
 * uses it to choose between replacing and appending grid items. A dialog built once in initView
 * collects the name for a new movie list.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.ResultCallback;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.activity.MovieDetailActivity;
import flc.ast.activity.MovieListActivity;
import flc.ast.adapter.CalendarAdapter;
import flc.ast.adapter.MovieListAdapter;
import flc.ast.adapter.WeekAdapter;
import flc.ast.bean.MyMovieListBean;
import flc.ast.bean.WeekBean;
import flc.ast.databinding.FragmentCalendarBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jipn.guan.yshg.R;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import store.MovieListStore;

public class CalendarFragment extends BaseNoModelFragment<FragmentCalendarBinding> {

    private List<WeekBean> listWeek = new ArrayList<>();
    private WeekAdapter weekAdapter;//星期集合适配器

    private CalendarAdapter calendarAdapter;//电影日历集合适配器

    private MovieListAdapter movieListAdapter;//我的电影集合适配器
    private List<MyMovieListBean> listShow = new ArrayList<>();

    /**
     * Page number sent with the resource request. At 1 the grid is replaced; any higher value
     * appends results.
     */
    private int page = 1;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore, so the indicators end on
     * this timer rather than when the request returns.
     */
    private int refreshTime = 200;

    /**
     * Index in listWeek of the highlighted day. setData sets it to today's index, and a week click
     * uses it to clear the old highlight.
     */
    private int oldPosition;//上一个选中

    private Dialog myAddMovieListDialog;//添加电影清单框
    private EditText dialogAdd;//弹窗输入内容

    @Override
    public int onCreate() {
        return R.layout.fragment_calendar;
    }

    private void addMovieList() {
        String text = dialogAdd.getText().toString();
        // An empty name shows a toast, keeps the dialog open and stores nothing.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(R.string.please_input_movie_list_name);
            return;
        }

        myAddMovieListDialog.dismiss();

        // The new list gets the current time as a "yyyy-MM-dd HH:mm:ss" string, the typed name and
        // an empty resource list.
        List<MyMovieListBean> addList = new ArrayList<>();
        String tempTime = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
        addList.add(new MyMovieListBean(tempTime, text, new ArrayList<StkResBean>()));

        List<MyMovieListBean> tempList = MovieListStore.get();
        // Inserting at index 0 puts the newest list first. When the store returns null or an empty
        // list, the single new entry is saved on its own.
        if (tempList != null && tempList.size() > 0) {
            tempList.addAll(0, addList);
            MovieListStore.save(tempList);
        } else {
            MovieListStore.save(addList);
        }

        getMovieListData();
    }

    private void setData(Calendar calendar, int week, SimpleDateFormat sdf2, String weekText) {
        // With Monday as the first day of the week, setting DAY_OF_WEEK stays within the current
        // Monday–Sunday week. If today is Wednesday the 12th, Monday gives 10 and Sunday gives 16.
        // The calendar is shared across calls and keeps the current time of day.
        calendar.set(Calendar.DAY_OF_WEEK, week);
        listWeek.add(new WeekBean(sdf2.format(calendar.getTime()), weekText));
        long testTime = calendar.getTime().getTime();

        boolean isToday;//今天
        Calendar mCalendar = Calendar.getInstance();//获取今天的日期
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        long today = mCalendar.getTimeInMillis();
        // A day counts as today when its time falls in [today's midnight, midnight + one day).
        // Only the entry for the current date can match, so oldPosition ends as its index, 0 to 6.
        isToday = testTime >= today && testTime < today + TimeConstants.DAY;
        if (isToday) {
            oldPosition = listWeek.size() - 1;
            listWeek.get(oldPosition).setSelected(true);
        }
    }

    @Override
    public void initData() {
        // Two-digit day of month; the 7th becomes "07".
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
        Calendar calendar = Calendar.getInstance(Locale.CHINA);//获得一个日历的实例
        // The setData calls below run Monday to Sunday, so listWeek index 0 is Monday and index 6
        // is Sunday, and oldPosition refers to these indexes.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);//确定每周的第一天是什么
        //周一
        setData(calendar, Calendar.MONDAY, sdf2, getString(R.string.week_text1));
        //周二
        setData(calendar, Calendar.TUESDAY, sdf2, getString(R.string.week_text2));
        //周三
        setData(calendar, Calendar.WEDNESDAY, sdf2, getString(R.string.week_text3));
        //周四
        setData(calendar, Calendar.THURSDAY, sdf2, getString(R.string.week_text4));
        //周五
        setData(calendar, Calendar.FRIDAY, sdf2, getString(R.string.week_text5));
        //周六
        setData(calendar, Calendar.SATURDAY, sdf2, getString(R.string.week_text6));
        //周日
        setData(calendar, Calendar.SUNDAY, sdf2, getString(R.string.week_text7));

        weekAdapter.setList(listWeek);

        getData();

        // The year label shows the four-digit year followed by 年; the month label shows a
        // two-digit month such as "03".
        mDataBinding.tvYear.setText(TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy年")));
        mDataBinding.tvMonth.setText(TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("MM")));
    }

    private void addMovieListDialog() {
        //dialog
        myAddMovieListDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_movie_list, null);
        myAddMovieListDialog.setContentView(inflate);
        myAddMovieListDialog.setCancelable(true);

        Window window = myAddMovieListDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();

        //参数设置
        WindowManager.LayoutParams p = window.getAttributes();
        // A factor of 1.0 makes the dialog as wide as the screen.
        p.width = (int) (d.widthPixels * 1.0);
        window.setAttributes(p);

        TextView dialogAddMovieListConfirm = inflate.findViewById(R.id.tvDialogAddMovieListConfirm);
        TextView dialogAddMovieListCancel = inflate.findViewById(R.id.tvDialogAddMovieListCancel);
        // Kept in a field so addMovieList can read the typed name. The same dialog and field serve
        // every add.
        dialogAdd = inflate.findViewById(R.id.etDialogAddMovieListText);

        dialogAddMovieListConfirm.setOnClickListener(this);
        dialogAddMovieListCancel.setOnClickListener(this);
    }

    private void getData() {
        // Asks for the current page with 10 items per page. A failed or empty response leaves the
        // grid untouched, so a later page with no items adds nothing.
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/biS2NBJxVsO", StkResApi.createParamMap(page, 10), false, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (success) {
                    if (null != list && list.size() > 0) {
                        if (page == 1) {
                            calendarAdapter.setList(list);
                        } else {
                            calendarAdapter.addData(list);
                        }
                    }
                }
            }
        });
    }

    private void getMovieListData() {
        // listShow is cleared and refilled from the store on each call. When the store is null or
        // empty, the row is hidden instead of refilled.
        listShow.clear();
        List<MyMovieListBean> list = MovieListStore.get();
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            movieListAdapter.setList(listShow);
            mDataBinding.rvMovieList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvMovieList.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.ivAdd.setOnClickListener(this);

        mDataBinding.rvMovieList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        movieListAdapter = new MovieListAdapter();
        mDataBinding.rvMovieList.setAdapter(movieListAdapter);
        movieListAdapter.setOnItemClickListener(this);

        mDataBinding.rvWeek.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        weekAdapter = new WeekAdapter();
        mDataBinding.rvWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(this);

        mDataBinding.rvCalendar.setLayoutManager(new GridLayoutManager(mContext, 2));
        calendarAdapter = new CalendarAdapter();
        mDataBinding.rvCalendar.setAdapter(calendarAdapter);
        calendarAdapter.setOnItemClickListener(this);

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more asks for the next page and refresh goes back to page 1; both fetch through
        // getData.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });

        addMovieListDialog();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // All three adapters send item clicks here, and the adapter instance tells which list was
        // tapped. Chosen items reach the next screen through static fields set before
        // startActivity.
        if (adapter == movieListAdapter) {
            MovieListActivity.movieListId = movieListAdapter.getItem(position).getId();
            startActivity(MovieListActivity.class);
        } else if (adapter == weekAdapter) {
            // Clears the old highlight by oldPosition before moving it. With today at index 2, a
            // tap on 5 turns 2 off and 5 on, then the grid reloads from page 1.
            weekAdapter.getItem(oldPosition).setSelected(false);
            oldPosition = position;
            weekAdapter.getItem(position).setSelected(true);
            weekAdapter.notifyDataSetChanged();

            page = 1;
            getData();
        } else if (adapter == calendarAdapter) {
            MovieDetailActivity.stkResBean = calendarAdapter.getItem(position);
            startActivity(MovieDetailActivity.class);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Handles the add button and the two dialog buttons registered in initView and
        // addMovieListDialog.
        switch (view.getId()) {
            case R.id.ivAdd:
                myAddMovieListDialog.show();
                break;

            case R.id.tvDialogAddMovieListCancel:
                myAddMovieListDialog.dismiss();
                break;

            case R.id.tvDialogAddMovieListConfirm:
                addMovieList();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the store each time the fragment resumes, so the movie list row shows what the
        // store holds at that moment.
        getMovieListData();
    }

}
