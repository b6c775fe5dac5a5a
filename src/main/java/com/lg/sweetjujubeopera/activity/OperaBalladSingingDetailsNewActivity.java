/*
 * Shows a repertoire's details and its audio tracks, and drives playback through a bound
 * PlayerService. initData fills the header from the launching Intent's extras, restores the bottom
 * player bar from MMKV, binds the service and requests the track list. The list response and the
 * "serviceData" bus events both call markPlayingTrack to highlight the playing title. Picks from
 * the page list or from the bottom popup go to onTrackSelected, which plays by title once
 * playerBinder exists. MMKV carries state between screens: saveAudioListCache writes entries that
 * loadAudioImage and the list button read back.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.common.core.manager.AppInfoManager;
import app.shared.core.manager.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.adapter.OperaBalladDetailsAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.AudioTrackListBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.popupview.AudioListBottomPop;
import com.lg.sweetjujubeopera.service.PlayerService;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.lg.sweetjujubeopera.utlis.TimeFormatUtils;
import com.lg.sweetjujubeopera.view.CircularProgressView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

import java.util.Arrays;
import java.util.List;

public class OperaBalladSingingDetailsNewActivity extends BaseActivity {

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
     * The six repertoire fields come from the launching Intent's extras in initData and stay null
     * when no extras are passed. A null trackCount is then shown as the text "null" in the
     * play-all label.
     */
    String repertoryId;
    String repertoryName;
    String iconUrl;
    String desp;
    String categoryName;
    String trackCount;
    /**
     * Stays "" unless the signed-in user's id is non-empty, and is sent as the user_id request
     * parameter either way.
     */
    String userId = "";
    /**
     * The audioList fields mirror what saveAudioListCache writes to MMKV; this class never reads
     * them back.
     */
    String audioListTitle = "";
    String audioListUrl = "";
    String audioListRepertoryId = "";
    String audioListUserId = "";
    String audioListVideoTitle = "";
    /**
     * Set by onTrackSelected before the cache is saved, so the cached title is the one just
     * picked.
     */
    String currentAudioName;


    OperaBalladDetailsAdapter trackAdapter;
    Bundle intentExtras;
    /**
     * Null until the first successful list response; markPlayingTrack and the play-all button both
     * check for that.
     */
    AudioTrackListBean audioTrackList;
    private PlayerService.PlayerBinder playerBinder;

    /**
     * playerBinder is set only here, after the asynchronous bind in initData completes. Until then
     * the playback controls and track picks do nothing.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast throws ClassCastException if the service hands back a binder of another
            // type.
            playerBinder = (PlayerService.PlayerBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.opera_ballad_singing_details_activity;
    }


    private TTNativeExpressAd adView;

    /**
     * 获取音乐列表
     */
    private void loadTrackList() {
        // Fetches the tracks of repertoryId for userId plus the common parameters. Only onSuccess
        // is overridden, so a failed request leaves the list as it was.
        OkGo.<String>get(AppConfig.baseUrl + "m=getAudioTrackList")
                .params("repertory_id", repertoryId)
                .params("user_id", userId)
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        audioTrackList = new Gson().fromJson(response.body(), AudioTrackListBean.class);
                        if (audioTrackList.isSuccess()) {
                            trackAdapter.setList(audioTrackList.getResult());


                            // After the adapter is filled, the highlight follows the MMKV title
                            // "initTitle" when the integer "initImg" is 1, and otherwise the title
                            // currently shown in the bottom bar. A response whose success flag is
                            // false changes nothing.
                            if (MmkvManager.getInteger("initImg") == 1) {
                                markPlayingTrack(MmkvManager.getString("initTitle"));
                            } else {
                                markPlayingTrack(tvAudioTitle.getText().toString());

                            }
                        }
                    }
                });
    }


    /**
     * 加载底部音图层图片
     */
    private void loadAudioImage() {
        // Skips Glide when the stored "audioImg" equals "", leaving the previous image in place.
        if (!"".equals(MmkvManager.getString("audioImg"))) {
            Glide.with(this).load(MmkvManager.getString("audioImg")).into(ivAudioImg);
        }
    }

    /**
     * 保存音频播放列表缓存
     */
    private void saveAudioListCache() {
        // The repertoire name, request URL, ids and current title are copied to fields and then
        // written to MMKV. "audioListRepertoryId" later gates the list popup in onClick, and
        // "audioImg" is the image loadAudioImage shows in the bottom bar.
        audioListTitle = repertoryName;
        audioListUrl = AppConfig.baseUrl + "m=getAudioTrackList";
        audioListRepertoryId = repertoryId;
        audioListUserId = userId;
        audioListVideoTitle = currentAudioName;

        MmkvManager.put("audioListTitle", audioListTitle);
        MmkvManager.put("audioListUrl", audioListUrl);
        MmkvManager.put("audioListRepertoryId", audioListRepertoryId);
        MmkvManager.put("audioListUserId", audioListUserId);
        MmkvManager.put("audioListvideoTitle", audioListVideoTitle);
        MmkvManager.put("audioImg", iconUrl);
    }

    /**
     * 更新选中音轨状态
     */
    private void markPlayingTrack(String title) {
        // Does nothing until audioTrackList is loaded, and requires title to be non-null. Every item whose title
        // equals the given one gets it as its type, and all others get "". A non-empty type
        // therefore marks the playing track, and duplicate titles are all marked.
        if (audioTrackList == null || audioTrackList.getResult() == null) return;
        for (int j = 0; j < audioTrackList.getResult().size(); j++) {
            if (title.equals(audioTrackList.getResult().get(j).getTitle())) {
                audioTrackList.getResult().get(j).setType(title);
            } else {
                audioTrackList.getResult().get(j).setType("");
            }
        }
        trackAdapter.notifyDataSetChanged();
    }

    /**
     * 处理列表项点击
     */
    private void onTrackSelected(int type, int position, String title, String repertoryId, String img) {
        // type 1 marks a pick from this page's list and type 2 a pick from the bottom popup. Only
        // page picks overwrite the MMKV playlist cache; popup picks leave it untouched.
        currentAudioName = title;

        if (type == 1) {
            saveAudioListCache();
        }

        // Playback is addressed by title alone. With no binder yet the pick is dropped, even
        // though a page pick has already saved the cache.
        if (playerBinder != null) {
            playerBinder.playByTitle(currentAudioName);
        }
    }

    /**
     * 更新播放界面UI
     */
    private void updatePlayerUi(List<String> data) {
        // data is the split bus message: field 1 is the title, 2 the duration, 3 the elapsed time,
        // 4 the progress, and 5 a title compared with the bar. Title, end time and image refresh
        // only when the bar text differs from field 5, while elapsed time and progress update on
        // every call.
        if (!tvAudioTitle.getText().toString().equals(data.get(5))) {
            tvAudioTitle.setText(data.get(1));
            tvAudioEndTime.setText("/" + TimeFormatUtils.formatDuration(Integer.valueOf(data.get(2))));
            loadAudioImage();
        }

        tvAudioStartTime.setText(TimeFormatUtils.formatDuration(Integer.valueOf(data.get(3))));
        // A progress of 0 is drawn as 1, so "0" shows 1 and "37" shows 37.
        if (Integer.valueOf(data.get(4)) == 0) {
            cpvAudioSwitch.setProgress(1);
        } else {
            cpvAudioSwitch.setProgress(Integer.valueOf(data.get(4)));
        }
    }

    @Override
    protected void initData() {
        // The default bar label depends on the app's package name. onClick compares against the
        // label in the else branch when deciding whether to open the list popup.
        if (AppInfoManager.getInstance().getContext().getPackageName().equals("com.valsator.shaoer")) {
            tvAudioTitle.setText("畅听");
        } else {
            tvAudioTitle.setText("相声评书");
        }

        // 恢复播放状态
        if (MmkvManager.getInteger("play") == 1) {
            Glide.with(this).load(MmkvManager.getString("initImg")).into(ivAudioImg);
            tvAudioTitle.setText(MmkvManager.getString("initTitle"));
            tvAudioEndTime.setText("/" + TimeFormatUtils.formatDuration(Integer.valueOf(MmkvManager.getString("initEnd"))));
            tvAudioStartTime.setText(TimeFormatUtils.formatDuration(Integer.valueOf(MmkvManager.getString("initStart"))));
            cpvAudioSwitch.setProgress(Integer.valueOf(MmkvManager.getString("initProgress")));
        }

        Intent intent = new Intent(this, PlayerService.class);
        // Binding is asynchronous, so playerBinder is still null for the rest of initData and
        // until onServiceConnected runs.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        // 获取传值
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            repertoryId = intentExtras.getString("repertory_id");
            repertoryName = intentExtras.getString("repertory_name");
            iconUrl = intentExtras.getString("icon");
            desp = intentExtras.getString("desp");
            categoryName = intentExtras.getString("category_name");
            trackCount = intentExtras.getString("track_count");
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getUserId())) {
            userId = UserManager.getInstance().getUserInfo().getUserId();
        }
        Glide.with(this).load(iconUrl).into(ivOperaBalladSingingDetailsIcon);
        tvTitle.setText(repertoryName);
        tvOperaBalladSingingDetailsTitle.setText(repertoryName);
        tvOperaBalladSingingDetailsName.setText(categoryName);
        tvOperaBalladSingingDetailsDesp.setText(desp);
        tvOperaBalladSingingDetailsTrack.setText("播放全部" + trackCount + "回");
        // The adapter must exist before loadTrackList, because the response callback and
        // markPlayingTrack both use it.
        trackAdapter = new OperaBalladDetailsAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(trackAdapter);
        trackAdapter.setListener(new OperaBalladDetailsAdapter.OnSingingItemClickListener() {
            @Override
            public void onItemClick(int i, String title, String repertoryId, String img) {
                onTrackSelected(1, i, title, repertoryId, img);
            }
        });
        loadTrackList();
    }

    @OnClick({R.id.iv_audio_xia, R.id.iv_audio_shang, R.id.iv_back, R.id.iv_audio_list, R.id.rl_audio_switch, R.id.ll_opera_ballad_singing_details_playAll})
    public void onClick(View view) {
        // Until the service connects, every button except back and the list is ignored. This keeps
        // the playerBinder calls below from running on null.
        if (playerBinder == null && view.getId() != R.id.iv_back && view.getId() != R.id.iv_audio_list) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_audio_xia:
                playerBinder.next();
                break;
            case R.id.iv_audio_shang:
                playerBinder.previous();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_audio_list:
                // The popup opens only when the bar does not show that default label and a page
                // pick has cached a playlist repertory id.
                if (!"相声评书".equals(tvAudioTitle.getText().toString()) && !"".equals(MmkvManager.getString("audioListRepertoryId"))) {
                    AudioListBottomPop audioListBottomPop = new AudioListBottomPop(this, tvAudioTitle.getText().toString());
                    audioListBottomPop.setItemClick(new AudioListBottomPop.ItemClickListener() {
                        @Override
                        public void onItemClick(int pos, String title, String audioTrackId, String img) {
                            onTrackSelected(2, pos, title, audioTrackId, img);
                        }
                    });
                    new XPopup.Builder(this).asCustom(audioListBottomPop).show();
                }
                break;
            case R.id.ll_opera_ballad_singing_details_playAll:
                // Play-all starts the first track of the loaded list by title. Before the list
                // arrives, or when it is empty, the click does nothing.
                if (audioTrackList != null && audioTrackList.getResult() != null && !audioTrackList.getResult().isEmpty()) {
                    loadAudioImage();
                    playerBinder.playByTitle(audioTrackList.getResult().get(0).getTitle());
                }
                break;
            case R.id.rl_audio_switch:
                playerBinder.getPlayer();

                // Toggles on the service's current state. The button icon changes only in
                // serviceData, not here.
                if (playerBinder.isPlaying()) {
                    //暂停播放
                    playerBinder.pause();
                } else {
                    //继续播放
                    playerBinder.resume();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑服务
        unbindService(serviceConnection);
        if (adView != null) {
            adView.destroy();
        }
    }

    @BusUtils.Bus(tag = "serviceData")
    public void serviceData(String s) {
        // Fields are positional and comma-separated, so a title containing a comma shifts every
        // later field. Every event needs at least four fields because index 3 is parsed below, and
        // startaudio and restoreAudio also need six for updatePlayerUi. For example,
        // "pauseAudio,T,0,12" passes, while "pauseAudio" alone throws.
        String[] split = s.split(",");
        String logText = "数据==" + s;
        List<String> data = Arrays.asList(split);
        String title = data.get(1);
        // Fails on a malformed start time before any UI update
        Integer.valueOf(data.get(3)).intValue();

        // Unknown event names match no case and change nothing.
        switch (data.get(0)) {
            case "startaudio":
                // startaudio and restoreAudio show the same icon and take identical steps.
                ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_zanting);
                markPlayingTrack(title);
                updatePlayerUi(data);
                break;
            case "restoreAudio":
                ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_zanting);
                markPlayingTrack(title);
                updatePlayerUi(data);
                break;
            case "pauseAudio":
                ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_bofang);
                break;
        }
    }
}
