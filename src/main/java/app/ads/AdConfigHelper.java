/*
 * Keeps a process-wide ad placement configuration in a static field, backed by MMKV storage as
 * JSON under the key sp_ad_config, and reports ad displays to the server. getConfig fills the
 * field from storage on first use. If nothing is stored or the JSON is malformed, it falls back to
 * a default AdPositionCfg. setConfig replaces the cached object and writes it back using the Gson
 * instance that loadConfig creates, so loadConfig has to run first, either directly or through
 * getConfig.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.lg.sweetjujubeopera.bean.AdPositionCfg;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class AdConfigHelper {
    private final static String logTag = "a";
    private static AdPositionCfg config;
    private static Gson gson;

    //    初始化广告位ID
    public static AdPositionCfg getConfig() {
        // Loads on first access; passing null is fine because loadConfig never uses its Context.
        if (config == null) {
            loadConfig(null);
        }
        return config;
    }

    public static int getFeedLoopIndex() {
        // Reads back the rotation position stored by setFeedLoopIndex.
        return MmkvManager.getInteger("sp_feed_loop_index");
    }

    public static void loadConfig(Context context) {
        // Creates a new Gson on every call; setConfig relies on this field having been set here.
        gson = new Gson();
        if (!TextUtils.isEmpty(MmkvManager.getString("sp_ad_config"))) {
            try {
                // Only JsonSyntaxException is caught, and the stored string is read from MMKV a
                // second time for parsing.
                config = gson.fromJson(MmkvManager.getString("sp_ad_config"), AdPositionCfg.class); //不规范的JSON处理
            } catch (JsonSyntaxException ex) {
                config = new AdPositionCfg();
            }
        } else {
            config = new AdPositionCfg();
        }
    }

    /**
     * Sends a GET to advertDisplayStatistics with the platform, ad type and two CPM strings, then
     * adds the common params. Because putAll runs last, a common param with one of these keys
     * would replace it. The response body is only logged.
     */
    public static void reportAdDisplay(Context me, String platform, String advert_type, String CurAdvertPrice, String AdvertPrice) {
        Map<String, String> params = new HashMap<>();
        params.put("platform", platform);
        params.put("advert_type", advert_type);
        params.put("current_advert_cpm", CurAdvertPrice);
        params.put("advert_cpm", AdvertPrice);
        params.putAll(AppConfig.getCommonParams());
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DebugLogger.info(logTag, response.body());
            }
        };

        OkGo.<String>get(AppConfig.baseUrl + "m=advertDisplayStatistics")
                .params(params)
                .execute(stringCallback);
    }

    /**
     * Updates memory before persisting, so later getConfig calls see the new object right away and
     * the next cold start restores it.
     */
    public static void setConfig(AdPositionCfg config) {
        AdConfigHelper.config = config;
        MmkvManager.put("sp_ad_config", gson.toJson(config));
    }

    public static void setFeedLoopIndex(int feed_loop_index) {
        MmkvManager.put("sp_feed_loop_index", feed_loop_index);
    }
}
