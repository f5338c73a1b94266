/*
 * Each ad call checks AdConfig.closeAd first and then asks AdManager2 for a new TTAdNative tied to
 * this activity, so no ad object is kept between calls. The full-screen path hands loading and
 * showing to AdManager.showFullScreenAd with no follow-up action. The banner path loads an express
 * banner and swaps it into the caller's container.
 */
package kan.ri.ju.ad;

import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import kan.ri.ju.base.BaseActivity;

/**
 * An activity that shows a full-screen ad on loadAd() and a banner in the given container
 * (showBanner, also called showBannerAd); both do nothing while ads are off (AdConfig.closeAd).
 */
public abstract class AdBaseActivity extends BaseActivity {

    protected void loadAd() {
        if (AdConfig.closeAd) return;
        // Passing null means nothing runs after the ad closes or fails to load.
        AdManager.showFullScreenAd(this, AdManager2.getInstance().createAdNative(this), null);
    }

    protected void showBanner(ViewGroup container) {
        if (AdConfig.closeAd) return;
        // The 640 x 100 size asks the SDK for a banner-shaped creative under the banner slot code.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.BANNER_CODE_ID)
                .setImageAcceptedSize(640, 100)
                .build();
        AdManager2.getInstance().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                // On error the container is emptied, so an earlier banner does not stay on screen.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A load with no ads, or one that arrives after the activity began finishing,
                // leaves the container as it was.
                if (ads == null || ads.isEmpty() || isFinishing()) return;
                // The old banner is removed first, so the container holds only the newest one.
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
            }
        });
    }

    /**
     * Both names lead to the same implementation.
     */
    protected void showBannerAd(ViewGroup container) {
        showBanner(container);
    }
}
