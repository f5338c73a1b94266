/*
 * Quotes tab: sets the title and shows GongModel.getData() in a one-column list through
 * QuoteAdapter; this fragment sets no tap handling of its own.
 */
package kan.ri.ju.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kan.ri.ju.R;
import kan.ri.ju.ad.AdFragment;
import kan.ri.ju.adapter.QuoteAdapter;
import kan.ri.ju.decoration.GridSpacingItemDecoration;
import kan.ri.ju.entity.GongModel;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private QuoteAdapter gongAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("经典台词");

        gongAdapter = new QuoteAdapter(GongModel.getData());
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Spacing values of 0 dp and 38 dp, converted to pixels so they scale with screen density.
        list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 0), QMUIDisplayHelper.dp2px(getContext(), 38)));
        list.setAdapter(gongAdapter);

    }

    /**
     * Left empty: nothing in this fragment calls showAd() or records a pending tap, so there is
     * nothing to open.
     */
    @Override
    protected void handlePendingAction() {

    }
}
