/*
 * Holds the id, name and resources of one saved movie list. The list reference is stored and
 * returned as given. Gson fills these final fields when MovieListStore reads them back.
 */
package flc.ast.bean;

import java.util.List;

import stark.common.bean.StkResBean;

public class MyMovieListBean {

    private final String id;
    private final String name;
    private final List<StkResBean> list;

    public MyMovieListBean(String id, String name, List<StkResBean> list) {
        this.id = id;
        this.name = name;
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StkResBean> getList() {
        return list;
    }
}
