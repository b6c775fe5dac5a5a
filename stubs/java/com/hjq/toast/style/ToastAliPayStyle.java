// Stand-in for hjq Toast's ToastAliPayStyle (com.hjq.toast.style), not served: the plain
// android.widget.Toast look is kept.
package com.hjq.toast.style;

import android.content.Context;

public class ToastAliPayStyle {

    public ToastAliPayStyle(Context context) {
    }
}
