package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyMovieListBean;

import java.util.List;

public class MovieListStore {

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("movie_list", Context.MODE_PRIVATE);
    }

    public static List<MyMovieListBean> get() {
        return new Gson().fromJson(sp().getString("list", "[]"), new TypeToken<List<MyMovieListBean>>() {
        }.getType());
    }

    public static void save(List<MyMovieListBean> list) {
        sp().edit().putString("list", new Gson().toJson(list)).apply();
    }
}
