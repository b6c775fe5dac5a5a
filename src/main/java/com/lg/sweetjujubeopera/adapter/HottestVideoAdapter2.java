/*
 * Lists hottest videos with play count, duration, cover and digg count, and puts a native express
 * ad row at positions 0, 6, 12 and so on. addItems inserts a null at each of those indexes, and
 * getItemViewType returns the position. As a result, onCreateViewHolder builds AdViewHolder for
 * multiples of 6 and VideoViewHolder for the rest. Binding an ad row publishes its container and
 * box to adContainer and adBox, then loads a TouTiao or GDT ad according to the "native_ad"
 * preference. The loaders capture those fields at once, so late callbacks still fill their own
 * row. Video-row taps go to ItemClickListener.
 */
package com.lg.sweetjujubeopera.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.utlis.AdSdkInitializer;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.valsator.xiqu.R;

import app.ads.AdConfigHelper;
import app.common.core.manager.AppSession;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HottestVideoAdapter2 extends RecyclerView.Adapter {

    /**
     * The latest GDT ad view from any row; each onADLoaded overwrites it.
     */
    private NativeExpressADView nativeAdView;
    /**
     * The latest TouTiao ad from any row; it is rendered right after assignment.
     */
    private TTNativeExpressAd ttAdView;
    /**
     * Null entries mark ad rows and beans fill every other index, so adapter positions index this
     * list directly.
     */
    private ArrayList<HottestBean.ResultBean> items = new ArrayList<>();
    /**
     * Read by the click handler and never assigned anywhere in this class.
     */
    private int selectedPosition = 0;
    private Context context;
    private Activity activity;
    private ItemClickListener listener;

    /**
     * Set to the bound ad row before each load. Each request keeps its own row's views for its
     * callbacks.
     */
    FrameLayout adContainer;
    RelativeLayout adBox;

    public HottestVideoAdapter2(Context context2, Activity activity2, ItemClickListener itemClickListener) {
        context = context2;
        activity = activity2;
        listener = itemClickListener;
    }

    /**
     * Uses whatever row adContainer and adBox point at when it is called, which is why
     * onNativeExpressAdLoad restores them first. A successful render swaps the row's content for
     * the rendered view and makes the box visible. setupDislike then reads the same fields.
     */
    private void setupAdInteraction(TTNativeExpressAd ttNativeExpressAd) {
        final FrameLayout container = adContainer;
        final RelativeLayout box = adBox;
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {

            }

            @Override
            public void onAdShow(View view, int i) {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                container.removeAllViews();
                container.addView(view);
                box.setVisibility(View.VISIBLE);
            }
        });
        setupDislike(ttNativeExpressAd);
    }

    /**
     * Picking a dislike reason empties the row's container and sets its box to GONE, so the box
     * takes no space. The dialog is bound to the adapter's activity.
     */
    private void setupDislike(TTNativeExpressAd ttNativeExpressAd) {
        final FrameLayout container = adContainer;
        final RelativeLayout box = adBox;
        ttNativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {

                container.removeAllViews();
                box.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {

            }

        });
    }

    /**
     * The current adContainer is copied into container because later binds can repoint the field
     * before this request answers. No ad leaves the row unchanged.
     */
    private void loadGdtAd() {
        final FrameLayout container = adContainer;
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity,new ADSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT), "YOUR_GDT_NATIVE_POS_ID",new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {

                // Destroys the ad this row showed before, because it is about to be replaced. An
                // ad shown in another ad row is left alone.
                if (container.getChildCount() > 0 && container.getChildAt(0) instanceof NativeExpressADView) {
                    ((NativeExpressADView) container.getChildAt(0)).destroy();
                }

                // loadAD(3) below asks for up to three ads, but only the first is shown in this
                // row.
                nativeAdView = list.get(0);
                nativeAdView.render();

                // Clears any remaining child so the row holds only this ad view.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(nativeAdView);

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }
        });
        // Video creatives start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());

        nativeExpressAD.loadAD(3);
    }

    /**
     * Requests up to three TouTiao express ads 30 pixels narrower than the screen, using the unit
     * id from AdConfigHelper. Nothing is requested when the SDK manager is null.
     */
    private void loadTouTiaoAd() {
        final FrameLayout container = adContainer;
        final RelativeLayout box = adBox;
        if(AdSdkInitializer.getAdManager()!=null){
            AdSdkInitializer.getAdManager()
                    .createAdNative(context)
                    .loadNativeExpressAd(new AdSlot.Builder()
                                    .setCodeId(AdConfigHelper.getConfig().getToutiao_list_feed_ad_id())
                                    .setExpressViewAcceptedSize(AppSession.getInstance().getScreenWidth()-30, 0)
                                    .setAdCount(3)
                                    .build(),
                            new TTAdNative.NativeExpressAdListener() {
                                @Override
                                public void onError(int code, String message) {

                                }

                                @Override
                                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                    if (ads == null || ads.size() == 0) {
                                        return;
                                    }
                                    // Only the first of the returned ads is rendered and shown.
                                    ttAdView = ads.get(0);
                                    // Puts this row's views back into the shared fields.
                                    // setupAdInteraction and setupDislike read those fields, and
                                    // another ad row may have changed them since the request
                                    // started.
                                    adContainer = container;
                                    adBox = box;
                                    setupAdInteraction(ttAdView);
                                    ttAdView.render();

                                }
                            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Drops the ad placeholders as well, so the next addItems begins with an ad row at 0.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds a null whenever the size is a multiple of 6, then the bean. Adding 6 beans to an empty
     * list gives null at 0, beans at 1 to 5, null at 6 and a bean at 7. The next call then
     * continues at size 8. No trailing null is added when a call ends on a multiple of 6. An empty
     * list adds nothing but still redraws.
     */
    public void addItems(List<HottestBean.ResultBean> list) {
        for (HottestBean.ResultBean bean : list) {
            // Positions 0, 6, 12 and so on are ad rows, so each gets an empty entry of its own.
            if (items.size() % 6 == 0) {
                items.add(null);
            }
            items.add(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // Video rows bind the item at their own index. Ad rows at positions 0, 6, 12 and so on
        // hold the empty entries that addItems put there.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Only non-multiples of 6 reach this branch, and addItems always placed a bean there,
            // so resultBean is not null.
            HottestBean.ResultBean resultBean = items.get(position);
            videoViewHolder.titleView.setText(resultBean.getName());
            videoViewHolder.playCountView.setText(resultBean.getPlay_count() + "");
            videoViewHolder.durationView.setText(AppUtils.formatDuration(resultBean.getDuration()));
            Glide.with(context).load(resultBean.getCover_url()).into(videoViewHolder.cover);
            videoViewHolder.agreeCountView.setText(resultBean.getDigg_count() + "");

        } else {
            AdViewHolder adViewHolder=(AdViewHolder)holder;
            // These fields must be set before either loader runs, because the loaders copy them.
            // Each bind, including those caused by notifyDataSetChanged, issues a fresh ad
            // request.
            adContainer = adViewHolder.container;
            adBox = adViewHolder.box;
            if (!AdConfigHelper.getConfig().isHide_all_ad()) {
                // The exact value "toutiao" selects TouTiao; any other value selects GDT.
                if (com.blankj.utilcode.util.SPUtils.getInstance().getString("native_ad").equals("toutiao")) {
                    loadTouTiaoAd();
                } else {
                    loadGdtAd();
                }
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is the position, so ad rows land on 0, 6 and 12, matching the nulls from
        // addItems.
        if (viewType % 6 == 0) {
            View adView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false);
            return new AdViewHolder(adView);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_video_layout, parent, false);
            holder = new VideoViewHolder(view);
        }
        return holder;
    }
    @Override
    public int getItemViewType(int position) {
        int type;
        type = position;
        return type;
    }

    /**
     * The container receives the ad view; the box is shown after a render and hidden after a
     * dislike.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder{

        FrameLayout container;
        RelativeLayout box;

        public AdViewHolder(View view) {
            super(view);
            // Keeps this row's views; binding publishes them to the adapter fields before a load.
            container=itemView.findViewById(R.id.iv_listitem_express);
            box=itemView.findViewById(R.id.ad_box);
        }
    }

    /**
     * The field lookups run after super(view) has set itemView.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView cover = itemView.findViewById(R.id.cover);
        TextView titleView = itemView.findViewById(R.id.title);
        TextView playCountView = itemView.findViewById(R.id.tv_num);
        TextView durationView = itemView.findViewById(R.id.time);
        TextView agreeCountView = itemView.findViewById(R.id.agree_count);


        public VideoViewHolder(View view) {
            super(view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedPosition stays 0 in this class, so taps on row 0 do nothing, nor do
                    // taps while the position is NO_POSITION (-1), that is while an update is
                    // pending. Other taps report the item and redraw the list.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && selectedPosition != position) {

                        listener.onItemClick(items.get(position), "1", true);
                        // Redraws all rows after reporting. Visible ad rows are rebound and start
                        // new loads.
                        notifyDataSetChanged();

                    }
                }
            });
        }
    }

    /**
     * This adapter always passes "1" and true as the last two arguments.
     */
    public interface ItemClickListener {
        void onItemClick(HottestBean.ResultBean resultBean, String str, boolean z);
    }

}
