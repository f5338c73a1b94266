/*
 * Queries the device MediaStore for audio, video and images and turns each usable row into a
 * MediaModel. Each loader runs its query on a new background thread and sorts rows newest modified
 * first. It drops rows whose file is missing or empty, and for audio and video it also drops rows
 * whose duration formats to 00:00. The finished list is posted to the listener on the UI thread.
 * The flag marks the kind of media: 0 for image, 1 for audio, 2 for video. When the content
 * resolver returns a null cursor, the listener is never called.
 */
package app.download;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import kan.ri.ju.entity.MediaModel;

public class MediaLoader {

  /**
   * Each entry is also passed as a selection argument, so the order and count of entries must
   * match the placeholders built from this array.
   */
  private static final String[] IMAGE_MIME_TYPES = {
    "image/jpeg", "image/png", "image/jpg", "image/bmp", "image/webp"
  };

  /**
   * Builds one MIME_TYPE=? clause per element, joined by or. For the five image types the loop
   * appends "=? or MIME_TYPE" four times, and the final append closes the fifth clause. The array
   * must have at least one element.
   */
  private static String buildMimeSelection(String[] mimeTypes) {
    StringBuilder sb = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE);
    for (int i = 0; i < mimeTypes.length - 1; i++) {
      sb.append("=? or ").append(MediaStore.MediaColumns.MIME_TYPE);
    }
    return sb.append("=?").toString();
  }

  /**
   * Receives the filtered list on the UI thread; the list may be empty.
   */
  public interface MediaLoadListener {
    void onMediaLoaded(ArrayList<MediaModel> mediaModels);
  }

  public static void loadAudio(Activity activity, MediaLoadListener listener) {
    if (activity == null || listener == null) return;
    new Thread(() -> {
      ArrayList<MediaModel> localMedias = new ArrayList<>();
      Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
      String[] projections = {
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.MIME_TYPE,
      };
      String sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " desc";
      // An empty selection with no arguments matches every audio row, so all filtering happens in
      // the loop below.
      Cursor videoCursor = activity.getContentResolver().query(audioUri, projections, "", new String[]{}, sortOrder);
      if (videoCursor != null) {
        while (videoCursor.moveToNext()) {
          String realPath = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
          File file = new File(realPath);
          // MediaStore rows can point at files that have since been deleted; those files, and
          // zero-byte files, are skipped.
          if (!file.exists()) continue;
          long size = FileUtils.getFileSize(file);
          if (size <= 0) continue;
          long duration = videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
          if (duration <= 0) continue;
          String format = formatDuration(duration);
          // Any duration under one second, for example 999 ms, formats to 00:00 and is skipped
          // even though it is positive.
          if (format.equals("00:00")) continue;
          MediaModel localMedia = new MediaModel();
          localMedia.setPath(realPath);
          localMedia.setName(file.getName());
          localMedia.setSizeV(size);
          localMedia.setSize(FileUtils.formatFileSize(size));
          localMedia.setDuration(duration, format);
          localMedia.setMimeType(videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)));
          localMedia.setFlag(1);
          localMedias.add(localMedia);
        }
        videoCursor.close();
        // The list is built on the worker thread and handed over once, after the cursor is closed.
        activity.runOnUiThread(() -> listener.onMediaLoaded(localMedias));
      }
    }).start();
  }

  public static void loadVideos(Activity activity, MediaLoadListener listener) {
    if (activity == null || listener == null) return;
    // Follows the same flow as loadAudio, but also reads width and height and uses flag 2.
    new Thread(() -> {
      ArrayList<MediaModel> localMedias = new ArrayList<>();
      Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
      String[] projections = {
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT
      };
      String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc";
      Cursor videoCursor = activity.getContentResolver().query(videoUri, projections, "", new String[]{}, sortOrder);
      if (videoCursor != null) {
        while (videoCursor.moveToNext()) {
          // 获取视频的路径
          String realPath = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
          File file = new File(realPath);
          if (!file.exists()) continue;
          long size = FileUtils.getFileSize(file);
          if (size <= 0) continue;
          long duration = videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
          if (duration <= 0) continue;
          String format = formatDuration(duration);
          if (format.equals("00:00")) continue;
          MediaModel localMedia = new MediaModel();
          localMedia.setPath(realPath);
          localMedia.setName(file.getName());
          localMedia.setSizeV(size);
          localMedia.setSize(FileUtils.formatFileSize(size));
          localMedia.setDuration(duration, format);
          localMedia.setMimeType(videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)));
          // Width and height come from the MediaStore row, not from reading the file.
          localMedia.setWidth(videoCursor.getInt(videoCursor.getColumnIndex(MediaStore.Video.Media.WIDTH)));
          localMedia.setHeight(videoCursor.getInt(videoCursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
          localMedia.setFlag(2);
          localMedias.add(localMedia);
        }
        // 释放资源
        videoCursor.close();
        activity.runOnUiThread(() -> listener.onMediaLoaded(localMedias));
      }
    }).start();
  }

  /**
   * 搜索 jpeg、png、jpg、bmp 和 webp 图片
   */
  public static void loadImages(Activity activity, MediaLoadListener listener) {
    if (activity == null || listener == null) return;
    new Thread(() -> {
      ArrayList<MediaModel> images = new ArrayList<>();
      Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      String[] projections = {
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT
      };
      // Limits results to the five types in IMAGE_MIME_TYPES. Images have no duration, so only
      // file existence and size filter the rows.
      String selection = buildMimeSelection(IMAGE_MIME_TYPES);
      String[] selectionArgs = IMAGE_MIME_TYPES;
      String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
      Cursor cursor = activity.getContentResolver().query(imageUri, projections, selection, selectionArgs, sortOrder);
      if (cursor != null) {
        while (cursor.moveToNext()) {
          String absolutePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
          File file = new File(absolutePath);
          if (!file.exists()) continue;
          long size = FileUtils.getFileSize(file);
          if (size <= 0) continue;
          MediaModel localMedia = new MediaModel();
          localMedia.setPath(absolutePath);
          localMedia.setName(file.getName());
          localMedia.setSizeV(size);
          localMedia.setSize(FileUtils.formatFileSize(size));
          localMedia.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
          localMedia.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)));
          localMedia.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)));
          localMedia.setFlag(0);
          images.add(localMedia);
        }
        cursor.close();
        activity.runOnUiThread(() -> listener.onMediaLoaded(images));
      }
    }).start();
  }

  /**
   * Converts milliseconds to mm:ss, truncating to whole seconds. Minutes are not wrapped into
   * hours, so 3725000 ms gives 3725 s, which is 62 minutes and 5 seconds, shown as "62:05". The
   * fixed locale keeps the digits the same whatever the device's default locale is.
   */
  public static String formatDuration(long duration) {
    duration = duration / 1000;
    long minutes = (duration / 60);
    long seconds = duration % 60;
    return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
  }

}
