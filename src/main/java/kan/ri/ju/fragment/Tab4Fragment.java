/*
 * Shows the stills from four DataModel groups as a one-column list whose rows each hold four
 * images, and opens a detail page for the tapped still after a full-screen ad. A tap stores the
 * still in selectedStill and calls AdFragment.showAd, which later calls the overridden
 * handlePendingAction. That method reads the field and then clears it, so the field is the only
 * link between the tap and the page start.
 */
package kan.ri.ju.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import kan.ri.ju.R;
import kan.ri.ju.activty.ArticleDetailActivity1;
import kan.ri.ju.ad.AdFragment;
import kan.ri.ju.adapter.ImageGridAdapter;
import kan.ri.ju.decoration.GridSpacingItemDecoration;
import kan.ri.ju.entity.ArticleModel1;
import kan.ri.ju.entity.DataModel;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private final List<DataModel> stills = new ArrayList<>();
    private DataModel selectedStill;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("剧照");

        // Cleared first, so a repeated initViews does not append the four groups a second time.
        stills.clear();
        stills.addAll(DataModel.getData());
        stills.addAll(DataModel.getDiEr());
        stills.addAll(DataModel.getDiSan());
        stills.addAll(DataModel.getDiSi());
        // rows of four images; an incomplete last row is left out
        List<List<String>> rows = new ArrayList<>();
        // The row count is size / 4 rounded down: with 10 stills, i takes 0 and 4, giving two rows
        // and eight images, and the last two stills get no row.
        for (int i = 0; i + 4 <= stills.size(); i += 4) {
            List<String> row = new ArrayList<>();
            for (DataModel model : stills.subList(i, i + 4)) {
                row.add(model.img);
            }
            rows.add(row);
        }
        ImageGridAdapter adapter = new ImageGridAdapter(rows, new ImageGridAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int index, int position) {
                // Maps the row position and column index back to the flat list: row 2, column 1
                // gives 2 * 4 + 1 = 9. This holds only because rows were cut in order from index
                // 0.
                selectedStill = stills.get(position * 4 + index);
                showAd();
            }
        });
        // One column, since each adapter item is itself a row of four images.
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(adapter);
    }

    @Override
    protected void handlePendingAction() {
        // Posting queues the start on the list's UI thread after the current callback returns,
        // whether showAd called this directly or from an ad callback.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedStill != null) {
                    Intent intent = new Intent(getContext(), ArticleDetailActivity1.class);
                    intent.putExtra("model", new ArticleModel1(selectedStill.title, selectedStill.content, selectedStill.img));
                    startActivity(intent);
                }
                // Cleared even when already null, so a later handlePendingAction with no new tap
                // starts nothing.
                selectedStill = null;
            }
        });
    }
}
