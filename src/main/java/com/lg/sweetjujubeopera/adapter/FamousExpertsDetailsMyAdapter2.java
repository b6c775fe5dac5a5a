/*
 * Builds a RecyclerView list in which each position shows either a template-rendered native
 * express ad from the ad SDK or a video entry from list. getItemViewType looks up the same
 * position in mData: a null entry, a null mData or an unmatched image mode gives a video row, and
 * any other entry gives an ad row. onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. Both lists are read by the same index, and removeAdRow deletes from
 * both together so they stay aligned. Ad rows get an SDK dislike callback and, for download ads, a
 * download listener tracked per holder in a weak map.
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

public class FamousExpertsDetailsMyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be an Activity when any ad row is bound, because bindDislike casts it to Activity for
     * the SDK dislike callback.
     */
    private Context mContext;
    /**
     * Ads indexed by list position; a null entry marks that position as a video row.
     */
    private List<TTNativeExpressAd> mData;
    /**
     * 普通列表项的ItemViewType
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * 广告图片为组图的ItemType
     */
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    /**
     * 广告图片为小图的ItemType
     */
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    /**
     * 广告图片为大图的ItemType
     */
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    /**
     * 广告为视频的ItemType
     */
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    /**
     * 广告图片为竖版大图的ItemType
     */
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;
    /**
     * 广告视频为竖版视频的ItemType
     */
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6;
    /**
     * Video entries that drive getItemCount, so getItemViewType calls mData.get for every position
     * below list.size() whenever mData is non-null.
     */
    List<HottestBean.ResultBean> list;
    /**
     * These four values are not used for display; they are copied unchanged into every
     * VideoActivity launch from a video row.
     */
    String category_id;
    String artist_id;
    String artist;
    String tag;

    /**
     * Keeps the caller's list references, so the removals made in removeAdRow and the dislike
     * handler change those same lists.
     */
    public FamousExpertsDetailsMyAdapter2(Context context, List<TTNativeExpressAd> data, List<HottestBean.ResultBean> list, String id
            , String artist_id, String artist, String tag) {
        this.mContext = context;
        this.mData = data;
        this.list = list;
        this.category_id = id;
        this.artist_id = artist_id;
        this.artist = artist;
        this.tag = tag;
    }
    /**
     * Replaces only the video list and leaves mData untouched; no notify call is made here, so the
     * refresh is up to the caller.
     */
    public void setList(List<HottestBean.ResultBean> list) {
        this.list = list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder;
        // All six ad types share one layout whose FrameLayout receives the SDK-rendered view;
        // ITEM_VIEW_TYPE_NORMAL and any other value get the video layout.
        switch (i) {
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
            case ITEM_VIEW_TYPE_VIDEO:
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
                View view = inflater.inflate(R.layout.listitem_ad_native_express, viewGroup, false);
                viewHolder = new AdViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_NORMAL:
            default:
                View view1 = inflater.inflate(R.layout.myadapter, viewGroup, false);
                viewHolder = new MyViewHolder(view1);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AdViewHolder) {
            // Any exception while binding an ad is only printed, leaving that row with whatever
            // the container held.
            try {
                AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                // Dislike and download hooks are attached before the ad view is placed in the
                // container.
                bindData(adViewHolder, mData.get(i));
                if (adViewHolder.videoView != null) {
                    // 清空容器，广告View尚无父布局时再加入
                    View expressAdView = mData.get(i).getExpressAdView();
                    if (expressAdView != null) {
                        // Holders are recycled, so the ad view from an earlier binding is cleared
                        // first.
                        adViewHolder.videoView.removeAllViews();
                        // A view can have only one parent, so the ad view is detached from any
                        // earlier container before it is added here.
                        if (expressAdView.getParent() != null) {
                            ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                        }
                        adViewHolder.videoView.addView(expressAdView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            // The cover image view is also the click target set up below.
            Glide.with(mContext).load(list.get(i).getCover_url()).into(myViewHolder.list_item_container);
            myViewHolder.tv_name.setText(list.get(i).getName());
            // The play count is appended to the 万 suffix unchanged, so 12 shows as 12万.
            myViewHolder.tv_nmu.setText(list.get(i).getPlay_count() + "万");
            myViewHolder.tv_time.setText(Utils.timet("" + list.get(i).getDuration()));
            // The listener captures the bind-time position i and reads list.get(i) when clicked.
            myViewHolder.list_item_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", list.get(i).getName());
                    bundle.putInt("Play_count", list.get(i).getPlay_count());
                    // The video URL is stored under two keys, Video_url and source1.
                    bundle.putString("Video_url", list.get(i).getVideo_url());
                    bundle.putString("source1", list.get(i).getVideo_url());
                    bundle.putString("Cover_url", list.get(i).getCover_url());
                    bundle.putString("category_id", category_id);
                    bundle.putString("artist_id", artist_id);
                    bundle.putString("artist", artist);
                    bundle.putString("tag", tag);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Only the video list sets the row count; ads occupy positions inside it rather than
        // adding rows.
        return list.size();
    }


    @Override
    public int getItemViewType(int position) {
        // With no ad list at all, every position falls back to a video row.
        TTNativeExpressAd data = mData == null ? null : mData.get(position);
        if (data == null) {
            return ITEM_VIEW_TYPE_NORMAL;
        }
        // 按广告的图片模式选择ItemType
        if (data.getImageMode() == 2) {
            return ITEM_VIEW_TYPE_SMALL_PIC_AD;
        } else if (data.getImageMode() == 3) {
            return ITEM_VIEW_TYPE_LARGE_PIC_AD;
        } else if (data.getImageMode() == 4) {
            return ITEM_VIEW_TYPE_GROUP_PIC_AD;
        } else if (data.getImageMode() == 5) {
            return ITEM_VIEW_TYPE_VIDEO;
        } else if (data.getImageMode() == 16) {
            return ITEM_VIEW_TYPE_VERTICAL_IMG;
        } else if (data.getImageMode() == 15) {
            return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
        }
        // The toast fires on every call for an unmatched mode, and the row then binds as a video
        // row from list.
        TToast.show(mContext, "图片展示样式错误");
        return ITEM_VIEW_TYPE_NORMAL;
    }

    /**
     * Maps each ad holder to the last listener registered for it; weak keys let entries go when a
     * holder is collected, and isValid compares against this map.
     */
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    static class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout videoView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView list_item_container;
        TextView tv_name, tv_nmu, tv_time;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_nmu = itemView.findViewById(R.id.tv_nmu);
            tv_time = itemView.findViewById(R.id.tv_time);
            list_item_container = itemView.findViewById(R.id.list_item_container);
        }
    }

    /**
     * Always uses the SDK dislike path (customizeDislike false), and adds a download listener only
     * when the interaction type is 4.
     */
    private void bindData(AdViewHolder adViewHolder, TTNativeExpressAd ad) {
        bindDislike(ad, false);
        // 下载类广告
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(adViewHolder, ad);
        }
    }

    private void bindDownloadListener(AdViewHolder adViewHolder, TTNativeExpressAd ad) {
        // The ad keeps the listener, so a weak reference stops it from holding the recycled holder
        // alive.
        final WeakReference<AdViewHolder> holderRef = new WeakReference<>(adViewHolder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Set on the first active-download callback; nothing else in the listener reads it.
            private boolean mHasShowDownloadActive = false;
            @Override
            public void onIdle() {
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

            // True only while this listener is still the map entry for its holder; after the
            // holder is rebound to another ad, or is collected so get() yields null, callbacks
            // from the older ad return early.
            private boolean isValid() {
                return mTTAppDownloadListenerMap.get(holderRef.get()) == this;
            }
        };
        ad.setDownloadListener(downloadListener); // 注册下载监听器
        // Putting after setDownloadListener replaces the holder's previous listener, which
        // invalidates it.
        mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customizeDislike) {
        // This branch needs a DislikeInfo with at least one filter word, otherwise it returns
        // without setting any dislike UI.
        if (customizeDislike) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    TToast.show(mContext, "点击 " + filterWord.getName());
                    // Only the ad list loses the entry here before the whole list is refreshed.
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
        // SDK dislike path: the callback is bound to the Activity that mContext must be.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                TToast.show(mContext, "点击 " + value);
                // Both outcomes remove the row and refresh; an enforced removal also shows a
                // second toast.
                if (enforce) {
                    removeAdRow(ad);
                    notifyDataSetChanged();
                    TToast.show(mContext, "NativeExpressListActivity " +
                            "模版信息流 sdk强制移除View ");
                } else {
                    removeAdRow(ad);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
                TToast.show(mContext, "点击取消 ");
            }
        });
    }

    /**
     * Finds the ad by indexOf and removes that index from both lists, so later ads and videos
     * shift up together; for example an ad at 3 removes list entry 3 too, and an ad not found
     * changes nothing.
     */
    private void removeAdRow(TTNativeExpressAd ad) {
        int index = mData.indexOf(ad);
        if (index >= 0) {
            mData.remove(index);
            list.remove(index);
        }
    }

}
