/*
 * Binds repertory entries into rows that show the name, category and a cover loaded with Glide,
 * with load-more paging from BaseQuickAdapter. Tapping a row opens NewRepertoireDetailsActivity
 * with the repertory id, the row's name and the adapter's categoryId rather than the item's own
 * category.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.activity.NewRepertoireDetailsActivity;
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.valsator.xiqu.R;

import org.jetbrains.annotations.NotNull;

public class NewRepertoireAdapter extends BaseQuickAdapter<RepertoireBean.ResultBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Fixed at construction and sent with every tap, so one adapter instance serves a single
     * category.
     */
    private String categoryId;

    public NewRepertoireAdapter(String categoryId) {
        super(R.layout.item_teleplay_layout);
        this.categoryId = categoryId;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RepertoireBean.ResultBean item) {
        holder.setText(R.id.title, item.getRepertory_name());
        holder.setText(R.id.type, item.getCategory_name());
        Glide.with(holder.itemView.getContext())
                .load(item.getIcon())
                .into((ImageView) holder.getView(R.id.cover));
        // The click listener captures item, so each tap sends the record this row was last bound
        // to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NewRepertoireDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getRepertory_id());
                bundle.putString("category_id", categoryId);
                bundle.putString("name", item.getRepertory_name());
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }
}
