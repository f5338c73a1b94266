/*
 * Robolectric tests for the player screen BoFangActivity. One test taps entries on the main
 * screen's second page and checks the intent that opens the player. Others open the player
 * directly through start, which passes img, title1 and url extras. They cover setting the track as
 * the default sound of each type, which goes through the fake media store MediaProvider. They also
 * cover play/pause and the progress text against a shadow MediaPlayer, releasing the player on
 * exit, and formatTime. setUp runs before each test and sets AdConfig.closeAd and an external
 * storage directory before any activity is built.
 */
package kan.ri.ju.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kan.ri.ju.App;
import kan.ri.ju.MainActivity;
import kan.ri.ju.R;
import kan.ri.ju.ad.AdConfig;
import kan.ri.ju.entity.PeiModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BoFangActivityTest {
    private static final String URL = "http://127.0.0.1:9/tone.mp3";

    /** The device's media store: keeps inserted rows and answers a row's type from its mime_type. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Each row sits at index id-1 of the uri that insert returned for it; delete sets a row to
         * null instead of removing it, so later ids still match their index.
         */
        final List<ContentValues> rows = new ArrayList<>();
        /**
         * The uri returned by the latest insert; the ringtone test compares it with the system
         * default for each type.
         */
        Uri last;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Stores a copy, so a caller reusing its ContentValues leaves the stored row as
            // inserted.
            rows.add(new ContentValues(values));
            // The id equals the new row count, so the first insert yields …/1 and the third …/3.
            return last = ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            int n = 0;
            // Counts and clears every live row whose DATA column equals args[0]; the where text
            // itself is never read.
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) != null && rows.get(i).getAsString(MediaStore.MediaColumns.DATA).equals(args[0])) {
                    rows.set(i, null);
                    n++;
                }
            }
            return n;
        }

        @Override
        public String getType(Uri uri) {
            // Turns the uri's id back into an index, e.g. id 2 reads rows.get(1); a row cleared by
            // delete answers null.
            ContentValues row = rows.get((int) ContentUris.parseId(uri) - 1);
            return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        AdConfig.closeAd = true;
        ShadowEnvironment.addExternalDir("storage");
    }

    private static void idle() {
        // Runs every task queued on the main looper; Robolectric's paused looper does not run
        // posted work on its own.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<BoFangActivity> start(String url) {
        // img is left empty here; only the title and url matter to these tests.
        Intent intent = new Intent(App.getContext(), BoFangActivity.class)
                .putExtra("img", "").putExtra("title1", "tone").putExtra("url", url);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // ready on return.
        return Robolectric.buildActivity(BoFangActivity.class, intent).setup();
    }

    private static BoFangActivity open(String url) {
        return start(url).get();
    }

    @Test
    public void tabTapOpensPlayerWithTrack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // Selecting page 1 and idling lets that page's fragment create its view before it is read.
        pager.setCurrentItem(1);
        idle();
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView list = page.findViewById(R.id.list);
        List<PeiModel> data = PeiModel.getData();
        // Three tap targets, the tiao view in list row 1 and the page's i1 and i2 views; expected
        // holds, at the same index, the PeiModel each should send.
        View[] taps = {list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tiao),
                page.findViewById(R.id.i1), page.findViewById(R.id.i2)};
        PeiModel[] expected = {data.get(1), data.get(0), data.get(1)};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start its own tap caused.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(BoFangActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(expected[i].img, next.getStringExtra("img"));
            assertEquals(expected[i].name, next.getStringExtra("title1"));
            assertEquals(expected[i].url, next.getStringExtra("url"));
        }
    }

    @Test
    public void chosenRingtoneTypeIsSet() throws Exception {
        // create("media") registers the provider under the plain media authority as well.
        MediaProvider media = Robolectric.buildContentProvider(MediaProvider.class).create("media").get();
        // RingtoneManager asks for the type of the uri with the user id added to its authority.
        ShadowContentResolver.registerProviderInternal("0@media", media);
        Context app = App.getContext();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Both write-settings and all-files access are allowed for this app's uid, so the player
        // is not sent to a settings screen.
        for (String op : new String[]{AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE}) {
            shadowOf(appOps).setMode(op, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
        // An existing download is used as it is, so no request is made.
        Files.write(new File(App.getContext().getRingtoneDir(), "tone.mp3").toPath(), new byte[1]);
        BoFangActivity activity = open(URL);
        // Each dialog label pairs with the RingtoneManager type at the same index.
        String[] labels = {"闹钟", "通知", "来电", "全部"};
        int[] types = {RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALL};
        for (int i = 0; i < labels.length; i++) {
            activity.shezhi.performClick();
            idle();
            ArrayList<View> found = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, labels[i], View.FIND_VIEWS_WITH_TEXT);
            ((View) found.get(0).getParent()).performClick();
            idle();
            assertNotNull(media.last);
            // Every pass must insert a fresh row and make it the default for that type.
            assertEquals(media.last, RingtoneManager.getActualDefaultRingtoneUri(app, types[i]));
        }
    }

    @Test
    public void playPauseTogglesWhilePlayingAndLeavingReleasesThePlayer() throws Exception {
        // Registers a 185000 ms track (3:05) with no preparation delay for this url, so the shadow
        // player prepares without any network.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.getContext(), Uri.parse(URL)),
                new ShadowMediaPlayer.MediaInfo(185000, 0));
        ActivityController<BoFangActivity> controller = start(URL);
        BoFangActivity activity = controller.get();
        try {
            idle();
            // The seek bar's maximum is the duration in milliseconds.
            assertEquals(185000, activity.seekBar.getMax());
            assertEquals(R.mipmap.zhanting, shadowOf(activity.playOrPause.getDrawable()).getCreatedFromResId());
            // Advances the main looper clock 65 s, so the play position reaches 65000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
            // The progress text is written from another thread and posted back, so it is polled up
            // to 50 times, 20 ms sleep and an idle each, about one second in all.
            for (int i = 0; i < 50 && !activity.proTime.getText().toString().equals("01:05"); i++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals("01:05", activity.proTime.getText().toString());
            // 185000 ms is 185 s, 3 min 5 s, shown as "03:05".
            assertEquals("03:05", activity.totalTime.getText().toString());
            activity.playOrPause.performClick();
            assertEquals(R.mipmap.bofang, shadowOf(activity.playOrPause.getDrawable()).getCreatedFromResId());
            activity.playOrPause.performClick();
            assertEquals(R.mipmap.zhanting, shadowOf(activity.playOrPause.getDrawable()).getCreatedFromResId());
        } finally {
            // The track loops, so only leaving the screen ends the progress thread.
            controller.pause().stop().destroy();
            // Each live ProgressThread gets up to 2 s to end and must have ended.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof BoFangActivity.ProgressThread) {
                    thread.join(2000);
                    assertFalse(thread.isAlive());
                }
            }
        }
        // The player is a private field read by reflection; END is the shadow state after
        // release().
        MediaPlayer player = ReflectionHelpers.getField(activity, "player");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void formatTimeCases() {
        BoFangActivity activity = open(URL);
        // formatTime takes whole seconds and pads both parts to two digits.
        assertEquals("00:09", activity.formatTime(9));
        assertEquals("00:45", activity.formatTime(45));
        assertEquals("01:05", activity.formatTime(65));
        assertEquals("01:15", activity.formatTime(75));
        // 754 = 12 × 60 + 34.
        assertEquals("12:34", activity.formatTime(754));
        // Minutes are not capped at two digits: 6000 s is 100 minutes.
        assertEquals("100:00", activity.formatTime(6000));
    }
}
