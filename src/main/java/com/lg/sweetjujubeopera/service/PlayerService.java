/*
 * Plays a server-provided list of audio tracks in a foreground service that bound clients control
 * through PlayerBinder. playByTitle fetches the list with OkGo, parses it with Gson and starts the
 * entry with that title. next and previous step trackIndex with wrap-around, and the completion
 * listener set in onBind advances to the next track on its own. Each start resets and
 * synchronously prepares the shared MediaPlayer, then runs a one-second CountDownTimer that counts
 * listened seconds in audioTime and posts a comma-separated state string on the BusUtils tag
 * serviceData. Before a track replaces one that has ticked at least once, reportPlayRecord sends
 * the listened seconds together with the old track's metadata.
 */
package com.lg.sweetjujubeopera.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import com.blankj.utilcode.util.BusUtils;
import com.lg.sweetjujubeopera.activity.MainActivity;
import com.lg.sweetjujubeopera.bean.AudioTrackListBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.BigDecimalUtils;
import com.lg.sweetjujubeopera.utlis.DecimalUtils;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valsator.xiqu.R;

import java.io.IOException;

public class PlayerService extends Service {
    private PlayerBinder binder = new PlayerBinder();
    /**
     * Created with the service and used by every method; PlayerBinder.getPlayer returns this same
     * instance.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Index into audioTrackList.getResult(). playNext and playPrevious step it before their range
     * check, and playTrack then sets it to the track it actually starts.
     */
    private int trackIndex = 0;
    private String title = "";
    /**
     * Track length in seconds, kept as a string; each tick parses it with Integer.parseInt, so it
     * must hold an integer.
     */
    private String duration = "";
    AudioTrackListBean audioTrackList;
    CountDownTimer progressTimer = null;
    /**
     * Seconds counted by timer ticks for the current track. Only playAudio zeroes it, so time
     * before a pause and after the resume adds up. This is the listened time that reportPlayRecord
     * sends.
     */
    int audioTime = 0;

    double progress = 0;


    String progressPercent = "0";

    /**
     * Holds the seconds left on the countdown at the last tick; resumeAudio restarts the timer
     * with that many seconds.
     */
    int durationPlayed = 0;

    private boolean playing;
    /**
     * Set only by pauseAudio and cleared by resumeAudio, so a resume does nothing unless a pause
     * came first.
     */
    private boolean paused;
    /**
     * State posted on the BusUtils tag serviceData; the initial value names its six
     * comma-separated fields in order.
     */
    String stateInfo = "state,audioTitle,durationPlayer,audioTime,progress,isPlaying";

  /**
   * Metadata of the current track, read by reportPlayRecord. playTrack reports before it
   * overwrites these fields, so each report carries the values of the track being left.
   */
  String artistId = "";
  String artistName = "";
  String repertoryId = "";
  String repertoryName = "";
  String videoId = "";
  String videoTitle = "";

    private void playAudio(int time) throws IOException {
        // Cancelling first keeps the old countdown from posting or counting into the new track.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        audioTime = 0;
        // Synchronous prepare: the caller must already have reset the player and set a data
        // source. An IOException propagates to playTrack or loadAudioByTitle.
        mediaPlayer.prepare();
        playing = true;
        mediaPlayer.start();
        // The countdown lasts the track's stated duration in seconds and posts state labelled
        // startaudio.
        startProgressTimer(time, "startaudio");
    }

