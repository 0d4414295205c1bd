package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.adapter.CalendarAdapter;
import flc.ast.bean.MyMovieListBean;

import store.MovieListStore;

/**
 * The movie list whose id is movieListId: its name (as the title) and its resources.
 */
public class MovieListActivity extends Activity {

    public static String movieListId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvMovie = new RecyclerView(this);
        rvMovie.setLayoutManager(new GridLayoutManager(this, 2));
        CalendarAdapter calendarAdapter = new CalendarAdapter();
        rvMovie.setAdapter(calendarAdapter);
        setContentView(rvMovie);
        for (MyMovieListBean bean : MovieListStore.get()) {
            if (bean.getId().equals(movieListId)) {
                setTitle(bean.getName());
                calendarAdapter.setList(bean.getList());
                break;
            }
        }
    }
}
