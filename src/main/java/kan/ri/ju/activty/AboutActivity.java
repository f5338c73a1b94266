/*
 * Static about screen: sets the title, adds a right-side button that closes the screen, and shows
 * a fixed version label.
 */
package kan.ri.ju.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kan.ri.ju.R;
import kan.ri.ju.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;


    /**
     * Click handler for the top bar button; finishing returns to the previous screen.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        version.setText("V1.1");
    }


}