    private void resetPlayer() {
        if (mediaPlayer != null) {
            playing = false;
            mediaPlayer.stop();
            try {
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void playNext() {
        if (audioTrackList != null) {
            // Example with 3 tracks at index 2: trackIndex becomes 3, which is past the end, so
            // playTrack(0) restarts the list and sets trackIndex back to 0; playTrack resets the
            // player itself. With no list loaded, nothing happens.
            trackIndex++;
            if (trackIndex <= audioTrackList.getResult().size() - 1) {
                resetPlayer();
                playTrack(trackIndex);

            } else {
                playTrack(0);
            }
        }
    }

    private void playPrevious() {
        if (audioTrackList != null) {
            // From index 0 it becomes -1, and the last track, size - 1, plays instead.
            trackIndex--;
            if (trackIndex >= 0) {
                resetPlayer();
                playTrack(trackIndex);
            } else {
                playTrack(audioTrackList.getResult().size() - 1);
            }
        }
    }

    private void resumeAudio() {
        if (paused) {
            mediaPlayer.start();
            playing = true;
            paused = false;
            // The new countdown covers only the seconds that were left, while audioTime keeps
            // counting from its value at the pause.
            startProgressTimer(durationPlayed, "restoreAudio");
        }
    }

    private void loadAudioByTitle(String title) {
        // The URL and ids are read from these MmkvManager keys, which must be stored before
        // playByTitle is called.
        String url = MmkvManager.getString("audioListUrl");
        String repertory_id = MmkvManager.getString("audioListRepertoryId");
        String user_id = MmkvManager.getString("audioListUserId");
        OkGo.<String>get(url).params("repertory_id", repertory_id).
                params("user_id", user_id).
                params(AppConfig.getCommonParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // audioTrackList is replaced by every response, including one whose isSuccess is
                // false; such a response then starts nothing.
                audioTrackList = new Gson().fromJson(response.body(), AudioTrackListBean.class);
                if (audioTrackList.isSuccess()) {
                    for (int i = 0; i < audioTrackList.getResult().size(); i++) {
                        // The loop does not stop at a match: each entry with this title is started
                        // in turn, so with duplicate titles the last one is left playing.
                        if (title.equals(audioTrackList.getResult().get(i).getTitle())) {
                            try {
                                // The old track's listened time is reported before its metadata
                                // fields are overwritten below.
                                if (audioTime != 0) {
                                    reportPlayRecord();
                                }

                                trackIndex = i;
                                PlayerService.this.title = audioTrackList.getResult().get(i).getTitle();
                                PlayerService.this.duration = audioTrackList.getResult().get(i).getDuration() + "";
                                // reset returns the player to the idle state, which is the only
                                // state in which setDataSource is allowed.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(audioTrackList.getResult().get(i).getVideo_url());
                                String info = "标题==" + audioTrackList.getResult().get(i).getTitle() + "---URL ==" + audioTrackList.getResult().get(i).getVideo_url();
                                playAudio(audioTrackList.getResult().get(i).getDuration());

                                artistId = audioTrackList.getResult().get(i).getArtist_id() + "";
                                artistName = audioTrackList.getResult().get(i).getArtist();
                                repertoryId = audioTrackList.getResult().get(i).getRepertory_id() + "";
                                repertoryName = audioTrackList.getResult().get(i).getRepertory_name();
                                videoId = audioTrackList.getResult().get(i).getId() + "";
                                videoTitle = audioTrackList.getResult().get(i).getTitle();
                            } catch (IOException e) {
                                e.printStackTrace();
                                stopOnFailure();
                            }
                        }
                    }
                }
            }
        });
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Completion clears the playing flag and moves on to the next track, wrapping to the first;
        // playNext reports the finished track. Returning true from the error listener marks errors
        // as handled, so no completion callback follows.
        mediaPlayer.setOnCompletionListener(mp -> {
            playing = false;
            playNext();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> true);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind when clients bind again after all of them
        // have unbound.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This registration is paired with the unregister in onDestroy.
        BusUtils.register(this);
        // The service enters the foreground as soon as it is created, showing a notification with
        // a fixed text.
        startForeground(98, buildNotification("随心跳动，开启你的音乐旅程！"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        // The timer is cancelled first, so no tick posts state after the player is released.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        stopForeground(true);
    }

    private Notification buildNotification(String contentText) {
        Intent intent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // From Android O a notification must name a channel, so the low-importance channel play is
        // created before building. Creating it again with the same id does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "play";
            String channelName = "播放歌曲";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            getNotificationManager().createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(this, channelId);
            builder.setSmallIcon(R.mipmap.icon);
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(contentText);
            Notification notification = builder.build();
            return notification;

        } else {
            // Before Android O the channel id is ignored. This branch also sets a large icon
            // decoded from the same resource.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "play");
            builder.setSmallIcon(R.mipmap.icon);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon));
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(contentText);
            return builder.build();
        }
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private void pauseAudio() {
        // Acts only while audio is actually playing, so a second pause changes nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playing = false;
            mediaPlayer.pause();
            paused = true;
            progressTimer.cancel();
            // The state is posted once here so listeners see the pause at once, because no tick
            // follows until resume.
            stateInfo = "pauseAudio," + title + "," + duration + "," + audioTime + "," + progressPercent + "," + playing;
            BusUtils.post("serviceData", stateInfo);
        }
    }

    private void reportPlayRecord() {
        // Fire-and-forget: the response is ignored. The duration parameter carries audioTime, the
        // seconds counted for the track being left.
        OkGo.<String>get(AppConfig.baseUrl + "m=readVideo").params("type", "音频").params("user_id", MmkvManager.getString("audioListUserId"))
                .params("artist_id", artistId).params("artist_name", artistName).params("repertory_id", repertoryId)
                .params("repertory_name", repertoryName).params("video_id", videoId).params("video_title", videoTitle)
                .params("duration", String.valueOf(audioTime)).params(AppConfig.getCommonParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    private void startProgressTimer(int time, String state) {
        // Converts seconds to milliseconds; for example, 180 gives 180000, and the countdown then
        // ticks about once a second.
        Long millisTime = new Long(time * 1000).intValue() + 0L;
        progressTimer = new CountDownTimer(millisTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String currentTime = String.valueOf((int) millisUntilFinished / 1000);
                // The cast applies before the division: 179000 ms left gives 179 seconds.
                durationPlayed = (int) millisUntilFinished / 1000;
                String timeInfo = "总时间==" + time + "---时间=" + currentTime;
                audioTime++;
                // Example: a duration of "180" and an audioTime of 45 give 0.25.
                progress = (double) audioTime / Integer.parseInt(duration);
                // 进度换算成百分比
                progressPercent = BigDecimalUtils.multiply(DecimalUtils.formatDecimal(progress), "100", 0) + "";

                String info = "进度条==" + progress + "---" + "audioTime==" + audioTime + "---time==" + time + "---保留后==" + progressPercent;
                // Uses the same six-field format as pauseAudio, with the label passed in:
                // startaudio or restoreAudio.
                stateInfo = state + "," + title + "," + duration + "," + audioTime + "," + progressPercent + "," + playing;
                BusUtils.post("serviceData", stateInfo);
            }

            @Override
            public void onFinish() {

            }
        }.start();

    }

    /**
     * Handed to bound clients; each method forwards to the service's private playback logic.
     */
    public class PlayerBinder extends Binder {

        /**
         * Returns the live player field itself, so callers act on the same MediaPlayer the service
         * drives.
         */
        public MediaPlayer getPlayer() {
            return mediaPlayer;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void previous() {
            playPrevious();
        }

        public void next() {
            playNext();
        }

        public void pause() {
            pauseAudio();
        }

        public void playByTitle(String title) {
            try {
                // The catch only covers starting the request; parsing and playback happen later,
                // in the OkGo callback.
                loadAudioByTitle(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void resume() {
            resumeAudio();
        }
    }


    /**
     * audioTrackList must be loaded and index must lie within getResult(). Callers check only the
     * first. An IOException stops playback through stopOnFailure.
     */
    public void playTrack(int index) {
        try {
            if (audioTime != 0) {
                reportPlayRecord();
            }
            // trackIndex is set before anything can fail, so it points to the new track even if
            // opening that track throws.
            trackIndex = index;
            this.title = audioTrackList.getResult().get(trackIndex).getTitle();
            this.duration = audioTrackList.getResult().get(trackIndex).getDuration() + "";
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioTrackList.getResult().get(trackIndex).getVideo_url());
            String info = "标题==" + audioTrackList.getResult().get(trackIndex).getTitle() + "---URL ==" + audioTrackList.getResult().get(trackIndex).getVideo_url();
            playAudio(audioTrackList.getResult().get(trackIndex).getDuration());

            // These fields are written only after playAudio returns, which is why the report above
            // still saw the previous track's values.
            artistId = audioTrackList.getResult().get(trackIndex).getArtist_id() + "";
            artistName = audioTrackList.getResult().get(trackIndex).getArtist();
            repertoryId = audioTrackList.getResult().get(trackIndex).getRepertory_id() + "";
            repertoryName = audioTrackList.getResult().get(trackIndex).getRepertory_name();
            videoId = audioTrackList.getResult().get(trackIndex).getId() + "";
            videoTitle = audioTrackList.getResult().get(trackIndex).getTitle();
        } catch (IOException e) {
            e.printStackTrace();
            stopOnFailure();
        }
    }

    /**
     * A track whose stream cannot be opened stops the old timer and tells the bar that nothing
     * plays, under the title already switched to.
     */
    private void stopOnFailure() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        playing = false;
        stateInfo = "pauseAudio," + title + "," + duration + "," + audioTime + "," + progressPercent + "," + playing;
        BusUtils.post("serviceData", stateInfo);
    }

}
