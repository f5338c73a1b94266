/*
 * Shows one category list chosen by the integer "type" extra. The values 1, 2 and 3 each pick a
 * title and the DataModel list given to a HomeAdapter, shown one item per row in a RecyclerView.
 * Tapping a row opens ArticleDetailActivity for that item, and a banner ad is loaded below the
 * list.
 */
package kan.ri.ju.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kan.ri.ju.R;
import kan.ri.ju.ad.AdBaseActivity;
import kan.ri.ju.adapter.HomeAdapter;
import kan.ri.ju.decoration.GridSpacingItemDecoration;
import kan.ri.ju.entity.DataModel;

public class GenDuoActivity extends AdBaseActivity {
  @BindView(R.id.topbar)
  QMUITopBarLayout topbar;
  @BindView(R.id.list)
  RecyclerView list;
  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  private HomeAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.genduo;
  }

  /**
   * The three back handlers are identical: each closes the screen, and each is attached only for
   * its own type.
   */
  private void onClassicBackClick(View v) {
    finish();
  }

  private void onCityBackClick(View v) {
    finish();
  }
  private void onComedyBackClick(View v) {
    finish();
  }

  @Override
  protected void initViews() {

    // A missing extra defaults to 1, so the first category is shown.
    int i = getIntent().getIntExtra("type", 1);

    // Only 1, 2 and 3 are handled here. The code below expects one of these cases to have set
    // adapter.
    switch (i) {
      case 1:
        topbar.setTitle("都市爱情");
        topbar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onCityBackClick);
        adapter = new HomeAdapter(DataModel.getDiEr());
        break;
      case 2:
        topbar.setTitle("经典动作");
        topbar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onClassicBackClick);
        adapter = new HomeAdapter(DataModel.getDiSan());
        break;
      case 3:
        topbar.setTitle("轻松搞笑");
        topbar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onComedyBackClick);
        adapter = new HomeAdapter(DataModel.getDiSi());
        break;
    }
    // A grid with span count 1 gives a single-column list. The decoration uses the same span
    // count, with 10 dp and 0 dp converted to pixels for the device density.
    list.setLayoutManager(new GridLayoutManager(activity, 1));
    list.addItemDecoration(new GridSpacingItemDecoration(1, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(activity, 10), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(activity, 0)));
    list.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The listener's adapter parameter shadows the field. getItem is generically typed, so its
        // result is cast to DataModel.
        DataModel item = (DataModel) adapter.getItem(position);
        ArticleDetailActivity.start2(activity, item);
      }
    });
    loadAd();
    showBannerAd(bannerView);
  }
}
