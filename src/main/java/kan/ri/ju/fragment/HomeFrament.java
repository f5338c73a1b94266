/*
 * Shows a title bar, a poster image, three text shortcuts and a one-column list built from
 * DataModel.getData(), and sends every tap through showAd() instead of navigating at once. Each
 * tap first stores its target in one field: pendingModel for a list row, shouyeTarget for the
 * poster, clickedView for a shortcut. The handlePendingAction override later reads those fields in
 * that order, opens ArticleDetailActivity or GenDuoActivity to match, then clears all three so
 * each tap is acted on once.
 */
package kan.ri.ju.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kan.ri.ju.R;
import kan.ri.ju.activty.ArticleDetailActivity;
import kan.ri.ju.activty.GenDuoActivity;
import kan.ri.ju.ad.AdFragment;
import kan.ri.ju.adapter.HomeAdapter;
import kan.ri.ju.decoration.GridSpacingItemDecoration;
import kan.ri.ju.entity.DataModel;

public class HomeFrament extends AdFragment {

    @BindView(R.id.i1)
    TextView i1;
    @BindView(R.id.i2)
    TextView i2;
    @BindView(R.id.i3)
    TextView i3;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.shouye)
    ImageView shouye;

    /**
     * Bound by HomeFrament_ViewBinding to the i1, i2 and i3 views; the tapped view is kept so its
     * id can pick the GenDuoActivity type later.
     */
    @OnClick
    public void OnClick(View i) {
        clickedView = i;
        showAd();
    }

    private HomeAdapter homeAdapter;
    /**
     * Taps store their target in these fields and handlePendingAction reads and nulls them; if
     * more than one is set, the earlier check wins.
     */
    private DataModel pendingModel;
    private View shouyeTarget;
    private View clickedView;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");

        Glide.with(getContext()).load("https://ddrk.me/douban_cache/35460234.jpg").placeholder(R.mipmap.quesheng).into(shouye);
        shouye.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                shouyeTarget = shouye;
                showAd();
            }
        });

        homeAdapter = new HomeAdapter(DataModel.getData());
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // One column with spacing values of 10 dp and 0 dp, converted to pixels so the gaps scale
        // with screen density.
        list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(homeAdapter);

        // 条目点击事件
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's item is cast to DataModel, so the list must hold only DataModel
                // entries.
                pendingModel = (DataModel) adapter.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected void handlePendingAction() {
        // Posting to the list defers the work to the UI thread's queue; the fields are read when
        // the Runnable runs, not when this method is called.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (pendingModel != null) {
                    ArticleDetailActivity.start2(getContext(),
                            pendingModel
                    );
                } else if (shouyeTarget != null) {
                    // The poster has no list row behind it, so a DataModel is built here with a
                    // fixed title and a page address as its content.
                    DataModel d = new DataModel();
                    d.setTitle("所罗门的伪证");
                    d.setContent("https://ddrk.me/solomon-2021/");
                    ArticleDetailActivity.start2(getContext(),
                            d
                    );
                } else if(clickedView!=null){
                    // Each shortcut opens GenDuoActivity with the extra "type" set to 1, 2 or 3;
                    // an id outside these cases opens nothing.
                    switch (clickedView.getId()){
                        case R.id.i1:{

                            Intent intent = new Intent(getContext(),GenDuoActivity.class);
                            intent.putExtra("type",1);
                            startActivity(intent);
                        }
                        break;
                        case R.id.i2:{

                            Intent intent = new Intent(getContext(),GenDuoActivity.class);
                            intent.putExtra("type",2);
                            startActivity(intent);
                        }
                        break;
                        case R.id.i3:{

                            Intent intent = new Intent(getContext(),GenDuoActivity.class);
                            intent.putExtra("type",3);
                            startActivity(intent);
                        }
                        break;
                    }
                }
                // Cleared after every run, whichever branch fired, so a later call cannot reopen
                // the same screen.
                pendingModel = null;
                shouyeTarget = null;
                clickedView = null;
            }
        });
    }
}
