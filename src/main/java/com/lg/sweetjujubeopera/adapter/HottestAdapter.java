/*
 * Lists hottest items in a RecyclerView with a native express ad row at positions 0, 6, 12 and so
 * on. updateData slots a null entry into items at each of those positions. getItemViewType returns
 * the position itself, so onCreateViewHolder builds an ad row for every multiple of 6 and an item
 * row for every other position. Binding an ad row writes its views into adContainer and adBox,
 * then starts a TouTiao or GDT load chosen by a stored preference. Each loader copies those fields
 * into locals at once, so its callbacks fill the row that started it. Taps on item rows go to
 * OnHottestClickListener.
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

public class HottestAdapter extends RecyclerView.Adapter {

    /**
     * The most recent GDT ad loaded by any ad row; each load overwrites it.
     */
    private NativeExpressADView nativeAdView;
    /**
     * The most recent TouTiao ad; setupAdInteraction and render run on it right after it is
     * assigned.
     */
    private TTNativeExpressAd ttAdView;
    /**
     * Null at each ad-row index and an item everywhere else, so list indexes match adapter
     * positions one to one.
     */
    private ArrayList<HottestBean.ResultBean> items = new ArrayList<>();
    private Context context;
    private Activity activity;
    /**
     * Called with no null check on every item-row tap, so the constructor must be given a non-null
     * listener.
     */
    private OnHottestClickListener listener;

    /**
     * Set to the bound ad row before each load. Each request keeps its own row's views for its
     * callbacks.
     */
    FrameLayout adContainer;
    RelativeLayout adBox;

    public HottestAdapter(Context context2, Activity activity2, OnHottestClickListener onHottestClickListener) {
        context = context2;
        activity = activity2;
        listener = onHottestClickListener;
    }

    /**
     * Reads adContainer and adBox, so callers must first point those fields at the target row, as
     * onNativeExpressAdLoad does. On render success the row's container is emptied, the rendered
     * view is added and the box is shown. setupDislike is chained last and reads the same fields.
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
     * When the user picks a dislike reason, the row's container is emptied and its box is set to
     * GONE, so the box takes no layout space. The dislike dialog is tied to the adapter's
     * activity.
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
     * Requests one GDT ad for the row now in adContainer. The field is copied into container first
     * because another bind may repoint adContainer before onADLoaded runs. On onNoAD nothing
     * changes in the row.
     */
    private void loadGdtAd() {
        final FrameLayout container = adContainer;
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), "YOUR_GDT_NATIVE_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {

                // The ad this row showed before is destroyed, because it is about to be replaced. An
                // ad shown in another ad row is left alone.
                if (container.getChildCount() > 0 && container.getChildAt(0) instanceof NativeExpressADView) {
                    ((NativeExpressADView) container.getChildAt(0)).destroy();
                }
                // Only the first returned ad is shown; loadAD(1) below asks for one.
                nativeAdView = list.get(0);
                nativeAdView.render();

                // Removes any other child, such as a TouTiao view shown earlier, so the row holds
                // exactly one ad view.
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
        // Video creatives in this slot start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());

        nativeExpressAD.loadAD(1);
    }

    /**
     * Asks for one TouTiao express ad as wide as the screen, using the unit id from
     * AdConfigHelper. When the SDK manager is null, no request is made and the row is left as it
     * is.
     */
    private void loadTouTiaoAd() {
        final FrameLayout container = adContainer;
        final RelativeLayout box = adBox;
        if (AdSdkInitializer.getAdManager() != null) {
            AdSdkInitializer.getAdManager()
                    .createAdNative(context)
                    .loadNativeExpressAd(new AdSlot.Builder()
                                    .setCodeId(AdConfigHelper.getConfig().getToutiao_list_feed_ad_id())
                                    .setExpressViewAcceptedSize(AppSession.getInstance().getScreenWidth(), 0)
                                    .setAdCount(1)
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
                                    ttAdView = ads.get(0);
                                    // Other ad rows may have been bound while the request was
                                    // pending and moved the shared fields. Restoring this row's
                                    // views before setupAdInteraction makes both listener setups
                                    // capture this row and not the last one bound.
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
     * Also drops the ad placeholders, so the next updateData starts the pattern again with an ad
     * row at position 0.
     */
    public void onNoData() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends beans and adds a null placeholder whenever the size is a multiple of 6. Seven beans
     * into an empty list give null at 0, beans at 1 to 5, null at 6 and beans at 7 and 8. A later
     * call resumes from size 9, putting beans at 9 to 11 and a null at 12. A call that ends at
     * size 12 adds no trailing null, so an ad row appears only once a bean follows it. An empty
     * list changes nothing, but the redraw still happens.
     */
    public void updateData(List<HottestBean.ResultBean> list) {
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
        // Ad rows at 0, 6, 12 and so on hold the empty entries that updateData put there.
        if (holder instanceof HottestAdapter.HottestViewHolder) {
            HottestViewHolder hottestViewHolder = (HottestViewHolder) holder;
            // Item rows exist only at positions that are not multiples of 6, and updateData always
            // put a bean there, so resultBean is not null.
            HottestBean.ResultBean resultBean = items.get(position);
            hottestViewHolder.name.setText(resultBean.getName());
            hottestViewHolder.playCount.setText(resultBean.getPlay_count() + "");
            hottestViewHolder.duration.setText(AppUtils.formatDuration(resultBean.getDuration()));
            // Glide loads the cover asynchronously; a new request on the same ImageView replaces
            // the one still pending from an earlier bind.
            Glide.with(context).load(resultBean.getCover_url()).into(hottestViewHolder.cover);

        } else {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // Must come before the load calls below, because both loaders read these shared
            // fields. Every bind of an ad row starts a new request, and that includes the rebinds
            // triggered by notifyDataSetChanged.
            adContainer = adViewHolder.container;
            adBox = adViewHolder.box;
            if (!AdConfigHelper.getConfig().isHide_all_ad()) {
                // Exactly "toutiao" selects TouTiao; any other stored value selects GDT.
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
        RecyclerView.ViewHolder holder;
        // viewType equals the position, so this test is position % 6 == 0. Positions 0, 6 and 12
        // get ad rows, which lines up with the null entries from updateData.
        if (viewType % 6 == 0) {
            View adView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false);
            return new HottestAdapter.AdViewHolder(adView);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.hottestadapter, parent, false);
            holder = new HottestAdapter.HottestViewHolder(view);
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
     * Holds the two views an ad load fills: container receives the ad view and box is shown or
     * hidden around it.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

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
     * Field initializers run after super(view), so itemView is already set when these lookups run.
     */
    public class HottestViewHolder extends RecyclerView.ViewHolder {
        ImageView cover = itemView.findViewById(R.id.list_item_container);
        TextView name = itemView.findViewById(R.id.tv_name);
        TextView playCount = itemView.findViewById(R.id.tv_nmu);
        TextView duration = itemView.findViewById(R.id.tv_time);

        public HottestViewHolder(View view) {
            super(view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION while the holder is detached or the data is
                    // changing, and the tap is dropped then.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(items.get(position), "1", true);
                    // Redraws every row after the callback. This also rebinds the visible ad rows
                    // and so starts new ad requests for them.
                    notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Receives the tapped item; this adapter always passes "1" and true as the last two arguments.
     */
    public interface OnHottestClickListener {
        void onItemClick(HottestBean.ResultBean resultBean, String str, boolean z);
    }
}
