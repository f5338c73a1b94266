/*
 * One shared AdManager keeps the TTAdNative made by init, and isEnabled is true only after init
 * has run and while setEnabled has not turned it off. The static showFullScreenAd does the work
 * shared by AdBaseActivity and AdFragment. It counts the load and requests a full-screen video
 * slot. On success it registers the close listener and then shows the ad, so the follow-up action
 * runs either on the error path or when the ad closes.
 */
package kan.ri.ju.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Holds the main screen's TTAdNative; while disabled, AdFragment.showAd runs the pending action
 * without a full-screen ad.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private TTAdNative adNative;
    private boolean enabled = true;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Must run before isEnabled can return true; the native it stores is tied to the given
     * activity.
     */
    public void init(Activity activity) {
        adNative = AdManager2.getInstance().createAdNative(activity);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isEnabled() {
        // Both conditions matter, because a manager that was never initialised has no native to
        // load with.
        return enabled && adNative != null;
    }

    TTAdNative getAdNative() {
        return adNative;
    }

    /**
     * Loads a full-screen ad and shows it; onDone (may be null) runs when no ad comes or after the
     * shown ad closes.
     */
    static void showFullScreenAd(Activity activity, TTAdNative adNative, Runnable onDone) {
        AdConfig.adLoadCount++;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.FULL_SCREEN_CODE_ID)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The listener captures activity and onDone, and the ad is shown on the activity passed
        // in, not on the one the native was created for.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                if (onDone != null) onDone.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The close listener is set before the ad is shown, so onDone is wired up before
                // any close can happen.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        if (onDone != null) onDone.run();
                    }
                });
                // Counted just before showing, so adShowCount grows only for loads that produced
                // an ad.
                AdConfig.adShowCount++;
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}
