/*
 * Screen with four buttons that launch a media picker through an Activity Result launcher, each
 * with its own media kind, limit and request code from 1 to 4. The launcher is registered in
 * onAttach with PickerContract; its callback switches on the returned request code and shows a tip
 * dialog anchored at the top bar with either the first file's path or a count. Buttons and the top
 * bar are wired in lazyLoad, and all view lookups go through findCachedView, whose id-to-View
 * cache is emptied in onDestroyView so a rebuilt layout is looked up fresh.
 */
package kan.ri.ju.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import kan.ri.ju.R;
import kan.ri.ju.base.BaseFragment;
import kan.ri.ju.entity.PickerMediaParameter;
import kan.ri.ju.entity.PickerMediaResutl;
import kan.ri.ju.view.PickerContract;

public final class TestFragment extends BaseFragment {

    /**
     * Set in onAttach and null before then, so every click handler checks it before launching.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    /**
     * Static accessor the click handlers use to read the launcher.
     */
    public static final ActivityResultLauncher getPickerLauncher(TestFragment fragment) {
        return fragment.pickerLauncher;
    }

    /**
     * Shows text in a tip dialog tied to the given view, through BaseFragment's showTipDialog.
     */
    public static final void showPickerResult(TestFragment fragment, View view,
                                              String text) {
        fragment.showTipDialog(view, text);
    }

    /**
     * Raw map from boxed view id to the View found for it; created lazily on the first lookup.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    /**
     * Empty; all view setup happens in lazyLoad.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void lazyLoad() {
        // The cast assumes the topbar id in fragment_test refers to a QMUITopBarLayout.
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedView(R.id.topbar);
        topBar.setTitle(R.string.app_name);
        findCachedView(R.id.btn_onlyPicker)
                .setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View it) {
                        ActivityResultLauncher pickerLauncher = getPickerLauncher(TestFragment.this);
                        if (pickerLauncher != null) {
                            // Request code 1: pictures with no max set; the callback then reads
                            // only the first result's path.
                            pickerLauncher.launch(
                                    new PickerMediaParameter()
                                            .picture()
                                            .requestCode(1)
                            );
                        }
                    }
                });

        findCachedView(R.id.btn_onlyPictures).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View it) {
                        ActivityResultLauncher pickerLauncher = getPickerLauncher(TestFragment.this);
                        if (pickerLauncher != null) {
                            // Request code 2: up to 9 pictures; the callback reports how many came
                            // back.
                            pickerLauncher.launch(
                                    new PickerMediaParameter()
                                            .picture()
                                            .max(9)
                                            .requestCode(2));
                        }
                    }
                });

        findCachedView(R.id.btn_onlyVideo).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View it) {
                        ActivityResultLauncher pickerLauncher = getPickerLauncher(TestFragment.this);
                        if (pickerLauncher != null) {
                            // Request code 3: up to 9 videos.
                            pickerLauncher.launch(
                                    new PickerMediaParameter()
                                            .video()
                                            .max(9)
                                            .requestCode(3));
                        }
                    }
                });

        findCachedView(R.id.btn_onlyAudio).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View it) {
                        ActivityResultLauncher pickerLauncher = getPickerLauncher(TestFragment.this);
                        if (pickerLauncher != null) {
                            // Request code 4: up to 9 audio files.
                            pickerLauncher.launch(
                                    new PickerMediaParameter()
                                            .audio()
                                            .max(9)
                                            .requestCode(4));
                        }
                    }
                });
    }

    /**
     * Empties the cache but keeps the map, so findCachedView reuses it.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns the cached view for id, or else searches under getView() and caches the result. A
     * search that finds nothing stores null, and since get then returns null again, the next call
     * just repeats the search.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View fragmentView = getView();
            // Before the view exists or after it is destroyed there is nothing to search, so null
            // is returned and nothing is cached.
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // registerForActivityResult must be called before the fragment is created, which onAttach
        // satisfies; registering after that point throws.
        super.onAttach(context);
        // 初始化图片选择器
        this.pickerLauncher = registerForActivityResult(new PickerContract(),
                new ActivityResultCallback<PickerMediaResutl>() {
                    @Override
                    public final void onActivityResult(PickerMediaResutl it) {
                        // A result that is not a pick shows no dialog.
                        if (it.isPicker()) {
                            // 根据请求码显示选择结果
                            switch (it.getRequestCode()) {
                                case 1: {
                                    // Code 1 shows the path of the first picked item.
                                    showPickerResult(TestFragment.this,
                                            findCachedView(R.id.topbar),
                                            it.getResultData().get(0).getPath());
                                    break;
                                }
                                case 2: {
                                    // For example, picking 3 images shows 选择了3张图片, with the count
                                    // spliced into the message.
                                    showPickerResult(TestFragment.this,
                                            findCachedView(R.id.topbar),
                                            "选择了" + it.getResultData().size() + "张图片");
                                    break;
                                }
                                case 3: {
                                    showPickerResult(TestFragment.this,
                                            findCachedView(R.id.topbar),
                                            "选择了" + it.getResultData().size() + "个视频");
                                    break;
                                }
                                case 4: {
                                    showPickerResult(TestFragment.this,
                                            findCachedView(R.id.topbar),
                                            "选择了" + it.getResultData().size() + "个音频");
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops the references into the destroyed view tree, so the next view built
        // for this fragment is searched afresh instead of being served old views.
        clearViewCache();
    }
}
