/*
 * Sends a like or an unlike of one video to the backend for the signed-in user and reports the
 * outcome as a single boolean. The request carries the user, the video, the active days and the
 * channel and version plus the common parameters. A parsed success flag gives true, while a
 * network error or a failed answer gives false.
 */
package core.common.app.helper;

import android.content.Context;

import app.common.core.manager.AppSession;
import app.shared.core.manager.UserManager;

import com.google.gson.Gson;
import com.lg.sweetjujubeopera.bean.YiJianBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;

/**
 * Likes (digg true, m=diggVideo) or unlikes (false, m=unDiggVideo) a video for the signed-in user
 * and tells the callback whether the backend took it. Name, label and category only go to the
 * log.
 */
public class DiggHelper {
    private static final String TAG = DiggHelper.class.getSimpleName();

    public static void requestDigg(Context context, boolean digg, String videoId, String videoName,
                                   String label, String category, DiggCallback callback) {
        // The method is chosen by the flag, e.g. false gives baseUrl followed by "m=unDiggVideo".
        OkGo.<String>get(AppConfig.baseUrl + (digg ? "m=diggVideo" : "m=unDiggVideo"))
                .params("user_id", UserManager.getInstance().getUserInfo().getUserId())
                .params("video_id", videoId)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(context))
                .params("version", AppUtils.getVersionName(context))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        DebugLogger.info(TAG, category + "/" + videoName + "/" + label + ": " + data);
                        // Gson returns null for an empty body, which the next line turns into
                        // false; a body that is not JSON throws instead.
                        YiJianBean result = new Gson().fromJson(data, YiJianBean.class);
                        // The callback is called without a null check, so callers must pass one.
                        callback.onResult(result != null && result.isSuccess());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Any request error reports false, the same as a refusal from the backend.
                        callback.onResult(false);
                    }
                });
    }

    public interface DiggCallback {
        void onResult(boolean success);
    }
}
