/*
 * Receives WeChat pay callbacks. onCreate and onNewIntent hand the intent to the SDK, which calls
 * onResp. For a COMMAND_PAY_BY_WX response, onResp first posts a PayEvent with the error code on
 * the default EventBus, then shows a toast chosen by that code, and then finishes. Responses of
 * any other type are only logged, and they leave the activity open.
 */
package com.valsator.guangchangwu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.common.core.event.PayEvent;

import com.lg.sweetjujubeopera.bean.WXConst;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent for later callbacks.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLogger.info("WXPayEntryActivity", "pay start");
        api = WXAPIFactory.createWXAPI(this, WXConst.getWeChatId());

        // The return value is not checked, so this activity closes only from onResp after a pay
        // response.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest callback when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        DebugLogger.info("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
        DebugLogger.info("WXPayEntryActivity", "Luke = " + resp.errStr);
        // Responses of other types skip this block and never reach finish().
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            final int code = resp.errCode;
            DebugLogger.info("WXPayEntryActivity", "code:" + code);
            // The event is posted before the switch, so subscribers receive every pay code,
            // including -1 and unlisted ones, whichever toast follows.
            EventBus.getDefault().post(new PayEvent(code));

            switch (code){
                case 0:
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    // Only unlisted codes set a result code on this activity before it finishes.
                    setResult(-1);
                    break;
            }
            finish();
        }
    }
}
