// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces), not served: told once a popup's own view is made.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    public void onCreated(BasePopupView popupView) {
    }
}
