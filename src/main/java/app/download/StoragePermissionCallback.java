/*
 * Handles the storage-permission result for AudioDownloader. With the permission, it builds the
 * target path in the ringtone directory and rejects any path that escapes that directory. It
 * reports an existing file as an immediate success, and otherwise starts an asynchronous download
 * that FileDownloadCallback completes. Without the permission, it reports failure and shows a
 * toast.
 */
package app.download;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kan.ri.ju.App;

import okhttp3.OkHttpClient;
import okhttp3.Request;

final class StoragePermissionCallback implements OnPermissionCallback {
  final String title;
  final Activity activity;
  final DownloadListener listener;
  final String sourceUrl;

  StoragePermissionCallback(String title, Activity activity, DownloadListener downloadListener, String sourceUrl) {
    this.title = title;
    this.activity = activity;
    this.listener = downloadListener;
    this.sourceUrl = sourceUrl;
  }

  @Override
  public final void onGranted(List<String> list, boolean granted) {
    if (granted) {
      String ringtoneDir = App.getContext().getRingtoneDir();
      File file = new File(ringtoneDir);
      if (!file.exists()) {
        file.mkdirs();
      }
      String format = String.format("%s.mp3", this.title);
      // This is plain concatenation, so the directory string must end with a separator. Otherwise
      // the path lands beside the directory and the check below rejects it.
      final String filePath = ringtoneDir + format;
      // A title such as "../x" resolves outside the directory and is refused.
      if (!isWithinDirectory(file, new File(filePath))) {
        this.activity.runOnUiThread(new Runnable() {
          @Override
          public final void run() {
            StoragePermissionCallback.this.listener.onFailure();
          }
        });
        return;
      }
      // A file already on disk is reused without downloading it again.
      if (new File(filePath).exists()) {
        this.activity.runOnUiThread(new Runnable() {
          @Override
          public final void run() {
            StoragePermissionCallback.this.listener.onSuccess(filePath);
          }
        });
        return;
      }
      Request request = new Request.Builder().url(this.sourceUrl).build();
      // Uses a new OkHttpClient with default settings, and the call runs on OkHttp's own thread.
      new OkHttpClient().newCall(request).enqueue(new FileDownloadCallback(this, filePath));
      return;
    }
    this.activity.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        StoragePermissionCallback.this.listener.onFailure();
        Toast.makeText(StoragePermissionCallback.this.activity, "无法访问本地文件夹", Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Canonical paths resolve .. segments and links. The trailing separator stops /a/tones2/x from
   * matching /a/tones, and a path that cannot be resolved counts as outside.
   */
  private static boolean isWithinDirectory(File directory, File target) {
    try {
      String basePath = directory.getCanonicalPath();
      String targetPath = target.getCanonicalPath();
      String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      return targetPath.startsWith(prefix);
    } catch (IOException e) {
      return false;
    }
  }
}
