/*
 * Wires twelve views of the target's layout, found by id under the given root, into the target's
 * fields. Eleven of them also get a click listener that forwards to the target's single onClick,
 * so onClick has to tell them apart by the view it receives. Each lookup goes into one local view,
 * so the same instance gets both the field and the listener. The constructor does all the binding.
 */
package com.lg.sweetjujubeopera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Runs on the main thread after the layout is inflated. A missing id throws before the later
     * views are bound, so the target is left with only the fields assigned up to that point.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        View view;
        // findRequiredView checks only that the id exists, and castView then checks the class.
        // That is why one description string names both the field and the click method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.rl_Browsing_history, "field 'rlBrowsingHistory' and method 'onClick'");
        target.rlBrowsingHistory = Utils.castView(view, R.id.rl_Browsing_history, "field 'rlBrowsingHistory'", RelativeLayout.class);
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // reset has been posted back to the main thread, so a fast double tap calls onClick once.
        // The debouncing state is shared by all such listeners, so a quick tap on a second row is
        // dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The argument is the clicked view itself, the same instance stored in the field
                // above.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_Clear_cache, "field 'rlClearCache' and method 'onClick'");
        target.rlClearCache = Utils.castView(view, R.id.rl_Clear_cache, "field 'rlClearCache'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_Give_good, "field 'rlGiveGood' and method 'onClick'");
        target.rlGiveGood = Utils.castView(view, R.id.rl_Give_good, "field 'rlGiveGood'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This one is bound as a plain View, with no cast and no listener. Any widget class at
        // this id is accepted, and tapping it never reaches onClick.
        target.rlGiveGoodLine = Utils.findRequiredView(source, R.id.rl_Give_good_line, "field 'rlGiveGoodLine'");
        view = Utils.findRequiredView(source, R.id.rl_About_us, "field 'rlAboutUs' and method 'onClick'");
        target.rlAboutUs = Utils.castView(view, R.id.rl_About_us, "field 'rlAboutUs'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout' and method 'onClick'");
        target.layoutLogout = Utils.castView(view, R.id.layout_logout, "field 'layoutLogout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // An ImageView is bound and made clickable like the rows. castView throws if the layout
        // puts another widget class at this id.
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nick, "field 'nickName' and method 'onClick'");
        target.nickName = Utils.castView(view, R.id.nick, "field 'nickName'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // logout is a separate TextView from layoutLogout above, and each gets its own listener.
        // onClick can receive either one.
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sczx, "field 'sczx' and method 'onClick'");
        target.sczx = Utils.castView(view, R.id.sczx, "field 'sczx'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yjfk, "field 'yjfk' and method 'onClick'");
        target.yjfk = Utils.castView(view, R.id.yjfk, "field 'yjfk'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Adding a clickable row takes a new id in the layout, a new field on the target and a
        // block like this one. The target's onClick must also handle the new view.
        view = Utils.findRequiredView(source, R.id.no_ad_layout, "field 'noAdLayout' and method 'onClick'");
        target.noAdLayout = Utils.castView(view, R.id.no_ad_layout, "field 'noAdLayout'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
