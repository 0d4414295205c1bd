/*
 * Persists all movie lists as one JSON array under the movie_list preference key. get parses a new
 * list on each call and falls back to an empty array when nothing is saved. save overwrites the
 * whole array.
 */
package store;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyMovieListBean;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public class MovieListStore {

    public static List<MyMovieListBean> get() {
        return new Gson().fromJson(SPUtil.getString(Utils.getApp(), "movie_list", "[]"), new TypeToken<List<MyMovieListBean>>() {
        }.getType());
    }

    public static void save(List<MyMovieListBean> list) {
        SPUtil.putString(Utils.getApp(), "movie_list", new Gson().toJson(list));
    }
}
