// Stand-in for XPopup (com.lxj.xpopup), not served: the builder hands its settings to the popup it is given.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private PopupPosition popupPosition;
        private SimpleCallback popupCallback;

        /**
         * The context is not kept in this stub, unlike XPopup's builder, which stores it.
         */
        public Builder(Context context) {
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            this.popupPosition = popupPosition;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback popupCallback) {
            this.popupCallback = popupCallback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupPosition = popupPosition;
            popupView.popupCallback = popupCallback;
            return popupView;
        }
    }
}
