/*
 * Receives the OkHttp response for a ringtone download and streams its body into the target file
 * on OkHttp's worker thread. Outcomes go back to the activity's UI thread: DownloadSuccessTask
 * when the stream ends, and DownloadFailureTask on a network error, a non-2xx status or a write
 * error.
 */
package app.download;

import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloadCallback implements Callback {
  final StoragePermissionCallback permissionCallback;
  final String filePath;

  FileDownloadCallback(StoragePermissionCallback storagePermissionCallback, String filePath) {
    this.permissionCallback = storagePermissionCallback;
    this.filePath = filePath;
  }

  @Override
  public void onFailure(Call call, IOException exception) {
    // Network failures arrive off the main thread, so the failure task is posted to the UI thread.
    this.permissionCallback.activity.runOnUiThread(new DownloadFailureTask(this));
  }

  @Override
  public void onResponse(Call call, Response response) {
    byte[] buffer = new byte[2048];
    File file = new File(this.filePath);
    FileOutputStream outputStream = null;
    InputStream inputStream = null;
    try {
      // Turning a non-2xx status into an exception sends it down the same cleanup path as a write
      // error.
      if (!response.isSuccessful()) {
        throw new IOException("HTTP " + response.code());
      }
      ResponseBody body = response.body();
      inputStream = body != null ? body.byteStream() : null;
      outputStream = new FileOutputStream(file);
      while (true) {
        Integer read = inputStream != null ? inputStream.read(buffer) : null;
        int length = read != null ? read : 0;
        // read returns -1 only at end of stream, so success is posted after a flush, once every
        // chunk has been written.
        if (read != null && read == -1) {
          outputStream.flush();
          this.permissionCallback.activity.runOnUiThread(new DownloadSuccessTask(this));
          break;
        }
        outputStream.write(buffer, 0, length);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Deletes the partial file so that a later request does not find it and report it as already
      // downloaded.
      file.delete();
      this.permissionCallback.activity.runOnUiThread(new DownloadFailureTask(this));
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
