/*
 * nextStarted and launcherIntent are shared with LauncherActivityTest. The start test runs the
 * full path once and prints the config outcome. It then builds MainActivity from the launcher's
 * intent and walks every tab, printing each page's title and list size. Nothing is asserted, so it
 * reports rather than checks.
 */
package kan.ri.ju;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import configserver.ConfigServer;

import java.time.Duration;

import kan.ri.ju.activty.LauncherActivity;
import kan.ri.ju.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command. Robolectric stands in for the device: this starts the config
 * stand-in, points the app at it, launches LauncherActivity as the launcher would, follows the app
 * into MainActivity and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Runs the main looper until the activity starts another one, and returns that intent. */
    static Intent nextStarted(android.app.Activity activity, int seconds) throws InterruptedException {
        // The long literal keeps the product in long; the deadline is real time, while each pass
        // advances looper time by 100 ms.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            // Advancing the looper runs posted work, and the short real sleep gives background
            // threads time to finish their part.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        // null means no activity was started before the deadline; broughtToFrontOnlyCloses relies
        // on this.
        return null;
    }

    static Intent launcherIntent() {
        // The same action and category a home-screen launch carries, with an explicit class, so
        // the launcher sees an ordinary start.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("kan.ri.ju", LauncherActivity.class.getName());
    }

    @Test
    public void start() throws Exception {
        ConfigServer server = ConfigServer.start(0);
        System.setProperty("kan.ri.ju.baseUrl", server.baseUrl());
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launcherIntent()).setup().get();
            Intent next = nextStarted(launcher, 20);
            System.out.println("config from " + server.baseUrl() + ": app name " + AdConfig.getAppName()
                    + ", ads " + (AdConfig.closeAd ? "off" : "on"));
            // The launcher's intent is reused, so MainActivity receives whatever extras the
            // launcher put in it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            System.out.println("started " + main.getClass().getSimpleName());
            FragmentPagerAdapter pages = (FragmentPagerAdapter) main.viewPager.getAdapter();
            for (int i = 0; i < main.tabSegment.getTabCount(); i++) {
                // Selecting the tab and idling lets the pager create and attach that page, so its
                // view exists before it is read.
                main.viewPager.setCurrentItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                View page = ((Fragment) pages.getItem(i)).getView();
                QMUITopBarLayout topBar = page.findViewById(R.id.topbar);
                RecyclerView list = page.findViewById(R.id.list);
                // Pages without a list print only their title.
                System.out.println("tab " + main.tabSegment.getTab(i).getText() + ": page "
                        + topBar.getTitleView().getText()
                        + (list != null ? ", " + list.getAdapter().getItemCount() + " items" : ""));
            }
        } finally {
            // In finally, so the server is stopped even when a page lookup fails.
            server.stop();
        }
    }
}
