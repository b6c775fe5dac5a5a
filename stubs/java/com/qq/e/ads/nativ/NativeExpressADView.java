// Stand-in for the GDT/Tencent ad SDK (com.qq.e), not served: init succeeds, every ad load answers "no ad".
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }

    public int getECPM() {
        return -1;
    }
}
