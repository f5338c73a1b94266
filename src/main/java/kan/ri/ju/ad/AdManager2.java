/*
 * Wraps the ad SDK's start-up and the creation of per-activity TTAdNative objects behind one
 * shared instance. The static init reads AdConfig's app name, so it should run after that name is
 * set. createAdNative asks the SDK's manager on every call and returns what it creates for the
 * given activity.
 */
package kan.ri.ju.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import kan.ri.ju.App;

/**
 * Starts the ad SDK for this app and hands out TTAdNative instances.
 */
public class AdManager2 {
    private static final AdManager2 instance = new AdManager2();

    public static AdManager2 getInstance() {
        return instance;
    }

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appName(AdConfig.getAppName())
                .build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public TTAdNative createAdNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }
}
