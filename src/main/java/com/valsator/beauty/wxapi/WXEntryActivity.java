/*
 * Receives the callbacks the WeChat SDK delivers to this activity and turns them into results the
 * app can use. onCreate and onNewIntent pass the incoming intent to the SDK, which then calls
 * onReq or onResp. Share responses go to ShareResultHandler. All other responses are broadcast as
 * a "wx_result" intent carrying a result flag, an auth code on success, and a reason text. Each
 * onResp path ends with finish(), so the activity closes after one response.
 */
package com.valsator.beauty.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import lib.app.common.share.ShareResultHandler;

import com.lg.sweetjujubeopera.bean.WXConst;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getSimpleName();

    private IWXAPI api;
    /**
     * Used only to serialize requests and responses to JSON for logging.
     */
    private Gson formatter = new Gson();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLogger.info(TAG,"---onCreate()");
        api = WXAPIFactory.createWXAPI(this, WXConst.getWeChatId(), false);
        // When the SDK does not accept the intent, no callback will follow, so the activity closes
        // itself instead of staying open.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() matching the intent just handed to the SDK
        // when the running instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        DebugLogger.info(TAG,"----onReq:"+formatter.toJson(req));
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent();
        intent.setAction("wx_result");
        // Limiting the broadcast to this package means only this app's receivers get the auth
        // result.
        intent.setPackage(getPackageName());
        // Share responses return here, before the switch, so the SendAuth cast below is reached
        // only for other response types.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            ShareResultHandler.handleResult(resp.errCode);
            DebugLogger.info(TAG, "share result:" + resp.errCode);
            finish();
            return;
        }
        int errCode = resp.errCode;
        String reason = "";
        // Each listed failure sets result -1, while ERR_OK sets 0 and adds the auth code. An
        // unlisted errCode adds no "result" extra and broadcasts only an empty reason.
        switch (errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                intent.putExtra("result", -1);
                reason = "用户拒绝";
                break;
            case BaseResp.ErrCode.ERR_COMM:
                intent.putExtra("result", -1);
                reason = "通讯错误";
                break;
            case BaseResp.ErrCode.ERR_OK:
                // 用户同意登录;
                intent.putExtra("result", 0);
                SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                intent.putExtra("code", sendAuthResp.code);
                reason = "获取数据正常";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                intent.putExtra("result", -1);
                reason = "不支持";
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                intent.putExtra("result", -1);
                reason = "发送失败";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                intent.putExtra("result", -1);
                reason = "用户取消";
                break;
            // This literal code is matched alongside the named BaseResp constants and treated like
            // the other failures.
            case -6:
                intent.putExtra("result", -1);
                reason = "无法识别";
                break;
        }
        // The reason is attached after the switch, so every broadcast, whether success or failure,
        // carries it.
        intent.putExtra("reason", reason);
        sendBroadcast(intent);
        DebugLogger.info(TAG,"---onResp:"+formatter.toJson(resp)+"-------"+reason);
        finish();
    }
}
