/*
 * Checks the WeChat login screen. With the WeChat package installed, the login click opens WeChat,
 * and the answer that weChatAnswers delivers to the app's WXEntryActivity signs the user in, saves
 * the open id and posts one LoginSuccessEvent. A refusal broadcast must leave the user signed out
 * with the screen still open. The consent dialog must survive recreation, and its cancel button
 * must close it. The test instance is registered on the default EventBus only while the login test
 * runs, so that onLogin can count events.
 */
package com.lg.sweetjujubeopera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.lg.sweetjujubeopera.activity.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valsator.xiqu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.core.event.LoginSuccessEvent;
import app.shared.core.manager.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {
    /**
     * Incremented by onLogin on the thread that EventBus posts from. The login test waits for it
     * to reach 1.
     */
    private int loginEvents;

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        loginEvents++;
    }

    /** Puts the WeChat app on the device. */
    static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A PackageInfo with only packageName set is enough for the package manager to report the
        // package as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Plays WeChat's part after the user allows the login: its answer to <applicationId>.wxapi.WXEntryActivity. */
    static void weChatAnswers(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle writes the response fields, including code, into the extras that the entry
        // activity reads.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", 0x27000D00);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed from the same content, SDK version and package as the extras
        // set next to it, so changing any of those values here means changing this call's
        // arguments as well.
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
        extras.putInt("_wxapi_command_type", 1);
        Intent answer = new Intent().setClassName("com.valsator.xiqu", "com.valsator.xiqu.wxapi.WXEntryActivity").putExtras(extras);
        // The entry is declared under the application id and resolves to a target activity. That
        // target is the class that gets built.
        String entry = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(answer, 0).activityInfo.targetActivity;
        Robolectric.buildActivity(Class.forName(entry).asSubclass(Activity.class), answer).setup();
    }

    @Test
    public void weChatLoginSavesTheUserAndTellsSubscribers() throws Exception {
        installWeChat();
        EventBus.getDefault().register(this);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Without this click, the login click shows the consent dialog, as the last test
            // shows. With it, the login click goes straight to the other app.
            login.findViewById(R.id.indicator).performClick();
            login.findViewById(R.id.login).performClick();
            assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());

            weChatAnswers("c0de");
            waitFor(() -> loginEvents == 1);

            assertTrue(UserManager.getInstance().isLogin());
            // The open id saved for code c0de is openid_c0de.
            assertEquals("openid_c0de", SPUtils.getInstance().getString("open_id"));
            assertTrue(login.isFinishing());
        } finally {
            // Unregistered in finally so that a failed run does not leave this instance on the
            // shared default bus.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void refusedWeChatLoginLeavesTheUserOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A wx_result broadcast with result -1 takes the refusal path. setPackage limits the
        // broadcast to this app.
        login.sendBroadcast(new Intent("wx_result").setPackage(login.getPackageName()).putExtra("result", -1));
        // The condition holds at once, so this only idles the looper once, letting the receiver
        // run before the checks.
        waitFor(() -> true);
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void consentDialogOutlivesRecreationAndItsCancelClosesIt() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // recreate destroys the activity and rebuilds it from saved state, so the dialog showing
        // afterwards has to be restored by the new screen.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog restored = ShadowDialog.getLatestDialog();
        assertTrue(restored.isShowing());
        restored.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(restored.isShowing());
    }
}
