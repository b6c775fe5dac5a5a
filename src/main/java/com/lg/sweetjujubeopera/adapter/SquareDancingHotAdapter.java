/*
 * Binds hot square-dance entries from a list supplied at construction into rows with a cover, a
 * video count and a name. Tapping a row opens SquareDancingHotDetailsActivity with the item's
 * show_repertory and show_artist values, its name and its string id.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.activity.SquareDancingHotDetailsActivity;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.valsator.xiqu.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SquareDancingHotAdapter extends BaseQuickAdapter<HotBean.ResultBean, BaseViewHolder> {


    /**
     * data may be null and is handed to BaseQuickAdapter as the initial list.
     */
    public SquareDancingHotAdapter(@Nullable List<HotBean.ResultBean> data) {
        super(R.layout.squaredancinghotlistadapter, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HotBean.ResultBean item) {
        Glide.with(getContext()).load(item.getCover_url()).into((ImageView) holder.getView(R.id.iv));
        // The count is followed by a fixed suffix, so a count of 12 becomes "12个视频".
        holder.setText(R.id.tv_count, item.getVideo_count() + "个视频");
        holder.setText(R.id.tv_name, item.getName());
        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SquareDancingHotDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("show_repertory", item.getShow_repertory());
                bundle.putInt("show_artist", item.getShow_artist());
                bundle.putString("name", item.getName());
                // The id goes into the bundle as a string here, while the other adapters put int
                // ids.
                bundle.putString("id", item.getId());
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }
}
