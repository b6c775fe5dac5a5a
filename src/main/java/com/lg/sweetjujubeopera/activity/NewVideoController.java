/*
 * Builds a player controller on GestureVideoController that adds a lock button, a loading spinner
 * and two modes: video, where menuBox is offered, and audio-only, where tingBox shows an animated
 * voice wave. initView looks up views from the new_video_controller layout and wires clicks to
 * onClick, which switches mode, toggles the lock and reports each mode change to the listener set
 * through setCallBack. The library's state callbacks adjust the spinner, lock and menus, and
 * addComponents attaches the standard title, prepare, complete, error, control and gesture
 * components.
 */
package com.lg.sweetjujubeopera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsator.xiqu.R;

import xyz.doikki.videoplayer.util.PlayerUtils;

import me.xfans.lib.voicewaveview.VoiceWaveView;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.GestureVideoController;

public class NewVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * 锁定屏幕
     */
    ImageView ivLock;
    /**
     * 加载中
     */
    ProgressBar progressLoading;
    /**
     * menuBox is shown in video mode and hidden in audio-only mode, and onVisibilityChanged keeps
     * it hidden while tingBox is visible.
     */
    LinearLayout menuBox;
    ImageView ivTouping;
    ImageView ivShouting;
    /**
     * tingBox holds voiceWaveView as the audio-only panel, and both kanBtn and ivGaunkan switch
     * back to video mode.
     */
    LinearLayout tingBox;
    VoiceWaveView voiceWaveView;
    LinearLayout kanBtn;
    ImageView ivGaunkan;
    /**
     * Null until setCallBack is called, and onClick checks for null before each mode report.
     */
    private VideoModeListener callBack;

    /**
     * Receives the mode chosen in onClick: MODE_MUSIC after the shouting button, and MODE_VIDEO
     * after kanBtn or ivGaunkan.
     */
    public interface VideoModeListener {
        void onModeChanged(PlayMode mode);
    }

    public enum PlayMode {
        MODE_VIDEO,
        MODE_MUSIC
    }

    public NewVideoController(@NonNull Context context) {
        this(context, null);
    }

    public NewVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, passing null attributes and style 0 as needed.
     */
    public NewVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Every id looked up in initView must exist in this layout; otherwise findViewById returns
        // null and the setOnClickListener call that follows fails.
        return R.layout.new_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        ivLock = findViewById(R.id.lock);
        progressLoading = findViewById(R.id.loading);

        menuBox = findViewById(R.id.menu_box);
        ivShouting = findViewById(R.id.shouting);
        ivTouping = findViewById(R.id.touping);
        ivShouting.setOnClickListener(this);
        ivTouping.setOnClickListener(this);
        tingBox = findViewById(R.id.ting_box);
        voiceWaveView = findViewById(R.id.voiceWaveView0);
        kanBtn = findViewById(R.id.kan_btn);
        ivGaunkan = findViewById(R.id.gaunkan);
        kanBtn.setOnClickListener(this);
        ivGaunkan.setOnClickListener(this);
        ivLock.setOnClickListener(this);

