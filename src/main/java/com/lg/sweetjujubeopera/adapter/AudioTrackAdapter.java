/*
 * Binds each audio track to a row that shows its title, a formatted duration and either an icon or
 * a 1-based row number, and passes row taps to a TrackClickListener. convert runs for each row as
 * it is bound, and setListener must be called before any row is tapped, because the click handler
 * calls the listener directly.
 */
package com.lg.sweetjujubeopera.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.bean.AudioTrackListBean;
import com.lg.sweetjujubeopera.utlis.TimeFormatUtils;
import com.valsator.xiqu.R;

import org.jetbrains.annotations.NotNull;

public class AudioTrackAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AudioTrackListBean.ResultBean, BaseViewHolder> {
    TrackClickListener listener;
    int position;

    public AudioTrackAdapter() {
        super(R.layout.opera_ballad_singing_details_adapter);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final AudioTrackListBean.ResultBean item) {
        // This shared field holds the 1-based number of the row being bound, e.g. layout position
        // 0 shows "1". Every bind overwrites it.
        position = helper.getLayoutPosition() + 1;
        helper.setText(R.id.tv_opera_ballad_singing_details_item_title, item.getTitle());

        helper.setText(R.id.tv_opera_ballad_singing_details_item_time, TimeFormatUtils.formatDuration(item.getDuration()));
        // A track whose type text equals its title gets the icon, and any other track gets its
        // number. Each branch sets both views because recycled rows keep the visibility of their
        // previous item.
        if (item.getType().equals(item.getTitle())) {
            helper.getView(R.id.iv_opera_ballad_singing_details_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_opera_ballad_singing_details_item_num).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_opera_ballad_singing_details_item_num, position + "");
            helper.getView(R.id.iv_opera_ballad_singing_details_item).setVisibility(View.GONE);
            helper.getView(R.id.tv_opera_ballad_singing_details_item_num).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.ll_opera_ballad_singing_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not when it was bound. The duration
                // is passed as a string.
                listener.onTrackClick(helper.getLayoutPosition(),item.getTitle(),""+item.getDuration(),item.getVideo_url());
            }
        });
    }

    public void setListener(TrackClickListener l) {

        this.listener = l;
    }

    public interface TrackClickListener {
        public void onTrackClick(int id, String title, String duration, String video_url);
    }
}
