// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), not served: material's served
// BottomNavigationView with the called switches mapped onto its own settings.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Without animation the selected label keeps the same size as the others. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        if (!enable) {
            setItemTextAppearanceActive(R.style.TextAppearance_MaterialComponents_Caption);
            setItemTextAppearanceInactive(R.style.TextAppearance_MaterialComponents_Caption);
        }
        return this;
    }

    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_AUTO : LABEL_VISIBILITY_LABELED);
        return this;
    }

    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }
}
