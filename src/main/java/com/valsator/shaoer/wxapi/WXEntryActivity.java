/*
 * Receives WeChat SDK callbacks for this app package: onCreate and onNewIntent pass the intent to
 * the SDK, which reports back through onReq or onResp. Share responses go to ShareResultHandler
 * with their error code. Every other response becomes an app-local "wx_result" broadcast that
 * carries a result flag, a reason text and, on success, the SendAuth code. The activity finishes
 * after each response, and it also finishes at once when the SDK does not handle the launching
 * intent.
 */
package com.valsator.shaoer.wxapi;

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

    /**
     * Tag passed to DebugLogger for every log line in this class.
     */
    private static final String TAG = WXEntryActivity.class.getSimpleName();
    /**
     * Created in onCreate, which always runs before onNewIntent can reuse it.
     */
    private IWXAPI api;
    /**
     * Used only by onReq, to write incoming requests into the log as JSON.
     */
    private Gson serializer = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLogger.info(TAG, "---onCreate()");
        api = WXAPIFactory.createWXAPI(this, WXConst.getWeChatId(), false);

        // A false return means the intent was not handled, so no onResp will arrive to close this
        // activity, which has no content view of its own.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the latest callback when this instance is reused rather
        // than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged; nothing is sent back to WeChat.
        DebugLogger.info(TAG, "----onReq:" + serializer.toJson(req));
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent broadcast = new Intent();
        broadcast.setAction("wx_result");
        // Restricts delivery to receivers in this app's own package, so the "code" extra stays
        // inside the app.
        broadcast.setPackage(getPackageName());
        // Share responses skip the broadcast entirely: the error code goes to ShareResultHandler,
        // and the early return means no "wx_result" is sent for shares.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            ShareResultHandler.handle(resp.errCode);
            DebugLogger.info(TAG, "share result:" + resp.errCode);
            finish();
            return;
        }
        String msg = "";
        // Each listed code sets "result" to 0 or -1 together with a reason text. A code not listed
        // adds no "result" extra and leaves the reason as the empty string.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                broadcast.putExtra("result", -1);
                msg = "用户拒绝";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                broadcast.putExtra("result", -1);
                msg = "用户取消";
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                broadcast.putExtra("result", -1);
                msg = "发送失败";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                broadcast.putExtra("result", -1);
                msg = "不支持";
                break;
            case BaseResp.ErrCode.ERR_COMM:
                broadcast.putExtra("result", -1);
                msg = "通讯错误";
                break;
            case -6:
                broadcast.putExtra("result", -1);
                msg = "无法识别";
                break;
            case BaseResp.ErrCode.ERR_OK:
                broadcast.putExtra("result", 0);
                // Only on ERR_OK is the response read as a SendAuth.Resp, and its code is
                // forwarded under "code".
                broadcast.putExtra("code", ((SendAuth.Resp) resp).code);
                msg = "获取数据正常";
                break;
        }
        broadcast.putExtra("reason", msg);
        // The broadcast is sent before finish(), so receivers still get the result even though the
        // activity closes right after.
        sendBroadcast(broadcast);

        // The response may carry the auth code, so only the error code is logged
        DebugLogger.info(TAG, "---onResp:" + resp.errCode + "-------" + msg);
        finish();
    }
}
