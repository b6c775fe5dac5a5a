// Stand-in for XPopup's DrawerPopupView (com.lxj.xpopup.core), not served: the popup's layout as a full-height
// drawer on the side given by the builder's PopupPosition (left when none is given).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    void placeWindow(Window window) {
        window.setGravity(popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
