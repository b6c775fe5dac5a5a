/*
 * Lists watch-history entries with a Glide-loaded cover, name, count and watched-to time. In edit
 * mode each row also shows a checkbox whose state is stored on the entry and reported to an
 * IndexStateListener. Tapping a row opens VideoActivity with the entry's fields in a Bundle. The
 * edit flag is static, so setEditMode changes it for every instance, and rows show the change only
 * when they are next bound.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.activity.VideoActivity;
import com.lg.sweetjujubeopera.bean.HistoryBean;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.IndexStateListener;
import com.valsator.xiqu.R;

import org.jetbrains.annotations.NotNull;

public class BrowsingHistoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HistoryBean, BaseViewHolder> {

    /**
     * Static, so it is shared by all instances of this adapter. convert reads it on every bind to
     * show or hide the checkbox.
     */
    public  static boolean editMode = false;
    private IndexStateListener  checkListener;
    public BrowsingHistoryAdapter() {
        super(R.layout.browsinghistoryadapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final HistoryBean item) {
        Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getNmu()+"");
        // The formatted time follows a fixed label meaning "watched up to".
        helper.setText(R.id.tv_time,  "观看至"+ AppUtils.formatTime(item.getTimedd()));

        //编辑模式
        if (editMode){
            helper.setVisible(R.id.cb_zhong,true);
        }else {
            helper.setGone(R.id.cb_zhong,true);
        }

        ((CheckBox)(helper.getView(R.id.cb_zhong))).setOnCheckedChangeListener(null);
        ((CheckBox)(helper.getView(R.id.cb_zhong))).setChecked(item.is);
        ((CheckBox)(helper.getView(R.id.cb_zhong))).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIs(isChecked);
                // The updated item is written back at its current layout position so getData
                // matches the checkbox. checkListener is called directly, so it must be set before
                // any checkbox can be toggled.
                getData().set(helper.getLayoutPosition(),item);
                checkListener.onStateChanged(helper.getLayoutPosition(),isChecked);
            }
        });

        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), VideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", item.getName());
                bundle.putInt("Play_count", item.getNmu());
                bundle.putString("Video_url", item.getVideo());
                bundle.putString("Cover_url", item.getImg());
                bundle.putString("category_id", item.getCategory_id());
                bundle.putString("tag", item.getTag());
                // "source1" carries the same video URL as "Video_url" under a second key.
                bundle.putString("source1", item.getVideo());



                // The id is sent as a string under "playVideoId".
                bundle.putString("playVideoId", item.getId()+"");

                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });

    }

    /**
     * Only the static flag changes here, so rows already on screen update when they are rebound.
     */
    public  void setEditMode( boolean enabled){
        editMode = enabled;
    }


    public   void setCheckListener(IndexStateListener checkListener) {
        this.checkListener = checkListener;
    }
}
