/*
 * Fills the popup's view fields and click handlers. ButterKnife.bind(this) finds the class named
 * after the target with the _ViewBinding suffix and runs this constructor on the popup's view.
 * Each required lookup throws when its id is missing, and the description string names the field
 * in that error.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class AudioListBottomPop_ViewBinding implements Unbinder {

    @UiThread
    public AudioListBottomPop_ViewBinding(final AudioListBottomPop target, View source) {
        target.rvAudioListBottompop = Utils.findRequiredViewAsType(source, R.id.rv_audio_list_bottompop, "field 'rvAudioListBottompop'", RecyclerView.class);
        target.tvAudioListBottompop = Utils.findRequiredViewAsType(source, R.id.tv_audio_list_bottompop, "field 'tvAudioListBottompop'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.view_audio_list_bottompop, "field 'viewAudioListBottompop' and method 'onClick'");
        target.viewAudioListBottompop = view;
        // Both clickable views go to target.onClick through DebouncingOnClickListener, which drops
        // rapid repeat clicks, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_audio_list_bottompop_guanbi, "field 'tvAudioListBottompopGuanbi' and method 'onClick'");
        // castView checks that the close view is a TextView before it is assigned.
        target.tvAudioListBottompopGuanbi = Utils.castView(view, R.id.tv_audio_list_bottompop_guanbi, "field 'tvAudioListBottompopGuanbi'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
