/*
 * Shows a list of NewListBean.ResultBean items, each with name, formatted play count, duration and
 * cover, and highlights one selected row. Taps on a row that is not already selected report the
 * item and its position to OnNewListClickListener. They then store that position in the static
 * selectedPosition and redraw, so the indicator moves to the tapped row. addItems appends with a
 * range-insert notification, and clear empties the list with a full redraw.
 */
package com.lg.sweetjujubeopera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lg.sweetjujubeopera.bean.NewListBean;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewListAdapter extends RecyclerView.Adapter {

    private OnNewListClickListener listener;
    /**
     * Static, so every instance of this adapter shares one selection. -1 means no row is
     * highlighted. clear does not reset it, so after a reload the same index is still highlighted.
     */
    public static int selectedPosition = -1;
    /**
     * Accepts any object, but binding casts each entry to NewListBean.ResultBean, so only those
     * should be added.
     */
    private List<? super Object> items;

    public NewListAdapter(OnNewListClickListener onNewListClickListener) {
        listener = onNewListClickListener;
        items = new ArrayList<>();
    }

    /**
     * Notifies only the new range. With 10 items, adding 5 reports inserts at 10 to 14 and leaves
     * rows 0 to 9 unbound.
     */
    public void addItems(List<? extends Object> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list and not a copy, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<? super Object> getItems() {
        return items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof NewListBean.ResultBean) {
            return 0;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewListAdapter.NewListViewHolder) {
            NewListViewHolder newListViewHolder = (NewListViewHolder) holder;
            NewListBean.ResultBean resultBean = (NewListBean.ResultBean) items.get(position);
            newListViewHolder.name.setText(resultBean.getName());
            newListViewHolder.playCount.setText(AppUtils.formatCount(resultBean.getPlay_count()) + "次播放");
            newListViewHolder.duration.setText(AppUtils.formatDuration(resultBean.getDuration()));
            Glide.with(holder.itemView).load(resultBean.getCover_url()).into(newListViewHolder.img);

            // If selectedPosition is 2, only row 2 shows the indicator and every other bound row
            // hides it.
            if (selectedPosition == position) {
                newListViewHolder.selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                newListViewHolder.selectedIndicator.setVisibility(View.GONE);
            }
        } else if (holder instanceof NewListAdapter.AdViewHolder) {
            // ad rows have nothing to bind
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new NewListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_list, parent, false));
        }
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gm_video, parent, false));
        }
        return new NewListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_list, parent, false));
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            RelativeLayout adContainer = itemView.findViewById(R.id.ad_container);
        }
    }

    public class NewListViewHolder extends RecyclerView.ViewHolder {
        ImageView img = itemView.findViewById(R.id.img);
        TextView name = itemView.findViewById(R.id.name);
        TextView duration = itemView.findViewById(R.id.time);
        TextView playCount = itemView.findViewById(R.id.num1);
        TextView selectedIndicator = itemView.findViewById(R.id.type);

        public NewListViewHolder(View view) {
            super(view);

            TextView textView = itemView.findViewById(R.id.num2);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If row 2 is selected and row 5 is tapped, the listener gets item 5 with
                    // position 5, selectedPosition becomes 5, and the redraw hides row 2's
                    // indicator and shows row 5's. Tapping row 5 again does nothing, and a
                    // negative position, as during data changes, is also ignored.
                    if (getAdapterPosition() >= 0 && selectedPosition != getAdapterPosition()) {
                        listener.onItemClick((NewListBean.ResultBean) items.get(getAdapterPosition()),
                                getAdapterPosition(), "1", true);
                        selectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }


    public interface OnNewListClickListener {
        void onItemClick(NewListBean.ResultBean resultBean, int i, String str, boolean z);
    }

}
