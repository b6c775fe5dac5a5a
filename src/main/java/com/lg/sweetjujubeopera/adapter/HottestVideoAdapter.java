/*
 * Shows the hottest videos, each with a Glide-loaded cover and a name. A tap on an item's card
 * passes the video's URL, name, cover, play count, position and bean to a VideoClickListener. The
 * class implements the adapter library's load-more module so further pages can be appended.
 */
package com.lg.sweetjujubeopera.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.valsator.xiqu.R;

import org.jetbrains.annotations.NotNull;

public class HottestVideoAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HottestBean.ResultBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    VideoClickListener listener;


    public HottestVideoAdapter() {
        super(R.layout.videolistadapter);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, final HottestBean.ResultBean item) {
        Glide.with(getContext()).load(item.getCover_url()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name,item.getName());

        CardView cardView = helper.getView(R.id.cv_video);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the card do nothing while no listener is set.
                if (listener != null) {
                    // The card view itself is passed on, and the position is read when the card is
                    // tapped.
                    listener.onVideoClick(cardView, item.getVideo_url(), item.getName(), item.getCover_url(), item.getPlay_count(), helper.getLayoutPosition(), item);
                }
            }
        });
    }


    public interface VideoClickListener {
        void onVideoClick(View view, String PlayUrl, String PlayName, String cover_url, int Play_count, int position, HottestBean.ResultBean resultBean);
    }


    public void setListener(VideoClickListener listener) {
        this.listener = listener;
    }
}
