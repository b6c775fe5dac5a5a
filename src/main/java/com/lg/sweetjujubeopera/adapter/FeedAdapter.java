/*
 * Feeds a RecyclerView with a mixed list of video beans and two kinds of ready-made ad views,
 * choosing a holder for each element by its runtime class. Pages arrive through addItems, which
 * appends and announces only the inserted range, while clearItems and every ad removal refresh the
 * whole list. Binding an express ad attaches its view to the row and hooks a dislike handler that
 * drops the ad from the list; for some ads it also registers a download listener, tracked per
 * holder. Tapping a video cover opens VideoActivity with the bean's fields in a bundle, and the
 * like area gets a DiggClickListener.
 */
package com.lg.sweetjujubeopera.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.activity.VideoActivity;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.popupview.DislikeDialog;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    private Context context;
    /**
     * Holds video beans and ad objects side by side, so the list is typed to accept any object;
     * callers add through addItems and read it through getItems.
     */
    private List<? super Object> items;
    private String categoryId;
    /**
     * Maps each express-ad holder to the download listener last bound for it. The keys are weak,
     * so an entry can go once its holder is no longer referenced, and a rebind replaces the entry
     * so the older listener stops counting as current.
     */
    private Map<ExpressAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap();
    /**
     * Passed to VideoActivity under the "tag" key when a video is opened.
     */
    String tag;

    public FeedAdapter(Context context, String categoryId, String tag) {
        this.context = context;
        items = new ArrayList();
        this.categoryId=categoryId;
        this.tag=tag;
    }
    /**
     * Always installs the dislike handling in its non-dialog form; a download listener is added
     * only when the SDK reports interaction type 4.
     */
    private void setupExpressAd(final ExpressAdViewHolder holder, final TTNativeExpressAd ad) {
        setupDislike(ad, false);

        if (ad.getInteractionType() == 4) {
            bindDownloadListener(holder, ad);
        }
    }
    /**
     * With aggressive set, a custom DislikeDialog is attached only when the ad offers at least one
     * filter word, and otherwise nothing is installed. Without it the SDK's own dislike flow is
     * used, which needs context to be an Activity. In both cases a chosen reason removes the ad
     * object from items and refreshes every row.
     */
    private void setupDislike(final TTNativeExpressAd ad, boolean aggressive) {
        if (aggressive) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setDislikeCallback(new DislikeDialog.DislikeCallback() {
                @Override
                public void onDislike(FilterWord filterWord) {
                    // List.remove(Object) drops the first element equal to this ad; if the ad is
                    // already gone the list stays unchanged, but the refresh still runs.
                    items.remove(ad);
                    notifyDataSetChanged();
                }
            });
            dislikeDialog.setPersonalizeCallback(new DislikeDialog.PersonalizeCallback() {
                @Override
                public void onPersonalize(PersonalizationPrompt personalizationPrompt) {

                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                public void onShow() {
                }

                public void onSelected(int position, String value, boolean enforce) {
                    if (enforce) {
                        items.remove(ad);
                        notifyDataSetChanged();
                    } else {
                        items.remove(ad);
                        notifyDataSetChanged();
                    }
                }

                public void onCancel() {
                }
            });
        }
    }

    /**
     * The listener is set on the ad and recorded for the holder. Its callbacks act only while
     * isCurrent holds, so a listener left over from an earlier bind of the same holder stays
     * silent.
     */
    private void bindDownloadListener(final ExpressAdViewHolder holder, final TTNativeExpressAd ad) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            private boolean active = false;

            @SuppressLint("SetTextI18n")
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // active flips to true on the first progress callback seen while this listener is
                // current, and stays true after that.
                if (isCurrent()) {
                    if (!active) {
                        active = true;
                    }
                }
            }

            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (isCurrent()) {
                }
            }

            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (isCurrent()) {
                }
            }

            @SuppressLint("SetTextI18n")
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (isCurrent()) {
                }
            }

            public void onIdle() {
                if (isCurrent()) {
                }
            }

            public void onInstalled(String fileName, String appName) {
                if (isCurrent()) {
                }
            }

            // Only react if this listener is still the one registered for the holder
            private boolean isCurrent() {
                TTAppDownloadListener currListener = downloadListeners.get(holder);
                return currListener == this;
            }
        };
        ad.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }
    /**
     * Appends and announces just the new range: with 10 items present and 5 added, rows 10 to 14
     * are reported as inserted and rows 0 to 9 are left as they are.
     */
    public void addItems(List<?> items) {
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    // 4: express ad, 7: video ad, 0: regular video item
    @Override
    public int getItemViewType(int position) {
        final Object item = items.get(position);
        if (item instanceof TTNativeExpressAd)
            return 4;
        if (item instanceof NativeExpressADView)
            return 7;
        return 0;
    }
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, so a caller that changes it must send the matching notify call
     * itself.
     */
    public List<? super Object> getItems() {
        return items;
    }
    /**
     * Destroys the express ads among the items; the screen calls it when it is destroyed.
     */
    public void destroyAds() {
        for (Object item : items) {
            if (item instanceof TTNativeExpressAd) {
                ((TTNativeExpressAd) item).destroy();
            }
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExpressAdViewHolder) {
            try {
                ExpressAdViewHolder adViewHolder = (ExpressAdViewHolder) holder;
                String s=String.valueOf(items.get(position));
                // Any failure in this branch, including the cast of context to Activity inside the
                // dislike setup, is caught and printed, and the container keeps whatever views it
                // last held.
                setupExpressAd(adViewHolder, (TTNativeExpressAd) items.get(position));

                if (adViewHolder.expressContainer != null) {
                    final View expressView = ((TTNativeExpressAd) items.get(position)).getExpressAdView();
                    if (expressView != null) {
                        // Clears the recycled container so it cannot still show a previous ad. If
                        // the view is still attached elsewhere it is detached from that parent
                        // first.
                        adViewHolder.expressContainer.removeAllViews();
                        if (expressView.getParent() != null) {
                            ((ViewGroup) expressView.getParent()).removeView(expressView);
                        }
                        adViewHolder.expressContainer.addView(expressView);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if(holder instanceof VideoAdViewHolder){
            VideoAdViewHolder adViewHolder1 = (VideoAdViewHolder) holder;
            // The recycled container is emptied, and the ad view is detached from any old parent
            // by clearing all of that parent's children. The view is then added here, and render
            // is called on every bind.
            adViewHolder1.adContainer.removeAllViews();
            NativeExpressADView ad = (NativeExpressADView) items.get(position);
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeAllViews();
            }
            adViewHolder1.adContainer.addView(ad);
            ad.render();
        }
        else if (holder instanceof VideoViewHolder) {
            final VideoViewHolder viewHolder = (VideoViewHolder) holder;
            // Any element that is not one of the two ad classes reaches this branch through
            // viewType 0 and is cast to the bean; an element of another type throws
            // ClassCastException here.
            final HottestBean.ResultBean bean = (HottestBean.ResultBean) items.get(position);
            Glide.with(context).load(bean.getCover_url()).into(viewHolder.coverView);
            viewHolder.nameView.setText(bean.getName());
            // Appending an empty string turns the int count into text; passing the int directly
            // would make setText treat it as a string resource id.
            viewHolder.playCountView.setText(bean.getPlay_count() + "");
            viewHolder.durationView.setText(AppUtils.formatDuration(bean.getDuration()));
            // A new click listener is created on each bind, so it captures this row's current bean
            // rather than one from an earlier bind of the recycled holder.
            viewHolder.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", bean.getType());
                    bundle.putString("name", bean.getName());
                    bundle.putLong("duration", bean.getDuration());
                    bundle.putInt("Play_count", bean.getPlay_count());
                    bundle.putString("Video_url", bean.getVideo_url());
                    bundle.putString("Cover_url", bean.getCover_url());
                    // category_id is put twice; the bean's own category, put below, replaces the
                    // adapter's categoryId, so the intent carries the bean's value.
                    bundle.putString("category_id", categoryId);
                    bundle.putString("tag",tag);
                    bundle.putString("category_id", bean.getCategory_id()+"");
                    bundle.putString("source1", bean.getVideo_url());
                    bundle.putString("voideId", String.valueOf(bean.getId()));
                    bundle.putString("playCategoryId", String.valueOf(bean.getCategory_id()));
                    bundle.putString("playCategoryName", bean.getCategory_name());
                    bundle.putString("playArtistId", String.valueOf(bean.getArtist_id()));
                    bundle.putString("playArtistName", bean.getArtist_name());
                    bundle.putString("playRepertoryId", String.valueOf(bean.getRepertory_id()));
                    bundle.putString("playRepertoryName", bean.getRepertory_name());
                    bundle.putString("playVideoId", String.valueOf(bean.getId()));
                    bundle.putString("playVideoTitle", bean.getName());
                    bundle.putString("playMode", bean.getPlay_mode());
                    // video_ad is added only when the bean has a non-empty value, so for null or
                    // empty values the receiver finds no such key at all.
                    if (!TextUtils.isEmpty(bean.getVideo_ad())){
                        bundle.putString("video_ad", bean.getVideo_ad());
                    }
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            viewHolder.diggCountView.setText(String.valueOf(bean.getDigg_count()));
            // The like icon and the count color are set from isDigged on every bind, because a
            // recycled row would otherwise keep the state of the bean it showed before.
            if (bean.isDigged()) {
                viewHolder.diggIconView.setImageResource(R.mipmap.agree_selected);
                viewHolder.diggCountView.setTextColor(0xFFFB623F);
            } else {
                viewHolder.diggIconView.setImageResource(R.mipmap.agree_normal);
                viewHolder.diggCountView.setTextColor(0xFF161616);
            }
            // The listener receives the adapter, the bean and the position at bind time.
            viewHolder.diggLayout.setOnClickListener(new DiggClickListener(this, bean, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // getItemViewType yields only 4, 7 or 0: 4 gives the express-ad holder, 7 gives the
        // container for the other ad view, and 0 falls to default and gives the video row.
        switch (viewType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return new ExpressAdViewHolder(layoutInflater.inflate(R.layout.listitem_ad_native_express, parent, false));
            case 7:
                return new VideoAdViewHolder(layoutInflater.inflate(R.layout.item_gdt_video, parent, false));
            default:
                return new VideoViewHolder(layoutInflater.inflate(R.layout.myadapter, parent, false));
        }
    }
    public void onFeedItemChanged(FeedItem item) {

    }
    static class VideoAdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adContainer;

        public VideoAdViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_container);
        }
    }
    static class ExpressAdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout expressContainer;

        public ExpressAdViewHolder(@NonNull View itemView) {
            super(itemView);
            expressContainer = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView playCountView;
        TextView durationView;
        ImageView coverView;
        TextView diggCountView;
        ImageView diggIconView;
        LinearLayout diggLayout;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            playCountView = itemView.findViewById(R.id.tv_nmu);
            durationView = itemView.findViewById(R.id.tv_time);
            coverView = itemView.findViewById(R.id.list_item_container);
            diggCountView =  itemView.findViewById(R.id.agree_count);
            diggIconView = itemView.findViewById(R.id.icon_agree);
            ImageView shareView= itemView.findViewById(R.id.icon_share);
            diggLayout = itemView.findViewById(R.id.layout_agree);
        }
    }

    public interface FeedItem {
    }
}
