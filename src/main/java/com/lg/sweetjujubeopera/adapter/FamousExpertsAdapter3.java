/*
 * Binds each expert record into a ranked list row and opens a details screen when the row is
 * tapped. convert loads the icon with Glide, fills in the name and description, and writes a rank
 * one above the row's layout position. The click listener captures the bound item, so a tap sends
 * that row's icon, description, name, id and category id to
 * SquareDancingFamousExpertsDetailsActivity in a Bundle. Paging comes from BaseQuickAdapter's
 * load-more module.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.activity.SquareDancingFamousExpertsDetailsActivity;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.valsator.xiqu.R;

import org.jetbrains.annotations.NotNull;

public class FamousExpertsAdapter3 extends BaseQuickAdapter<FamousExpertsBean.ResultBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public FamousExpertsAdapter3() {
        super(R.layout.famousexpertsadapter);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FamousExpertsBean.ResultBean item) {
        Glide.with(getContext()).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv));

        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_content, item.getDesp());
        // The rank is 1-based: the row at layout position 0 shows "1", and position 9 shows "10".
        holder.setText(R.id.tv_digit,holder.getLayoutPosition()+1+"");
        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), SquareDancingFamousExpertsDetailsActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("head",item.getIcon());
                bundle.putString("content",item.getDesp());
                bundle.putString("name",item.getName());
                bundle.putInt("id",item.getId());
                bundle.putInt("category_id",item.getCategory_id());
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }
}
