package kan.ri.ju.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.a.a.a.a.c.d_2;

import kan.ri.ju.R;
import kan.ri.ju.ad.AdBaseActivity;
import kan.ri.ju.adapter.HomeAdapter;
import kan.ri.ju.decoration.GridSpacingItemDecoration;
import kan.ri.ju.entity.DataModel;

public class GenDuoActivity extends AdBaseActivity {
  @BindView
  QMUITopBarLayout topbar;
  @BindView
  RecyclerView list;
  @BindView
  FrameLayout bannerView;

  private HomeAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.genduo;
  }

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

    int i = getIntent().getIntExtra("type", 1);

    switch (i) {
      case 1:
        topbar.u("都市爱情");
        topbar.q(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onCityBackClick);
        adapter = new HomeAdapter(DataModel.getDiEr());
        break;
      case 2:
        topbar.u("经典动作");
        topbar.q(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onClassicBackClick);
        adapter = new HomeAdapter(DataModel.getDiSan());
        break;
      case 3:
        topbar.u("轻松搞笑");
        topbar.q(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onComedyBackClick);
        adapter = new HomeAdapter(DataModel.getDiSi());
        break;
    }
    list.setLayoutManager(new GridLayoutManager(activity, 1));
    list.k(new GridSpacingItemDecoration(1, g.d.a.o.e_2.a(activity, 10), g.d.a.o.e_2.a(activity, 0)));
    list.setAdapter(adapter);
    adapter.M(new d_2() {
      @Override
      public void c(g.a.a.a.a.a<?, ?> adapter, View view, int position) {
        DataModel item = (DataModel) adapter.v(position);
        ArticleDetailActivity.start2(activity, item);
      }
    });
    loadAd();
    showBannerAd(bannerView);
  }
}
