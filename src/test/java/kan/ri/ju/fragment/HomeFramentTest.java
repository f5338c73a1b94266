/*
 * Checks taps on MainActivity's pages and the screens they open. The home page's item 1 opens
 * ArticleDetailActivity with that DataModel. Its three category buttons open GenDuoActivity with
 * types 1 to 3, and each opened screen must show the right title and item count. A tap on page 3
 * opens ArticleDetailActivity1 with entry 6 of the joined data lists, and the quotes page lists 12
 * items. Each test builds a fresh MainActivity with AdConfig.closeAd set; page selects and idles
 * before a fragment is read, and next idles before taking the started intent.
 */
package kan.ri.ju.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import kan.ri.ju.MainActivity;
import kan.ri.ju.R;
import kan.ri.ju.activty.ArticleDetailActivity;
import kan.ri.ju.activty.ArticleDetailActivity1;
import kan.ri.ju.activty.GenDuoActivity;
import kan.ri.ju.ad.AdConfig;
import kan.ri.ju.entity.ArticleModel1;
import kan.ri.ju.entity.DataModel;
import kan.ri.ju.entity.GongModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AdConfig.closeAd = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Selecting the page and idling lets its fragment create views before the test reads its
     * fields.
     */
    private Fragment page(int i) {
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        // The returned intent is removed, so each call sees only the next start.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String title(android.app.Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    @Test
    public void homeItemAndCategories() {
        HomeFrament home = (HomeFrament) page(0);
        // Scrolling and idling gives item 1 a bound view holder before it is tapped.
        home.list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        home.list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = next();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        DataModel model = (DataModel) next.getSerializableExtra("model");
        assertEquals(DataModel.getData().get(1).title, model.title);
        assertEquals(DataModel.getData().get(1).content, model.content);

        // Buttons, titles and sizes line up by index with types 1, 2 and 3 and the lists getDiEr,
        // getDiSan and getDiSi.
        TextView[] buttons = {home.i1, home.i2, home.i3};
        String[] titles = {"都市爱情", "经典动作", "轻松搞笑"};
        int[] sizes = {DataModel.getDiEr().size(), DataModel.getDiSan().size(), DataModel.getDiSi().size()};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            next = next();
            assertEquals(GenDuoActivity.class.getName(), next.getComponent().getClassName());
            // The default 0 makes a missing type extra fail.
            assertEquals(i + 1, next.getIntExtra("type", 0));
            GenDuoActivity genDuo = Robolectric.buildActivity(GenDuoActivity.class, next).setup().get();
            assertEquals(titles[i], title(genDuo));
            assertEquals(sizes[i], genDuo.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.list).getAdapter().getItemCount());
        }
    }

    @Test
    public void stillTapAndQuotes() {
        Tab4Fragment stills = (Tab4Fragment) page(3);
        stills.list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img3).performClick();
        Intent next = next();
        assertEquals(ArticleDetailActivity1.class.getName(), next.getComponent().getClassName());
        // The expected model is entry 6 of getData, getDiEr, getDiSan and getDiSi joined in that
        // order.
        List<DataModel> all = new ArrayList<>(DataModel.getData());
        all.addAll(DataModel.getDiEr());
        all.addAll(DataModel.getDiSan());
        all.addAll(DataModel.getDiSi());
        // ArticleModel1 carries the DataModel's title as name, content as url and the same img.
        ArticleModel1 model = (ArticleModel1) next.getSerializableExtra("model");
        assertEquals(all.get(6).title, model.name);
        assertEquals(all.get(6).content, model.url);
        assertEquals(all.get(6).img, model.img);
        ArticleDetailActivity1 detail = Robolectric.buildActivity(ArticleDetailActivity1.class, next).setup().get();
        assertEquals(model.name, title(detail));
        // The detail screen shows url as its body text.
        assertEquals(model.url, detail.<TextView>findViewById(R.id.content).getText().toString());

        // The quotes data and the page-2 list both hold 12 items.
        assertEquals(12, GongModel.getData().size());
        assertEquals(12, ((Tab3Frament) page(2)).list.getAdapter().getItemCount());
    }
}
