/*
 * Binds each expert into the famousexpertsadapter layout with icon, name, description and a rank
 * number. Tapping the ll area opens FamousExpertsDetailsActivity, passing the entry's icon,
 * description, name, id and category id in a Bundle. Implementing LoadMoreModule lets the quick
 * adapter page in more entries at the end of the list.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.activity.FamousExpertsDetailsActivity;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.valsator.xiqu.R;

import org.jetbrains.annotations.NotNull;

public class FamousExpertsAdapter2 extends com.chad.library.adapter.base.BaseQuickAdapter<FamousExpertsBean.ResultBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public FamousExpertsAdapter2() {
        super(R.layout.famousexpertsadapter);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, final FamousExpertsBean.ResultBean item) {

            Glide.with(getContext())
                    .load(item.getIcon())
                    .into((ImageView) holder.getView(R.id.iv));
            holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_content, item.getDesp());

        // The rank comes from the row, not the item. The sum runs left to right, so layout
        // position 2 gives 2 + 1 = 3 and then "3", not "21".
        holder.setText(R.id.tv_digit, holder.getLayoutPosition() + 1+"");
        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind and captures the item bound last, so a tap
                // always opens the entry the row currently shows.
                Intent intent = new Intent(getContext(), FamousExpertsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("head", item.getIcon());
                bundle.putString("content", item.getDesp());
                bundle.putString("name", item.getName());
                bundle.putInt("id", item.getId());
                bundle.putInt("category_id", item.getCategory_id());
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }
}
