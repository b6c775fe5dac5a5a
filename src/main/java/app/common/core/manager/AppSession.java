package app.common.core.manager;

import android.util.DisplayMetrics;

import app.shared.core.manager.UserManager;

import com.lg.sweetjujubeopera.app.MyApp;

/**
 * Values of the running session: the active-day count MyApp works out at start, the device oaid
 * MainActivity reads, the screen width for ad slots, and the signed-in user's id and level.
 */
public class AppSession {
    private static AppSession instance;
    private int activeDays;
    private String oaid = "";

    public static AppSession getInstance() {
        if (instance == null) {
            synchronized (AppSession.class) {
                if (instance == null) {
                    instance = new AppSession();
                }
            }
        }
        return instance;
    }

    public int getActiveDays() {
        return activeDays;
    }

    public void setActiveDays(int activeDays) {
        this.activeDays = activeDays;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * Screen width in dp, the unit the ad SDK's setExpressViewAcceptedSize takes: a 1080 px wide
     * screen at density 3 gives 360.
     */
    public float getScreenWidth() {
        DisplayMetrics metrics = MyApp.getAppContext().getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /**
     * Width in dp asked of express (template) ads: the full screen width.
     */
    public float getAdWidth() {
        return getScreenWidth();
    }

    public float getAdViewWidth() {
        return getAdWidth();
    }

    public float getExpressAdWidth() {
        return getAdWidth();
    }

    public float getExpressViewWidth() {
        return getAdWidth();
    }

    /**
     * Id of the signed-in user; empty when nobody is signed in.
     */
    public String getSessionUserId() {
        return UserManager.getInstance().getUserInfo().getUserId();
    }

    public Object getUserLevel() {
        return UserManager.getInstance().getUserLevel();
    }
}
