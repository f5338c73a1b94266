/*
 * Runs the startup splash. It fetches remote ad settings, decides whether ads are off, and then
 * either shows a full-screen splash ad or goes straight to MainActivity. Control flows initViews →
 * loadConfig (retried on request error) → scheduleSplash → initAd one second later → loadSplashAd.
 * The exits on ads off, SDK init failure, load error, timeout, skip, countdown end and no view
 * each call launchMain, which starts MainActivity and finishes this screen. State shared with
 * other screens lives in static AdConfig fields, such as closeAd and the load and show counters
 * reset here.
 */
package kan.ri.ju.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import kan.ri.ju.MainActivity;
import kan.ri.ju.R;
import kan.ri.ju.ad.AdConfig;
import kan.ri.ju.ad.AdManager2;
import kan.ri.ju.base.BaseActivity;
import kan.ri.ju.entity.AdConfigModel;
import kan.ri.ju.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Created from AdManager2 each time loadSplashAd runs.
     */
    private TTAdNative adNative;
    /**
     * Counts config requests, starting at 1. onError retries while the count is 2 or less, so
     * there are three requests in all. Trace: a failure at 1 sets it to 2 and retries, a failure
     * at 2 sets it to 3 and retries, and a failure at 3 goes on to scheduleSplash.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Leaves the launcher by starting MainActivity and then finishing itself. The overridden
     * finish suppresses the exit animation.
     */
    private void launchMain() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * Sets up analytics with the channel string resource and turns on automatic page collection.
     * It runs only from initAd, and only when ads are enabled.
     */
    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * If ads are off, MainActivity starts at once. Otherwise the splash loads right away when the
     * ad SDK is already initialized, or after AdManager2.init succeeds. An init failure turns ads
     * off in AdConfig and moves on to MainActivity.
     */
    private void initAd() {
        if (!AdConfig.closeAd) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdManager2.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.closeAd = true;
                        launchMain();
                    }
                });
            }
        } else {
            launchMain();
        }

    }

    private void loadSplashAd() {
        // Builds a splash request for AdConfig's code id with a 1080 by 1920 image size. If the id
        // was empty when scheduleSplash ran, ads were turned off and this method is not reached.
        adNative = AdManager2.getInstance().createAdNative(LauncherActivity.this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())//广告位id
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The trailing 3000 is the SDK's load timeout in milliseconds. If no ad arrives in time,
        // onTimeout moves on to MainActivity.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));

                launchMain();

            }

            @Override
            public void onTimeout() {

                launchMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                // A null ad returns here without starting MainActivity and without attaching any
                // listeners.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the container is bound and the activity is
                // not finishing. Otherwise MainActivity starts at once, though the listeners below
                // are still set on the ad.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If ads were turned off in the meantime, the splash is still shown, but the
                    // container and the ad view are made non-clickable so taps do nothing.
                    if (AdConfig.closeAd) {
                        //                        点击区域 关闭
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    launchMain();
                }

                // Skip and countdown end are the two ways a shown splash moves on to MainActivity;
                // clicks and shows are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        launchMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        launchMain();
                    }
                });
                // A download listener is attached only for download-type ads. It records in its
                // own flag that a download became active and otherwise does nothing.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean downloadActive = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!downloadActive) {
                                downloadActive = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }

            }


        }, 3000);
    }

    /**
     * Posts the "key" form value to the config endpoint. RxLife delivers the result on the main
     * thread, tied to this activity's lifecycle. A response copies named values into AdConfig, and
     * its code and closeAd value decide whether ads are off before scheduleSplash runs. A request
     * error retries instead.
     */
    private void loadConfig() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", "kan.ri.ju");
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new io.reactivex.rxjava3.observers.DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel response) {
                        int code = response.getCode();
                        if (code == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = response.getObj();
                            if (obj != null) {
                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuawei(obj.get("huawei"));
                                AdConfig.setVivo(obj.get("vivo"));
                                AdConfig.setXiaomi(obj.get("xiaomi"));
                                AdConfig.setOppo(obj.get("oppo"));
                                String channel = getString(R.string.channel);
                                // Normally the map entry named after this build's channel decides
                                // closeAd. The response's closeAd decides instead only when it is
                                // not -1 and the channel is huawei or vivo; then 1 means off.
                                // Example: channel xiaomi with response closeAd 0 still uses the
                                // xiaomi entry, and ads are off only if that entry equals 1.1
                                // ignoring case. A missing entry leaves ads on.
                                if (response.getCloseAd() == -1 || !("huawei".equals(channel) || "vivo".equals(channel))) {
                                    AdConfig.closeAd = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                } else {
                                    AdConfig.closeAd = response.getCloseAd() == 1;
                                }

                                // A non-empty meizu or baidu value that parses as an integer
                                // replaces the stored id. An unparsable one is logged and the
                                // previous value is kept.
                                String meizu = obj.get("meizu");
                                if (!TextUtils.isEmpty(meizu))
                                    try {
                                        AdConfig.meizuId = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                String baidu = obj.get("baidu");
                                if (!TextUtils.isEmpty(baidu))
                                    try {
                                        AdConfig.baiduId = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                            } else {
                                // With no value map, or with a non-success code, only closeAd is
                                // taken from the response.
                                AdConfig.closeAd = response.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = response.getCloseAd() == 1;
                        }
                        // Runs after each delivered response, with a success code or not, so the
                        // splash step follows.
                        scheduleSplash();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        // After the third failed request, the splash step proceeds with whatever
                        // AdConfig already holds.
                        if (retryCount > 2) {
                            scheduleSplash();
                        } else {
                            retryCount++;
                            loadConfig();
                        }

                    }
                });
    }

    /**
     * Turns ads off when no code id is configured, then waits one second before calling initAd.
     * The Handler uses the current thread's looper; both callers run on the main thread.
     */
    private void scheduleSplash() {
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.closeAd = true;
        }
        new Handler().postDelayed(this::initAd, 1000);
    }

    @Override
    protected void initViews() {

        // If the launcher is brought to the front of an existing task instead of started fresh, it
        // closes at once, so the running app is shown without a second startup.
        Intent intent = getIntent();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // The shared ad counters are reset once per start, before any ad can load.
        AdConfig.adLoadCount = 0;
        AdConfig.adShowCount = 0;

        loadConfig();
    }

    /**
     * Overridden so that each finish, including the one in launchMain, passes 0, 0 to
     * overridePendingTransition and skips the default exit animation.
     */
    @Override

    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);//取消默认的动画
    }

    /**
     * requestWindowFeature only takes effect before content is set, so the no-title and
     * full-screen settings are applied ahead of super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Detaches the splash ad view so the container no longer holds it after this screen is
        // gone.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
