/*
 * Lays out a RecyclerView from a list of video entries and a matching list of express ads, reading
 * both at the same position. getItemViewType decides per row whether an ad or a video is shown,
 * onCreateViewHolder inflates one of two layouts, and onBindViewHolder either mounts the ad's view
 * or fills the video row, whose cover click opens VideoActivity. Binding an ad attaches a dislike
 * callback and, for download ads, a holder-specific download listener. On a dislike selection
 * removeAdRow drops the ad's index from the lists and the callback then redraws the whole list.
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

public class SquareDancingHotDetailsMyAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Drives Glide, toasts and the VideoActivity launch; bindDislike casts it to Activity, so ad
     * rows need an Activity here.
     */
    private Context mContext;
    /**
     * Video entries per row; getItemCount returns its size, so a non-null mData is read at every
     * one of these positions.
     */
    List<HottestBean.ResultBean> list;
    /**
     * Ad per row, null where a video is shown; it is the caller's list object, and removals change
     * it in place.
     */
    private List<TTNativeExpressAd> mData;
    /**
     * Maps each ad holder to its most recent download listener; weak keys let holders that are
     * gone drop out, and each listener's isValid reads this map.
     */
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();
    /**
     * Copied, together with tag, into the extras of each VideoActivity launch.
     */
    String category_id;
    String tag;

    /**
     * Swaps the video list without notifying, so the RecyclerView redraws only after the caller
     * notifies the adapter.
     */
    public void setList(List<HottestBean.ResultBean> list) {
        this.list = list;
    }

    public SquareDancingHotDetailsMyAdapter5(Context context, List<TTNativeExpressAd> data, List<HottestBean.ResultBean> list, String category_id, String tag) {
        mContext = context;
        mData = data;
        this.list = list;
        this.category_id = category_id;
        this.tag = tag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // An unknown view type falls through default to the video layout; the six ad types share
        // one layout whose container receives the ad's view at bind time.
        switch (viewType) {
            default:
            case ITEM_VIEW_TYPE_NORMAL:
                return new MyViewHolder(inflater.inflate(R.layout.myadapter, viewGroup, false));
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            case ITEM_VIEW_TYPE_VIDEO:
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
                return new AdViewHolder(inflater.inflate(R.layout.listitem_ad_native_express, viewGroup, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed when onCreateViewHolder used this position's view type,
        // selects the branch.
        if (holder instanceof AdViewHolder) {
            // Exceptions while binding an ad are printed and swallowed, so the row keeps whatever
            // state binding reached.
            try {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                bindData(adViewHolder, mData.get(position));
                if (adViewHolder.videoView != null) {
                    View expressView = mData.get(position).getExpressAdView();
                    if (expressView != null) {
                        // Empties a recycled container so only this position's ad view remains.
                        adViewHolder.videoView.removeAllViews();
                        // A view can have only one parent, so the ad view is detached from any
                        // earlier container before it is added here.
                        if (expressView.getParent() != null) {
                            ((ViewGroup) expressView.getParent()).removeView(expressView);
                        }
                        adViewHolder.videoView.addView(expressView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            Glide.with(mContext).load(list.get(position).getCover_url()).into(myViewHolder.list_item_container);
            myViewHolder.tv_name.setText(list.get(position).getName());
            // Appends the unit character 万 to the raw count; a count of 7 shows as "7万".
            myViewHolder.tv_nmu.setText(list.get(position).getPlay_count() + "万");
            // The duration goes through string conversion into Utils.timet for display.
            myViewHolder.tv_time.setText(Utils.timet(list.get(position).getDuration() + ""));
            // The click reads list at the bind-time position; each removal path here ends with
            // notifyDataSetChanged, so rows are rebound and positions stay in step.
            myViewHolder.list_item_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // VideoActivity receives name, play count, the video URL under both Video_url
                    // and source1, cover URL, category_id and tag.
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", list.get(position).getName());
                    bundle.putInt("Play_count", list.get(position).getPlay_count());
                    bundle.putString("Video_url", list.get(position).getVideo_url());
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

    /**
     * Caches the video row's views once per inflated view so rebinding skips the lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_nmu, tv_time;
        ImageView list_item_container;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_nmu = (TextView) itemView.findViewById(R.id.tv_nmu);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            list_item_container = (ImageView) itemView.findViewById(R.id.list_item_container);
        }
    }


    @Override
    public int getItemCount() {
        // Only list sets the row count; if mData is non-null and shorter, getItemViewType fails at
        // the extra positions.
        return list.size();
    }

    /**
     * Values getItemViewType returns and onCreateViewHolder switches on: 0 for video rows, 1 to 6
     * for ad rows.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6;

    @Override
    public int getItemViewType(int position) {

        // With mData null every row is a video row; otherwise a null entry here means this row is
        // a video.
        TTNativeExpressAd ad = mData == null ? null : mData.get(position);
        if (ad == null) {
            return ITEM_VIEW_TYPE_NORMAL;
        } else {
            // Image modes 2, 3, 4, 5, 16 and 15 map to the six ad types; mode 16, for example,
            // yields ITEM_VIEW_TYPE_VERTICAL_IMG and thus an AdViewHolder.
            if (ad.getImageMode() == 2) {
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
                // For any other mode an error toast is shown and the row is bound as a video from
                // list, so this ad is not displayed.
                TToast.show(mContext, "图片展示样式错误");
                return ITEM_VIEW_TYPE_NORMAL;
            }
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout videoView;

        public AdViewHolder(View itemView) {
            super(itemView);
            // videoView is null when the layout lacks this id, and onBindViewHolder then skips
            // adding the ad view.
            videoView = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Called on each bind of an ad row: it requests the SDK's default dislike dialog and, only for
     * download-type ads, attaches a download listener.
     */
    private void bindData(AdViewHolder adViewHolder, TTNativeExpressAd ad) {

        //关于广告的关闭逻辑处理，如果是常规模板渲染的逻辑可以使用默认的dislike弹窗
        //如果是自定义模板渲染的广告，开发者应该拿到dislike的信息后自己设计弹窗，在拿到回调的时候手动移除广告。
        bindDislike(ad, false);
        // 4 = 下载类广告
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(adViewHolder, ad);
        }

    }

    private void bindDownloadListener(final AdViewHolder adViewHolder, final TTNativeExpressAd ad) {
        final WeakReference<AdViewHolder> holderRef = new WeakReference<>(adViewHolder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Turns true on the first valid onDownloadActive call and stays true.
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

            //判断下载对象是否有效
            private boolean isValid() {
                // Holds only while the map still stores this listener under its holder; after the
                // holder is rebound to another download ad, or collected so get() returns null,
                // callbacks return early.
                return mTTAppDownloadListenerMap.get(holderRef.get()) == this;

            }
        };
        ad.setDownloadListener(downloadListener);
        // Putting the new listener under the holder replaces any older one, which then fails
        // isValid.
        mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);
    }

    /**
     * Removes the ad's index from mData and, when that index exists there, from list, but does not
     * notify; callers call notifyDataSetChanged. For example, with list size 3 and the ad at index
     * 5, only mData shrinks.
     */
    private void removeAdRow(TTNativeExpressAd ad) {
        int index = mData.indexOf(ad);
        // A negative index means the ad is no longer in mData, so neither list changes.
        if (index >= 0) {
            mData.remove(index);
            if (index < list.size()) {
                list.remove(index);
            }
        }
    }

    /**
     * Chooses how a dismissed ad leaves the list: customStyle attaches the app's DislikeDialog to
     * the ad, otherwise the SDK's default dialog reports through the callback below.
     */
    private void bindDislike(final TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            final DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // No dialog is attached when the dislike info has no filter words.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    TToast.show(mContext, "点击 " + filterWord.getName());
                    // Removes the ad from mData by object, then redraws every row.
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

        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                TToast.show(mContext, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                if (enforce) {
                    removeAdRow(ad);
                    // removeAdRow does not notify, so this redraw is what makes the removal
                    // visible and shifts later rows up by one.
                    notifyDataSetChanged();
                    TToast.show(mContext, "NativeExpressListActivity 模版信息流 sdk强制移除View ");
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
}
