/*
 * Shows each day as its weekday over its date, on two lines. The row view's selected state is
 * copied from the bean's flag, so the adapter must rebind after flags change for the highlight to
 * move.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.WeekBean;

import jipn.guan.yshg.R;

public class WeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {

    public WeekAdapter() {
        super(R.layout.item_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeekBean item) {
        holder.setText(R.id.tvName, item.getWeek() + "\n" + item.getDate());
        holder.itemView.setSelected(item.isSelected());
    }
}
