/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the members
 * the app calls. Init succeeds; every ad load answers through the listener's error callback (no fill).
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    static final int NO_FILL = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    private static void noFill(AdSlot adSlot, ErrorCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(NO_FILL, "no ad for " + adSlot.getCodeId()));
    }

    private interface ErrorCallback {
        void onError(int code, String message);
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        noFill(adSlot, listener::onError);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        noFill(adSlot, listener::onError);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        noFill(adSlot, listener::onError);
    }
}
