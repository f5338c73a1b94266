/*
 * Runnable posted to the activity's UI thread after a download fails; it calls the listener's
 * onFailure first, then shows a long failure toast.
 */
package app.download;

import android.widget.Toast;

final class DownloadFailureTask implements Runnable {
  final FileDownloadCallback callback;

  DownloadFailureTask(FileDownloadCallback fileDownloadCallback) {
    this.callback = fileDownloadCallback;
  }

  @Override
  public final void run() {
    this.callback.permissionCallback.listener.onFailure();
    Toast.makeText(this.callback.permissionCallback.activity, "下载失败", Toast.LENGTH_LONG).show();
  }
}
