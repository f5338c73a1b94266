/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the members
 * the app calls. Init succeeds; every ad load answers through the listener's error callback (no fill).
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
