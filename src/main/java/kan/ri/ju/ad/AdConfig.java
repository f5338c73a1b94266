/*
 * A plain holder of static ad state: the fixed slot codes, the closeAd switch, and counters that
 * AdManager.showFullScreenAd raises.
 */
package kan.ri.ju.ad;

/**
 * Ad settings read from the remote config at start; closeAd == true means ads are off.
 */
public class AdConfig {
    /**
     * Private, so getCodeId is the only way other code reads it.
     */
    private static final String SPLASH_CODE_ID = "kanriju_splash";
    public static final String BANNER_CODE_ID = "kanriju_banner";
    public static final String FULL_SCREEN_CODE_ID = "kanriju_full_screen";

    /**
     * Starts false, so ads are on until something sets it; LauncherActivityTest shows the launcher
     * setting it from the config answer.
     */
    public static boolean closeAd = false;
    /**
     * Raised on every full-screen load request, while adShowCount grows only when an ad is shown,
     * so the two differ by loads that errored or are still pending.
     */
    public static int adLoadCount;
    public static int adShowCount;
    public static int meizuId;
    public static int baiduId;

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;

    public static String getCodeId() {
        return SPLASH_CODE_ID;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }
}
