/*
 * Shows the saved movie list whose id equals the static movieListId, with the list's name as the
 * title and one resource name per line. The lists are read fresh from MovieListStore each time.
 * When no id matches, the screen stays empty and keeps its default title.
 */
package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import flc.ast.bean.MyMovieListBean;

import stark.common.bean.StkResBean;

import store.MovieListStore;

public class MovieListActivity extends Activity {

    public static String movieListId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvMovies = new TextView(this);
        setContentView(tvMovies);
        for (MyMovieListBean bean : MovieListStore.get()) {
            if (bean.getId().equals(movieListId)) {
                setTitle(bean.getName());
                for (StkResBean stkResBean : bean.getList()) {
                    tvMovies.append(stkResBean.getName() + "\n");
                }
                break;
            }
        }
    }
}
