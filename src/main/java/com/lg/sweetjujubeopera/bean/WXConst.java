package com.lg.sweetjujubeopera.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信开放平台 AppID / AppSecret，按包名区分。
 * No real keys exist in this project: the values below are plain placeholders, one pair per
 * package that has a wxapi folder.
 */
public class WXConst {
    private static final Map<String, String[]> KEYS = new HashMap<>();

    static {
        KEYS.put("com.valsator.xiqu", new String[]{"wx_placeholder_xiqu", "secret_placeholder_xiqu"});
        KEYS.put("com.valsator.beauty", new String[]{"wx_placeholder_beauty", "secret_placeholder_beauty"});
        KEYS.put("com.valsator.dance", new String[]{"wx_placeholder_dance", "secret_placeholder_dance"});
        KEYS.put("com.valsator.food", new String[]{"wx_placeholder_food", "secret_placeholder_food"});
        KEYS.put("com.valsator.guangchangwu", new String[]{"wx_placeholder_guangchangwu", "secret_placeholder_guangchangwu"});
        KEYS.put("com.valsator.shaoer", new String[]{"wx_placeholder_shaoer", "secret_placeholder_shaoer"});
    }

    /**
     * Set once by MyApp at start from the installed package.
     */
    private static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static String getWeChatId() {
        return KEYS.get(packageName)[0];
    }

    public static String getWeChatSecret() {
        return KEYS.get(packageName)[1];
    }
}
