/*
 * Detail screen for an ArticleModel1 passed as the "model" extra. Its name becomes the title, its
 * url field is shown as the body text, and its img is loaded into the image view with Glide. A
 * right-side button closes the screen, and a banner ad is loaded and shown.
 */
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


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bannerView)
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
        ArticleModel1 model1 = (ArticleModel1) intent.getSerializableExtra("model");
        topbar.setTitle(model1.name);
        // The url field is displayed as plain text, not opened.
        content.setText(model1.url);
        Glide.with(this).load(model1.img).into(img);
        topbar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        loadAd();
        showBanner(bannerView);
    }


}
