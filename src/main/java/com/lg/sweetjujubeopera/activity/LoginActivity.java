/*
 * Runs the WeChat sign-in screen: the user must accept the agreement and privacy policy, either
 * through the checkbox icon or the dialog shown on a login tap, before an authorisation request
 * goes to the WeChat app. The result comes back as a "wx_result" broadcast. Its code is exchanged
 * for an access token, then for the WeChat profile, and finally sent to the app server, each step
 * starting in the previous step's success callback. A successful server reply saves the merged
 * user, closes the screen and announces the login by broadcast and EventBus.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import ui.dialog.ProtocolDialog;
import app.common.core.event.LoginSuccessEvent;
import app.common.core.manager.AppSession;
import app.shared.core.manager.UserManager;

import com.blankj.utilcode.util.SPUtils;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.UserInfo;
import com.lg.sweetjujubeopera.bean.WXConst;
import com.lg.sweetjujubeopera.bean.WxTokenBean;
import com.lg.sweetjujubeopera.bean.WxUserInfo;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.valsator.xiqu.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = LoginActivity.class.getSimpleName();

    private ImageView logoImage, protocolIndicator;
    private TextView contentText, loginButton;
    /**
     * Set by the indicator icon or by accepting the dialog; a login tap starts authorisation only
     * while it is true.
     */
    private boolean protocolChecked = false;
    private Gson gson = new Gson();
    /**
     * Created anew on each login attempt rather than once in onCreate.
     */
    private IWXAPI wxApi;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The receiver is registered right after base setup and unregistered in onDestroy;
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering "wx_result" to it.
        super.onCreate(savedInstanceState);
        //1.注册wx回调广播
        registerReceiver(wxResultReceiver, new IntentFilter("wx_result"),
                Context.RECEIVER_NOT_EXPORTED);
        loginButton = findViewById(R.id.login);
        LinearLayout protocolLayout = findViewById(R.id.protocol_layout);
        protocolIndicator = findViewById(R.id.indicator);
        contentText = findViewById(R.id.content);
        logoImage = findViewById(R.id.logo);
        logoImage.setImageResource(AppConfig.getLogoResId());

        // The spans below use fixed character offsets into R.string.protocol, so changing that
        // text means updating the offsets too.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.protocol));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppConfig.openAgreement(LoginActivity.this, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.clearShadowLayer();
            }
        };
        // Characters 7 to 10 (end 11 is exclusive) open the user agreement; an underline and the
        // dark grey colour 0xFF222222 are layered on the same range.
        builder.setSpan(clickableSpan, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFF222222), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new UnderlineSpan(), 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 14 to 17 open the privacy policy with the same styling.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppConfig.openAgreement(LoginActivity.this, "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.clearShadowLayer();
            }
        }, 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFF222222), 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the press background on the links, and LinkMovementMethod
        // is what lets the ClickableSpans receive taps.
        contentText.setHighlightColor(Color.TRANSPARENT);
        contentText.setText(builder);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        loginButton.setOnClickListener(this);
        protocolIndicator.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Handles taps only for the login button and indicator icon, the two views registered with
        // this listener.
        switch (view.getId()) {
            case R.id.indicator: {
                // Toggles the accepted flag and swaps the icon to match.
                if (!protocolChecked) {
                    protocolChecked = true;
                    protocolIndicator.setImageResource(R.mipmap.icon_protocol_selected);
                } else {
                    protocolChecked = false;
                    protocolIndicator.setImageResource(R.mipmap.icon_protocol_unselected);
                }
            }
            break;
            case R.id.login: {
                if (protocolChecked) {
                    // Authorisation starts only when no user id is stored; with a logged-in user
                    // the tap does nothing.
                    if (TextUtils.isEmpty(UserManager.getInstance().getUser().getUserId())) {
                        wxApi = WXAPIFactory.createWXAPI(this, WXConst.getWeChatId(), false);
                        // Without the WeChat app installed, no request is sent and only a toast is
                        // shown.
                        if (wxApi.isWXAppInstalled()) {
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            // The state value ends with this app's package name, and the
                            // snsapi_userinfo scope is the one that permits the later profile
                            // lookup.
                            req.state = "wechat_sdk_get_info:" + getPackageName();
                            wxApi.sendReq(req);
                        } else
                            Toast.makeText(this, "请确认已安装微信！", Toast.LENGTH_SHORT).show();
                    }
                } else {//弹窗提示用户协议隐私政策
                    // The dialog lets the user accept from inside it: choice 1 marks the protocol
                    // accepted and starts authorisation at once, and any choice dismisses the
                    // dialog.
                    final ProtocolDialog dialog = ProtocolDialog.newInstance();
                    dialog.setListener(new ProtocolDialog.ChoiceListener() {
                        @Override
                        public void onChoice(int which) {
                            if (which == 1) {
                                protocolChecked = true;
                                protocolIndicator.setImageResource(R.mipmap.icon_protocol_selected);
                                wxApi = WXAPIFactory.createWXAPI(LoginActivity.this, WXConst.getWeChatId(), false);
                                if (wxApi.isWXAppInstalled()) {
                                    SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "wechat_sdk_get_info:" + getPackageName();
                                    wxApi.sendReq(req);
                                } else
                                    Toast.makeText(LoginActivity.this, "请确认已安装微信！", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                }
            }
            break;
        }
    }

    private BroadcastReceiver wxResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result extra yields -1, which is not ERR_OK, so that broadcast is ignored;
            // a successful result with an empty code is ignored too.
            int result = intent.getIntExtra("result", -1);
            if (result == BaseResp.ErrCode.ERR_OK) {
                String code = intent.getStringExtra("code");
                if (!TextUtils.isEmpty(code))
                    getAccessToken(code);
            }
        }
    };


    /**
     * 获取微信登录密令
     *
     * @param code 微信授权返回的 code
     */
    private void getAccessToken(String code) {
        // Exchanges the one-time authorisation code for an access token and openid, sending the
        // app id, the secret and the authorization_code grant type.
        GetRequest<String> request = OkGo.<String>get(AppConfig.WX_API_URL + "oauth2/access_token?")
                .params("appid", WXConst.getWeChatId(), new boolean[0])
                .params("secret", WXConst.getWeChatSecret(), new boolean[0])
                .params("code", code, new boolean[0])
                .params("grant_type", "authorization_code", new boolean[0]);


        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                DebugLogger.info(TAG, "getAccessToken===");
                // The reply is parsed into WxTokenBean and passed straight to the profile lookup.
                getWxUserInfo(gson.fromJson(result, WxTokenBean.class));
            }
        });
    }

    /**
     * 根据 AccessToken 获取微信用户信息
     *
     * @param tokenBean 令牌信息
     */
    private void getWxUserInfo(WxTokenBean tokenBean) {

        // Requests the WeChat profile for the openid and access token obtained in the previous
        // step.
        GetRequest<String> request = OkGo.<String>get(AppConfig.WX_API_URL + "userinfo?")
                .params("openid", tokenBean.getOpenid(), new boolean[0])
                .params("access_token", tokenBean.getAccess_token(), new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                DebugLogger.info(TAG, "getWxUserInfo===" + result);
                WxUserInfo wxUserInfo = gson.fromJson(result, WxUserInfo.class);

                loginWithWeChat(wxUserInfo);
            }
        });
    }

    /**
     * 后台服务器 微信登录
     *  @param wxUserInfo 微信用户信息
     *
     */
    private void loginWithWeChat(final WxUserInfo wxUserInfo) {
        // The same fields are collected into a map and serialised with fastjson into the data
        // string that is signed below; active_days is stored as text here.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("m","loginByWeChat");
        dataMap.put("wxopenid",wxUserInfo.getOpenid());
        dataMap.put("name",wxUserInfo.getNickname());
        dataMap.put("sex", String.valueOf(wxUserInfo.getSex()));
        dataMap.put("headimg",wxUserInfo.getHeadimgurl());
        // Province and city are joined with no separator; for example, province A and city B give
        // AB.
        dataMap.put("address",wxUserInfo.getProvince()+wxUserInfo.getCity());
        dataMap.put("channel", AnalyticsConfig.getChannel(this));
        dataMap.put("version", AppUtils.getVersion(this));
        dataMap.put("active_days",AppSession.getInstance().getActiveDays()+"");
        dataMap.put("androidid", DeviceConfig.getDeviceId(this));
        String data = JSON.toJSONString(dataMap);
        // Each field is sent as its own parameter, and the whole JSON string is also sent as data
        // with its RSA-encrypted form as sign, so both must be built from the same values.
        PostRequest<String> request = OkGo.<String>post(AppConfig.BASE_URL)
                .params("m","loginByWeChat")
                .params("wxopenid",wxUserInfo.getOpenid())
                .params("name",wxUserInfo.getNickname())
                .params("sex", String.valueOf(wxUserInfo.getSex()))
                .params("headimg",wxUserInfo.getHeadimgurl())
                .params("address",wxUserInfo.getProvince()+wxUserInfo.getCity())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersion(this))
                .params("active_days",AppSession.getInstance().getActiveDays())
                .params("data", data)
                .params("sign", AppConfig.rsaEncrypt(data))
                .params("androidid", DeviceConfig.getDeviceId(this));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                DebugLogger.info(TAG, "login===" + result);
                // The reply is used only when it is non-empty, has a success key set to true, and
                // has a result key that parses into a UserInfo; anything else leaves the screen
                // open with no message.
                if (!TextUtils.isEmpty(result)) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    if (jsonObject.containsKey("success")) {
                        boolean isSuccess = jsonObject.getBooleanValue("success");
                        if (isSuccess && jsonObject.containsKey("result")) {
                            UserInfo user = gson.fromJson(jsonObject.getString("result"), UserInfo.class);
                            if (user != null) {
                                // The WeChat openid is stored in shared preferences under open_id.
                                // The server user then gets from set to 0 and the WeChat avatar,
                                // nickname, sex, province and city before UserManager saves it.
                                SPUtils.getInstance().put("open_id",wxUserInfo.getOpenid());
                                user.setFrom(0);
                                user.setAvatar(wxUserInfo.getHeadimgurl());
                                user.setUserName(wxUserInfo.getNickname());
                                user.setSex(wxUserInfo.getSex());
                                user.setProvince(wxUserInfo.getProvince());
                                user.setCity(wxUserInfo.getCity());
                                UserManager.getInstance().saveUser(user);

                                // finish() only schedules the close, so the broadcast and the
                                // event that follow still go out from this callback, announcing
                                // the login to any listeners.
                                finish();
                                sendBroadcast(new Intent("login_filter"));
                                EventBus.getDefault().post(new LoginSuccessEvent());
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws, so the two must stay matched.
        unregisterReceiver(wxResultReceiver);
    }


}
