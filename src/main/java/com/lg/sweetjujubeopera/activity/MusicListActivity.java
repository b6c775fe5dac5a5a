/*
 * Shows a list of tracks loaded from the server, plays them through one MediaPlayer and lets the
 * user jump through the list by initial letter. loadMusicList fills the adapter and builds
 * letterIndexMap, which the side letter bar uses for scrolling. Row actions and the bottom-bar
 * buttons all go through playMusic and pauseMusic. Those two keep currentMusic, each bean's
 * playing and selected flags, the row views and the play/pause icon in step. A new track is
 * prepared asynchronously, and the prepared listener starts it only if it is still marked as
 * playing.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.common.core.manager.AppSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.adapter.MusicListAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.MusicResultBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.view.SlideBarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description: 音乐列表
 *
 */


public class MusicListActivity extends BaseActivity {
    private static final String TAG = MusicListActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.slider)
    SlideBarView slideBarView;
    @BindView(R.id.indexChar)
    TextView indexChar;

    //播放控制
    @BindView(R.id.icon_loop)
    ImageView iconLoop;
    @BindView(R.id.icon_last)
    ImageView iconLast;
    @BindView(R.id.icon_play_pause)
    ImageView iconPlayPause;
    @BindView(R.id.icon_next)
    ImageView iconNext;
    @BindView(R.id.music_title)
    TextView musicTitle;

    private MusicListAdapter musicAdapter;
    /**
     * One player is reused for every track: playMusic resets it before each new source, and
     * onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The track the bottom bar refers to. It is null until something is played, and it is set back
     * to null if a source cannot be set.
     */
    private MusicResultBean.MusicBean currentMusic;
    private Gson jsonParser;

    /**
     * Maps an upper-case initial letter to a list position; loadMusicList fills it.
     */
    private HashMap<String, Integer> letterIndexMap ;//判断A-Z字母在列表的位置
    /**
     * True only while the detail screen opened from a row is in front and a track was playing when
     * it opened. onStop pauses playback and
     * onResume restarts it only in that case.
     */
    private boolean resumePlaying;//用于恢复播放

    /**
     * Set by preparedListener and cleared before each new prepareAsync; start and pause reach the
     * player only while it is true.
     */
    private boolean prepared;

    /**
     * Playback starts only once prepareAsync finishes, and only while the current track is still
     * marked as playing.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            prepared = true;
            if (currentMusic != null && currentMusic.isPlaying()) {
                mediaPlayer.start();
            }
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // When a track ends, its playing flag is cleared and its row is redrawn. currentMusic
            // stays set, so the play button targets the same track again.
            if (currentMusic != null) {
                if (currentMusic.isPlaying()) {
                    currentMusic.setPlaying(false);
                    musicAdapter.notifyItemChanged(musicAdapter.getItems().indexOf(currentMusic));
                }
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        letterIndexMap = new HashMap<>();
        mediaPlayer = new MediaPlayer();
        tvTitle.setText("舞曲");
        ivBack.setVisibility(View.VISIBLE);
        jsonParser = new Gson();

        musicAdapter = new MusicListAdapter();
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(musicAdapter);
        listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        musicAdapter.setListener(new MusicListAdapter.OnMusicActionListener() {
            @Override
            public void onMusicAction(int action, int position, MusicResultBean.MusicBean musicBean) {
                switch (action) {
                    case 3:
                        // Records whether a track was playing, so onStop pauses it while the
                        // detail screen covers this one and onResume restarts it afterwards.
                        resumePlaying = currentMusic != null && currentMusic.isPlaying();
                        Intent intent = new Intent();
                        intent.putExtra("info", musicBean);
                        //跳转
                        intent.setClass(MusicListActivity.this, VideosAboutMusicActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        pauseMusic(musicBean);
                        break;
                    case 1:
                        // Switching to a different track first clears the old track's flags and
                        // redraws its row; tapping the current track skips this and resumes it.
                        if (currentMusic != null && currentMusic != musicBean) {
                            currentMusic.setPlaying(false);
                            currentMusic.setSelected(false);
                            musicAdapter.notifyItemChanged(musicAdapter.getItems().indexOf(currentMusic));
                        }
                        playMusic(musicBean);
                        break;
                    default:
                        break;
                }
            }
        });
        slideBarView.setOnTouchLetterChangedListener(new SlideBarView.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s) {
                indexChar.setText(s);
                // A letter with no tracks is still shown in indexChar but causes no scroll. For
                // example, tracks whose pinyin starts with a, a, b give A→0 and B→2, so touching B
                // brings row 2 into view.
                if (letterIndexMap.containsKey(s)) {
                    int index = letterIndexMap.get(s);
                    DebugLogger.info(TAG, "selected index :" + index);
                    listView.scrollToPosition(index);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) listView.getLayoutManager();
                    // An offset of 0 puts the row at the top of the list rather than merely making
                    // it visible.
                    mLayoutManager.scrollToPositionWithOffset(index, 0);
                }
            }
        });
    }

    @OnClick({R.id.icon_loop,R.id.icon_last,R.id.icon_play_pause,R.id.icon_next,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_last:
                //播放上一首
                if (currentMusic != null) {
                    //暂停当前
                    if (musicAdapter.getItems().indexOf(currentMusic) != 0) {
                        currentMusic.setPlaying(false);
                        currentMusic.setSelected(false);
                        musicAdapter.notifyItemChanged(musicAdapter.getItems().indexOf(currentMusic));
                        //播放上一首
                        MusicResultBean.MusicBean musicBean = musicAdapter.getItems().get(musicAdapter.getItems().indexOf(currentMusic) - 1);
                        playMusic(musicBean);
                    }
                } else {
                    // When nothing has been chosen yet, the first track is played if the list is
                    // not empty.
                    if (musicAdapter.getItems().size() > 0) {
                        musicAdapter.getItems().get(0).setSelected(true);
                        //这里播放第一首
                        playMusic(musicAdapter.getItems().get(0));
                    }
                }
                break;
            case R.id.icon_play_pause:
                if (currentMusic != null) {
                    // Toggles the current track between paused and playing.
                    if (currentMusic.isPlaying()) {
                        pauseMusic(currentMusic);
                    } else {
                        playMusic(currentMusic);
                    }
                } else {
                    if (musicAdapter.getItems().size() > 0) {
                        musicAdapter.getItems().get(0).setSelected(true);
                        //这里播放第一首
                        playMusic(musicAdapter.getItems().get(0));
                    }
                }
                break;
            case R.id.icon_next:
                if (currentMusic != null) {
                    //播放下一首
                    if (musicAdapter.getItems().indexOf(currentMusic) != musicAdapter.getItems().size() - 1) {
                        currentMusic.setPlaying(false);
                        currentMusic.setSelected(false);
                        musicAdapter.notifyItemChanged(musicAdapter.getItems().indexOf(currentMusic));
                        //播放下一首
                        MusicResultBean.MusicBean musicBean = musicAdapter.getItems().get(musicAdapter.getItems().indexOf(currentMusic) + 1);
                        playMusic(musicBean);
                    }
                } else {
                    if (musicAdapter.getItems().size() > 0) {
                        musicAdapter.getItems().get(0).setSelected(true);
                        //这里播放第一首
                        playMusic(musicAdapter.getItems().get(0));
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                // Closes this screen and starts the app's launch activity with
                // FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above it when it is already
                // in the task.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

        }
    }

    //暂停播放
    private void pauseMusic(MusicResultBean.MusicBean musicBean) {
        iconPlayPause.setImageResource(R.mipmap.icon_music_play);
        // Pausing also makes the given bean current, so the bottom bar refers to the paused track.
        currentMusic = musicBean;
        musicBean.setPlaying(false);
        DebugLogger.info(TAG, "pause index :" + musicAdapter.getItems().indexOf(currentMusic));
        musicAdapter.notifyItemChanged(musicAdapter.getItems().indexOf(currentMusic));
        // If the track is still preparing, only its flag changes; since the flag is now false,
        // preparedListener will not start it.
        if (prepared) {
            mediaPlayer.pause();
        }
    }

    //播放音乐
    private void playMusic(MusicResultBean.MusicBean musicBean) {
        musicTitle.setText(musicBean.getTitle());
        iconPlayPause.setImageResource(R.mipmap.icon_music_pause);
        // For the same track, the flags are set again. If it is already prepared, playback resumes
        // from where it paused; if it is still preparing, preparedListener starts it.
        if (currentMusic == musicBean) {
            currentMusic.setPlaying(true);
            currentMusic.setSelected(true);
            DebugLogger.info(TAG, "playing index :" + musicAdapter.getItems().indexOf(currentMusic));
            musicAdapter.notifyItemChanged(musicAdapter.getItems().indexOf(currentMusic));
            if (prepared) {
                mediaPlayer.start();
            }
        } else {
            currentMusic = musicBean;
            musicBean.setPlaying(true);
            currentMusic.setSelected(true);
            DebugLogger.info(TAG, "playing index :" + musicAdapter.getItems().indexOf(currentMusic));
            musicAdapter.notifyItemChanged(musicAdapter.getItems().indexOf(currentMusic));
            // For a new track, prepared is cleared before the reset, so no start or pause reaches
            // the player before the new source is ready.
            prepared = false;
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(musicBean.getVideo_url());
                mediaPlayer.setOnPreparedListener(preparedListener);
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                musicBean.setPlaying(false);
                musicBean.setSelected(false);
                musicAdapter.notifyItemChanged(musicAdapter.getItems().indexOf(musicBean));
                iconPlayPause.setImageResource(R.mipmap.icon_music_play);
                currentMusic = null;
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts only on returning from a detail screen that was opened while a track
        // played. resumePlaying is cleared first, so later resumes do not restart it again.
        if (currentMusic != null) {
            if (resumePlaying) {
                resumePlaying = false;
                playMusic(currentMusic);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (currentMusic != null) {
            // Pauses only when leaving for the detail screen with a track playing; if the screen
            // stops for any other reason, playback continues.
            if (currentMusic.isPlaying() && resumePlaying) {
                currentMusic.setPlaying(false);
                musicAdapter.notifyItemChanged(musicAdapter.getItems().indexOf(currentMusic));
                pauseMusic(currentMusic);
            }
        }
    }

    @Override
    protected void loadMusicList() {
        super.loadMusicList();

        // The request sends the channel, the active-day count, the common parameters and the app
        // version.
        OkGo.<String>get(AppConfig.baseUrl + "m=recommendXiQuMusicList")
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params(AppConfig.getCommonParams())
                .params("version", AppUtils.getVersion(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        DebugLogger.info(TAG, "result:" + result);
                        MusicResultBean musicResultBean = jsonParser.fromJson(result, MusicResultBean.class);
                        if (musicResultBean.getResult() != null && !musicResultBean.getResult().isEmpty()) {
                            // indexChar starts with the first track's initial. The loop records
                            // the position where each run of a new initial begins, and each item
                            // needs non-empty pinyin. If a letter comes back after a different
                            // letter, put replaces its earlier position with the later one.
                            indexChar.setText(musicResultBean.getResult().get(0).getPinyin().substring(0, 1).toUpperCase());
                            ArrayList<MusicResultBean.MusicBean> resultList = musicResultBean.getResult();
                            String tag = "";
                            for (int i = 0; i < resultList.size(); i++) {
                                MusicResultBean.MusicBean bean = resultList.get(i);
                                String firstChar = bean.getPinyin().substring(0, 1).toUpperCase();
                                if (!tag.equals(firstChar)) {
                                    letterIndexMap.put(firstChar, i);
                                    DebugLogger.info(TAG, "index---" + firstChar + "---" + i);
                                    tag = firstChar;
                                }
                            }
                        }
                        // Items are appended to the adapter, and the letter map is built only when
                        // the result has at least one item.
                        musicAdapter.addItems(musicResultBean.getResult());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_list_layout;
    }
}
