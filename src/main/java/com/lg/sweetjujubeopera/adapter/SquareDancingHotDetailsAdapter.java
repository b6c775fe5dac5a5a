/*
 * Binds a list of rows that each host an inline video player managed by a shared GSYVideoHelper.
 * Each bind registers the row's container and play button with the helper under the row's layout
 * position and TAG, together with a cover image. Tapping the button selects that position in the
 * helper, configures the shared builder and starts playback.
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

public class SquareDancingHotDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final String TAG = "SquareDancingHotDetailsAdapter";
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;

    public SquareDancingHotDetailsAdapter(List<String> data, GSYVideoHelper smallVideoHelper, GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder) {
        // Each row uses the squaredancinghotdetailsadapter layout, which has to contain
        // list_item_container and list_item_btn.
        super(R.layout.squaredancinghotdetailsadapter, data);
        this.smallVideoHelper = smallVideoHelper;
        this.gsySmallVideoHelperBuilder = gsySmallVideoHelperBuilder;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // A new cover view is created on each bind, and it shows a fixed drawable rather than
        // anything from the row's data.
        ImageView imageView = new ImageView(getContext());
        Glide.with(getContext()).load(R.drawable.icon4).into(imageView);
        // The position plus TAG identify the row inside the helper, and the click passes the same
        // pair to setPlayPositionAndTag.
        smallVideoHelper.addVideoPlayer(baseViewHolder.getLayoutPosition(), imageView, TAG,
                (ViewGroup) baseViewHolder.getView(R.id.list_item_container), baseViewHolder.getView(R.id.list_item_btn));

        baseViewHolder.getView(R.id.list_item_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click refreshes all rows, marks this row as the one to play, then sets the
                // title and URL on the shared builder before playback starts. For example,
                // position 3 gets the title "title 3".
                notifyDataSetChanged();
                smallVideoHelper.setPlayPositionAndTag(baseViewHolder.getLayoutPosition(), TAG);
                gsySmallVideoHelperBuilder
                        .setVideoTitle("title " + baseViewHolder.getLayoutPosition())
                        .setUrl("http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4");
                smallVideoHelper.startPlay();
            }
        });
    }
}
