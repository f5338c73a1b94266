/*
 * Lets the user pick media items from a grid and keeps the chosen items in a list the adapter
 * owns. The adapter registers itself for item taps, and onItemClick toggles the item in selected
 * and refreshes the affected rows. convert then draws each check box from that list. With a limit
 * of one, a new tap replaces the old pick; with a higher limit, a tap past the limit is refused
 * and reported through OnLimitListener.
 */
package kan.ri.ju.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kan.ri.ju.R;
import kan.ri.ju.entity.MediaModel;

public class MediaPickerAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {
    /**
     * getSelected returns this list itself, so callers see and can change the live selection;
     * membership goes through MediaModel's equals via contains and remove.
     */
    private final ArrayList<MediaModel> selected = new ArrayList<>();

    private OnLimitListener listener;
    private final int maxCount;

    public MediaPickerAdapter(List<MediaModel> data, int maxCount) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.maxCount = maxCount;
    }

    public MediaPickerAdapter(List<MediaModel> data, int maxCount, ArrayList<MediaModel> select) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.maxCount = maxCount;
        selected.clear();
        // Copies the given items in, so later changes to select itself leave this list alone.
        selected.addAll(select);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        QMUIRadiusImageView2 iv_item = holder.getView(R.id.qiv2_item);
        // Flag 1 is drawn with a fixed audio icon instead of a loaded thumbnail; flag 0 hides the
        // duration text, while any other flag shows it.
        if (item.getFlag() == 1) {
            iv_item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv_item.setImageResource(R.drawable.icon_audio);
        } else {
            iv_item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(item.getPath()).into(iv_item);
        }
        CheckBox cb_item = holder.getView(R.id.cb_item);
        cb_item.clearFocus();
        cb_item.setChecked(selected.contains(item));
        TextView tv_item = holder.getView(R.id.tv_item);
        if (item.getFlag() == 0) {
            tv_item.setVisibility(View.GONE);
        } else {
            tv_item.setVisibility(View.VISIBLE);
            tv_item.setText(item.getDuration());
        }
    }

    public ArrayList<MediaModel> getSelected() {
        return selected;
    }

    public void setOnLimitListener(OnLimitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaModel item = getItem(position);
        if (selected.contains(item)) {
            selected.remove(item);
        } else {
            // With maxCount 1, A selected and B tapped, A is removed and its row is redrawn, then
            // B is added. With maxCount 3 and three selected, a fourth tap only calls
            // onLimitReached and returns unchanged.
            if (this.maxCount == 1 && selected.size() == this.maxCount) {
                int beforeIndex = getItemPosition(selected.get(0));
                selected.clear();
                notifyItemChanged(beforeIndex);
            } else {
                if (selected.size() == this.maxCount) {
                    if (listener != null) {
                        listener.onLimitReached();
                    }
                    return;
                }
            }
            selected.add(item);
        }
        notifyItemChanged(position);
    }

    public interface OnLimitListener {
        void onLimitReached();
    }

}
