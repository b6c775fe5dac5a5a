/*
 * Registers every row with a shared GSYVideoHelper under its layout position and TAG, giving it a
 * cover image, the row container and a play button. Tapping the button refreshes the list, tells
 * the helper which position to play, sets the builder's title and URL, then starts playback, in
 * that order, so the helper knows the target row before startPlay.
 */
package com.lg.sweetjujubeopera.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lg.sweetjujubeopera.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import java.util.List;

public class HotDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Passed to both addVideoPlayer and setPlayPositionAndTag; the same tag is what ties a play
     * request to the rows registered here.
     */
    public static final String TAG = "HotDetailsAdapter";
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    public HotDetailsAdapter(List<String> data, GSYVideoHelper smallVideoHelper, GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder) {
        super(R.layout.hotdetailsadapter, data);
        this.smallVideoHelper = smallVideoHelper;
        this.gsySmallVideoHelperBuilder = gsySmallVideoHelperBuilder;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        // A new cover view is made on each bind and always shows the same drawable.
        ImageView imageView = new ImageView(getContext());

        Glide.with(getContext()).load(R.drawable.icon4).into(imageView);

        // Registration uses the position at bind time together with the row's container and button
        // views.
        smallVideoHelper.addVideoPlayer(helper.getLayoutPosition(), imageView, TAG, (ViewGroup) helper.getView(R.id.list_item_container), helper.getView(R.id.list_item_btn));

        helper.getView(R.id.list_item_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                // getLayoutPosition is read at click time, so it reflects the row's current
                // position.
                smallVideoHelper.setPlayPositionAndTag(helper.getLayoutPosition(), TAG);

                // The title embeds the position, so position 2 gives "title 2"; the URL is the
                // same for every row.
                gsySmallVideoHelperBuilder
                        .setVideoTitle("title " + helper.getLayoutPosition())
                        .setUrl("http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4");

                smallVideoHelper.startPlay();
            }
        });
    }

}
