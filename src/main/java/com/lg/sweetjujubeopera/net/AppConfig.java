package com.lg.sweetjujubeopera.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.lg.sweetjujubeopera.activity.WebviewActivity;
import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.utlis.AgreementSpan;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.RsaUtils;
import com.valsator.xiqu.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Backend addresses and the app's fixed settings. The backend address is the system property
 * "backend.url" (default http://127.0.0.1:8089); every URL of the app is made from it.
 */
public class AppConfig {

    private static final String TAG = "AppConfig";

    public static String HOST = readHost();

    /**
     * Callers append "m=method".
     */
    public static String baseUrl = HOST + "/xiqu?";
    public static String BASE_URL = baseUrl;
    public static String PAY_URL = HOST + "/payment?";
    /**
     * WeChat's sns API; callers append "oauth2/access_token?" or "userinfo?".
     */
    public static String WX_API_URL = HOST + "/sns/";

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APPKEY";

    /**
     * Public key of the backend; signs are the request data encrypted with it.
     */
    private static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDaYHSX30mIW/cmxFBoioKNrt04c+Ory9YLcOlh5af4rYgcNwRCHFiVR0TThfH5JL6tonezy5+PCuTaaouk8eqh1HQFQRPJ6HrdifUyWz10GMCitiUzil0fos7fwkHfyPi3jVWQE0M1LhzW9O1392PtfHqln9pGX5/zaqcUYNdTxQIDAQAB";

    private static final Map<String, String> commonParams = new HashMap<>();

    private static String readHost() {
        return System.getProperty("backend.url", "http://127.0.0.1:8089");
    }

    /**
     * Called from MyApp.onCreate once the app context is set. Reads the backend address again, so
     * a value set after this class was loaded still counts.
     */
    public static void init() {
        HOST = readHost();
        baseUrl = HOST + "/xiqu?";
        BASE_URL = baseUrl;
        PAY_URL = HOST + "/payment?";
        WX_API_URL = HOST + "/sns/";
        commonParams.clear();
        commonParams.put("os", "android");
        if (MyApp.getAppContext() != null) {
            commonParams.put("package_name", MyApp.getAppContext().getPackageName());
        }
    }

    /**
     * Parameters every backend request carries. None of them is "platform", "channel" or
     * "version", which callers send themselves.
     */
    public static Map<String, String> getCommonParams() {
        return new HashMap<>(commonParams);
    }

    public static int getLogoResId() {
        return R.mipmap.icon;
    }

    public static String getUmengAppKey() {
        return UMENG_APP_KEY;
    }

    /**
     * Text of the consent dialog, with links to the user agreement and the privacy policy.
     */
    public static CharSequence buildPrivacyText(Context context) {
        String userAgreement = "《用户协议》";
        String privacyPolicy = "《隐私政策》";
        String text = "欢迎使用" + context.getString(R.string.app_name) + "！我们依据相关法律制定了"
                + userAgreement + "和" + privacyPolicy + "，请您在点击同意之前仔细阅读并充分理解相关条款。"
                + "我们会按照上述协议和政策收集、使用您的信息，为您提供视频播放、收藏和观看历史等服务。"
                + "如您同意，请点击“同意”开始使用我们的服务。";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(userAgreement);
        builder.setSpan(new AgreementSpan(context, "0"), start, start + userAgreement.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(privacyPolicy);
        builder.setSpan(new AgreementSpan(context, "1"), start, start + privacyPolicy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Opens the user agreement ("用户协议") or, for "隐私政策", the privacy policy, in WebviewActivity.
     */
    public static void openAgreement(Context context, String title) {
        String page = "隐私政策".equals(title) ? "privacy" : "user";
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", HOST + "/agreement/" + page + ".html");
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The data encrypted with the backend's public key, Base64; "" if that fails.
     */
    public static String rsaEncrypt(String data) {
        try {
            return RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(data.getBytes("UTF-8"), RSA_PUBLIC_KEY));
        } catch (Exception e) {
            DebugLogger.error(TAG, "rsaEncrypt failed: " + e);
            return "";
        }
    }

    public static String sign(String data) {
        return rsaEncrypt(data);
    }
}
