// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (not served). Plain: an analytics
// service, so nothing is collected.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
