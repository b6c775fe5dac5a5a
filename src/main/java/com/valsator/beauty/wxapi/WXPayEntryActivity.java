/*
 * Handles WeChat Pay results delivered by the SDK. onCreate and onNewIntent hand the intent to the
 * SDK, which then calls onResp. For pay responses, the errCode picks a toast message, and codes 0
 * and -2 are also posted as a PayEvent on the default EventBus for subscribers elsewhere in the
 * app. Responses of other types are only logged.
 */
package com.valsator.beauty.wxapi;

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

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLogger.info("WXPayEntryActivity","pay start");
        api = WXAPIFactory.createWXAPI(this, WXConst.getWeChatId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        // Storing the new intent before handling it keeps getIntent() matching the one given to
        // the SDK when this instance is reused.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        DebugLogger.info("WXPayEntryActivity","onPayFinish, errCode = " + resp.errCode);
        DebugLogger.info("WXPayEntryActivity","Sam = " + resp.errStr);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {


            int code = resp.errCode;
            DebugLogger.info("WXPayEntryActivity","code:" + code);
            // 0 shows a success toast and posts PayEvent(0). -2 shows a cancel toast and posts
            // PayEvent(-2). -1 only shows a failure toast. Any other code shows the failure toast
            // and sets the activity result to -1 without posting an event.
            switch (code){
                case 0:
                    Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new PayEvent(code));
                    break;
                case -1:
                    Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(this,"支付取消",Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new PayEvent(code));
                    break;
                    default:
                        Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
                        setResult(-1);
                        break;
            }

            // Reached for every pay code, so the activity closes after a single pay result.
            finish();
        }
    }
}
