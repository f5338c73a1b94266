/*
 * Sets up RxHttp with an OkHttpClient that keeps cookies in the external cache directory and uses
 * 10-second connect, read and write timeouts with SSL parameters from HttpsUtils. It then turns on
 * debug logging and a response cache.
 */
package app.download;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import okhttp3.OkHttpClient;

public class HttpConfig {

  public static void initHttp(Application application) {
    // Cookie 保存到本地
    File cookieStore = new File(application.getExternalCacheDir(), "RxHttpCookie");
    HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
      .cookieJar(new rxhttp.wrapper.cookie.CookieStore(cookieStore))
      .connectTimeout(10, TimeUnit.SECONDS)
      .readTimeout(10, TimeUnit.SECONDS)
      .writeTimeout(10, TimeUnit.SECONDS)
      .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
      .build();

    RxHttp.init(okHttpClient);
    RxHttp.setDebug(true, true);
    //设置缓存目录
    RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
    // Requests that differ only in the time parameter share one cache key.
    RxHttpPlugins.setExcludeCacheKeys("time");
  }
}
