/*
 * Binds repertory entries into numbered rows with load-more paging, and opens
 * SquareDancingHotRepertoireDetailsActivity on tap. The extras carry the repertory id, the name
 * and the categoryId fixed when the adapter was built, under the same keys that
 * NewRepertoireAdapter sends.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.activity.SquareDancingHotRepertoireDetailsActivity;
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.valsator.xiqu.R;

import org.jetbrains.annotations.NotNull;

public class SquareDancingHotRepertoireAdapter extends BaseQuickAdapter<RepertoireBean.ResultBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    private String categoryId;

    public SquareDancingHotRepertoireAdapter(String categoryId) {
        super(R.layout.repertoireadapter);
        this.categoryId = categoryId;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RepertoireBean.ResultBean item) {
        // The number is the 1-based layout position, so the first row shows "1"; it follows the
        // row's place, not any field of the item.
        holder.setText(R.id.tv_digit, holder.getLayoutPosition() + 1 + "");
        holder.setText(R.id.tv_title, item.getRepertory_name());
        // Only the ll view takes the tap, not the whole item view.
        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SquareDancingHotRepertoireDetailsActivity.class);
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
