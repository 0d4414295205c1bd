/*
 * Ignores owner and cache, and swaps the resapi.example host for the resapi.url property. It
 * fetches the page on a new thread and posts the parsed list, or the error, to the main looper.
 */
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import callback.ResultCallback;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.bean.StkResBean;

/** Stand-in for the maker's resource API client. */
public class StkResApi {

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static void getTagResourceList(Object owner, String url, Map<String, String> params, boolean cache, ResultCallback callback) {
        String query = url.replace("http://resapi.example", System.getProperty("resapi.url", "http://127.0.0.1:8080"))
                + "?page=" + params.get("page") + "&pageSize=" + params.get("pageSize");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStreamReader reader = new InputStreamReader(new URL(query).openStream(), "UTF-8")) {
                List<StkResBean> list = new Gson().fromJson(reader, new TypeToken<List<StkResBean>>() {
                }.getType());
                main.post(() -> callback.onResult(true, "", list));
            } catch (Exception e) {
                main.post(() -> callback.onResult(false, e.toString(), null));
            }
        }).start();
    }
}
