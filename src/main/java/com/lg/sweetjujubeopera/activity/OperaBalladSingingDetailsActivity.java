/*
 * Shows one repertory's details, taken from the launching intent's extras, fills a RecyclerView
 * with its audio tracks fetched from the server, and plays a chosen track through the MediaPlayer
 * returned by MyApp.getMediaPlayer(). Picking a track in the list or in the bottom popup goes
 * through playTrack. That stores the track, highlights it with markSelectedTrack and calls
 * prepareAndPlay, which resets and asynchronously prepares the player and starts a one-second
 * CountDownTimer. Each tick of that timer updates the elapsed-time label and the circular
 * progress, and posts an "audioData" bus event. The playback methods share playing, prepared,
 * time, audioTime and mCurrentItemPosition; playing can be true before prepared, in which case
 * onPrepared starts the audio. Completion moves to the next track, and player errors reset the
 * state through onPlaybackFailed.
 */
package com.lg.sweetjujubeopera.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.manager.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lg.sweetjujubeopera.adapter.OperaBalladDetailsAdapter;
import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.AudioTrackListBean;
import com.lg.sweetjujubeopera.net.Api;
import com.lg.sweetjujubeopera.popupview.AudioListBottomPop;
import com.lg.sweetjujubeopera.utlis.BigDecimalUtils;
import com.lg.sweetjujubeopera.utlis.DecimalUtils;
import com.lg.sweetjujubeopera.utlis.TimeFormatUtils;
import com.lg.sweetjujubeopera.view.CircularProgressView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OperaBalladSingingDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_opera_ballad_singing_details_icon)
    ImageView ivOperaBalladSingingDetailsIcon;
    @BindView(R.id.tv_opera_ballad_singing_details_title)
    TextView tvOperaBalladSingingDetailsTitle;
    @BindView(R.id.tv_opera_ballad_singing_details_name)
    TextView tvOperaBalladSingingDetailsName;
    @BindView(R.id.tv_opera_ballad_singing_details_type)
    TextView tvOperaBalladSingingDetailsType;
    @BindView(R.id.tv_opera_ballad_singing_details_desp)
    TextView tvOperaBalladSingingDetailsDesp;
    @BindView(R.id.tv_opera_ballad_singing_details_track)
    TextView tvOperaBalladSingingDetailsTrack;
    @BindView(R.id.iv_audio_img)
    ImageView ivAudioImg;
    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.tv_audio_startTime)
    TextView tvAudioStartTime;
    @BindView(R.id.tv_audio_endTime)
    TextView tvAudioEndTime;
    @BindView(R.id.iv_audio_shang)
    ImageView ivAudioShang;
    @BindView(R.id.iv_audio_switch)
    ImageView ivAudioSwitch;
    @BindView(R.id.iv_audio_xia)
    ImageView ivAudioXia;
    @BindView(R.id.iv_audio_list)
    ImageView ivAudioList;
    @BindView(R.id.ll_opera_ballad_singing_details_playAll)
    LinearLayout llOperaBalladSingingDetailsPlayAll;
    @BindView(R.id.rl_audio_switch)
    RelativeLayout rlAudioSwitch;
    @BindView(R.id.cpv_audio_switch)
    CircularProgressView cpvAudioSwitch;

    /**
     * Filled from the intent extras in initData; Bundle.getString gives null for a missing key,
     * and with no extras at all every one of these stays null.
     */
    String repertoryId, repertoryName,iconUrl, description, categoryName, trackCount;
    Bundle bundle;
    OperaBalladDetailsAdapter adapter;

    /**
     * Last parsed server response; it stays null until loadTrackList succeeds, which is why next
     * and previous check it first.
     */
    AudioTrackListBean audioTrackList;

    List<String> list = new ArrayList<>();

    /*音频*/
    private MediaPlayer mediaPlayer;

    /**
     * Current track's title, source URL and duration; the duration is a number of seconds held as
     * text, because startCountdown multiplies it by 1000 into milliseconds. A videoUrl of "" makes
     * startPlayback ignore the play button, and userId stays "" when the user has no id.
     */
    String title, videoUrl="",duration,userId="";

    /**
     * Only the most recent countdown is referenced; prepareAndPlay, pausePlayback and
     * onPlaybackFailed cancel through this field.
     */
    CountDownTimer timer=null;

    /**
     * Whether the user wants audio playing; it is set before the source is prepared, so it can be
     * true while prepared is false.
     */
    boolean playing;
    /**
     * True once prepareAsync has finished for the current source; pause and start are only valid
     * then.
     */
    boolean prepared;
    /**
     * Index into audioTrackList.getResult() of the current track, taken from the clicked position
     * and moved by one in loadNextTrack and loadPreviousTrack.
     */
    int mCurrentItemPosition;

    /*音频缓存数据*/
    String cachedRepertoryName = "", cachedUrl = "", cachedRepertoryId = "", cachedUserId = "";

    /**
     * Counts timer ticks since the last prepareAndPlay; it is not read from the player's position.
     */
    int audioTime = 0/*当前时间*/;
    double progressBarTime = 0;/*进度条时间*/
    String progressTime = "0";/*取小数保留后时间*/
    /**
     * Seconds remaining at the last tick; startPlayback starts a new countdown from it on resume.
     */
    int time=0;

    @Override
    protected int getLayoutId() {
        return R.layout.opera_ballad_singing_details_activity;
    }

    @Override
    protected void initData() {
        tvAudioTitle.setText("畅听");
        // The player is obtained first because every playback method below uses it.
        mediaPlayer = MyApp.getMediaPlayer();//媒体对象


        bundle = getIntent().getExtras();
        if (bundle != null) {
            repertoryId = bundle.getString("repertory_id");
            repertoryName = bundle.getString("repertory_name");
            iconUrl = bundle.getString("icon");
            description = bundle.getString("desp");
            categoryName = bundle.getString("category_name");
            trackCount = bundle.getString("track_count");
        }

        // userId keeps its default "" unless the logged-in user has a non-empty id, so the request
        // always sends a non-null user_id.
        if(!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getUserId())){
            userId = UserManager.getInstance().getUserInfo().getUserId();
        }

        //中间部分数据
        Glide.with(this).load(iconUrl).into(ivOperaBalladSingingDetailsIcon);
        tvTitle.setText(repertoryName);

        tvOperaBalladSingingDetailsTitle.setText(repertoryName);
        tvOperaBalladSingingDetailsName.setText(categoryName);
        tvOperaBalladSingingDetailsDesp.setText(description);
        tvOperaBalladSingingDetailsTrack.setText("播放全部" + trackCount + "回");



        // The adapter starts empty and is filled by loadTrackList; its click listener is
        // registered before the request, so rows are clickable as soon as they appear.
        adapter = new OperaBalladDetailsAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        adapter.setListener(new OperaBalladDetailsAdapter.OnSingingItemClickListener() {
            @Override
            public void onItemClick(int position, String title, String duration, String videoUrl) {
                playTrack(position,title,duration,videoUrl);
            }
        });

        loadTrackList();
    }

    /**
     * Requests the track list with repertory_id, user_id and the shared common parameters. On
     * success the body is parsed with Gson, and the adapter's list is replaced only when the
     * response reports success. No error callback is overridden, so a failed request leaves the
     * list empty and audioTrackList null.
     */
    private void loadTrackList() {
        /*音轨列表数据*/
        String url = Api.BASE_URL + "m=getAudioTrackList";
        OkGo.<String>get(url)
                .params("repertory_id", repertoryId)
                .params("user_id",userId)
                .params(Api.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        audioTrackList = new Gson().fromJson(response.body(), AudioTrackListBean.class);
                        if (audioTrackList.isSuccess()) {
                            adapter.setList(audioTrackList.getResult());
                        }
                    }
                });
    }

    /**
     * Snapshots the request context for the current selection. These values go into every
     * "audioData" bus post, and a non-empty cachedRepertoryName is what lets the list button open
     * the popup.
     */
    private void cacheAudioData() {
        cachedRepertoryName = repertoryName;
        cachedUrl = Api.BASE_URL + "m=getAudioTrackList";
        cachedRepertoryId = repertoryId;
        cachedUserId = userId;
    }

    /**
     * Also the completion handler, so tracks play on through the list. The guard stops at the end:
     * with 5 tracks and the index at 4, 4 + 1 >= 5 returns without changing anything. Otherwise it
     * stops the current track, advances the index, reads the new track's fields, relabels the bar,
     * then prepares, plays and highlights the new track.
     */
    private void loadNextTrack() {
        if (audioTrackList == null || mCurrentItemPosition + 1 >= audioTrackList.getResult().size()) {
            return;
        }
        stopPlayback();
        mCurrentItemPosition++;
        title = audioTrackList.getResult().get(mCurrentItemPosition).getTitle();
        videoUrl = audioTrackList.getResult().get(mCurrentItemPosition).getVideo_url();
        duration = audioTrackList.getResult().get(mCurrentItemPosition).getDuration() + "";
        /*更新标题与时间标签*/
        tvAudioTitle.setText(title);
        tvAudioEndTime.setText("/" + TimeFormatUtils.formatDuration(Integer.valueOf(duration)));
        prepareAndPlay(videoUrl);
        markSelectedTrack(title);
    }

    private void loadPreviousTrack() {
        // At index 0 there is no earlier track, so the call does nothing.
        if (audioTrackList == null || mCurrentItemPosition == 0) {
            return;
        }
        stopPlayback();
        mCurrentItemPosition--;
        title = audioTrackList.getResult().get(mCurrentItemPosition).getTitle();
        videoUrl = audioTrackList.getResult().get(mCurrentItemPosition).getVideo_url();
        duration = audioTrackList.getResult().get(mCurrentItemPosition).getDuration() + "";
        /*更新标题与时间标签*/
        tvAudioTitle.setText(title);
        tvAudioEndTime.setText("/" + TimeFormatUtils.formatDuration(Integer.valueOf(duration)));
        prepareAndPlay(videoUrl);
        markSelectedTrack(title);
    }

    /**
     * Acts only while playing. MediaPlayer.pause is called only once the source is prepared,
     * because pausing a player that is still preparing is an invalid state. The timer is cancelled
     * but time keeps the remaining seconds, so startPlayback can resume the count.
     */
    private void pausePlayback() {
        if (playing) {
            ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_bofang);
            if (prepared) {
                mediaPlayer.pause();
            }
            timer.cancel();
            playing=false;
        }
    }

    /**
     * Resumes from the remaining seconds in time while audioTime keeps counting up. For example, a
     * 200-second track paused with time at 150 and audioTime at 50 resumes with a 150-second
     * countdown, and the ticks carry audioTime on from 50.
     */
    private void startPlayback() {
        // videoUrl starts as "" and is cleared when playback fails, so the play button does nothing
        // until a track has been chosen. Before the source is prepared, onPrepared starts it.
        if (!"".equals(videoUrl)) {
            playing = true;
            if (prepared) {
                mediaPlayer.start();
            }
            ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_zanting);
            startCountdown(time);
        }
    }

    private void togglePlayback() {
        if (playing) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * Highlights by title, not by index: each item whose title matches gets its type set to that
     * title, every other item gets "". Items with the same title are all marked.
     * notifyDataSetChanged then redraws every row.
     */
    private void markSelectedTrack(String title) {
        for (int i = 0; i < audioTrackList.getResult().size(); i++) {
            if (title.equals(audioTrackList.getResult().get(i).getTitle())) {
                audioTrackList.getResult().get(i).setType(title);
            } else {
                audioTrackList.getResult().get(i).setType("");
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * item is a length in seconds, turned into milliseconds for a countdown that ticks every
     * second. Each tick records the remaining seconds, advances audioTime and redraws the elapsed
     * label and the progress ring. The timer does not stop the player; track ends come from the
     * MediaPlayer completion listener.
     */
    private void startCountdown(int item) {
        timer = new CountDownTimer(new Long(item*1000).intValue(), 1000) {
            @Override
            public void onTick(long l) {
                // The cast applies to l before the division, so 149500 ms remaining gives 149.
                time = (int) l / 1000;
                String total_time_audio = "";

                total_time_audio = "总时间=="+item+"---" + "时间=" +time;

                audioTime++;
                tvAudioStartTime.setText(TimeFormatUtils.formatDuration(Integer.valueOf(audioTime)));


                // Example: duration 200 and audioTime 50 give 0.25, which is scaled by 100 to a
                // progress of 25.
                progressBarTime = (double)audioTime/(double)Integer.valueOf(duration);
                progressTime = String.valueOf(BigDecimalUtils.multiply(DecimalUtils.formatDecimal(progressBarTime), "100", 0));
                // A rounded progress of 0 is drawn as 1, so the ring shows a value from the first
                // tick.
                if (Integer.valueOf(progressTime) == 0) {
                    cpvAudioSwitch.setProgress(1);
                } else {
                    cpvAudioSwitch.setProgress(Integer.valueOf(progressTime));
                }

                String progressBar = "进度条=="+progressBarTime+"---audioTime=="+audioTime+"---time=="+item+"---保留后=="+progressTime;
                // Publishes ten comma-joined fields in a fixed order: cached name, URL, repertory
                // id, user id, then title, duration, icon URL, elapsed seconds, percent and the
                // playing flag. The values are not escaped, so a receiver that splits on commas
                // depends on none of them containing a comma.
                BusUtils.post("audioData", cachedRepertoryName+","+cachedUrl+","+cachedRepertoryId+","+cachedUserId+","+title+","+duration+","+iconUrl+","+audioTime+","+progressTime+","+playing);
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    /**
     * Records the selection before any playback work, so cacheAudioData and markSelectedTrack see
     * the new values. The stopPlayback in the first branch leaves playing false, so the one inside
     * prepareAndPlay then does nothing.
     */
    private void playTrack(int position, String title, String duration, String videoUrl) {
        this.title = title;
        this.videoUrl = videoUrl;
        this.duration = duration;
        mCurrentItemPosition = position;

        /*保存数据*/
        cacheAudioData();

        /*更新图片和标记高亮*/
        Glide.with(this).load(iconUrl).into(ivAudioImg);
        markSelectedTrack(title);

        /*停止当前播放并准备新曲目*/
        if (playing) {
            stopPlayback();
            prepareAndPlay(this.videoUrl);
        } else {
            prepareAndPlay(this.videoUrl);
        }

        /*更新标题与时间*/
        tvAudioTitle.setText(title);
        tvAudioEndTime.setText("/" + TimeFormatUtils.formatDuration(Integer.valueOf(duration)));
    }

    /**
     * Order matters here. The old timer is cancelled and the counters are zeroed before a new
     * countdown starts, then the player is stopped, reset and pointed at the new source. prepared
     * is cleared before reset, so pausePlayback and startPlayback skip the player calls until
     * onPrepared runs.
     */
    private void prepareAndPlay(String videoUrl) {
        //进度归零
        if(timer!=null){
            timer.cancel();
        }

        cpvAudioSwitch.setProgress(0);
        time = 0;
        audioTime = 0;
        // The countdown starts before the source is prepared, so elapsed time includes the
        // preparation delay.
        startCountdown(Integer.valueOf(duration));

        stopPlayback();
        try {
            // Set before preparation so onPrepared starts playback. If the user pauses before
            // then, playing is false and onPrepared only marks the source ready.
            playing = true;
            ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_zanting);
            prepared = false;
            // reset returns the player to the idle state from whatever state it was in, which
            // setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            // prepareAsync() buffers the source off the main thread; playback starts once it is
            // ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    if (playing) {
                        mp.start();
                    }
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and loadNextTrack is not triggered by a failure.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    onPlaybackFailed();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
            // Registered after prepareAsync; it still takes effect, because completion can only
            // happen after the asynchronous preparation and playback.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    loadNextTrack();
                }
            });
        } catch (IOException e) {
            String message = Log.getStackTraceString(e);
            // An IOException from setDataSource gets the same reset and message as a player error
            // reported to the listener.
            onPlaybackFailed();
        }
    }

    /**
     * Clearing videoUrl makes the play button do nothing until another track is chosen. The timer
     * is stopped and the progress values are left where they were.
     */
    private void onPlaybackFailed() {
        if (timer != null) {
            timer.cancel();
        }
        playing = false;
        prepared = false;
        videoUrl = "";
        ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_bofang);
        Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * The player belongs to MyApp and is neither stopped nor released here. Clearing the three
     * listeners keeps it from calling back into this activity after destruction.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnErrorListener(null);
        super.onDestroy();
    }

    /**
     * Acts only while playing. After MediaPlayer.stop the player has to be reset before it is
     * reused, which prepareAndPlay does. The countdown is not cancelled here; callers that need
     * that do it themselves.
     */
    private void stopPlayback() {
        if (playing) {
            playing = false;
            ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_bofang);
            mediaPlayer.stop();
        }
    }


    /**
     * Receives "fragmentData" bus events and echoes each message in a toast. For "before" a second
     * toast follows; playback state is not touched.
     */
    @BusUtils.Bus(tag = "fragmentData")
    public void fragmentData(String message) {/*参数String类型*/
        Toast.makeText(this, "fragmentData==" + message, Toast.LENGTH_SHORT).show();
        switch (message) {
            case "before":
                Toast.makeText(this, "Activity---上一首", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * The list button opens the popup only after a track has been chosen, since
     * cachedRepertoryName is filled by playTrack. The popup gets the current title, and a pick
     * there goes through playTrack just like a row tap.
     */
    @OnClick({R.id.iv_back, R.id.iv_audio_shang, R.id.iv_audio_xia, R.id.iv_audio_list, R.id.rl_audio_switch, R.id.ll_opera_ballad_singing_details_playAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_audio_shang:
                loadPreviousTrack();
                break;
            case R.id.iv_audio_xia:
                loadNextTrack();
                break;
            case R.id.iv_audio_list:
                if(!"".equals(cachedRepertoryName)){
                    AudioListBottomPop audioListBottomPop = new AudioListBottomPop(this, tvAudioTitle.getText().toString());
                        audioListBottomPop.setItemClick(new AudioListBottomPop.ItemClickListener() {
                            @Override
                            public void onItemClick(int position, String title, String duration, String videoUrl) {
                                playTrack(position, title, duration, videoUrl);
                            }
                        });
                        // The builder configures the popup before show() displays it.
                        new XPopup.Builder(this).asCustom(audioListBottomPop);
                        audioListBottomPop.show();
                }
                break;
            case R.id.rl_audio_switch:
                togglePlayback();
                break;
            default:
                break;
        }
    }
}
