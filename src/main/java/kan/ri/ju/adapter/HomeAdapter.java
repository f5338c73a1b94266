package kan.ri.ju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.a;

import java.util.List;

import kan.ri.ju.R;
import kan.ri.ju.entity.DataModel;

public class HomeAdapter extends a<DataModel, BaseViewHolder> {
    public HomeAdapter(List<DataModel> list) {
        super(R.layout.home, list);
    }

    @Override
    protected void h(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .Q(R.mipmap.quesheng)
                .into((ImageView) holder.findView(R.id.img));
    }
}
