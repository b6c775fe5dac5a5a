/*
 * Fills a RecyclerView from two lists that are matched by position: mData holds native express
 * ads, where a null entry marks a content row, and list holds the video entries, whose size sets
 * the row count. getItemViewType reads mData to choose between the shared ad layout and the
 * content layout. onBindViewHolder then either puts the ad's own view into a FrameLayout and hooks
 * up its dislike and download callbacks, or shows the cover, name, play count and duration and
 * opens VideoActivity on a tap. When a dislike reason is chosen, removeAd drops the same index
 * from both lists so they stay aligned.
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

public class SquareDancingHotDetailsMyAdapter6 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only ITEM_VIEW_TYPE_NORMAL gets the content layout; the six ad types all share one ad layout
     * in onCreateViewHolder.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6;

    private Context mContext;
    /**
     * When not null, this must have an entry for every position of list, because getItemViewType
     * indexes it with positions that come from list's size.
     */
    private List<TTNativeExpressAd> mData;
    /**
     * Weak keys let recycled holders be collected; each value is the last download listener bound
     * to that holder, which isValid checks to ignore older listeners.
     */
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();
    List<HottestBean.ResultBean> list;
    String category_id;
    String tag;

    /**
     * Only list is replaced; mData and the shown rows are left unchanged, since no notify call is
     * made here.
     */
    public void setList(List<HottestBean.ResultBean> list) {
        this.list = list;
    }

    /**
     * Both lists are kept by reference, so removeAd also changes the caller's lists.
     */
    public SquareDancingHotDetailsMyAdapter6(Context context, List<TTNativeExpressAd> data
            , List<HottestBean.ResultBean> list
            , String category_id
            , String tag) {
        this.mContext = context;
        this.mData = data;
        this.list = list;
        this.category_id = category_id;
        this.tag = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
            case ITEM_VIEW_TYPE_VIDEO:
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
                viewHolder = new AdViewHolder(layoutInflater.inflate(R.layout.listitem_ad_native_express, viewGroup, false));
                break;
            case ITEM_VIEW_TYPE_NORMAL:
            default:
                viewHolder = new MyViewHolder(layoutInflater.inflate(R.layout.myadapter, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AdViewHolder) {
            try {
                final AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                bindData(adViewHolder, mData.get(position));
                if (adViewHolder.videoView != null) {
                    View express = mData.get(position).getExpressAdView();
                    if (express != null) {
                        // A recycled holder may still hold an earlier ad's view, so the container
                        // is emptied first.
                        adViewHolder.videoView.removeAllViews();
                        // A view can have only one parent, so the ad view is detached from any
                        // earlier container before it is added here.
                        if (express.getParent() != null) {
                            ((ViewGroup) express.getParent()).removeView(express);
                        }
                        adViewHolder.videoView.addView(express);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            // Content rows read list at the same position that getItemViewType found null or
            // unknown in mData.
            Glide.with(mContext).load(list.get(position).getCover_url()).into(myViewHolder.list_item_container);
            myViewHolder.tv_name.setText(list.get(position).getName());
            // The count is shown with the character 万 appended, so a play count of 12 is shown as
            // "12万".
            myViewHolder.tv_nmu.setText(list.get(position).getPlay_count() + "万");
            // Concatenating with "" turns the duration into a String for Utils.timet.
            myViewHolder.tv_time.setText(Utils.timet(list.get(position).getDuration() + ""));
            // The listener captures position at bind time; removeAd calls notifyDataSetChanged, so
            // rows are bound again and get fresh positions.
            myViewHolder.list_item_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", list.get(position).getName());
                    bundle.putInt("Play_count", list.get(position).getPlay_count());
                    bundle.putString("Video_url", list.get(position).getVideo_url());
                    // The same video URL is sent under both the "Video_url" and the "source1"
                    // keys.
                    bundle.putString("source1", list.get(position).getVideo_url());
                    bundle.putString("Cover_url", list.get(position).getCover_url());

                    bundle.putString("category_id", category_id);
                    bundle.putString("tag", tag);

                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from list, not mData.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        TTNativeExpressAd ad = mData == null ? null : mData.get(position);
        if (ad == null) {
            return ITEM_VIEW_TYPE_NORMAL;
        } else if (ad.getImageMode() == 2) {
            return ITEM_VIEW_TYPE_SMALL_PIC_AD;
        } else if (ad.getImageMode() == 3) {
            return ITEM_VIEW_TYPE_LARGE_PIC_AD;
        } else if (ad.getImageMode() == 4) {
            return ITEM_VIEW_TYPE_GROUP_PIC_AD;
        } else if (ad.getImageMode() == 5) {
            return ITEM_VIEW_TYPE_VIDEO;
        } else if (ad.getImageMode() == 16) {
            return ITEM_VIEW_TYPE_VERTICAL_IMG;
        } else if (ad.getImageMode() == 15) {
            return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
        } else {
            // An unlisted image mode shows a toast on each call and is handled as a content row,
            // bound from list at that position.
            TToast.show(mContext, "图片展示样式错误");
            return ITEM_VIEW_TYPE_NORMAL;
        }
    }

    /**
     * Dislike handling always uses the default style here; a download listener is added only for
     * interaction type 4.
     */
    private void bindData(AdViewHolder holder, TTNativeExpressAd ad) {
        bindDislike(ad, false);
        int type = ad.getInteractionType();
        // 4: download-type ad
        if (type == 4) {
            bindDownloadListener(holder, ad);
        }
    }

    private void bindDownloadListener(AdViewHolder holder, TTNativeExpressAd ad) {
        // The listener holds the holder only weakly, so a pending ad callback does not keep a
        // recycled holder alive.
        final WeakReference<AdViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Set to true on the first onDownloadActive call and not reset in this listener.
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                // Each callback first returns early when the listener is stale; no further work
                // follows, except the flag set in onDownloadActive.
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

            // True only while the holder still exists and the map still maps it to this listener;
            // binding the holder to another download ad replaces the entry, so the older listener
            // turns invalid.
            private boolean isValid() {
                AdViewHolder adViewHolder = holderRef.get();
                return adViewHolder != null && mTTAppDownloadListenerMap.get(adViewHolder) == this;
            }
        };
        // The listener is set on the ad before it is stored in the map, and the put replaces any
        // earlier listener for the same holder.
        ad.setDownloadListener(downloadListener);
        //将该listener绑定到ViewHolder上
        mTTAppDownloadListenerMap.put(holder, downloadListener);
    }

    /**
     * 设置广告的不喜欢
     * @param customStyle 是否自定义样式，true:样式自定义.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom style is used only when the ad supplies at least one filter word; otherwise
        // no dialog is set and the method returns.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()){
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    TToast.show(mContext, "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mData.remove(ad);
                    // This branch removes the ad object from mData only, then redraws every row.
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
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The toast shows the reason text passed in as value.
                TToast.show(mContext, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                if(enforce){
                    // Both branches remove the ad's row from mData and list at the same index
                    // and redraw everything. enforce only adds a toast.
                    removeAd(ad);
                    TToast.show(mContext, "NativeExpressListActivity 模版信息流 sdk强制移除View ");
                }else{
                    removeAd(ad);
                }

            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; the ad stays.
                TToast.show(mContext, "点击取消 ");
            }
        });
    }

    /**
     * indexOf uses equals and finds the first match, so with the ad at index 3, both mData and
     * list lose index 3 and later rows move up by one; a missing ad gives -1 and nothing changes.
     */
    private void removeAd(TTNativeExpressAd ad) {
        int index = mData.indexOf(ad);
        if (index >= 0) {
            mData.remove(index);
            list.remove(index);
            notifyDataSetChanged();
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container for the ad's own view; onBindViewHolder skips attaching when it is null.
         */
        FrameLayout videoView;

        public AdViewHolder(View itemView) {
            super(itemView);
            videoView = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_nmu, tv_time;
        /**
         * Shows the cover image and is also the tap target that opens VideoActivity.
         */
        ImageView list_item_container;

        public MyViewHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_nmu = v.findViewById(R.id.tv_nmu);
            tv_time = v.findViewById(R.id.tv_time);
            list_item_container = v.findViewById(R.id.list_item_container);
        }
    }

}
