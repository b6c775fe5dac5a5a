/*
 * Drives the app from its launcher screen the way a user would, and checks nothing. startBackend
 * starts a local BackendServer and puts its URL in the backend.url system property before any
 * activity is built, and stopBackend shuts the server down afterwards. start visits at most five
 * screens. For each screen it lets the main looper and the network run through settle, then show
 * draws the window to a PNG named after the shot counter and prints the visible texts. A showing
 * dialog is drawn as well and answered from the consent property. Each next screen is built from
 * the intent the current one started, so the walk ends at the first screen that starts nothing.
 */
package com.lg.sweetjujubeopera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lg.sweetjujubeopera.activity.SplashActivity;
import com.valsator.xiqu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (not a test: it asserts nothing). Starts the backend stand-in on loopback,
 * builds MyApp from the manifest, launches the launcher activity and follows the screens it opens, letting the
 * main looper and the network answer; writes a PNG and the texts of each screen to target/screens/.
 * -Dconsent=agree|refuse answers the first start's consent dialog as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Running count of captures across the whole walk. Putting it first in each file name keeps an
     * activity and its dialog, or a screen seen twice, from overwriting each other's PNG.
     */
    private int shot;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The port is 8089 unless -Dbackend.port is given, and the URL uses whatever port start
        // returns.
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start(Integer.getInteger("backend.port", 8089)));
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The limit of five screens stops the walk from running forever if screens keep starting
        // one another.
        for (int screens = 0; activity != null && screens < 5; screens++) {
            settle();
            show(activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog may still return a dialog from an earlier screen that is already
            // closed, so isShowing decides whether there is a dialog to answer.
            if (dialog != null && dialog.isShowing()) {
                show(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
                String consent = System.getProperty("consent", "");
                // With no consent property the walk stops at the dialog, so the dialog's picture
                // is the last one written.
                if (consent.isEmpty()) {
                    break;
                }
                dialog.findViewById("agree".equals(consent) ? R.id.yes_agree : R.id.no_agree).performClick();
                settle();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " finished" : "")
                    + (next == null ? "" : ", opens " + next.getComponent().getClassName()));
            // The next activity is built from the started intent so that its extras reach it. A
            // null intent ends the loop.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Lets the main looper run and the network answer for a few seconds. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 50 ms give background network threads about two seconds to post their
        // results. The final idle runs whatever they posted during the last sleep.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private void show(Activity activity) throws Exception {
        show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    private void show(View view, String name) throws Exception {
        // A view that was never laid out has no size, and Bitmap.createBitmap rejects a zero width
        // or height, so such a screen is skipped and no file is written.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + (++shot) + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(view, texts);
        System.out.println(out + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Hidden or gone subtrees are skipped whole, so no text under them is printed. Empty
        // TextViews add nothing either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
