package app.download;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.e_2;
import k.f.b.b;
import k.f.i.p;
import k.f.l.a;

import okhttp3.OkHttpClient;

public class HttpConfig {

  static {
    new OkHttpClient.Builder().build();
  }


  public static void initHttp(Application application) {
    // Cookie 保存到本地
    File cookieStore = new File(application.getExternalCacheDir(), "RxHttpCookie");
    a.c sslParams = a.c();
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
      .cookieJar(new k.f.e.a(cookieStore))
      .connectTimeout(10, TimeUnit.SECONDS)
      .readTimeout(10, TimeUnit.SECONDS)
      .writeTimeout(10, TimeUnit.SECONDS)
      .sslSocketFactory(sslParams.a, sslParams.b)
      .build();

    p.m(okHttpClient);
    p.p(true, true);
    //设置缓存目录
    e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
    e_2.j("time");
  }
}
