/*
 * Binds GongModel entries to rows, writing each entry's taici text into the name view; nothing
 * else in the row is set here.
 */
package kan.ri.ju.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kan.ri.ju.R;
import kan.ri.ju.entity.GongModel;

public class QuoteAdapter extends BaseQuickAdapter<GongModel, BaseViewHolder> {
    public QuoteAdapter(List<GongModel> list) {
        super(R.layout.tab3, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GongModel item) {
        holder.setText(R.id.name, item.taici);
    }
}
