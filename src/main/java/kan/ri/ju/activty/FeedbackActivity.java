/*
 * Shows a feedback screen with a title bar and close button, a text box, four option labels and a
 * banner ad. The four labels act as a single-choice group. Clicking one gives it the highlighted
 * background and white text, and resets the other three to the plain background and black text.
 * Submitting shows a toast, clears the text box and closes the screen.
 */
package kan.ri.ju.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kan.ri.ju.R;
import kan.ri.ju.ad.AdBaseActivity;

public class FeedbackActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * The four option labels. Which one is selected exists only as their background and text
     * colour; no field records it.
     */
    @BindView(R.id.yi)
    TextView t1;
    @BindView(R.id.er)
    TextView t2;
    @BindView(R.id.san)
    TextView t3;
    @BindView(R.id.si)
    TextView t4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Target of the method reference on the top-bar button. It closes the screen like a back
     * action.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        topbar.setTitle("建议反馈");
        // The button added on the right side, not the left, serves as the close button here.
        topbar.addRightImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        // All four listeners repeat the same pattern, each with a different label as the selected
        // one. A new label must be reset in every listener, or it would keep its highlight when
        // another is picked.
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t1.setBackgroundResource(R.mipmap.an1);

                t2.setBackgroundResource(R.mipmap.bai1);
                t3.setBackgroundResource(R.mipmap.bai1);
                t4.setBackgroundResource(R.mipmap.bai1);

                t1.setTextColor(Color.parseColor("#FFFFFF"));
                t2.setTextColor(Color.parseColor("#000000"));
                t3.setTextColor(Color.parseColor("#000000"));
                t4.setTextColor(Color.parseColor("#000000"));


            }

        });

        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2.setBackgroundResource(R.mipmap.an1);

                t1.setBackgroundResource(R.mipmap.bai1);
                t3.setBackgroundResource(R.mipmap.bai1);
                t4.setBackgroundResource(R.mipmap.bai1);

                t2.setTextColor(Color.parseColor("#FFFFFF"));
                t1.setTextColor(Color.parseColor("#000000"));
                t3.setTextColor(Color.parseColor("#000000"));
                t4.setTextColor(Color.parseColor("#000000"));


            }

        });

        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t3.setBackgroundResource(R.mipmap.an1);

                t2.setBackgroundResource(R.mipmap.bai1);
                t1.setBackgroundResource(R.mipmap.bai1);
                t4.setBackgroundResource(R.mipmap.bai1);

                t3.setTextColor(Color.parseColor("#FFFFFF"));
                t2.setTextColor(Color.parseColor("#000000"));
                t1.setTextColor(Color.parseColor("#000000"));
                t4.setTextColor(Color.parseColor("#000000"));


            }

        });

        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t4.setBackgroundResource(R.mipmap.an1);

                t2.setBackgroundResource(R.mipmap.bai1);
                t3.setBackgroundResource(R.mipmap.bai1);
                t1.setBackgroundResource(R.mipmap.bai1);

                t4.setTextColor(Color.parseColor("#FFFFFF"));
                t2.setTextColor(Color.parseColor("#000000"));
                t3.setTextColor(Color.parseColor("#000000"));
                t1.setTextColor(Color.parseColor("#000000"));


            }

        });

        // The ad is requested first, then shown in bannerView; both methods come from
        // AdBaseActivity.
        loadAd();
        showBannerAd(bannerView);
    }

    /**
     * No ids are given here. The binding class attaches this method only to btnSubmit, and the id
     * check ignores any other view.
     */
    @OnClick
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
            etContent.setText("");
            finish();
        }
    }
}
