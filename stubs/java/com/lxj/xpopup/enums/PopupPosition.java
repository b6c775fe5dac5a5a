// Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums), not served.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}
