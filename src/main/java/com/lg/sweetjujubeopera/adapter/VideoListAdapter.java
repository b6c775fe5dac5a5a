/*
 * Shows video items as cards with cover and name, and passes a tapped item's URL, name, cover,
 * play count and position to an outside SelectClickListener. LoadMoreModule adds the library's
 * load-more support to this adapter.
 */
package com.lg.sweetjujubeopera.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.bean.HottestBean;

public class VideoListAdapter extends BaseQuickAdapter<HottestBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public VideoListAdapter() {
        // No data list is passed here, so the adapter starts with no items.
        super(R.layout.videolistadapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, HottestBean.ResultBean s) {
        Glide.with(getContext()).load(s.getCover_url()).into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv_name, s.getName());

        // Clicks are taken on the card view, which is passed on as the listener's view argument.
        CardView cardView = holder.getView(R.id.cv_video);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setSelectClickListener is called, taps on a card do nothing.
                if (selectClickListener != null) {
                    selectClickListener.OnSelectClickListener(cardView, s.getVideo_url(), s.getName()
                            , s.getCover_url(), s.getPlay_count(), holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Holds one listener at a time; a new call to setSelectClickListener replaces it.
     */
    SelectClickListener selectClickListener;

    public void setSelectClickListener(SelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    public interface SelectClickListener {
        /**
         * Arguments arrive as the tapped card, video URL, name, cover URL, play count and layout
         * position.
         */
        void OnSelectClickListener(View view, String url, String name
                , String video_cover_url, int video_play_count, int position);
    }
}
