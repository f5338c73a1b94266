// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (the library is not served): asks the
// platform whether each permission is held, and asks the user for the ones that are not.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final int REQUEST_CODE = 1025;
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static void setScopedStorage(boolean scopedStorage) {
        // The library reads this only in its manifest checks, which this stand-in does not make.
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isHeld(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        String permission = permissions[0];
        for (String p : permissions) {
            if (!isHeld(context, p)) {
                permission = p;
                break;
            }
        }
        Intent intent = settingsIntent(context, permission);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            (isHeld(mContext, permission) ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            // Reported before any request is sent, unlike XXPermissions, which reports a partial
            // grant only after the user has answered.
            callback.onGranted(granted, false);
        }
        Activity activity = (Activity) mContext;
        String special = null;
        List<String> ordinary = new ArrayList<>();
        for (String permission : denied) {
            if (!isSpecial(permission)) {
                ordinary.add(permission);
            } else if (special == null) {
                special = permission;
            }
        }
        // One screen at a time: the settings screen of a special permission comes first.
        if (special != null) {
            activity.startActivityForResult(settingsIntent(activity, special), REQUEST_CODE);
        } else {
            activity.requestPermissions(ordinary.toArray(new String[0]), REQUEST_CODE);
        }
        // Called at once with never always false, unlike the library, which calls onDenied after
        // the request result comes back.
        callback.onDenied(denied, false);
    }

    private static boolean isSpecial(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_SETTINGS.equals(permission);
    }

    private static boolean isHeld(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Environment.isExternalStorageManager();
        }
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            return Settings.System.canWrite(context);
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Intent settingsIntent(Context context, String permission) {
        String action;
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        } else if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            action = Settings.ACTION_MANAGE_WRITE_SETTINGS;
        } else {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        }
        return new Intent(action, Uri.parse("package:" + context.getPackageName()));
    }
}
