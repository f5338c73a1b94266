/*
 * Application subclass that keeps itself in a static field for app-wide access and installs
 * MultiDex in attachBaseContext, ahead of onCreate. Once per process, onCreate then initialises
 * XXPermissions, LitePal, the QMUI swipe-back manager and HttpConfig.
 */
package kan.ri.ju;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

import com.hjq.permissions.XXPermissions;

import java.io.File;

import app.download.HttpConfig;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getContext() {
        return instance;
    }
    /**
     * Returns the app-specific external ringtones directory with a trailing slash, so a file name
     * can be appended directly.
     */
    public String getRingtoneDir(){
        File dir = this.getExternalFilesDir("ringtones");
        return dir.getPath() + '/';
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 这里比 onCreate 先执行
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);

        HttpConfig.initHttp(this);
    }
}
