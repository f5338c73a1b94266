/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the members
 * the app calls. Init succeeds; every ad load answers through the listener's error callback (no fill).
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String appName;

    private TTAdConfig(String appName) {
        this.appName = appName;
    }

    public static class Builder {
        private String appName;

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appName);
        }
    }
}
