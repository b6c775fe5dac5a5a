/*
 * Drives a ListView of video results, one row per list entry; once the parallel ad list has ten or
 * more entries, any position with a non-null ad shows that ad in place of the video. getView picks
 * the row kind through getItemViewType. getVideoView binds the ad's dislike and download callbacks
 * through bindData, then attaches and renders the ad's view. getNormalView binds the name, play
 * count, duration and Glide cover, and starts VideoActivity on tap. The dislike callbacks change
 * mData, which this adapter shares with whoever passed it in, and then refresh the list.
 */
package com.lg.sweetjujubeopera.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

public class MyAdapter3 extends BaseAdapter {
    public static final String TAG = "HottestAdapter3";

    private Context mContext;
    private List<HottestBean.ResultBean> list;
    /**
     * Indexed by the same position as list. When the user dislikes an ad, its slot is set back to
     * null, so later ads keep their rows.
     */
    List<TTNativeExpressAd> mData;
    /**
     * Handed unchanged to VideoActivity with every click.
     */
    String category_id;

    /**
     * Holds the caller's lists by reference, so the caller's later edits appear on the next
     * getView. The context is cast to Activity when dislike callbacks are bound, so ad rows need
     * an Activity.
     */
    public MyAdapter3(Context context, List<TTNativeExpressAd> data, List<HottestBean.ResultBean> list, String category_id) {
        this.mContext = context;
        this.mData = data;
        this.list = list;
        this.category_id = category_id;
    }

    /**
     * Replaces the reference only; call notifyDataSetChanged for the ListView to show it.
     */
    public void setList(List<HottestBean.ResultBean> list) {
        this.list = list;
    }

    private int mVideoCount = 0;
    /**
     * getItemViewType returns these kinds, which must fall between 0 and getViewTypeCount() - 1,
     * that is 0 to 6.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6;
    /**
     * Keeps the latest download listener per ad row holder; weak keys drop holders whose views are
     * gone, and isValid reads this map to silence replaced listeners.
     */
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    @Override
    public int getCount() {
        // Ads take the place of rows and add none, so the row count is the video list size, and an
        // ad indexed past it is never shown; a null list shows nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives the video entry even for a row currently showing an ad.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id belongs to a slot, not to an entry.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 广告数量不足10条时只显示普通条目
        TTNativeExpressAd ad = mData.size() < 10 || position >= mData.size() ? null : mData.get(position);
        // For example, with 10 ads position 9 reads mData.get(9) and position 10 gets null. With 8
        // ads every row is normal, and a slot emptied by a dislike is normal too.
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
            // An unknown image mode only shows a toast; the row then uses the normal layout with
            // the video entry at that position.
            TToast.show(mContext, "图片展示样式错误");
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        // Kept one above the highest kind constant (6), since ListView keeps one recycled-view
        // pool per type.
        return 7;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Looked up the same way as in getItemViewType, so every ad branch gets a non-null ad.
        // ListView recycles views only within one type, so the tag casts below match.
        TTNativeExpressAd ad = mData.size() < 10 || position >= mData.size() ? null : mData.get(position);
        switch (getItemViewType(position)) {
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            case ITEM_VIEW_TYPE_VIDEO:
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
                return getVideoView(convertView, parent, ad);
            case ITEM_VIEW_TYPE_NORMAL:
            default:
                return getNormalView(convertView, parent, position);
        }
    }

