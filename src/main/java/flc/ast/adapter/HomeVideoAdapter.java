/*
 * Lists videos by file name only: the row shows the last path segment, so a video at /x/DCIM/a.mp4
 * appears as a.mp4.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;

import jipn.guan.yshg.R;

public class HomeVideoAdapter extends BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> {

    public HomeVideoAdapter() {
        super(R.layout.item_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectMediaEntity item) {
        holder.setText(R.id.tvName, new File(item.getPath()).getName());
    }
}
