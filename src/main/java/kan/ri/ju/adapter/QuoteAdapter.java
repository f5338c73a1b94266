package kan.ri.ju.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.a;

import java.util.List;

import kan.ri.ju.R;
import kan.ri.ju.entity.GongModel;

public class QuoteAdapter extends a<GongModel, BaseViewHolder> {
    public QuoteAdapter(List<GongModel> list) {
        super(R.layout.tab3, list);
    }

    @Override
    protected void h(BaseViewHolder holder, GongModel item) {
        holder.setText(R.id.name, item.taici);
    }
}