//        初始化音浪动画
        voiceWaveView.addHeader(1);
        // Set up once here. The addBody values run 3, 6, 12, 24, 12, 6, 3, 8 twice, then end with a
        // final 3.
        voiceWaveView.addHeader(1);
        voiceWaveView.addHeader(1);
        voiceWaveView.addHeader(1);
        voiceWaveView.addHeader(1);
        voiceWaveView.addHeader(1);
        voiceWaveView.addBody(3);
        voiceWaveView.addBody(6);
        voiceWaveView.addBody(12);
        voiceWaveView.addBody(24);
        voiceWaveView.addBody(12);
        voiceWaveView.addBody(6);
        voiceWaveView.addBody(3);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(3);
        voiceWaveView.addBody(6);
        voiceWaveView.addBody(12);
        voiceWaveView.addBody(24);
        voiceWaveView.addBody(12);
        voiceWaveView.addBody(6);
        voiceWaveView.addBody(3);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(3);
        // Six addFooter(1) calls mirror the six addHeader(1) calls above, so the body values sit
        // between equal runs of 1.
        voiceWaveView.addFooter(1);
        voiceWaveView.addFooter(1);
        voiceWaveView.addFooter(1);
        voiceWaveView.addFooter(1);
        voiceWaveView.addFooter(1);
        voiceWaveView.addFooter(1);
    }

    /**
     * 切换加载进度条显示和隐藏
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        // The library's own handling runs first, and the cases below only adjust the spinner and
        // the lock icon. Example: state 1 or 6 shows progressLoading, and a later state 3 hides it
        // again. States 0 and 5 both deselect ivLock, and 5 also hides it.
        super.onPlayStateChanged(playState);
        switch (playState) {
            case 0:
                ivLock.setSelected(false);
                progressLoading.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case 2:
            case 7:
                progressLoading.setVisibility(View.GONE);
                break;
            case 6:
            case 1:
                progressLoading.setVisibility(View.VISIBLE);
                break;
            case 5:
                progressLoading.setVisibility(View.GONE);
                ivLock.setVisibility(View.GONE);
                ivLock.setSelected(false);
                break;
            case -1:
                progressLoading.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPlayerStateChanged(int screenState) {
        // Case 10 resizes the controller and hides the lock. Case 11 hides both mode panels and
        // ivGaunkan, and shows the lock only while the controls are showing.
        super.onPlayerStateChanged(screenState);
        switch (screenState) {
            case 10:
                // The controller is set to match its parent in width and height.
                setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ivLock.setVisibility(View.GONE);
                break;
            case 11:
                menuBox.setVisibility(View.GONE);
                tingBox.setVisibility(View.GONE);
                ivGaunkan.setVisibility(View.GONE);
                if (isShowing()) {
                    ivLock.setVisibility(View.VISIBLE);
                } else {
                    ivLock.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // Margins are adjusted only when mActivity is non-null and hasCutout() holds. Orientations other than the
        // three below keep their current margins.
        if (mActivity != null && hasCutout()) {
            Activity activity = mActivity;
            int orientation = activity.getRequestedOrientation();
            // Worked numbers: if dp2px gives 48 px and getCutoutHeight gives 80 px, landscape sets
            // the lock's left and right margins to 128 px, while portrait and reverse landscape
            // use 48 px.
            int dp24 = PlayerUtils.dp2px(getContext(), 24f);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // The cast requires ivLock's layout params to be FrameLayout.LayoutParams, so its
                // parent in the layout must be a FrameLayout.
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) ivLock.getLayoutParams();
                // setMargins changes the params object in place and requests no layout, so the new
                // margins apply on the next layout pass.
                lblp.setMargins(dp24, 0, dp24, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) ivLock.getLayoutParams();
                lblp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) ivLock.getLayoutParams();
                lblp.setMargins(dp24, 0, dp24, 0);
            }
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // Only the selected state and a toast change here. Visibility is handled in onVisibilityChanged.
        if (isLocked) {
            ivLock.setSelected(true);
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            ivLock.setSelected(false);
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isLocked, Animation anim) {
        // When mControlWrapper.isFullScreen() is true the lock is made visible only if it is GONE, so the animation does
        // not replay on an icon that is already visible. Otherwise only menuBox follows the flag, staying hidden in audio-only mode.
        if (mControlWrapper.isFullScreen()) {
            if (isLocked) {
                if (ivLock.getVisibility() == GONE) {
                    ivLock.setVisibility(VISIBLE);
                    if (anim != null) {
                        ivLock.startAnimation(anim);
                    }
                }
            } else {
                ivLock.setVisibility(GONE);
                if (anim != null) {
                    ivLock.startAnimation(anim);
                }
            }
        } else {
            if (isLocked) {
                // Example: in audio-only mode tingBox is VISIBLE, so menuBox stays GONE; in video
                // mode it becomes VISIBLE.
                menuBox.setVisibility(tingBox.getVisibility() == View.VISIBLE ? GONE : View.VISIBLE);
            } else {
                menuBox.setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // When isLocked() holds, the controls are shown with a tip and the event is consumed, so nothing
        // below runs.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }

        if (mControlWrapper.isFullScreen()) {
            // The result of stopFullScreen is returned as whether the back event was consumed.
            return stopFullScreen();
        }
        // voiceWaveView.stop() runs only on the path that falls through to super.onBackPressed().
        voiceWaveView.stop();
        return super.onBackPressed();
    }

    /**
     * Adds the complete, error, prepare and title components in one call, then a live or VOD
     * control bar, then gesture handling. isLive also decides whether seeking by swipe is allowed.
     */
    public void addComponents(
            String title,
            boolean isLive//是否为直播需要
    ) {
        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(completeView, errorView, prepareView, titleView);

        if (isLive) {
            addControlComponent(new LiveControlView(getContext()));
        } else {
            addControlComponent(new VodControlView(getContext()));
        }

//        滑动控制视图
        GestureView gestureControlView = new GestureView(getContext());
        addControlComponent(gestureControlView);

//        根据是否为直播决定是否需要滑动调节进度
        setCanChangePosition(!isLive);
    }

    @Override
    public void onClick(View v) {
        // Switching on R.id values requires those ids to be compile-time constants, as they are in
        // an app module.
        switch (v.getId()) {
            case R.id.gaunkan:
            case R.id.kan_btn:
                // Returning to video mode brings menuBox back and hides the audio panel and its
                // switch button.
                menuBox.setVisibility(View.VISIBLE);
                tingBox.setVisibility(View.GONE);
                ivGaunkan.setVisibility(View.GONE);
                if (callBack != null) {
                    callBack.onModeChanged(PlayMode.MODE_VIDEO);
                }
                break;
            case R.id.lock:
                // Lock changes go through mControlWrapper rather than setting ivLock directly;
                // onLockStateChanged then sets the icon's selected state.
                mControlWrapper.toggleLockState();
                break;
            case R.id.shouting:
                // Audio-only mode swaps the panels, shows ivGaunkan as the way back and starts the
                // wave animation before the listener is told.
                menuBox.setVisibility(View.GONE);
                tingBox.setVisibility(View.VISIBLE);
                ivGaunkan.setVisibility(View.VISIBLE);
                voiceWaveView.start();
                if (callBack != null) {
                    callBack.onModeChanged(PlayMode.MODE_MUSIC);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops mode reports, since onClick checks for
     * null.
     */
    public void setCallBack(VideoModeListener callBack) {
        this.callBack = callBack;
    }

    public VideoModeListener getCallBack() {
        return callBack;
    }
}
