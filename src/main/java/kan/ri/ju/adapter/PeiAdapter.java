/*
 * Binds PeiModel entries to rows that show an image, a name and a time text. A tap on a row's tiao
 * view is forwarded to a listener as that row's current adapter position.
 */
package kan.ri.ju.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kan.ri.ju.R;
import kan.ri.ju.entity.PeiModel;

public class PeiAdapter extends BaseQuickAdapter<PeiModel, BaseViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public PeiAdapter(List<PeiModel> list, OnItemClickListener listener) {
        super(R.layout.tab2, list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PeiModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.name, item.name);
        holder.setText(R.id.shijian, item.shijian);
        // A fresh click listener is set on every bind, replacing the previous one. The position is
        // read when the tap happens, so it matches the row's current place even after items move.
        holder.findView(R.id.tiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
