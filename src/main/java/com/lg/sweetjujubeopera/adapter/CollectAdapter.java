/*
 * Lists collected videos as cards with cover, title, play count and a "播放至" duration; the list
 * starts empty and is filled with clearItems and addItems. Tapping a card reports it to the
 * listener with "1" and true, makes it the selected row and redraws all rows. The selection only
 * decides which tap is ignored, since binding never reads it.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lg.sweetjujubeopera.bean.NewScListBean;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CollectAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<NewScListBean.ResultBean> beans = new ArrayList<>();

    private OnCollectClickListener listener;
    /**
     * Starting at 0 means a tap on the first row is ignored until another row is tapped or
     * clearItems runs.
     */
    private int selectedPosition = 0; // 当前选中项的位置，默认第一个选中

    public CollectAdapter(Context context, OnCollectClickListener listener) {
        this.context = context;
        this.listener = listener;


    }

    /**
     * selectedPosition is reset, so after a reload no row ignores taps until one is selected.
     */
    public void clearItems() {
        beans.clear();
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    /**
     * Appends to what is already there, so a reload must call clearItems first. A null list throws
     * from addAll.
     */
    public void addItems(List<NewScListBean.ResultBean> newItems) {

        beans.addAll(newItems);
        notifyDataSetChanged();
    }

    public interface OnCollectClickListener {
        void onItemClick(NewScListBean.ResultBean item, String repertoire_id,boolean isShouCang);
    }



    @Override
    public int getItemCount() {

        return beans.size();
    }
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof CollectViewHolder) {
            CollectViewHolder collectViewHolder = (CollectViewHolder) holder;
            NewScListBean.ResultBean bean = beans.get(i);
            collectViewHolder.title.setText(bean.getVideo_title());
            collectViewHolder.playCount.setText(AppUtils.formatCount(bean.getPlay_count())+"");
            collectViewHolder.duration.setText("播放至" + AppUtils.formatDuration(bean.getDuration()));
            Glide.with(context).load(bean.getCover_url()).into(collectViewHolder.cover);


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        String shoucangadapter = "" + i;
        View view = LayoutInflater.from(context).inflate(R.layout.item_shoucang, viewGroup, false);



        return new CollectViewHolder(view);

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        // onCreateViewHolder ignores the type and inflates one layout for all.
        return position;
    }

    /**
     * Declared as an inner class so the click handler can read the adapter's beans,
     * selectedPosition and listener. The handler is set once per holder and reads the position at
     * tap time, not at bind time.
     */
    public class CollectViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView title;
        TextView duration;
        TextView playCount;

        public CollectViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.tv_name);
            duration = itemView.findViewById(R.id.tv_time);
            playCount = itemView.findViewById(R.id.tv_num);

            // 设置item点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 检查点击的item是否是选中项，如果是，则不操作；如果不是，则设置为该item选中，并执行一系列的操作
                    // A tap while the position is NO_POSITION (-1), that is while an update is
                    // pending, is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && selectedPosition != position) {

                        // 设置为该item选中，并更新数据
                        listener.onItemClick(beans.get(position),"1",true);


                        // Updated after the listener runs, so a second tap on the same row does
                        // nothing.
                        selectedPosition = position;
                        notifyDataSetChanged(); // 通知适配器数据更新
                    }
                }
            });
        }
    }


}
