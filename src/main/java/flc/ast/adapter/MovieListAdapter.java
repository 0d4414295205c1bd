/*
 * Binds each saved movie list to an item_name row that shows its name. The list's id and contents
 * are not displayed.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyMovieListBean;

import jipn.guan.yshg.R;

public class MovieListAdapter extends BaseQuickAdapter<MyMovieListBean, BaseViewHolder> {

    public MovieListAdapter() {
        super(R.layout.item_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyMovieListBean item) {
        holder.setText(R.id.tvName, item.getName());
    }
}
