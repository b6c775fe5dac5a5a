/*
 * Template base class for dialog fragments. A subclass supplies a layout id, two cancel rules and
 * three hooks, and the base class calls them in lifecycle order. onCreateDialog applies the cancel
 * rules, and onCreateView inflates the layout. onViewCreated then runs initViews followed by
 * initData, and onStart runs loadData. The shared listener field carries item picks back to
 * whoever showed the dialog.
 */
package com.lg.sweetjujubeopera.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 弹窗基类
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Null until setListener is called, so subclasses that fire onItemSelect must handle the null
     * case.
     */
    protected OnItemSelectListener listener;

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // The tag is the concrete class's simple name, so every instance of the same subclass is
        // added under the same tag.
        super.show(fragmentManager, getClass().getSimpleName());
    }

    public void show(FragmentManager fragmentManager) {
        // Routes through showDialog, so this tag-less overload also gets the class-name tag.
        showDialog(fragmentManager);
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside-touch dismissal is set on the Dialog itself. Cancelability is stored on the
        // fragment, which DialogFragment then applies to its dialog. Both are read from the
        // subclass again each time a dialog is created.
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setCancelable(isDialogCancelable());
        return dialog;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment puts the returned view into the dialog
        // itself, and container can be null here.
        View viewResult = inflater.inflate(getLayoutId(), container, false);
        return viewResult;
    }

    @Override
    public void onStart() {
        super.onStart();
        // loadData runs on every start, not once, so it repeats when the dialog comes back after
        // being stopped. initViews and initData have already run by then, because onViewCreated
        // comes earlier.
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public abstract void loadData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before initData, so data setup can rely on views the subclass has already
        // looked up.
        initViews();
        initData();
    }

    /**
     * 是否在点击 Dialog 之外的区域 dismiss Dialog
     *
     * @return true 是 false 否
     */
    public abstract boolean isCanceledOnTouchOutside();

    /**
     * 是否点击 BACK 键可取消弹窗
     *
     * @return true 是 false 否
     */
    public abstract boolean isDialogCancelable();


    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public interface OnItemSelectListener {
        /**
         * position is whatever index the subclass passes; the base class never calls this itself.
         */
        void onItemSelect(int position);
    }
}
