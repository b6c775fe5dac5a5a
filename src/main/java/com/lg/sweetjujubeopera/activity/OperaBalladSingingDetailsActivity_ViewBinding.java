/*
 * Connects an OperaBalladSingingDetailsActivity to its inflated layout. The constructor finds each
 * view by id under source, casts it to the field's type and assigns it to the target. It attaches
 * a DebouncingOnClickListener to the six clickable views, and every one of them forwards to
 * target.onClick. unbind does nothing, so views and listeners stay attached after it is called.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.view.CircularProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

public class OperaBalladSingingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup uses a "required" helper, so an id that is missing from the layout throws during
   * construction. The string argument names the field and method for that error message. For
   * example, a layout without R.id.iv_back fails on the first lookup, before any field is set.
   */
  @UiThread
  public OperaBalladSingingDetailsActivity_ViewBinding(OperaBalladSingingDetailsActivity target,
      View source) {
    View view;
    // For a clickable view the plain View is kept in the local view, so the listener can be set on
    // it after the cast into the typed field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The debouncing listener drops a rapid second click, so a quick double tap reaches onClick
    // once. It passes the clicked view itself, and onClick switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are looked up and cast in one call, and no listener is added.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivOperaBalladSingingDetailsIcon = Utils.findRequiredViewAsType(source, R.id.iv_opera_ballad_singing_details_icon, "field 'ivOperaBalladSingingDetailsIcon'", ImageView.class);
    target.tvOperaBalladSingingDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_opera_ballad_singing_details_title, "field 'tvOperaBalladSingingDetailsTitle'", TextView.class);
    target.tvOperaBalladSingingDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_opera_ballad_singing_details_name, "field 'tvOperaBalladSingingDetailsName'", TextView.class);
    target.tvOperaBalladSingingDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_opera_ballad_singing_details_type, "field 'tvOperaBalladSingingDetailsType'", TextView.class);
    target.tvOperaBalladSingingDetailsDesp = Utils.findRequiredViewAsType(source, R.id.tv_opera_ballad_singing_details_desp, "field 'tvOperaBalladSingingDetailsDesp'", TextView.class);
    target.tvOperaBalladSingingDetailsTrack = Utils.findRequiredViewAsType(source, R.id.tv_opera_ballad_singing_details_track, "field 'tvOperaBalladSingingDetailsTrack'", TextView.class);
    target.ivAudioImg = Utils.findRequiredViewAsType(source, R.id.iv_audio_img, "field 'ivAudioImg'", ImageView.class);
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
    target.tvAudioStartTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_startTime, "field 'tvAudioStartTime'", TextView.class);
    target.tvAudioEndTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_endTime, "field 'tvAudioEndTime'", TextView.class);
    // The previous, next, list, play-all and play/pause views are wired the same way as the back
    // button; the local view is reused for each.
    view = Utils.findRequiredView(source, R.id.iv_audio_shang, "field 'ivAudioShang' and method 'onClick'");
    target.ivAudioShang = Utils.castView(view, R.id.iv_audio_shang, "field 'ivAudioShang'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAudioSwitch = Utils.findRequiredViewAsType(source, R.id.iv_audio_switch, "field 'ivAudioSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_xia, "field 'ivAudioXia' and method 'onClick'");
    target.ivAudioXia = Utils.castView(view, R.id.iv_audio_xia, "field 'ivAudioXia'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_list, "field 'ivAudioList' and method 'onClick'");
    target.ivAudioList = Utils.castView(view, R.id.iv_audio_list, "field 'ivAudioList'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opera_ballad_singing_details_playAll, "field 'llOperaBalladSingingDetailsPlayAll' and method 'onClick'");
    target.llOperaBalladSingingDetailsPlayAll = Utils.castView(view, R.id.ll_opera_ballad_singing_details_playAll, "field 'llOperaBalladSingingDetailsPlayAll'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audio_switch, "field 'rlAudioSwitch' and method 'onClick'");
    target.rlAudioSwitch = Utils.castView(view, R.id.rl_audio_switch, "field 'rlAudioSwitch'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress ring is bound last; the activity's timer ticks call setProgress on it.
    target.cpvAudioSwitch = Utils.findRequiredViewAsType(source, R.id.cpv_audio_switch, "field 'cpvAudioSwitch'", CircularProgressView.class);
  }

  /**
   * The body is empty: the fields are not cleared and the click listeners are not removed.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
