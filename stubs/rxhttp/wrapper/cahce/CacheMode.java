// Stand-in for RxHttp's rxhttp.wrapper.cahce.CacheMode (the library is not served; the package name is spelled so).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}
