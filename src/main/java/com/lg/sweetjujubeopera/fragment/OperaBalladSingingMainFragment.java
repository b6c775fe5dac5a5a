/*
 * Hosts a tabbed pager of audio categories above a mini player bar that controls a bound
 * PlayerService. Category names come from a network request, and setupTabs turns each one into a
 * styled tab plus an OperaBalladSingingFragment page. The service binder is set once the
 * connection completes and is shared by the click handler and the bus handlers; clicks forward
 * play, pause, next and previous to it. Playback events arrive on the "serviceData" bus tag as
 * comma-separated strings, which update the bar and are mirrored into MmkvManager, and onDestroy
 * unbinds the service.
 */
package com.lg.sweetjujubeopera.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.lg.sweetjujubeopera.adapter.OperaBalladPagerAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.AudioCategoryListBean;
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
import com.lzy.okgo.request.GetRequest;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.common.core.manager.AppInfoManager;
import app.shared.core.manager.UserManager;

public class OperaBalladSingingMainFragment extends BaseFragment {
    /**
     * Category names from the last successful request, in server order; tab i and page i are both
     * built from name i.
     */
    private ArrayList<String> categoryNames;
    private ArrayList<OperaBalladSingingFragment> fragments;
    private OperaBalladPagerAdapter pagerAdapter;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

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

    @BindView(R.id.cpv_audio_switch)
    CircularProgressView cpvAudioSwitch;

    @BindView(R.id.iv_audio_switch)
    ImageView ivAudioSwitch;

    @BindView(R.id.rl_audio_switch)
    RelativeLayout rlAudioSwitch;

    @BindView(R.id.iv_audio_xia)
    ImageView ivAudioXia;

    @BindView(R.id.iv_audio_list)
    ImageView ivAudioList;

