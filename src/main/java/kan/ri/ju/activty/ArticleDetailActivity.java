/*
 * Shows one web article chosen elsewhere. start2 passes a DataModel, and initViews reads it back,
 * using its title for the top bar and its content field as the URL to fetch. loadArticle downloads
 * and trims the page with Jsoup on a background thread, then hands the resulting HTML to the web
 * view on the UI thread. A loading dialog stays up for the whole fetch, and a banner ad is shown
 * below.
 */
package kan.ri.ju.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kan.ri.ju.R;
import kan.ri.ju.ad.AdBaseActivity;
import kan.ri.ju.entity.DataModel;
import kan.ri.ju.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdBaseActivity {
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * 加载文章
     */
    private void loadArticle(final String url) {
        // The dialog opens before the thread starts; both the success path and the failure path
        // close it.
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {

                    Element document = Jsoup.connect(url).get();
                    Elements imgs = document.getElementsByTag("img");
                    for (Element img : imgs
                    ) {
                        img.removeAttr("style");
                        String src = img.attr("src");

                        img.attr("src", src);
                        // Forces each image to the web view's width, with its height kept in
                        // proportion.
                        img.attr("width", "100%");
                        img.attr("height", "auto");
                    }

                    Elements urls = document.getElementsByTag("a");
                    for (Element ur:urls
                    ) {
                        // Dropping href leaves the link text in place but makes it non-navigable.
                        ur.removeAttr("href");
                    }
                    Elements elements = document.getElementsByClass("reply-read");
                    if (elements != null) {
                        elements.remove();
                    }
                    Elements subjects = document.getElementsByClass("v-overflowHidden doulist-subject");


                    // Only the matched subject blocks survive. Elements.toString joins their outer
                    // HTML, so no match yields an empty string and a blank page.
                    String s = subjects.toString();
                    // The UI is touched through topBar.post because this code runs on the worker
                    // thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // A fetch or parse error closes the loading dialog and tells the user.
                    e.printStackTrace();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        }.start();
    }

    /**
     * Entry point for callers: the model travels as a serializable extra under "model", the same
     * key that initViews reads.
     */
    public static void start2(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addRightImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        DataModel dataModel = (DataModel) intent.getSerializableExtra("model");
        topBar.setTitle(dataModel.title);


        loadArticle(dataModel.content);
        loadAd();
        showBanner(bannerView);
    }


}
