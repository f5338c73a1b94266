/*
 * Registers an audio file in MediaStore with the flag for the chosen RingtoneManager type, then
 * makes the new entry that type's default sound.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

public final class RingtoneSetter {

  @SuppressWarnings("SameParameterValue")
  public static boolean setRingtone(Context context, int type, File file, String title) {
    String resultName = "";
    boolean isRingtone = false;
    boolean isNotification = false;
    boolean isAlarm = false;
    boolean isMusic = false;
    // Each known type sets exactly one flag and a label for the toast, and TYPE_ALL maps to
    // IS_MUSIC. Any other type leaves every flag false and the label empty.
    switch (type) {
      case RingtoneManager.TYPE_RINGTONE:
        resultName = "来电";
        isRingtone = true;
        break;
      case RingtoneManager.TYPE_NOTIFICATION:
        resultName = "通知";
        isNotification = true;
        break;
      case RingtoneManager.TYPE_ALARM:
        resultName = "闹钟";
        isAlarm = true;
        break;
      case RingtoneManager.TYPE_ALL:
        resultName = "全部";
        isMusic = true;
        break;
    }
    final ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
    values.put(MediaStore.MediaColumns.TITLE, TextUtils.isEmpty(title) ? file.getName() : title);
    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
    values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
    values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
    values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
    final Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
    final String where = MediaStore.MediaColumns.DATA + "=?";
    Uri newUri;
    try {
      // Deletes any existing row for the same path first, so the path is registered once, with the
      // new flags.
      context.getContentResolver().delete(contentUri, where, new String[]{file.getAbsolutePath()});
      newUri = context.getContentResolver().insert(contentUri, values);
      if (newUri != null) {
        RingtoneManager.setActualDefaultRingtoneUri(context, type, newUri);
      } else {
        // A null insert result means no default was set, so the method reports false.
        return false;
      }
      Toast.makeText(context, "设置" + resultName + "铃声成功", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }
}
