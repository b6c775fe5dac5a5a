/*
 * Single-button permission notice: confirm reports 1 to the base class listener, if one is set,
 * and then dismisses the dialog whether or not a listener exists. It declares itself not
 * cancelable, including on outside touch. It is centred at screen width minus 30 dp on each side,
 * with a height that fits its content.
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

public class PermissionDialog extends BaseDialogFragment {

    private TextView confirmView;

    public static PermissionDialog newInstance() {
        return new PermissionDialog();
    }

    @Override
    public void loadData() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // For example, 1080 px at 3x density gives 1080 - 90 * 2 = 900 px.
        params.width = ScreenUtils.getScreenSize(getContext())[0] - ScreenUtils.dpToPx(getContext(), 30) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void initViews() {
        confirmView = getView().findViewById(R.id.confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss is called.
                if (listener != null) {
                    listener.onItemSelect(1);
                }
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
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
        return R.layout.dialog_request_permission_dialog;
    }
}
