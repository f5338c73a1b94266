// Stand-in for RxHttp's rxhttp.wrapper.param.RxHttp, the class its annotation processor generates from the
// app's @DefaultDomain (kan.ri.ju.entity.ApiConfig.baseUrl); the library is not served. Requests go through OkHttp.
package rxhttp.wrapper.param;

import android.util.Log;

import kan.ri.ju.entity.ApiConfig;

import okhttp3.OkHttpClient;

public class RxHttp {
    private static final String TAG = "RxHttp";
    static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    final String url;

    RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs));
    }

    /** The url as it is when absolute, else joined to the base url (system property kan.ri.ju.baseUrl first). */
    static String absoluteUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return System.getProperty("kan.ri.ju.baseUrl", ApiConfig.baseUrl) + url;
    }

    /** Logs when debug is on; segmentPrint splits long text into pieces logcat keeps whole. */
    static void log(String text) {
        if (!debug) {
            return;
        }
        int step = segmentPrint ? 3 * 1024 : Math.max(text.length(), 1);
        for (int i = 0; i < text.length(); i += step) {
            Log.d(TAG, text.substring(i, Math.min(text.length(), i + step)));
        }
    }
}
