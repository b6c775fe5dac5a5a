/*
 * Binds each category into the hotlistadapter layout with cover, an "N个视频" video count and a name.
 * Tapping the ll area first sends an Umeng Um_Event_ContentExposure event. The event carries the
 * name, id, an empty channel, the location "更多分类" and the current user's level. The tap then opens
 * NewHotDetailsActivity with the category's show flags, name and id.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.activity.NewHotDetailsActivity;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.umeng.analytics.MobclickAgent;
import com.valsator.xiqu.R;

import app.shared.core.manager.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HotListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HotBean.ResultBean, BaseViewHolder> {
    public HotListAdapter(@Nullable List<HotBean.ResultBean> data) {
        super(R.layout.hotlistadapter, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HotBean.ResultBean item) {
        Glide.with(getContext()).load(item.getCover_url()).into((ImageView) helper.getView(R.id.iv));
        // The count is joined to the text, so 12 videos read "12个视频".
        helper.setText(R.id.tv_count,item.getVideo_count()+"个视频");
        helper.setText(R.id.tv_name,item.getName());
        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new map is built for each tap. The event is logged before the activity starts,
                // so every opened category is counted once per tap.
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("Um_Key_VideoName", item.getName());
                dataMap.put("Um_Key_VideoID", item.getId());
                dataMap.put("Um_Key_ExposureChannel", "");
                dataMap.put("Um_Key_ExposureLocation", "更多分类");
                dataMap.put("Um_Key_UserLevel", UserManager.getInstance().getUserLevel());
                MobclickAgent.onEventObject(helper.itemView.getContext(), "Um_Event_ContentExposure", dataMap);


                    // The id goes in as a String extra and the two show flags as int extras, so
                    // readers must use the matching getters.
                    Intent intent = new Intent(getContext(), NewHotDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_repertory", item.getShow_repertory());
                    bundle.putInt("show_artist", item.getShow_artist());
                    bundle.putString("name", item.getName());
                    bundle.putString("id", item.getId());
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);

            }
        });

    }
}
