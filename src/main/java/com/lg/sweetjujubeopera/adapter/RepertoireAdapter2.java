/*
 * Shows repertoire entries, each as an icon and a name, in a RecyclerView. setItems replaces the
 * contents, and every row uses the item_jumu layout. A tap reports the entry and its position to
 * OnJumuClickListener and then redraws the list.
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
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;

public class RepertoireAdapter2 extends RecyclerView.Adapter {

    private ArrayList<RepertoireBean.ResultBean> items = new ArrayList<>();
    private Context context;
    private OnJumuClickListener listener;
    public RepertoireAdapter2(Context context2, OnJumuClickListener onJumuClickListener) {

        context = context2;
        listener = onJumuClickListener;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
    /**
     * clear notifies once, and the second notifyDataSetChanged then shows the new contents.
     * Passing an empty list leaves the adapter empty.
     */
    public void setItems(List<RepertoireBean.ResultBean> list) {
        clear();
        items.addAll(list);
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
        if (holder instanceof JumuViewHolder) {
            JumuViewHolder jumuViewHolder = (JumuViewHolder) holder;
            RepertoireBean.ResultBean resultBean = items.get(position);
            Glide.with(context).load(resultBean.getIcon()).into(jumuViewHolder.cover);
            jumuViewHolder.typeText.setText(resultBean.getRepertory_name());
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JumuViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jumu, parent, false));
    }

    public class JumuViewHolder extends RecyclerView.ViewHolder {
        ImageView cover = itemView.findViewById(R.id.cover);
        TextView typeText = itemView.findViewById(R.id.type);

        public JumuViewHolder(View view) {
            super(view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the position is NO_POSITION, as during detachment or
                    // data changes.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(items.get(position), position);
                    // Redraws all rows after the listener returns, so changes the listener makes
                    // to this adapter's data are shown.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnJumuClickListener {
        void onItemClick(RepertoireBean.ResultBean resultBean, int i);
    }

}
