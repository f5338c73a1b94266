/*
 * Binds a list of DataModel entries to the home item layout, loading each entry's img value into
 * one ImageView with Glide.
 */
package kan.ri.ju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kan.ri.ju.R;
import kan.ri.ju.entity.DataModel;

public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter(List<DataModel> list) {
        super(R.layout.home, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // Glide.with(getContext()) ties the request to the adapter's context, and the placeholder
        // fills the view until the image arrives.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) holder.findView(R.id.img));
    }
}
