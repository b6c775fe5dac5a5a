/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id in source and assigns it to the matching field on target.
 * The six views bound to onClick also get a listener that forwards the clicked view to
 * target.onClick, which then switches on its id. It relies on those fields and onClick being
 * accessible from this package.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.sweetjujubeopera.view.CircularProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

public class OperaBalladSingingDetailsNewActivity_ViewBinding implements Unbinder {
    /**
     * Must run on the main thread. Any id missing from source makes the required lookup throw,
     * with the quoted field description in the message, so the layout and this constructor have to
     * change together.
     */
    @UiThread
    public OperaBalladSingingDetailsNewActivity_ViewBinding(OperaBalladSingingDetailsNewActivity target, View source) {
        // Reused for each clickable view, so the setOnClickListener call right after each
        // assignment attaches to the view just found.
        View view;
        // findRequiredView fetches the view, and castView checks it against ImageView before it is
        // stored.
        target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The debouncing base class drops further clicks that arrive before its posted re-enable
        // runs, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Views without a click binding are only looked up and type-checked.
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
        target.ivAudioShang = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_audio_shang, "field 'ivAudioShang' and method 'onClick'"), R.id.iv_audio_shang, "field 'ivAudioShang'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The icon has no click binding; only rl_audio_switch forwards to onClick for play and
        // pause.
        target.ivAudioSwitch = Utils.findRequiredViewAsType(source, R.id.iv_audio_switch, "field 'ivAudioSwitch'", ImageView.class);
        target.ivAudioXia = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_audio_xia, "field 'ivAudioXia' and method 'onClick'"), R.id.iv_audio_xia, "field 'ivAudioXia'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ivAudioList = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_audio_list, "field 'ivAudioList' and method 'onClick'"), R.id.iv_audio_list, "field 'ivAudioList'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Its case in the activity's onClick starts the first loaded track.
        target.llOperaBalladSingingDetailsPlayAll = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_opera_ballad_singing_details_playAll, "field 'llOperaBalladSingingDetailsPlayAll' and method 'onClick'"), R.id.ll_opera_ballad_singing_details_playAll, "field 'llOperaBalladSingingDetailsPlayAll'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rlAudioSwitch = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_audio_switch, "field 'rlAudioSwitch' and method 'onClick'"), R.id.rl_audio_switch, "field 'rlAudioSwitch'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.cpvAudioSwitch = Utils.findRequiredViewAsType(source, R.id.cpv_audio_switch, "field 'cpvAudioSwitch'", CircularProgressView.class);
    }

    /**
     * Empty, so after unbind is called the fields keep their views and the listeners stay
     * attached.
     */
    @Override
    public void unbind() {
    }
}
