/*
 * Shows every category in a cancelable list dialog with one item highlighted; picking an item
 * tells the caller which position was picked and then closes the dialog. newInstance stores the
 * list and the highlighted position in the arguments, initViews finds the list, and initData reads
 * the arguments back and builds the adapter, so initViews must run first.
 */
package com.lg.sweetjujubeopera.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.lg.sweetjujubeopera.adapter.SelectableTextAdapter;
import com.lg.sweetjujubeopera.base.BaseDialogFragment;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.valsator.xiqu.R;

import java.util.ArrayList;

/**
 * 全部分类弹窗：列出分类，当前分类高亮，选中一项后通知监听并关闭。
 */
public class MoreDialogFragment extends BaseDialogFragment {
    private ListView listView;
    private SelectableTextAdapter.OnItemSelectListener itemListener;

    /**
     * The categories and the highlighted position go through the arguments Bundle, so they survive
     * the fragment being recreated.
     */
    public static MoreDialogFragment newInstance(ArrayList<HotBean.ResultBean> categories, int selected) {
        MoreDialogFragment fragment = new MoreDialogFragment();
        Bundle bundle = new Bundle();
        // The list goes in as a Serializable, so every HotBean.ResultBean in it must be
        // Serializable too, or saving the Bundle fails.
        bundle.putSerializable("list", categories);
        bundle.putInt("selected", selected);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setItemListener(SelectableTextAdapter.OnItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {
        // getView is only non-null after the view exists, so this must run once the layout is
        // inflated.
        listView = getView().findViewById(R.id.list_view);
    }

    @Override
    public void initData() {
        // The unchecked cast holds because newInstance puts an ArrayList of HotBean.ResultBean
        // under "list"; an instance built without newInstance has no arguments and fails here.
        ArrayList<HotBean.ResultBean> categories = (ArrayList<HotBean.ResultBean>) getArguments().getSerializable("list");
        int selected = getArguments().getInt("selected");
        listView.setAdapter(new SelectableTextAdapter(categories, selected, new SelectableTextAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The listener is a plain field and not part of the arguments, so after the
                // fragment is recreated it stays null until setItemListener is called again; the
                // check keeps the dialog closing either way.
                if (itemListener != null) {
                    itemListener.onItemSelected(position);
                }
                // The dialog closes on every pick, including a pick of the item already
                // highlighted.
                dismiss();
            }
        }));
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_more_layout;
    }
}
