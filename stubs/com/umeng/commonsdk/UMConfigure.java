// Stand-in for the Umeng analytics SDK's com.umeng.commonsdk.UMConfigure (not served). Plain: an analytics
// service, so init sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
