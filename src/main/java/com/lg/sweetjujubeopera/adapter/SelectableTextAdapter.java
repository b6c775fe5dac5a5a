package com.lg.sweetjujubeopera.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lg.sweetjujubeopera.bean.HotBean;
import com.valsator.xiqu.R;

import java.util.ArrayList;

/**
 * Feeds an AdapterView a list of category names, colouring the one at selectedPosition. A tap
 * reports its position to the listener. The selection is fixed at construction with no setter, so
 * a different highlight needs a new adapter.
 */
public class SelectableTextAdapter extends BaseAdapter {
    private ArrayList<HotBean.ResultBean> items;
    private int selectedPosition;

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    private OnItemSelectListener listener;

    public SelectableTextAdapter(ArrayList<HotBean.ResultBean> items, int selectedPosition, OnItemSelectListener listener) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list stays unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and does not use convertView.
        View view = View.inflate(parent.getContext(), R.layout.item_home_oprea_more_layout, null);
        TextView textView = view.findViewById(R.id.item);

        // Only the row whose index equals the selection gets the red tone, and all others the dark
        // grey; a selection outside 0..count-1 highlights nothing.
        if (position == selectedPosition) {
            textView.setTextColor(0xffEF4D3A);
        } else {
            textView.setTextColor(0xff333333);
        }

        textView.setText(items.get(position).getName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and taps then do nothing.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });

        return view;
    }
}
