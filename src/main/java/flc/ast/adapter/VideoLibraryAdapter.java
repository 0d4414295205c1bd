/*
 * Labels library rows by content. The item at position 0 always reads as the private library
 * whatever its string is. An empty string marks the add row, and any other string is shown as a
 * folder name. The edit icon is hidden only for empty strings.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jipn.guan.yshg.R;

public class VideoLibraryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VideoLibraryAdapter() {
        super(R.layout.item_video_library);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        if (getItemPosition(item) == 0) {
            holder.setText(R.id.tvName, R.string.private_library);
        } else if (item.isEmpty()) {
            holder.setText(R.id.tvName, R.string.add);
        } else {
            holder.setText(R.id.tvName, item);
        }
        holder.setGone(R.id.ivVideoLibraryItemEdit, item.isEmpty());
    }
}
