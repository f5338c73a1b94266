/*
 * Main screen: a bottom bar of five tabs drives a pager of five fragments, and a banner ad sits in
 * its own frame. initViews builds the tabs first, then the pages, then the ad. The pager is linked
 * to the tab segment only after both exist. Tab order must match fragment order because the
 * segment maps a tab index to the page at the same index. Swiping between pages is turned off, so
 * only tab taps change the page.
 */
package kan.ri.ju;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import kan.ri.ju.ad.AdBaseActivity;
import kan.ri.ju.ad.AdConfig;
import kan.ri.ju.ad.AdManager;
import kan.ri.ju.base.BaseFragment;
import kan.ri.ju.fragment.HomeFrament;
import kan.ri.ju.fragment.SettingFragment;
import kan.ri.ju.fragment.Tab2Frament;
import kan.ri.ju.fragment.Tab3Frament;
import kan.ri.ju.fragment.Tab4Fragment;

public class MainActivity extends AdBaseActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    /**
     * The five page fragments in tab order; created once in initPages and handed to the adapter,
     * which serves these same instances.
     */
    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Applies the fade animations to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        initAd();
    }

    private void initPages() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new Tab4Fragment());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, the page changes only when a tab is tapped.
        viewPager.setSwipeable(false);
        // Passing false keeps the five tabs added in initTabs rather than rebuilding them from the
        // adapter, so tab i selects fragments.get(i).
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all five tabs. Each block sets its own icons and label before
        // build(this) builds the tab, so settings made once above carry into every later tab.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        // Bold text, an unscaled selected icon and 13sp text in both the normal and the selected
        // state.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0F);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        // Icon colours are not changed on selection; each tab shows its own normal and selected
        // drawables instead.
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);
        builder.setNormalDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("铃声");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);
        builder.setNormalDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("台词");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);
        builder.setNormalDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("剧照");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);
        builder.setNormalDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab5 = builder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.addTab(tab5);
        // Refreshes the segment so the added tabs are laid out.
        tabSegment.notifyDataChanged();
    }

    private void initAd() {
        // Skips all ad setup, including the banner and the ad load, whenever AdConfig.closeAd
        // is already true.
        if (AdConfig.closeAd) return;
        // The shared AdManager is initialised with this activity before the banner is shown and
        // the ad is loaded.
        AdManager adManager = AdManager.getInstance();
        adManager.init(this);
        adManager.setEnabled(false);
        showBanner(bannerView);
        loadAd();
    }

    /**
     * Pager adapter over the shared fragment list: getItem returns the stored instance at that
     * position, and getCount is the list size, 5 here. A position outside 0 to 4 throws from
     * List.get.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
