/*
 * Lists audio tracks with a 1-based number, title and formatted duration. A row whose type equals
 * its title shows an icon in place of its number. convert binds each row and attaches a click
 * handler that reports the row's current position, title, duration and video URL to the listener
 * set through setListener.
 */
package com.lg.sweetjujubeopera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.bean.AudioTrackListBean;
import com.lg.sweetjujubeopera.utlis.TimeFormatUtils;
import com.valsator.xiqu.R;

import org.jetbrains.annotations.NotNull;

public class OperaBalladDetailsAdapter extends BaseQuickAdapter<AudioTrackListBean.ResultBean, BaseViewHolder> {
    OnSingingItemClickListener listener;
    /**
     * Overwritten on every bind with the number of the row just bound.
     */
    int position;

    public OperaBalladDetailsAdapter() {
        super(R.layout.opera_ballad_singing_details_adapter);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, AudioTrackListBean.ResultBean resultBean) {
        // Converts the 0-based layout position into the displayed number, so the row at position 0
        // shows "1".
        position=holder.getLayoutPosition()+1;
        holder.setText(R.id.tv_opera_ballad_singing_details_item_title,resultBean.getTitle());
        holder.setText(R.id.tv_opera_ballad_singing_details_item_time, TimeFormatUtils.formatDuration(resultBean.getDuration()));
        if (resultBean.getType().equals(resultBean.getTitle())){
            holder.getView(R.id.iv_opera_ballad_singing_details_item).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_opera_ballad_singing_details_item_num).setVisibility(View.GONE);
        }else{
            holder.setText(R.id.tv_opera_ballad_singing_details_item_num,position+"");
            holder.getView(R.id.iv_opera_ballad_singing_details_item).setVisibility(View.GONE);
            holder.getView(R.id.tv_opera_ballad_singing_details_item_num).setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.ll_opera_ballad_singing_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays 0-based and current even after
                // rows move. setListener must have been called before any tap, since listener is
                // called directly.
                listener.onItemClick(holder.getLayoutPosition(),resultBean.getTitle(),resultBean.getDuration()+"",resultBean.getVideo_url());
            }
        });
    }

    public void setListener(OnSingingItemClickListener onSingingItemClickListener) {
        this.listener = onSingingItemClickListener;
    }

    public interface OnSingingItemClickListener {
        void onItemClick(int i,String title, String duration,String videoUrl);
    }
}
