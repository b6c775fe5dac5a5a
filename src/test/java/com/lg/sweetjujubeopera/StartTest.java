/*
 * Checks how the app starts. On the first start the splash screen asks for consent: agreeing
 * stores the choice and opens MainActivity with the opera home shown, while refusing ends the app
 * and stores nothing. Later starts skip the dialog, even when the config request fails. Main keeps
 * its home fragment after recreation, and an early tap on the mini player does not crash it. MyApp
 * counts active days from stored values in MmkvManager. Tests set keys such as sp_key_first_use
 * before building the splash screen, because the splash screen reads them while it is created.
 */
package com.lg.sweetjujubeopera;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lg.sweetjujubeopera.activity.HotListActivity;
import com.lg.sweetjujubeopera.activity.MainActivity;
import com.lg.sweetjujubeopera.activity.SearchActivity;
import com.lg.sweetjujubeopera.activity.SplashActivity;
import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.fragment.HomeOperaFragment;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.service.PlayerService;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.valsator.xiqu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.core.manager.AppSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksConsentAndAgreeingOpensTheOperaHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.yes_agree).performClick();
        // The consent is stored as soon as the agree button is clicked, before the next screen
        // opens.
        assertTrue(MmkvManager.getBoolean("sp_key_first_use"));
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFirstInstalled tells MainActivity this is the first start. laterStartGoesStraightOn
        // expects it to be false.
        assertTrue(next.getBooleanExtra("isFirstInstalled", false));
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof HomeOperaFragment);
        assertTrue(home.isVisible());
        // Main starts PlayerService while it is being created.
        assertEquals(PlayerService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.music).performClick();
        assertEquals(HotListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.layout_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The two tab clicks only queue fragment transactions. After the idle, the first tab's
        // fragment is added and the second tab's fragment is the visible one.
        main.findViewById(R.id.layout_square).performClick();
        main.findViewById(R.id.layout_mine).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("BrowseHistoryFragment").isAdded());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MyFragment").isVisible());
    }

    @Test
    public void recreatedMainKeepsTheOperaHomeShown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof HomeOperaFragment);
        assertTrue(home.isVisible());
    }

    @Test
    public void earlyTapOnTheMiniPlayerDoesNotCrash() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.layout_health).performClick();
        // The ballad page is put in place without idling the looper, so the mini player is tapped
        // before any posted work has run.
        main.getSupportFragmentManager().executePendingTransactions();

        main.findViewById(R.id.rl_audio_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("OperaBalladSingingMainFragment").isVisible());
        controller.pause().stop().destroy();  // takes the 畅听 page, still without a binder, off BusUtils for later tests
    }

    @Test
    public void refusingConsentEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.no_agree).performClick();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing is stored on refusal, so the next start asks again.
        assertFalse(MmkvManager.getBoolean("sp_key_first_use"));
    }

    @Test
    public void laterStartGoesStraightOn() throws Exception {
        MmkvManager.put("sp_key_first_use", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isFirstInstalled", true));
    }

    @Test
    public void failedConfigRequestStillOpensMain() throws Exception {
        MmkvManager.put("sp_key_first_use", true);
        // Only the config request is meant to fail, yet the splash screen must still open main.
        AppConfig.baseUrl = "http://127.0.0.1:1/xiqu?";
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        } finally {
            AppConfig.init();
        }
    }

    @Test
    public void activeDaysCountLaunchDays() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // The app's own start for this test counts as the first active day.
        assertEquals(1, AppSession.getInstance().getActiveDays());

        MmkvManager.put("sp_key_activity_days", 5);
        // A last launch three days ago makes this a new active day, so the stored 5 becomes 6 on
        // the next onCreate.
        MmkvManager.put("sp_key_last_timestamp", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        app.onCreate();
        assertEquals(6, AppSession.getInstance().getActiveDays());

        // A second onCreate on the same day leaves the count at 6, both in the session and in the
        // stored value.
        app.onCreate();
        assertEquals(6, AppSession.getInstance().getActiveDays());
        assertEquals(6, (int) MmkvManager.getInteger("sp_key_activity_days"));
    }
}
