/*
 * Shows a list of expert entries in a RecyclerView, each row a cover image loaded with Glide and a
 * name. The adapter keeps its own list, which setItems replaces as a whole, and it builds every
 * row from the same layout whatever view type is reported. A tap on a row passes the bean and its
 * position to the listener given at construction, then redraws the whole list.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;

public class ExpertAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: setItems copies the caller's elements in, so later changes to the
     * caller's list are not seen until setItems is called again.
     */
    private ArrayList<FamousExpertsBean.ResultBean> items = new ArrayList<>();
    private Context context;
    private OnExpertClickListener listener;

    public ExpertAdapter(Context context, OnExpertClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears first, so the result is exactly the given list; a null list throws from addAll after
     * the clear has already emptied the view.
     */
    public void setItems(List<FamousExpertsBean.ResultBean> items) {
        clearItems();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExpertViewHolder) {
            ExpertViewHolder viewHolder = (ExpertViewHolder) holder;
            FamousExpertsBean.ResultBean bean = items.get(position);
            Glide.with(context).load(bean.getIcon()).into(viewHolder.coverView);
            viewHolder.nameView.setText(bean.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets this layout and an ExpertViewHolder, and
        // the instanceof check in onBindViewHolder always passes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mingjia, parent, false);
        return new ExpertViewHolder(view);
    }

    public class ExpertViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView nameView;

        public ExpertViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.cover);
            nameView = itemView.findViewById(R.id.type);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read once; a tap is ignored while it is NO_POSITION (-1),
                    // that is while the holder is unbound or an update is pending. The refresh afterwards
                    // shows any changes the listener made to the beans.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener is called without a null check, so the constructor needs a
                    // non-null listener.
                    listener.onExpertClicked(items.get(position), position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnExpertClickListener {
        void onExpertClicked(FamousExpertsBean.ResultBean bean, int position);
    }
}
