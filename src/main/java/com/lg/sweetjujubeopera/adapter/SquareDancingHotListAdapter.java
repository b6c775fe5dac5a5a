/*
 * Binds each hot square-dance category to a row showing its cover, name and video count, and a tap
 * on the row opens SquareDancingHotDetailsActivity for that category. The item layout and data
 * list are handed to BaseQuickAdapter, which calls convert for each item.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.activity.SquareDancingHotDetailsActivity;
import com.lg.sweetjujubeopera.bean.HotBean;

import java.util.List;

public class SquareDancingHotListAdapter extends BaseQuickAdapter<HotBean.ResultBean, BaseViewHolder> {

    public SquareDancingHotListAdapter(List<HotBean.ResultBean> data) {
        super(R.layout.squaredancinghotlistadapter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotBean.ResultBean s) {
        Glide.with(getContext()).load(s.getCover_url()).into((ImageView) holder.getView(R.id.iv));
        // The count is shown with the text 个视频 appended, so 8 videos are shown as "8个视频".
        holder.setText(R.id.tv_count, s.getVideo_count() + "个视频");
        holder.setText(R.id.tv_name, s.getName());
        // The tap target is the ll view, not the whole item.
        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SquareDancingHotDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Passes show_repertory, show_artist, name and id, the values the details screen
                // receives as extras.
                bundle.putInt("show_repertory", s.getShow_repertory());
                bundle.putInt("show_artist", s.getShow_artist());
                bundle.putString("name", s.getName());
                bundle.putString("id", s.getId());
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }
}
