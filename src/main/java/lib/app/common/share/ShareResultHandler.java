package lib.app.common.share;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Tells the user how a WeChat share ended, from the error code WXEntryActivity receives.
 */
public class ShareResultHandler {

    public static void handle(int errCode) {
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtils.show("分享成功");
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.show("分享取消");
        } else {
            ToastUtils.show("分享失败");
        }
    }

    public static void handleResult(int errCode) {
        handle(errCode);
    }
}
