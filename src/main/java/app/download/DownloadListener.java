/*
 * Outcome callbacks for a download, delivered on the UI thread.
 */
package app.download;

/**
 * 文件下载成功/失败回调
 */
public interface DownloadListener {

  void onSuccess(String filePath);

  void onFailure();
}
