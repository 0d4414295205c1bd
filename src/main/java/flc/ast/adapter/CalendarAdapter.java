/*
 * Binds each resource to an item_name row and shows only its name. The video, movie-list and week
 * adapters in this package share the same row layout.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.bean.StkResBean;

import jipn.guan.yshg.R;

public class CalendarAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {

    public CalendarAdapter() {
        super(R.layout.item_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        holder.setText(R.id.tvName, item.getName());
    }
}
