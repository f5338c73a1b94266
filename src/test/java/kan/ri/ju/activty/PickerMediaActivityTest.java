/*
 * Robolectric tests for PickerMediaActivity against the fake store Media, whose rows the tests
 * fill per media kind. setUp writes real files into the cache directory, stores image rows for
 * them and grants all-files access. The helpers open the picker and wait until it shows either the
 * list or empty-view text. They also lay out and click items, press submit and read the latest
 * dialog. The tests cover which rows are listed or left out, the empty and denied-access texts,
 * reloading after returning from settings, single choice, and the min/max limits on selection.
 */
package kan.ri.ju.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kan.ri.ju.R;
import kan.ri.ju.adapter.MediaPickerAdapter;
import kan.ri.ju.entity.MediaModel;
import kan.ri.ju.entity.PickerMediaParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickerMediaActivityTest {

    /** The device's media store: rows of _data, mime_type, duration, width, height per media kind. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the tests fill rows directly and the provider instance reads the same map;
         * keyed by media kind and cleared in each setUp.
         */
        static final Map<String, List<Object[]>> rows = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "mime_type", "duration", "width", "height"});
            for (Object[] row : rows.getOrDefault(uri.getPathSegments().get(1), new ArrayList<>())) {
                // the selection names mime types only
                if (args.length == 0 || Arrays.asList(args).contains(row[1])) cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Paths of the three image files the picker is expected to list, in store order.
     */
    static String a, b, c;

    /** The device's storage, image files a, b, c with the store's rows, all-files access granted. */
    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        a = file("a.jpg", 3);
        b = file("b.png", 3);
        c = file("c.webp", 3);
        Media.rows.clear();
        // Six image rows, of which only a, b and c are expected on screen; the gif, the zero-byte
        // e.jpg and none.jpg, which is never written, must be left out.
        Media.rows.put("images", Arrays.asList(row(a, "image/jpeg", 0), row(file("d.gif", 3), "image/gif", 0),
                row(file("e.jpg", 0), "image/jpeg", 0), row(app.getCacheDir() + "/none.jpg", "image/jpeg", 0),
                row(b, "image/png", 0), row(c, "image/webp", 0)));
        Robolectric.buildContentProvider(Media.class).create("media");
        ShadowEnvironment.addExternalDir("storage");
        // Each test starts with access granted; the denial test revokes it first.
        grant(true);
    }

    /**
     * Writes size zero bytes to the named cache file and returns its path; a file written before
     * is overwritten.
     */
    static String file(String name, int size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f.getPath();
    }

    static Object[] row(String path, String mime, long duration) {
        // Width 10 and height 20 are fixed; duration is in milliseconds.
        return new Object[]{path, mime, duration, 10, 20};
    }

    static void grant(boolean allowed) {
        Context app = RuntimeEnvironment.getApplication();
        // MODE_ERRORED is the denied state; MODE_ALLOWED grants all-files access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms looper time plus 20 ms real sleep, so work finishing off the
        // main thread can post back; the final assert makes a timeout fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    public static PickerMediaActivity open(Intent intent) throws InterruptedException {
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
        QMUIEmptyView empty = picker.findViewById(R.id.empty_view);
        View list = picker.findViewById(R.id.recycler_picker_media);
        // Ready once the list is visible or the empty view shows any text, which covers both a
        // found list and an empty or denied one.
        waitFor(() -> list.getVisibility() == View.VISIBLE || !shadowOf(empty).innerText().isEmpty());
        return picker;
    }

    static PickerMediaActivity open(PickerMediaParameter parameter, MediaModel... earlier) throws InterruptedException {
        // Options travel under PickerMediaOptions and earlier choices under PickerMedia; with none
        // given that list is empty.
        return open(new Intent(RuntimeEnvironment.getApplication(), PickerMediaActivity.class)
                .putExtra("PickerMediaOptions", parameter)
                .putParcelableArrayListExtra("PickerMedia", new ArrayList<>(Arrays.asList(earlier))));
    }

    static MediaPickerAdapter adapter(PickerMediaActivity picker) {
        return (MediaPickerAdapter) ((RecyclerView) picker.findViewById(R.id.recycler_picker_media)).getAdapter();
    }

    static List<String> paths(List<MediaModel> media) {
        List<String> paths = new ArrayList<>();
        for (MediaModel m : media) paths.add(m.getPath());
        return paths;
    }

    /** The item view at the position, laid out as the screen shows it. */
    static View item(PickerMediaActivity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.recycler_picker_media);
        // Measuring and laying out at 1080 × 1920 makes the RecyclerView bind its view holders,
        // which findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void choose(PickerMediaActivity picker, int position) {
        item(picker, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean checked(PickerMediaActivity picker, int position) {
        return ((CheckBox) item(picker, position).findViewById(R.id.cb_item)).isChecked();
    }

    public static void submit(PickerMediaActivity picker) {
        // The picker's submit control is the view with id qmui_dialog_edit_right_icon.
        picker.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String tip() {
        // The picker shows its tips in a dialog; this reads the most recent one's text.
        return shadowOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).innerText();
    }

    @Test
    public void listsTheStoresMediaThatCanBeUsed() throws Exception {
        String song = file("s.mp3", 5);
        // Only s.mp3 should be listed: short.mp3 lasts under a second, empty.mp3 has no bytes,
        // zero.mp3 has no duration and /none.mp3 does not exist.
        Media.rows.put("audio", Arrays.asList(row(song, "audio/mpeg", 61_000),
                row(file("short.mp3", 5), "audio/mpeg", 999), row(file("empty.mp3", 0), "audio/mpeg", 5000),
                row(file("zero.mp3", 5), "audio/mpeg", 0), row("/none.mp3", "audio/mpeg", 5000)));
        PickerMediaActivity images = open(new PickerMediaParameter());
        assertEquals(Arrays.asList(a, b, c), paths(adapter(images).getData()));
        assertEquals(View.VISIBLE, images.findViewById(R.id.recycler_picker_media).getVisibility());

        PickerMediaActivity audio = open(new PickerMediaParameter().audio());
        assertEquals(Arrays.asList(song), paths(adapter(audio).getData()));
        // 61000 ms is 61 s, shown as "01:01".
        assertEquals("01:01", adapter(audio).getData().get(0).getDuration());

        // No video rows are stored, so the empty view must carry the no-video text.
        QMUIEmptyView empty = open(new PickerMediaParameter().video()).findViewById(R.id.empty_view);
        assertEquals("暂无视频", shadowOf(empty).innerText());
    }

    @Test
    public void deniedAccessAsksAndReloadsOnReturn() throws Exception {
        grant(false);
        PickerMediaActivity picker = open(new PickerMediaParameter());
        // Opening without access starts the all-files access settings screen at once.
        Intent settings = shadowOf(picker).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        QMUIEmptyView empty = picker.findViewById(R.id.empty_view);
        assertEquals("未授予访问存储权限，无法访问本地图片！ 去授权", shadowOf(empty).innerText());
        assertTrue(adapter(picker).getData().isEmpty());

        // The empty view's button asks again with the same settings action.
        empty.findViewById(R.id.empty_view_button).performClick();
        settings = shadowOf(picker).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        grant(true);
        // Result code 0 is RESULT_CANCELED, so the reload must not depend on the result, only on
        // access now being granted.
        shadowOf(picker).receiveResult(settings, 0, null);
        // Three items are a, b and c, as in the granted case.
        waitFor(() -> adapter(picker).getData().size() == 3);
        assertFalse(empty.isShowing());
    }

    @Test
    public void singleChoiceReplacesTheEarlierOne() throws Exception {
        MediaModel earlier = new MediaModel();
        earlier.setPath(b);
        PickerMediaActivity picker = open(new PickerMediaParameter(), earlier);
        // The earlier pick b sits at position 1 and starts checked.
        assertTrue(checked(picker, 1));

        choose(picker, 0);
        // With default options, choosing a drops b, leaving a single selection.
        assertEquals(Arrays.asList(a), paths(adapter(picker).getSelected()));
        assertTrue(checked(picker, 0));
        assertFalse(checked(picker, 1));
    }

    @Test
    public void submitKeepsToMinAndMax() throws Exception {
        PickerMediaActivity picker = open(new PickerMediaParameter().min(2).max(2));
        submit(picker);
        assertEquals("请选择图片", tip());
        // Kept to check that the next tip closes this dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        choose(picker, 0);
        submit(picker);
        assertEquals("最少2张图片", tip());
        assertFalse(first.isShowing());
        assertFalse(picker.isFinishing());

        choose(picker, 1);
        // A third choice over the max of 2 is refused with a tip and leaves a and b selected.
        choose(picker, 2);
        assertEquals("最多2张图片", tip());
        assertEquals(Arrays.asList(a, b), paths(adapter(picker).getSelected()));
        // Choosing a selected item again deselects it.
        choose(picker, 1);
        assertEquals(Arrays.asList(a), paths(adapter(picker).getSelected()));
    }
}
