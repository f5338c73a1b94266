/*
 * Shows rows of four images, each row backed by a list of image addresses, and reports a tap on
 * any of them to a listener as an image index plus a row position. convert loads the four entries
 * into img1 to img4 with Glide and attaches a click handler to each view. The four private
 * handlers differ only in the fixed index, 0 to 3, that they pass on.
 */
package kan.ri.ju.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kan.ri.ju.R;

public class ImageGridAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<List<String>, BaseViewHolder> {
    public interface OnImageClickListener {
        void onImageClick(int index, int position);
    }

    /**
     * Set once in the constructor and called on every tap without a null check, so it must be
     * non-null.
     */
    private OnImageClickListener listener;

    public ImageGridAdapter(List<List<String>> list, OnImageClickListener listener) {
        super(R.layout.tab4, list);
        this.listener = listener;
    }

    private void onFirstImageClick(BaseViewHolder holder, View view) {
        // The position is read at tap time, not bind time, so it follows the row's current place;
        // tapping img3 in the fifth row reports (2, 4).
        listener.onImageClick(0, holder.getAdapterPosition());
    }

    private void onSecondImageClick(BaseViewHolder holder, View view) {
        listener.onImageClick(1, holder.getAdapterPosition());
    }

    private void onThirdImageClick(BaseViewHolder holder, View view) {
        listener.onImageClick(2, holder.getAdapterPosition());
    }

    private void onFourthImageClick(BaseViewHolder holder, View view) {
        listener.onImageClick(3, holder.getAdapterPosition());
    }


    @Override
    protected void convert(BaseViewHolder holder, List<String> item) {
        // Each row list needs at least four entries, since get(0) through get(3) are read
        // unconditionally.
        Glide.with(getContext())
                .load(item.get(0))
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) holder.findView(R.id.img1));
        Glide.with(getContext())
                .load(item.get(1))
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) holder.findView(R.id.img2));
        Glide.with(getContext())
                .load(item.get(2))
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) holder.findView(R.id.img3));
        Glide.with(getContext())
                .load(item.get(3))
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) holder.findView(R.id.img4));

        holder.findView(R.id.img1).setOnClickListener(view -> onFirstImageClick(holder, view));
        holder.findView(R.id.img2).setOnClickListener(view -> onSecondImageClick(holder, view));
        holder.findView(R.id.img3).setOnClickListener(view -> onThirdImageClick(holder, view));
        holder.findView(R.id.img4).setOnClickListener(view -> onFourthImageClick(holder, view));
    }
}
