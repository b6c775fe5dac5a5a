package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 弹窗基类：布局由子类给出，窗口在显示后由 configureDialog 调整。
 */
public abstract class BaseDialog extends DialogFragment {
    private View contentView;
    private DialogInterface.OnDismissListener onDismissListener;

    protected abstract int getLayoutId();

    /**
     * Runs each time the dialog is shown, after the fragment has shown it, so the dialog already
     * has its owner activity and its window.
     */
    protected void configureDialog(Dialog dialog) {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    /**
     * Runs once the layout is inflated, so findViewById works here.
     */
    protected void initData(Bundle savedInstanceState) {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        configureDialog(getDialog());
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * The activity must be a FragmentActivity; the tag is the subclass's simple name.
     */
    public void show(Activity activity) {
        super.show(((FragmentActivity) activity).getSupportFragmentManager(), getClass().getSimpleName());
    }

    public void showDialog(Activity activity) {
        show(activity);
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * The listener hears every close of a shown dialog once, through onDismiss: a dismiss() from
     * code (DialogFragment calls onDismiss itself then) as well as a back press or a touch outside.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
