/*
 * Shows a list of hot search strings, marking the first three ranks with images and the rest with
 * a number. setItems swaps in the whole list and refreshes. getView inflates a row or reuses one
 * through the holder stored in its tag, sets the rank and text for its position, and passes taps
 * to the optional listener with the position and string.
 */
package com.lg.sweetjujubeopera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsator.xiqu.R;

import java.util.ArrayList;

/**
 * 热搜Adapter
 */
public class HotSearchAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setItems is called; setItems keeps a reference to
     * the caller's list rather than a copy.
     */
    private ArrayList<String> items = new ArrayList<>();
    private OnItemClickListener listener;


    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        HotSearchViewHolder holder;
        // A null view means no recycled row is available, so a row is inflated and its child views
        // are looked up once and cached in a holder kept as the view's tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_hot_layout, null);
            holder = new HotSearchViewHolder();
            holder.container = view.findViewById(R.id.container);
            holder.indexImage = view.findViewById(R.id.index_img);
            holder.indexText = view.findViewById(R.id.index_txt);
            holder.contentText = view.findViewById(R.id.content);
            holder.hotImage = view.findViewById(R.id.hot);
            view.setTag(holder);
        } else {
            holder = (HotSearchViewHolder) view.getTag();
        }

        // Every branch sets each visibility it relies on because rows are reused: a row that
        // showed rank 1 with the hot icon may later be rebound at position 5. Only position 0
        // shows the hot icon.
        if (position == 0) {
            holder.indexImage.setVisibility(View.VISIBLE);
            holder.indexText.setVisibility(View.GONE);
            holder.hotImage.setVisibility(View.VISIBLE);
            holder.indexImage.setImageResource(R.mipmap.index_0);
        } else if (position == 1) {
            holder.indexImage.setVisibility(View.VISIBLE);
            holder.indexText.setVisibility(View.GONE);
            holder.hotImage.setVisibility(View.GONE);
            holder.indexImage.setImageResource(R.mipmap.index_1);
        } else if (position == 2) {
            holder.indexImage.setVisibility(View.VISIBLE);
            holder.indexText.setVisibility(View.GONE);
            holder.hotImage.setVisibility(View.GONE);
            holder.indexImage.setImageResource(R.mipmap.index_2);
        } else {
            holder.indexImage.setVisibility(View.GONE);
            holder.hotImage.setVisibility(View.GONE);
            holder.indexText.setVisibility(View.VISIBLE);
            // Ranks past the third are numbered from 1, so position 3 shows "4".
            holder.indexText.setText(String.valueOf(position + 1));
        }
        holder.contentText.setText(items.get(position));

        // A new listener replaces the one on a recycled row, so a tap reports this binding's
        // position; nothing happens while no listener is set.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, items.get(position));
                }
            }
        });
        return view;
    }

    public static class HotSearchViewHolder {
        LinearLayout container;
        ImageView indexImage;
        TextView indexText;
        ImageView hotImage;
        TextView contentText;
    }

    /**
     * 条目点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(int index, String text);
    }
}
