/*
 * Starts an audio download by asking for the all-files storage permission through XXPermissions.
 * StoragePermissionCallback handles the result and keeps the title, activity, listener and URL.
 */
package app.download;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;

public final class AudioDownloader {
  public static final Companion Companion = new Companion();

  public static final class Companion {

    private Companion() {
    }

    public final void download(Activity activity, String sourceUrl, String title, DownloadListener listener) {
      XXPermissions permissionRequest = XXPermissions.with(activity);
      permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
      permissionRequest.request(new StoragePermissionCallback(title, activity, listener, sourceUrl));
    }
  }
}
