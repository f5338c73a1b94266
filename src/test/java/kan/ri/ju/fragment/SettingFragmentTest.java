/*
 * Robolectric test that builds MainActivity, moves its pager to index 4, finds the attached
 * SettingFragment's view and clicks three rows in turn. Each click must start an activity:
 * feedback opens FeedbackActivity, while policy and layoutPrivacy both open PrivacyActivity and
 * differ only by the int extra "type", 1 and 0.
 */
package kan.ri.ju.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import kan.ri.ju.MainActivity;
import kan.ri.ju.R;
import kan.ri.ju.activty.FeedbackActivity;
import kan.ri.ju.activty.PrivacyActivity;
import kan.ri.ju.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: the rows of the settings page, the main screen's last tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Each call takes one intent from the shadow's queue of started activities, so the three
     * clicks are checked in the order they happen.
     */
    private static Intent click(MainActivity main, View page, int row) {
        page.findViewById(row).performClick();
        // Runs any work posted to the main looper, so a click handler that posts before starting
        // the activity is still covered.
        shadowOf(getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsPage() {
        // Static flag, set before setup() so MainActivity is built with it already in place.
        AdConfig.closeAd = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(4);
        // Lets the pager's fragment work for the new position run before the fragment list is read
        // below.
        shadowOf(getMainLooper()).idle();
        View page = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // If no SettingFragment is attached, page stays null and the first click throws a
            // NullPointerException instead of failing an assertion.
            if (fragment instanceof SettingFragment) page = fragment.getView();
        }
        assertEquals(FeedbackActivity.class.getName(), click(main, page, R.id.feedback).getComponent().getClassName());
        Intent policy = click(main, page, R.id.policy);
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        // The default -1 tells a missing extra apart from the expected 0 or 1.
        assertEquals(1, policy.getIntExtra("type", -1));
        Intent privacy = click(main, page, R.id.layoutPrivacy);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(0, privacy.getIntExtra("type", -1));
    }
}
