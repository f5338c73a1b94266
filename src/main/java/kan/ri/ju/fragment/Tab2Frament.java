/*
 * Ringtone tab: a one-column list of PeiModel tracks plus two featured tracks shown as images i1
 * and i2 with captions t1 and t2. Tapping a row stores the track in selectedTrack, tapping a
 * featured image stores the view in clickedView, and both then call showAd(). handlePendingAction
 * later checks selectedTrack first, then clickedView, packs image, name and url into a Bundle for
 * BoFangActivity, and clears both fields.
 */
package kan.ri.ju.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kan.ri.ju.R;
import kan.ri.ju.activty.BoFangActivity;
import kan.ri.ju.ad.AdFragment;
import kan.ri.ju.adapter.PeiAdapter;
import kan.ri.ju.decoration.GridSpacingItemDecoration;
import kan.ri.ju.entity.PeiModel;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.i1)
    ImageView i1;
    @BindView(R.id.i2)
    ImageView i2;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Wired by Tab2Frament_ViewBinding to the i1 and i2 images only; the captions t1 and t2 get no
     * click listener.
     */
    @OnClick
    public void OnClick(View item) {
        clickedView = item;
        showAd();
    }

    /**
     * Built in initViews; its own click callback reads this field back.
     */
    private PeiAdapter audioAdapter;
    private PeiModel selectedTrack;
    private View clickedView;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("铃声");

        audioAdapter = new PeiAdapter(
                PeiModel.getData(),
                new PeiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // audioAdapter is read inside the callback handed to its own constructor;
                        // this works because the callback runs on a tap, after the assignment has
                        // finished.
                        selectedTrack = audioAdapter.getItem(position);
                        // 点击后进入播放界面
                        showAd();
                    }
                }
        );
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Spacing values of 20 dp and 0 dp, converted to pixels for a single column.
        list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 20), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(audioAdapter);

        // The two featured images load from the same addresses the i1 and i2 branches below send
        // to the player, with a local placeholder shown while loading.
        Glide.with(getContext())
                .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.zhimg.com%2Fv2-36689396ee22f8c6d150998b8fa4cca7_qhd.jpg%3Fsource%3D57bbeac9&refer=http%3A%2F%2Fpic1.zhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642333454&t=19bfb8d28d343993ace6ee337e761278")
                .placeholder(R.mipmap.quesheng)
                .into(i1);
        Glide.with(getContext())
                .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.rijutv.co%2F202104%2Fe163cac59f.png&refer=http%3A%2F%2Fimg.rijutv.co&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642333454&t=2111ba8bb1876eca7cc90618b782c0ef")
                .placeholder(R.mipmap.quesheng)
                .into(i2);

        // These captions repeat the names the i1 and i2 branches send to the player; change both
        // places together.
        t1.setText("boa");
        t2.setText("追忆的九号球");
    }

    @Override
    protected void handlePendingAction() {
        // Deferred to the UI queue; the fields are read when the Runnable runs.
        list.post(new Runnable() {
            @Override
            public void run() {
                // A list row wins over a featured image if both are set.
                if (selectedTrack != null) {
                    // The player screen receives the track under the keys img, title1 and url;
                    // only these three values are sent.
                    Bundle bundle = new Bundle();

                    bundle.putString("img",selectedTrack.img);
                    bundle.putString("title1",selectedTrack.name);
                    bundle.putString("url",selectedTrack.url);


                    Intent intent = new Intent(getContext(), BoFangActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else if (clickedView != null) {
                    // Handle button clicks here
                    switch (clickedView.getId()) {
                        case R.id.i1: {
                            // Builds a PeiModel for the first featured track; the duration passed
                            // to setShijian is not put into the Bundle, so it never reaches the
                            // player.
                            PeiModel data = new PeiModel();
                            data.setUrl("https://m3.8js.net/2224/47120424477283.mp3");
                            data.setShijian("0:49");
                            data.setName("boa");
                            data.setImg("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.zhimg.com%2Fv2-36689396ee22f8c6d150998b8fa4cca7_qhd.jpg%3Fsource%3D57bbeac9&refer=http%3A%2F%2Fpic1.zhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642333454&t=19bfb8d28d343993ace6ee337e761278");
                            Bundle bundle = new Bundle();

                            bundle.putString("img",data.img);
                            bundle.putString("title1",data.name);
                            bundle.putString("url",data.url);

                            Intent intent = new Intent(getContext(), BoFangActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }
                        break;
                        case R.id.i2: {
                            // Same steps as the i1 branch, with the second featured track's
                            // values.
                            PeiModel data = new PeiModel();
                            data.setImg("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.rijutv.co%2F202104%2Fe163cac59f.png&refer=http%3A%2F%2Fimg.rijutv.co&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642333454&t=2111ba8bb1876eca7cc90618b782c0ef");
                            data.setName("追忆的九号球");
                            data.setShijian("0:48");
                            data.setUrl("https://m3.8js.net/2016n/57/23420.mp3");
                            Bundle bundle = new Bundle();

                            bundle.putString("img",data.img);
                            bundle.putString("title1",data.name);
                            bundle.putString("url",data.url);

                            Intent intent = new Intent(getContext(), BoFangActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }
                        break;
                    }
                }
                // Both fields are cleared after every run so a later call does not replay this
                // tap.
                selectedTrack = null;
                clickedView=null;
            }
        });
    }
}
