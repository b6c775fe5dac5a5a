/*
 * Wires the main fragment's layout to its fields. Eight views are looked up by id and type; four
 * more are looked up, cast and given debounced click listeners that each call target.onClick with
 * the clicked view, where the view id picks the action. Every lookup is required, so each id must
 * exist in the inflated layout with a compatible type.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lg.sweetjujubeopera.view.CircularProgressView;
import com.valsator.xiqu.R;

public class OperaBalladSingingMainFragment_ViewBinding implements Unbinder {

    @UiThread
    public OperaBalladSingingMainFragment_ViewBinding(final OperaBalladSingingMainFragment target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ivAudioImg = Utils.findRequiredViewAsType(source, R.id.iv_audio_img, "field 'ivAudioImg'", ImageView.class);
        target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
        target.tvAudioStartTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_startTime, "field 'tvAudioStartTime'", TextView.class);
        target.tvAudioEndTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_endTime, "field 'tvAudioEndTime'", TextView.class);
        // Lookup and cast are separate steps so that the same View object is stored in the field
        // and also given the listener; the description string names both for the error message.
        View view = Utils.findRequiredView(source, R.id.iv_audio_shang, "field 'ivAudioShang' and method 'onClick'");
        target.ivAudioShang = Utils.castView(view, R.id.iv_audio_shang, "field 'ivAudioShang'", ImageView.class);
        // ButterKnife's debouncer ignores further taps on any debounced view until its posted
        // re-enable runs, so a double tap on the play toggle cannot pause and resume in one go.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.cpvAudioSwitch = Utils.findRequiredViewAsType(source, R.id.cpv_audio_switch, "field 'cpvAudioSwitch'", CircularProgressView.class);
        target.ivAudioSwitch = Utils.findRequiredViewAsType(source, R.id.iv_audio_switch, "field 'ivAudioSwitch'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.rl_audio_switch, "field 'rlAudioSwitch' and method 'onClick'");
        target.rlAudioSwitch = Utils.castView(view1, R.id.rl_audio_switch, "field 'rlAudioSwitch'", RelativeLayout.class);
        // Same pattern for the play/pause container, whose id selects the toggle branch in
        // onClick.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_audio_xia, "field 'ivAudioXia' and method 'onClick'");
        target.ivAudioXia = Utils.castView(view2, R.id.iv_audio_xia, "field 'ivAudioXia'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_audio_list, "field 'ivAudioList' and method 'onClick'");
        target.ivAudioList = Utils.castView(view3, R.id.iv_audio_list, "field 'ivAudioList'", ImageView.class);
        // The list button is wired the same way; onClick lets it through even before the service
        // is bound.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Nothing is cleared: the fields and click listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
