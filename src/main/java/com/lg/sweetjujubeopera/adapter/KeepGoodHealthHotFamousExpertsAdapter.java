/*
 * Shows FamousExpertsBean results as ranked rows with icon, name, description and a one-based
 * number. The constructor passes no data, so items are supplied to the adapter later, and
 * LoadMoreModule lets the library's load-more support append pages. Tapping a row opens
 * KeepGoodHealthHotFamousExpertsDetailsActivity with the entry's fields.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.activity.KeepGoodHealthHotFamousExpertsDetailsActivity;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;

public class KeepGoodHealthHotFamousExpertsAdapter extends BaseQuickAdapter<FamousExpertsBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    public KeepGoodHealthHotFamousExpertsAdapter() {
        super(R.layout.famousexpertsadapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamousExpertsBean.ResultBean s) {
        Glide.with(getContext()).load(s.getIcon()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_title, s.getName());
        helper.setText(R.id.tv_content, s.getDesp());

        // The rank is the layout position plus one, so the first row shows 1; it counts every
        // adapter position, so any row placed above the items would shift the numbers.
        helper.setText(R.id.tv_digit, (helper.getLayoutPosition() + 1) + "");

        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), KeepGoodHealthHotFamousExpertsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The icon and description travel under the keys head and content, while id and
                // category_id are passed as ints.
                bundle.putString("head", s.getIcon());
                bundle.putString("content", s.getDesp());
                bundle.putString("name", s.getName());
                bundle.putInt("id", s.getId());
                bundle.putInt("category_id", s.getCategory_id());
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }
}
