/*
 * Adds spacing around items in a grid RecyclerView. Each item's left and right offsets follow from
 * its column, so the columns share the horizontal gap. Every item after the first row gets
 * topSpacing above it.
 */
package kan.ri.ju.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int topSpacing;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // share the horizontal spacing evenly between the columns; rows below the first get a top gap
        outRect.left = column * spacing / spanCount;
        // With spanCount 3 and spacing 30, the columns get (left, right) offsets of (0, 20), (10,
        // 10) and (20, 0), so neighbouring items end up 30 apart.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