    /**
     * 模板广告条目
     */
    private View getVideoView(View convertView, ViewGroup container, TTNativeExpressAd ad) {
        try {
            AdViewHolder holder = null;
            // The first bind inflates the ad layout and stores the holder in the tag; later binds
            // reuse it.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.listitem_ad_native_express, container, false);
                holder = new AdViewHolder();
                holder.videoView = convertView.findViewById(R.id.iv_listitem_express);
                convertView.setTag(holder);
            } else {
                holder = (AdViewHolder) convertView.getTag();
            }
            // Rebinding callbacks on each call makes a recycled holder follow its current ad.
            bindData(convertView, holder, ad);
            if (holder.videoView != null) {
                View videoView = ad.getExpressAdView();
                if (videoView != null) {
                    // Removes the ad view left in this recycled container by the row it showed
                    // before.
                    holder.videoView.removeAllViews();
                    // A view can have only one parent, so the ad view is detached from any
                    // earlier container before it is added and rendered here.
                    if (videoView.getParent() != null) {
                        ((ViewGroup) videoView.getParent()).removeView(videoView);
                    }
                    holder.videoView.addView(videoView);
                    ad.render();
                }
            }
        } catch (Exception e) {
            // Exceptions during binding are printed and swallowed; the view is returned as far as
            // it got.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 普通视频条目，点击后跳转播放页
     */
    private View getNormalView(View convertView, ViewGroup container, int position) {

        NormalViewHolder normalViewHolder = null;
        if (convertView == null) {
            normalViewHolder = new NormalViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.hottestadapter, container, false);
            normalViewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            normalViewHolder.tv_nmu = convertView.findViewById(R.id.tv_nmu);
            normalViewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            normalViewHolder.cv = convertView.findViewById(R.id.cv);
            normalViewHolder.list_item_container = convertView.findViewById(R.id.list_item_container);
            normalViewHolder.list_item_btn = convertView.findViewById(R.id.list_item_btn);
            convertView.setTag(normalViewHolder);
        } else {
            normalViewHolder = (NormalViewHolder) convertView.getTag();
        }
        // Entry fields come directly from list at this position, which getCount bounds by the list
        // size.
        Glide.with(mContext).load(list.get(position).getCover_url()).into(normalViewHolder.list_item_container);
        normalViewHolder.tv_name.setText(list.get(position).getName());
        // The unit character 万 is appended to the count, giving "35万" for 35.
        normalViewHolder.tv_nmu.setText(list.get(position).getPlay_count() + "万");
        // The duration is converted to a string before Utils.timet formats it.
        normalViewHolder.tv_time.setText(Utils.timet("" + list.get(position).getDuration()));

        ImageView imageView = new ImageView(mContext);
        Glide.with(mContext).load(list.get(position).getCover_url()).into(imageView);

        // Each bind replaces the tap listener, so a recycled row launches its current entry. list
        // is read at tap time, so after setList the new list is read at that index.
        normalViewHolder.list_item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", list.get(position).getName());
                bundle.putInt("Play_count", list.get(position).getPlay_count());
                bundle.putString("Video_url", list.get(position).getVideo_url());
                // Video_url and source1 both carry the same video URL.
                bundle.putString("source1", list.get(position).getVideo_url());
                bundle.putString("Cover_url", list.get(position).getCover_url());
                bundle.putString("category_id", category_id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * customStyle true sets a DislikeDialog built from the ad's filter words and skips ads without
     * any. false registers a callback on the SDK's default dislike popup.
     */
    private void bindDislike(final TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            final DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    TToast.show(mContext, "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mData.remove(ad);
                    // remove(Object) above has shrunk mData, so each later ad shifts up a row, and
                    // below 10 entries getItemViewType stops returning ad kinds.
                    notifyDataSetChanged();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    TToast.show(mContext, "点击了为什么看到此广告");
                }
            });
            // The dialog is used only after it is set on the ad.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                TToast.show(mContext, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                int index = mData.indexOf(ad);
                // indexOf returns the first slot with this ad, or -1 if it is already gone, in
                // which case only the refresh runs. With 11 ads, a dislike at index 7 nulls slot
                // 7, the size stays 11, and row 7 turns into list entry 7. The branches differ
                // only in the extra toast.
                if (enforce) {
                    if (index >= 0) {
                        mData.set(index, null);
                    }
                    notifyDataSetChanged();
                    TToast.show(mContext, "NativeExpressListActivity 模版信息流 sdk强制移除View ");
                } else {
                    if (index >= 0) {
                        mData.set(index, null);
                    }
                    notifyDataSetChanged();
                }

            }

            @Override
            public void onCancel() {
                TToast.show(mContext, "点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Every ad row gets dislike handling; only ads whose interaction type is 4 also get a download
     * listener.
     */
    private void bindData(View convertView, AdViewHolder holder, TTNativeExpressAd ad) {
        bindDislike(ad, false);
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(holder, ad);
        }
    }

    private void bindDownloadListener(AdViewHolder holder, TTNativeExpressAd ad) {
        // A weak reference stops the ad's listener from keeping the holder in memory.
        final WeakReference<AdViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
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
                // Becomes true on the first active callback and stays true for this listener.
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

            // Holds only while the map still points this listener's holder at this very instance.
            // Once the holder is rebound to another download ad or collected, with holderRef
            // giving null, the lookup misses and each callback exits early.
            private boolean isValid() {
                return mTTAppDownloadListenerMap.get(holderRef.get()) == this;
            }
        };
        ad.setDownloadListener(downloadListener);
        // Storing this listener replaces the holder's previous entry, so the earlier listener
        // starts failing isValid.
        mTTAppDownloadListenerMap.put(holder, downloadListener);
    }

    /**
     * Keeps the container into which the ad's express view is placed.
     */
    private static class AdViewHolder {
        FrameLayout videoView;
    }


    /**
     * Stores a video row's child views so a recycled row can reuse them.
     */
    private static class NormalViewHolder {
        TextView tv_name, tv_nmu, tv_time;
        CardView cv;
        ImageView list_item_container, list_item_btn;
    }

    protected boolean isFull;
    protected boolean isPlay;
}
