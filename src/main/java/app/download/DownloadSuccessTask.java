/*
 * Runnable posted to the UI thread after a download finishes; it passes the saved file path to the
 * listener's onSuccess.
 */
package app.download;

final class DownloadSuccessTask implements Runnable {
  final FileDownloadCallback callback;

  DownloadSuccessTask(FileDownloadCallback fileDownloadCallback) {
    this.callback = fileDownloadCallback;
  }

  @Override
  public final void run() {
    this.callback.permissionCallback.listener.onSuccess(this.callback.filePath);
  }
}
