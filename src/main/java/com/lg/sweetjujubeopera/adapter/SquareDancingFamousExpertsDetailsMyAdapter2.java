/*
 * Shows a RecyclerView list that mixes video entries with native express ads, with two lists
 * sharing the same positions: list sets the row count and content, and mData holds an ad or null
 * for each position. getItemViewType picks an ad type from the ad's image mode, or the normal type
 * when the slot is null. onBindViewHolder then either places the ad's own view in a container or
 * fills a video row whose cover opens VideoActivity. Binding an ad attaches a dislike callback
 * that nulls the ad's slot so the row falls back to content. Download-type ads also get a
 * listener, tracked per holder in a weak map.
 */
package com.lg.sweetjujubeopera.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.activity.VideoActivity;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.popupview.DislikeDialog;
import com.lg.sweetjujubeopera.utlis.TToast;
import com.lg.sweetjujubeopera.utlis.Utils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SquareDancingFamousExpertsDetailsMyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Content rows. Its size is the item count, so it decides how many positions exist, and a
     * normal row at position p shows list.get(p).
     */
    List<HottestBean.ResultBean> list;
    private Context mContext;
    String category_id;
    String artist_id;
    String artist;
    String tag;
    /**
     * Ads indexed by the same positions as list; a null entry makes that position a normal content
     * row. When non-null it needs an entry, possibly null, for every position below list.size(),
     * or getItemViewType throws IndexOutOfBoundsException.
     */
    private List<TTNativeExpressAd> mData;
    //不同的viewType
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * The ad types differ only in value, since onCreateViewHolder inflates the same express layout
     * for all six of them.
     */
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5; //图片竖版
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6;  //视频竖版

    /**
     * Latest download listener bound to each ad holder. The weak keys let holders that are no
     * longer referenced drop out, and each listener checks this map to see whether it is still
     * current.
     */
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * context is later cast to Activity for the dislike callback, so it needs to be an Activity.
     * id, artist_id, artist and tag are only passed on to VideoActivity when a row is tapped.
     */
    public SquareDancingFamousExpertsDetailsMyAdapter2(Context context, List<TTNativeExpressAd> list, List<HottestBean.ResultBean> resultBeans,String id, String artist_id, String artist, String tag) {
        mContext = context;
        mData = list;
        this.list = resultBeans;
        category_id = id;
        this.artist_id = artist_id;
        this.artist = artist;
        this.tag = tag;
    }

    /**
     * Replaces the content list without notifying the RecyclerView, so the caller has to trigger a
     * refresh afterwards.
     */
    public void setList(List<HottestBean.ResultBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every ad view type shares one holder class, because the ad supplies its own rendered
        // view at bind time.
        switch (viewType) {
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            case ITEM_VIEW_TYPE_VIDEO:
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
                View expressView = layoutInflater.inflate(R.layout.listitem_ad_native_express, parent, false);
                return new AdViewHolder(expressView);
            default:
                View view = layoutInflater.inflate(R.layout.myadapter, parent, false);//view是我自定义的布局resource
                return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad holders are bound from mData and content holders from list, both at the same
        // position.
        if (holder instanceof AdViewHolder) {
            try{
                AdViewHolder adViewHolder = ((AdViewHolder) holder);
                // Dislike and download hooks are attached before the ad view is placed in the
                // container.
                bindData(adViewHolder, mData.get(position));
                if (adViewHolder.videoView != null) {
                    View expressView = mData.get(position).getExpressAdView();
                    if (expressView != null) {
                        // Clears any ad view a recycled holder was still showing before adding
                        // this position's view.
                        adViewHolder.videoView.removeAllViews();
                        // A view can have only one parent, so the ad view is detached from any
                        // earlier container before it is added here.
                        if (expressView.getParent() != null) {
                            ((ViewGroup) expressView.getParent()).removeView(expressView);
                        }
                        adViewHolder.videoView.addView(expressView);
                    }
                }
            }catch (Exception e){
                // Any failure while binding an ad is printed and swallowed, leaving that row's
                // container as it was.
                e.printStackTrace();
            }
        } else if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).tv_name.setText(list.get(position).getName());
            ((MyViewHolder) holder).tv_nmu.setText(list.get(position).getPlay_count() + "万");
            ((MyViewHolder) holder).tv_time.setText(Utils.timet(list.get(position).getDuration() + ""));
            Glide.with(mContext).load(list.get(position).getCover_url()).into(((MyViewHolder) holder).list_item_container);
            ((MyViewHolder) holder).list_item_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the VideoActivity extras from this row's item plus the artist details
                    // held by the adapter.
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name",list.get(position).getName());
                    bundle.putInt("Play_count",list.get(position).getPlay_count());
                    // The same video URL is stored under both the Video_url and source1 keys.
                    bundle.putString("Video_url",list.get(position).getVideo_url());
                    bundle.putString("source1",list.get(position).getVideo_url());
                    bundle.putString("Cover_url",list.get(position).getCover_url());
                    bundle.putString("category_id",category_id);
                    bundle.putString("artist_id",artist_id);
                    bundle.putString("artist",artist);
                    bundle.putString("tag",tag);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the content list only; mData is never consulted here.
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_nmu;
        ImageView list_item_container;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_nmu = itemView.findViewById(R.id.tv_nmu);
            tv_time = itemView.findViewById(R.id.tv_time);
            list_item_container = itemView.findViewById(R.id.list_item_container);
        }
    }

    /**
     * Holds only the container that receives the ad's express view.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout videoView;

        public AdViewHolder(View itemView) {
            super(itemView);
            videoView = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null mData means there are no ads, so every row is a normal content row.
        TTNativeExpressAd mTTAd = mData == null ? null : mData.get(position);
        if (mTTAd == null) {
            //没有广告时按普通条目显示
            return ITEM_VIEW_TYPE_NORMAL;
        }
        //返回参数包括：2：小图、3：大图、4：组图、5：视频、15:视频竖版、16：图片竖版
        if (mTTAd.getImageMode() == 2) {
            return ITEM_VIEW_TYPE_SMALL_PIC_AD;
        } else if (mTTAd.getImageMode() == 3) {
            return ITEM_VIEW_TYPE_LARGE_PIC_AD;
        } else if (mTTAd.getImageMode() == 4) {
            return ITEM_VIEW_TYPE_GROUP_PIC_AD;
        } else if (mTTAd.getImageMode() == 5) {
            return ITEM_VIEW_TYPE_VIDEO;
        } else if(mTTAd.getImageMode() == 16){
            return ITEM_VIEW_TYPE_VERTICAL_IMG;
        }  else if(mTTAd.getImageMode() == 15){
            return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
        } else {
            //广告错误 暂时用普通类型代替
            TToast.show(mContext, "图片展示样式错误");
            // The row is then bound as a content row from list, so this ad is not shown, and the
            // toast appears again each time the type is queried.
            return ITEM_VIEW_TYPE_NORMAL;
        }
    }

    /**
     * Always uses the SDK's default dislike flow (customStyle false). A download listener is added
     * only for ads whose interaction type is app download.
     */
    private void bindData(@NonNull final AdViewHolder adViewHolder, TTNativeExpressAd ad) {
        bindDislike(ad, false);
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(adViewHolder, ad);
        }
    }

    private void bindDownloadListener(AdViewHolder adViewHolder, TTNativeExpressAd ad) {
        // Weak reference, so the listener, which the ad keeps, holds no strong reference to the
        // holder.
        final WeakReference<AdViewHolder> holderRef = new WeakReference<>(adViewHolder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Set on the first active-download callback and never reset.
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                // Every callback first checks isValid and returns if a later bind has replaced
                // this listener.
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            private boolean isValid() {
                // True only while the map still links this holder to this listener. Rebinding the
                // holder stores a new listener, and a cleared weak reference yields null, which
                // has no entry, so stale listeners are ignored.
                return mTTAppDownloadListenerMap.get(holderRef.get()) == this;
            }
        };
        ad.setDownloadListener(downloadListener);
        // isValid compares against this entry, so each rebind of the same holder overwrites the
        // previous listener's claim.
        mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);
    }

    /**
     * customStyle true builds a custom dialog from the ad's filter words, while false registers a
     * callback for the SDK's own dislike UI.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            final DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without any filter words there is nothing to offer, so no dialog is attached.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            // Choosing a reason removes the ad object from mData, which shortens it by one instead
            // of nulling its slot as the default path does.
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    TToast.show(mContext, "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mData.remove(ad);
                    notifyDataSetChanged();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    TToast.show(mContext, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }


        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException here.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                TToast.show(mContext, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                if (enforce) {
                    // indexOf finds the ad by equality. A result of -1 means it is already gone,
                    // so only the refresh runs.
                    int index = mData.indexOf(ad);
                    // Nulling instead of removing keeps mData aligned with list, so position N
                    // turns into a content row showing list.get(N).
                    if (index >= 0) mData.set(index, null);
                    notifyDataSetChanged();
                    TToast.show(mContext, "NativeExpressListActivity 模版信息流 sdk强制移除View ");
                    return;
                }
                // A non-forced choice does the same nulling and refresh as the forced case,
                // without the extra toast.
                int index = mData.indexOf(ad);
                if (index >= 0) mData.set(index, null);
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                TToast.show(mContext, "点击取消 ");
            }
        });

    }

}
