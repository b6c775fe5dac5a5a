/*
 * Mixes short videos and template feed ads in one RecyclerView, using two parallel lists indexed
 * by the same adapter position. getItemViewType picks a video row when the ad list is null or
 * holds no ad at that position, and otherwise maps the ad's image mode to an ad row type.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder either attaches the ad's
 * express view or fills in the video's text, cover and click handling. Dislike callbacks remove an
 * ad together with its video slot, and download listeners are tracked per holder so that stale
 * callbacks are ignored.
 */
package com.lg.sweetjujubeopera.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.popupview.DislikeDialog;
import com.valsator.xiqu.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MixedFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 视频数据集
     */
    List<HottestBean.ResultBean> videoList;
    /**
     * Receives video taps; it is called without a null check, so it must be set before any cover
     * can be clicked.
     */
    OnVideoClickListener listener;
    /**
     * Parallel to videoList: index i holds the ad for position i, or null for a plain video. When
     * not null, it must be at least as long as videoList, because it is read at every row
     * position.
     */
    private List<TTNativeExpressAd> adList;
    private Context context;
    /**
     * Maps each ad holder to the last download listener registered for it. Weak keys let holders
     * that are no longer referenced drop out, and a newer put for the same holder replaces the old
     * listener.
     */
    private Map<AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
    /**
     * context is used for Glide, toasts, dialogs and the default dislike popup, which casts it to
     * Activity.
     */
    public MixedFeedAdapter(Context context, List<TTNativeExpressAd> ad, List<HottestBean.ResultBean> videoList, String 分类, String 分类2, String 艺人, String 艺人2) {
        this.context = context;
        this.adList = ad;
        this.videoList = videoList;

    }

    /**
     * The row count follows videoList only, so an ad can only be shown at an index that also
     * exists in videoList.
     */
    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Example: an ad whose image mode is 4 gives type 1, and mode 16 gives type 5. An unknown
     * mode, a null ad or a null list gives 0, so that position is drawn as a video row.
     */
    @Override
    public int getItemViewType(int position) {
        TTNativeExpressAd ad = adList == null ? null : adList.get(position);
        if (ad == null) {
            return 0;//视频
        }
        // 按广告图片模式映射为条目类型
        if (ad.getImageMode() == 2) {
            return 2;
        } else if (ad.getImageMode() == 3) {
            return 3;
        } else if (ad.getImageMode() == 4) {
            return 1;
        } else if (ad.getImageMode() == 5) {
            return 4;
        } else if (ad.getImageMode() == 16) {
            return 5;
        }else if (ad.getImageMode() == 15)
        {
            return 6;
        }
        return 0;
    }

    public void setVideoList(List<HottestBean.ResultBean> videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad binding is wrapped in try/catch, so a failing ad lookup or SDK call only prints a
        // stack trace and leaves the row empty instead of breaking the list.
        if (holder instanceof AdViewHolder) {
            try {
                AdViewHolder viewHolder=(AdViewHolder) holder;
                bindAd(viewHolder,adList.get(position));
                if (viewHolder.adContainer!=null)
                {
                    View adView = adList.get(position).getExpressAdView();
                    if (adView != null) {
                        // The container is cleared first because a recycled holder may still hold
                        // the previous ad's view.
                        viewHolder.adContainer.removeAllViews();
                        // A view can have only one parent, so the ad view is detached from any
                        // earlier container before it is added here.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        viewHolder.adContainer.addView(adView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof VideoViewHolder) {

            VideoViewHolder holders=(VideoViewHolder) holder;
            Glide.with(context).load(videoList.get(position).getCover_url()).into(holders.coverImage);
            holders.nameText.setText(videoList.get(position).getName());
            holders.playCountText.setText(""+videoList.get(position).getPlay_count());
            // The duration is converted to display text by TimeFormatUtils.formatDuration, while
            // the play count is shown as its raw number.
            holders.durationText.setText(com.lg.sweetjujubeopera.utlis.TimeFormatUtils.formatDuration(videoList.get(position).getDuration()));
            holders.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The arguments follow the interface's order: bean, name, url, id, category id
                    // and name, artist id and name, repertory id and name, id and name again, then
                    // the video's ad field.
                    listener.onVideoClick(videoList.get(position), videoList.get(position).getName(), videoList.get(position).getVideo_url(),
                            videoList.get(position).getId()+"", videoList.get(position).getCategory_id()+"",videoList.get(position).getCategory_name(),
                            videoList.get(position).getArtist_id()+"",videoList.get(position).getArtist_name(),videoList.get(position).getRepertory_id()+"",
                            videoList.get(position).getRepertory_name(),videoList.get(position).getId()+"",videoList.get(position).getName(),videoList.get(position).getVideo_ad());
                }
            });
        }

    }

    /**
     * Always installs the default dislike popup, and adds a download listener only for ads whose
     * interaction type is 4.
     */
    private void bindAd(AdViewHolder holder, TTNativeExpressAd ad) {

        //设置不喜欢原因
        setDislike(ad, false);
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(holder, ad);
        }
    }

    /**
     * With customStyle true, an ad with no filter words gets no dialog; otherwise a DislikeDialog
     * removes the ad from adList when a reason is picked. bindAd passes false, so the default SDK
     * popup path is the one taken.
     */
    private void setDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setDislikeCallback(new DislikeDialog.DislikeCallback() {
                @Override
                public void onDislike(FilterWord filterword) {
                    com.lg.sweetjujubeopera.utlis.ToastUtils2.showShort(context, "点击 " + filterword.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    adList.remove(ad);
                    notifyDataSetChanged();
                }
            });
            dislikeDialog.setPersonalizeCallback(new DislikeDialog.PersonalizeCallback() {
                @Override
                public void onPersonalize(PersonalizationPrompt prompt) {
                    com.lg.sweetjujubeopera.utlis.ToastUtils2.showShort(context, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }

        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                com.lg.sweetjujubeopera.utlis.ToastUtils2.showShort(context, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                if (enforce) {
                    removeAdSlot(ad);
                    notifyDataSetChanged();
                    com.lg.sweetjujubeopera.utlis.ToastUtils2.showShort(context, "NativeExpressListActivity 模版信息流 sdk强制移除View ");
                } else {
                    removeAdSlot(ad);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
                com.lg.sweetjujubeopera.utlis.ToastUtils2.showShort(context, "点击取消 ");
            }
        });
    }

    /**
     * Removes the ad and the video at the same index so that the two lists stay aligned. Example:
     * an ad at index 3 removes adList[3] and videoList[3], and later rows shift up by one in both
     * lists. An ad that is not in the list changes nothing.
     */
    private void removeAdSlot(TTNativeExpressAd ad) {
        int index = adList.indexOf(ad);
        if (index < 0) {
            return;
        }
        adList.remove(index);
        // The size check stops a shorter videoList from throwing IndexOutOfBoundsException.
        if (index < videoList.size()) {
            videoList.remove(index);
        }
    }

    private void bindDownloadListener(final AdViewHolder holder, TTNativeExpressAd ad) {
        // The holder is held weakly, so this listener does not itself keep a recycled holder
        // alive.
        final WeakReference<AdViewHolder> holderRef = new WeakReference<>(holder);
        final TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            boolean started = false;
            private boolean isCurrent() {
                // A callback acts only while this listener is still the one stored for its holder.
                // Once the holder is rebound to another download ad, or has been collected so that
                // get returns null, old callbacks return early.
                return downloadListeners.get(holderRef.get()) == this;
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                if (!started) {
                    started = true;
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
            }

            @Override
            public void onIdle() {
                if (!isCurrent()) {
                    return;
                }
            }
        };
        //设置download监听
        ad.setDownloadListener(downloadListener);
        // Registering after setDownloadListener makes this listener the current one for the holder
        // and replaces any earlier entry.
        downloadListeners.put(holder, downloadListener);
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Types 1 to 6 all use the same express-ad container layout; 0 and any other value inflate
        // the video row.
        switch (viewType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return new AdViewHolder(inflater.inflate(R.layout.listitem_ad_native_express, viewGroup, false));
            case 0://视频
            default:
                return new VideoViewHolder(inflater.inflate(R.layout.myadapter, viewGroup, false));
        }

    }

    /**
     * 广告ViewHolder
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * 原生模板广告容器
         */
        FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null if the layout lacks this id, which is why onBindViewHolder
            // checks the container before adding the ad view.
            adContainer = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * 视频ViewHolder
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView playCountText;
        TextView durationText;
        ImageView coverImage;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            playCountText = itemView.findViewById(R.id.tv_nmu);
            durationText = itemView.findViewById(R.id.tv_time);
            coverImage = itemView.findViewById(R.id.list_item_container);

        }
    }

    /**
     * 视频监听类
     */
    public interface OnVideoClickListener {
        /**
         * Receives the tapped video bean plus its fields as strings, in the order onBindViewHolder
         * supplies them.
         */
        void onVideoClick(HottestBean.ResultBean videoBean,
                          String title, String url, String jiid,
                          String fenleiid, String fenlei, String
                                  yiren, String yiren0, String problemid,
                          String problemname, String shipinid , String shipinname,String shipinurl);
    }
}
