package kan.ri.ju.activty;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kan.ri.ju.R;
import kan.ri.ju.ad.AdBaseActivity;
import kan.ri.ju.entity.ArticleModel1;

public class ArticleDetailActivity1 extends AdBaseActivity {


    @BindView
    QMUITopBarLayout topbar;
    @BindView
    ImageView img;
    @BindView
    TextView content;
    @BindView
    ViewGroup bannerView;

    /**
     * 返回
     */

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab2_ui;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // The ArticleModel1 is read from the "model" extra and must be present. Its name becomes
        // the title, url is shown as plain text, and img is loaded into the image view.
        ArticleModel1 model1 = (ArticleModel1) intent.getSerializableExtra("model");
        topbar.u(model1.name);
        content.setText(model1.url);
        Glide.u(this).t(model1.img).p0(img);
        topbar.q(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        loadAd();
        showBanner(bannerView);
    }


}
