/*
 * Plays one audio clip whose cover, title and URL arrive as the intent extras "img", "title1" and
 * "url". Once the MediaPlayer is ready, it loops playback and sets the seek bar range. A polling
 * thread then copies the play position into the seek bar, whose listener refreshes the time
 * labels. After storage permission is granted, the download button saves the clip through
 * AudioDownloader. After the write-settings permission is granted, the set button offers ringtone
 * types, downloads the clip and installs it through RingtoneSetter. onDestroy clears the shared
 * prepared flag before releasing the player.
 */
package kan.ri.ju.activty;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

import kan.ri.ju.R;
import kan.ri.ju.ad.AdBaseActivity;
import app.download.AudioDownloader;
import app.download.DownloadListener;
import app.download.RingtoneSetter;

public class BoFangActivity extends AdBaseActivity {
    @BindView(R.id.img)
    ImageView imgSong;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.shezhi)
    ImageView shezhi;
    @BindView(R.id.xiazai)
    ImageView xiazai;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.progress)
    TextView proTime;
    @BindView(R.id.total)
    TextView totalTime;
    @BindView(R.id.playorpause)
    ImageButton playOrPause;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Created in initPlayer and released in onDestroy; the click, seek bar and lifecycle handlers
     * all read it.
     */
    private MediaPlayer player;
    /**
     * 是否暂停
     */
    private boolean paused = false;
    /**
     * 是否准备好
     */
    private volatile boolean prepared = false;
    private int chosenIndex;
    /**
     * Set in onPrepared and joined in onDestroy; stays null if the player never became ready.
     */
    private ProgressThread progressThread;

    /**
     * Pauses when the player is playing and not flagged paused; in every other state it starts
     * playback. Each call also switches the paused flag and the button icon.
     */
    private class PlayPauseListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.playorpause) {
                //判断是否暂停
                if (player.isPlaying() && !paused) {
                    player.pause();
                    paused = true;
                    playOrPause.setImageResource(R.mipmap.bofang);
                } else {
                    player.start();
                    paused = false;
                    playOrPause.setImageResource(R.mipmap.zhanting);
                }
            }
        }
    }

    /**
     * Busy loop that copies the current position, in milliseconds, into the seek bar, whose max is
     * the duration in milliseconds. It stops when prepared turns false or the progress reaches
     * max. prepared is volatile, so this thread sees the false that onDestroy writes on the main
     * thread.
     */
    class ProgressThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (prepared && seekBar.getProgress() < seekBar.getMax()) {
                int currPosition = player.getCurrentPosition();
                seekBar.setProgress(currPosition);
            }
        }
    }

    private void initPlayer() {
        Bundle bundle = getIntent().getExtras();
        String img = bundle.getString("img");
        String title=bundle.getString("title1");
        String url = bundle.getString("url");
        topBar.setTitle(title);
        Glide.with(activity).load(img).into(imgSong);
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // reset puts the new player in its idle state before the data source is set.
            // prepareAsync returns at once, and onPrepared below fires when the stream is ready.
            player.reset();
            player.setDataSource(this, Uri.parse(url));
            player.prepareAsync();

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    playOrPause.setImageResource(R.mipmap.zhanting);
                    // The seek bar max is set to the duration before prepared becomes true, so the
                    // polling thread compares against the real range from its first pass.
                    int duration = player.getDuration();
                    seekBar.setMax(duration);
                    prepared = true;
                    progressThread = new ProgressThread();
                    progressThread.start();
                }
            });
            // With looping on, the clip restarts at its end instead of completing.
            player.setLooping(true);
        } catch (Exception e) {
            // After an error here the player never prepares, so no progress thread is started and
            // prepared stays false.
            e.printStackTrace();
        }
    }
    private void initPlayButton() {
        PlayPauseListener listener = new PlayPauseListener();
        playOrPause.setOnClickListener(listener);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.bofang;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("铃声");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the screen and stops playback; onDestroy later ends the polling thread
                // and releases the player.
                finish();
                player.stop();
            }
        });
        // The play button listener is set before the player exists; it reads player only when
        // clicked.
        initPlayButton();
        initPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change, including those made by the polling thread. Both
                // labels are recomputed in whole seconds: a 95000 ms duration with position 62500
                // ms gives 01:35 and 01:02.
                int totalSec = player.getDuration() / 1000;//获取音频的总时长
                int currSec = player.getCurrentPosition();//获取播放的位置
                int proSec = currSec / 1000; //转换成 ：秒
                proTime.setText(formatTime(proSec));
                totalTime.setText(formatTime(totalSec));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing system ringtones needs WRITE_SETTINGS; the type dialog opens only when
                // it is fully granted.
                XXPermissions request = XXPermissions.with(activity);
                request.permission(Manifest.permission.WRITE_SETTINGS);
                request.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean allGranted) {
                        if (allGranted) {
                            showRingtoneDialog(chosenIndex);
                        } else {
                            Toast.makeText(activity, "权限获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once storage access is granted, the clip at the "url" extra is downloaded under
                // the "title1" name. Success and failure each close the loading dialog and show a
                // toast.
                XXPermissions permissionRequest = XXPermissions.with(activity);
                permissionRequest.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                permissionRequest.request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> granted, boolean allGranted) {
                        if (allGranted) {
                            Intent intent = getIntent();
                            Bundle bundle = intent.getExtras();
                            String img = bundle.getString("img");
                            String title1 = bundle.getString("title1");
                            String destAddr = bundle.getString("url");
                            AudioDownloader.Companion.download(activity, destAddr, title1, new DownloadListener() {

                                @Override
                                public void onSuccess(String path) {
                                    Log.d("123","destAddr");
                                    dismissLoadingDialog();
                                    Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure() {
                                    Log.d("123","fail");
                                    dismissLoadingDialog();
                                    Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            }
        });
        loadAd();
        showBanner(bannerView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG","onPause: ");
        // Leaving the screen pauses playback and resets the button to its play icon. The paused
        // flag is not changed, so the next click starts playback again.
        if (player != null) {
            playOrPause.setImageResource(R.mipmap.bofang);
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress thread ends before the player that it reads is released.
        prepared = false;
        if (progressThread != null) {
            try {
                progressThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        player.release();
    }

    /**
     * Formats seconds as mm:ss, padding minutes and seconds below 10 with a leading zero: 75 gives
     * 01:15, 605 gives 10:05 and 7 gives 00:07. Minutes are not folded into hours, so 3725 gives
     * 62:05.
     */
    public String formatTime(int sec) {
        if (sec >= 60) {
            int min = sec / 60;
            sec = sec % 60;
            if (min >= 0 && min < 10) {
                if (sec >= 0 && sec < 10) {
                    return "0" + min + ":0" + sec;
                } else {
                    return "0" + min + ":" + sec;
                }
            } else {
                if (sec >= 0 && sec < 10) {
                    return min + ":0" + sec;
                } else {
                    return min + ":" + sec;
                }
            }
        } else if (sec < 60) {
            if (sec >= 0 && sec < 10) {
                return "00:0" + sec;
            } else {
                return "00:" + sec;
            }
        }
        return null;

    }
    /**
     * Opens a single-choice dialog whose four labels line up with types by index: alarm,
     * notification, ringtone and all. The third item, TYPE_RINGTONE, starts checked. A tap hands
     * the index to RingtoneClickListener together with the clip's URL and title.
     */
    private void showRingtoneDialog(int chosenIndex) {
        Bundle bundle = getIntent().getExtras();
        String img = bundle.getString("img");
        String title = bundle.getString("title1");
        String url = bundle.getString("url");
        final String[] items = {"闹钟", "通知", "来电", "全部"};
        final int[] types = {RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALL};
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.CheckableDialogBuilder dialog = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.CheckableDialogBuilder(activity);
        dialog.addItems(items, new RingtoneClickListener(this, url, title, types));
        dialog.setCheckedIndex(2);
        dialog.show();
    }
    /**
     * Handles a pick in the ringtone dialog: closes it, shows a loading dialog and downloads the
     * clip, carrying the picked index into the download callback.
     */
    class RingtoneClickListener implements DialogInterface.OnClickListener {
        final BoFangActivity owner;
        final String url;
        final String title;
        final int[] types;

        RingtoneClickListener(BoFangActivity owner, String url, String title, int[] types) {
            this.owner = owner;
            this.url = url;
            this.title = title;
            this.types = types;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            owner.showLoadingDialog("");
            AudioDownloader.Companion.download(owner.activity, url, title, new DownloadCallback(this, which));
        }

        /**
         * On success the loading dialog closes and the downloaded file is installed as the sound
         * for types[which]. On failure the dialog just closes, with no message.
         */
        private class DownloadCallback implements DownloadListener {
            final RingtoneClickListener click;
            final int which;

            DownloadCallback(RingtoneClickListener click, int which) {
                this.click = click;
                this.which = which;
            }

            @Override
            public void onSuccess(String path) {
                Log.d("123","destAddr");
                click.owner.dismissLoadingDialog();
                File descAddr = new File(path);
                RingtoneSetter.setRingtone(click.owner.activity, click.types[which], descAddr, click.title);
            }

            @Override
            public void onFailure() {
                Log.d("123","fail");
                click.owner.dismissLoadingDialog();
            }
        }
    }
}
