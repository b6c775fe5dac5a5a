/*
 * Binds HotBean results into keepgoodhealthhotadapter rows with cover, video count and name;
 * tapping a row opens KeepGoodHealthHotDetailsActivity with the entry's show flags, name and id,
 * under the same keys as HotAdapter.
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
import com.lg.sweetjujubeopera.activity.KeepGoodHealthHotDetailsActivity;
import com.lg.sweetjujubeopera.bean.HotBean;

import java.util.List;

public class KeepGoodHealthHotAdapter extends BaseQuickAdapter<HotBean.ResultBean, BaseViewHolder> {
    public KeepGoodHealthHotAdapter(List<HotBean.ResultBean> data) {
        super(R.layout.keepgoodhealthhotadapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean.ResultBean s) {
        Glide.with(getContext()).load(s.getCover_url()).into((ImageView) helper.getView(R.id.iv));
        // The count is followed by the 个视频 suffix, so 5 shows as 5个视频.
        helper.setText(R.id.tv_count, s.getVideo_count() + "个视频");
        helper.setText(R.id.tv_name, s.getName());

        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values come from the bean bound to this row when the listener was set.
                Intent intent = new Intent(getContext(), KeepGoodHealthHotDetailsActivity.class);
                Bundle bundle = new Bundle();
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
