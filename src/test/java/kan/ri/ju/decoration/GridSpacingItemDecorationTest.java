/*
 * Checks the offsets GridSpacingItemDecoration(2, 7, 20) gives to the first four items of a
 * two-column grid filled from GongModel. Items in the first row get no top offset, and later rows
 * get 7 on top. The 20 is split into halves on the inner sides of the two columns.
 */
package kan.ri.ju.decoration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kan.ri.ju.adapter.QuoteAdapter;
import kan.ri.ju.entity.GongModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {
    @Test
    public void firstRowHasNoTopAndColumnsSplitSpacing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        GridLayoutManager layout = new GridLayoutManager(activity, 2);
        list.setLayoutManager(layout);
        list.addItemDecoration(new GridSpacingItemDecoration(2, 7, 20));
        list.setAdapter(new QuoteAdapter(GongModel.getData()));
        activity.setContentView(list);
        // Idling lets the list lay out, so items and their decoration offsets exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Each row is top, left, right for positions 0–3; position 0 is row 0, column 0, giving 0,
        // 0 and half of 20 on its right; position 3 is row 1, column 1, giving 7, 10 and 0.
        int[][] expected = {{0, 0, 10}, {0, 10, 0}, {7, 0, 10}, {7, 10, 0}};
        for (int p = 0; p < expected.length; p++) {
            View item = layout.findViewByPosition(p);
            assertEquals(expected[p][0], layout.getTopDecorationHeight(item));
            assertEquals(expected[p][1], layout.getLeftDecorationWidth(item));
            assertEquals(expected[p][2], layout.getRightDecorationWidth(item));
        }
    }
}
