/*
 * Settings tab with three tappable rows; a tap stores the view in clickedView and calls showAd(),
 * and handlePendingAction later opens the screen for that view's id and clears the field.
 */
package kan.ri.ju.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kan.ri.ju.R;
import kan.ri.ju.activty.FeedbackActivity;
import kan.ri.ju.activty.PrivacyActivity;
import kan.ri.ju.ad.AdFragment;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");
    }

    @Override
    protected void handlePendingAction() {
        // Runs AdFragment's own handlePendingAction first, then posts the navigation to the UI
        // queue so clickedView is read when the Runnable runs.
        super.handlePendingAction();
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.feedback:{
                            //反馈意见
                            startActivity(new Intent(getActivity(), FeedbackActivity.class));
                        }break;
                        // The policy row and the layoutPrivacy row both open PrivacyActivity, told
                        // apart only by the second argument, 1 or 0.
                        case R.id.policy: {
                            PrivacyActivity.start(getContext(),1);
                        }
                        break;
                        case R.id.layoutPrivacy: {
                            PrivacyActivity.start(getContext(),0);
                        }
                            break;
                    }
                }
                // Nulled after each run so one tap opens one screen.
                clickedView = null;
            }
        });
    }

    @OnClick({R.id.feedback,R.id.policy,R.id.layoutPrivacy})
    public void viewClick(View i) {
        clickedView = i;
        showAd();
    }
}
