package app.download;

import android.app.Activity;

import g.c.a.k_2;

import i.w.d.g_2;

public final class AudioDownloader {
  public static final Companion companion = new Companion(null);

  public static final class Companion {

    private Companion() {
    }

    public /* synthetic */ Companion(g_2 marker) {
      this();
    }

    public final void download(Activity activity, String sourceUrl, String title, DownloadListener listener) {
      k_2 permissionRequest = k_2.m(activity);
      permissionRequest.g("android.permission.MANAGE_EXTERNAL_STORAGE");
      permissionRequest.h(new StoragePermissionCallback(title, activity, listener, sourceUrl));
    }
  }
}
