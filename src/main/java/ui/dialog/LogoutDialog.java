/*
 * Logout confirmation dialog that reports the choice to the base class listener: -1 for cancel and
 * 1 for confirm. It declares itself not cancelable, including on outside touch, and its buttons do
 * not dismiss it, so the listener has to close it. The window is centred at screen size minus 20
 * dp on each side and 50 dp above and below.
 */
package ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lg.sweetjujubeopera.base.BaseDialogFragment;
import com.lg.sweetjujubeopera.utlis.ScreenUtils;
import com.valsator.xiqu.R;

public class LogoutDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView cancelView;
    private TextView confirmView;

    @Override
    public void loadData() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // For example, a 1080 px wide screen at 3x density gives 1080 - 60 * 2 = 960 px.
        params.width = ScreenUtils.getScreenSize(getContext())[0] - ScreenUtils.dpToPx(getContext(), 20) * 2;
        params.height = ScreenUtils.getScreenSize(getContext())[1] - ScreenUtils.dpToPx(getContext(), 50) * 2;
        window.setAttributes(params);
    }

    @Override
    public void initViews() {
        cancelView = getView().findViewById(R.id.cancel);
        confirmView = getView().findViewById(R.id.confirm);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // If no listener is set, both buttons do nothing.
        if (id == R.id.cancel) {
            if (listener != null) {
                listener.onItemSelect(-1);
            }
        } else if (id == R.id.confirm) {
            if (listener != null) {
                listener.onItemSelect(1);
            }
        }
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout_layout;
    }
}