    /**
     * 0 when the binder reported playing at the last serviceData event, 1 otherwise; stored under
     * the "play" key.
     */
    private int playState = 0;
    /**
     * Null until onServiceConnected runs; onClick returns early for the playback buttons while it
     * is null.
     */
    private PlayerService.PlayerBinder playerBinder;
    /**
     * Copies of the last event's cover value, title, position, duration and progress, written
     * again to MmkvManager under matching keys on every event.
     */
    private String initImg = "", initTitle = "", initStart = "", initEnd = "", initProgress = "";
    /**
     * Sent as user_id by loadCategories; stays empty unless the user manager reports a non-empty
     * id.
     */
    private String userId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.opera_ballad_singing_main_fragment;
    }

    @Override
    protected void initView() {

        // Only a non-empty id replaces the empty default, so the request always gets a string.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getUserId())) {
            userId = UserManager.getInstance().getUserInfo().getUserId();
        }

        // The bar title depends on the application package: that one package shows 畅听, any other
        // shows 相声评书. onClick later reads this title to decide whether the list button opens a
        // popup.
        if (AppInfoManager.getInstance().getApplication().getPackageName().equals("com.valsator.shaoer")) {
            tvAudioTitle.setText("畅听");
        }else {
            tvAudioTitle.setText("相声评书");
        }
        // BIND_AUTO_CREATE creates the service if it is not running. Binding completes
        // asynchronously, so playerBinder can be used only after onServiceConnected.
        Intent startService = new Intent(getActivity(), PlayerService.class);
        Objects.requireNonNull(getActivity()).bindService(startService, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Stores the binder cast to PlayerService.PlayerBinder, so the service must return that type
     * from onBind. A disconnection does not reset the stored binder.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            playerBinder = (PlayerService.PlayerBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void initListener() {
        super.initListener();
        loadCategories();
    }

    /**
     * Requests the category list with user_id plus the common parameters. Only onSuccess is
     * overridden, so a failed request builds no tabs.
     */
    private void loadCategories() {
        String url = AppConfig.baseUrl + "m=getAudioCategoryList";
        GetRequest<String> request = OkGo.get(url);
        request.params("user_id", userId);
        request.params(AppConfig.getCommonParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Skips parsing once the fragment is detached; setupTabs checks isAdded again
                // before touching views.
                if (!OperaBalladSingingMainFragment.this.isDetached()) {
                    Gson parser = new Gson();
                    AudioCategoryListBean list = parser.fromJson(response.body(), AudioCategoryListBean.class);
                    if (list.isSuccess()) {
                        // A new list is built on each success and filled with the result strings
                        // in order.
                        categoryNames = new ArrayList<>();
                        for (int i = 0; i < list.getResult().size(); i++) {
                            categoryNames.add(list.getResult().get(i));
                        }
                        setupTabs();
                    }
                }

            }
        });
    }

    /**
     * Passes the value stored under "audioImg" to Glide as is; an empty stored value leaves the
     * current image.
     */
    private void loadAudioImage() {
        if (!"".equals(MmkvManager.getString("audioImg"))) {
            Glide.with(getContext()).load(MmkvManager.getString("audioImg")).into(ivAudioImg);
        }
    }

    /**
     * Builds one tab and one page per category name in the same loop, so tab position always
     * equals pager index.
     */
    private void setupTabs() {
        // The network callback can arrive after the fragment has been removed, and
        // getChildFragmentManager and getResources need an attached fragment.
        if (!isAdded()) {
            return;
        }
        // With this behavior, off-screen pages stay at STARTED and only the visible category page
        // reaches onResume.
        pagerAdapter = new OperaBalladPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        for (int i = 0; i < categoryNames.size(); i++) {
            final TextView tv = new TextView(getContext());
            tv.setText(categoryNames.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so this sets 16 sp;
            // the selected style uses 20 sp in the same way.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16f, getResources().getDisplayMetrics()));
            tv.setTextColor(getResources().getColor(R.color.home_opear_tab_normal));
            TabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setCustomView(tv);
            tabLayout.addTab(tabItem);
            fragments.add(OperaBalladSingingFragment.newInstance(categoryNames.get(i)));
        }
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // On selection the tab's custom TextView is restyled and the pager moves to the tab's
        // position; on unselection the normal style returns.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HashMap<String, String> tabSelected = new HashMap<>();

                TextView tv = (TextView) tab.getCustomView();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20f, getResources().getDisplayMetrics()));
                tv.setTextColor(getResources().getColor(R.color.home_opera_tab_selected));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView tv = (TextView) tab.getCustomView();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16f, getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setTextColor(getResources().getColor(R.color.home_opear_tab_normal));
            }
        });
        // Reports swipes back to the TabLayout, which selects the matching tab and so triggers the
        // listener above.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(0);
        // addTab selects the first tab before the listener is attached, so onTabSelected never
        // styles it; this block applies the selected look by hand.
        TextView tv = (TextView) tabLayout.getTabAt(0).getCustomView();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20f, getResources().getDisplayMetrics()));
        tv.setTextColor(getResources().getColor(R.color.home_opera_tab_selected));
        tv.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 点击事件
     */

    @OnClick({R.id.rl_audio_switch, R.id.iv_audio_xia, R.id.iv_audio_shang, R.id.iv_audio_list})
    public void onClick(View view) {
        // The list button may pass without a binder because its popup checks playerBinder before
        // playing; the other three buttons use it at once.
        if (playerBinder == null && view.getId() != R.id.iv_audio_list) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_audio_switch:
                playerBinder.getPlayer();
                // Toggles by the binder's current state; the play/pause icon is not changed here
                // but by the serviceData events that follow.
                if (playerBinder.isPlaying()) {
                    playerBinder.pause();
                } else {
                    playerBinder.resume();
                }
                break;
            case R.id.iv_audio_xia:
                playerBinder.next();
                break;
            case R.id.iv_audio_shang:
                playerBinder.previous();
                break;
            case R.id.iv_audio_list:
                // With the 相声评书 title the list button does nothing; otherwise the popup opens only
                // when a non-empty value is stored under audioListRepertoryId.
                if ("相声评书".equals(tvAudioTitle.getText().toString())) {

                } else {
                    if (!"".equals(MmkvManager.getString("audioListRepertoryId"))) {
                        AudioListBottomPop pop = new AudioListBottomPop(getContext(), tvAudioTitle.getText().toString());
                        pop.setItemClick(new AudioListBottomPop.ItemClickListener() {
                            @Override
                            public void onItemClick(int position, String audioName, String audioUrl, String musicPlayTime) {
                                if (playerBinder != null) {
                                    playerBinder.playByTitle(audioName);
                                }
                            }
                        });
                        // asCustom applies the builder's options to pop, and show() is then called
                        // on pop itself.
                        new XPopup.Builder(getContext()).asCustom(pop);
                        pop.show();
                    }
                }
                break;
            default:

                break;
        }
    }

    /**
     * Precondition: data needs at least six comma-separated fields, for example "startaudio,Title
     * A,300,12,4,Title A". Field 0 is the event name, 1 the title, 2 total duration, 3 current
     * position, 4 progress and 5 the title compared with the bar.
     */
    @BusUtils.Bus(tag = "serviceData")
    public void serviceData(String data) {
        String s = "数据==" + data;

        List<String> dataList = Arrays.asList(data.split(","));

        String audioTitle = dataList.get(1);



        // playState is derived from the binder, not from the event name; 0 means playing.
        playerBinder.getPlayer();
        if (playerBinder.isPlaying()) {
            playState = 0;
        } else {
            playState = 1;
        }

        // The five values and playState are stored for every event, unknown event names included,
        // before the switch decides the UI change.
        initImg = MmkvManager.getString("audioImg");
        initTitle = dataList.get(5);
        initStart = dataList.get(3);
        initEnd = dataList.get(2);
        initProgress = dataList.get(4);

        MmkvManager.put("play", playState);
        MmkvManager.put("initImg", initImg);
        MmkvManager.put("initTitle", initTitle);
        MmkvManager.put("initStart", initStart);
        MmkvManager.put("initEnd", initEnd);
        MmkvManager.put("initProgress", initProgress);

        // Names are matched case-sensitively. startaudio and restoreAudio show xiangsheng_zanting
        // and refresh the bar; pauseAudio only shows xiangsheng_bofang.
        switch (dataList.get(0)) {
            case "startaudio":
                ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_zanting);
                updatePlayInfo(dataList);
                break;

            case "pauseAudio":
                ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_bofang);
                break;
            case "restoreAudio":
                ivAudioSwitch.setImageResource(R.mipmap.xiangsheng_zanting);
                updatePlayInfo(dataList);
                break;

            default:
                break;
        }
    }

    /**
     * Title, total duration and cover change only when the bar text differs from field 5, while
     * position and progress update on every call. Fields 2 to 4 must parse as integers. Trace: the
     * bar shows "Title A" and the event has "Title B" in fields 1 and 5, with 300, 12 and 0 in
     * fields 2 to 4. The bar then reads Title B, the end text is "/" plus formatDuration(300), the
     * start text is formatDuration(12) and the progress is 1.
     */
    private void updatePlayInfo(List<String> dataList) {
        // 更新标题
        if (!tvAudioTitle.getText().toString().equals(dataList.get(5))) {
            tvAudioTitle.setText(dataList.get(1));

            // 更新总时长
            String endTime = "/" + TimeFormatUtils.formatDuration(Integer.valueOf(dataList.get(2)));
            tvAudioEndTime.setText(endTime);

            // 更新封面图片
            loadAudioImage();
        }

        String startTime = TimeFormatUtils.formatDuration(Integer.valueOf(dataList.get(3)));
        tvAudioStartTime.setText(startTime);

        // 更新进度条
        if (Integer.valueOf(dataList.get(4)) == 0) {
            cpvAudioSwitch.setProgress(1);
        } else {
            cpvAudioSwitch.setProgress(Integer.valueOf(dataList.get(4)));
        }

    }


    /**
     * Pauses playback if it is running when a "fragmentData" bus event arrives. It reads
     * playerBinder directly, so the service must already be connected.
     */
    @BusUtils.Bus(tag = "fragmentData")
    public void fragmentData() {
        if (playerBinder.isPlaying()) {
            playerBinder.pause();
        }
    }

    /**
     * 解绑Service
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the bindService call in initView.
        getActivity().unbindService(serviceConnection);
    }
}
