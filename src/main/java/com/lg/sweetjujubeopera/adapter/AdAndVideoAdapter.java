/*
 * Shows a feed of video cards in which any row may be replaced by a native express ad. Rows come
 * from videos; ads is read as a parallel list, so a non-null ad with a listed image mode at the
 * same index turns that row into an ad. getItemViewType picks the row type, and onCreateViewHolder
 * inflates the ad container or the video card for it. onBindViewHolder then either attaches the
 * ad's SDK view, with dislike and download callbacks, or fills the card and its like and click
 * handlers. A dislike nulls the ad's slot, so the row falls back to its video on the next bind.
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
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.popupview.DislikeDialog;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.ToastUtils2;
import com.valsator.xiqu.R;

import core.common.app.helper.DiggHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class AdAndVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed like videos, with null meaning "show the video". When not null it needs at least
     * getItemCount() entries, because it is read with get(position) and no bounds check.
     */
    private List<TTNativeExpressAd> ads;
    /**
     * Drives the row count and every video card. A liked entry is updated in place.
     */
    List<HottestBean.ResultBean> videos;
    private Context context;

    // 广告类型
    private static final int AD_TYPE_BIG_PIC = 1;
    private static final int AD_TYPE_GROUP_PIC = 2;
    private static final int AD_TYPE_HALF_PIC = 3;
    private static final int AD_TYPE_FULL_VIDEO = 4;
    private static final int AD_TYPE_HALF_PIC51 = 5;
    private static final int AD_TYPE_HALF_PIC15 = 6;


    private static final int VIEW_TYPE_DEFAULT = 0;//正常视频，不是广告
    /**
     * Holds the newest download listener for each ad holder. Keys are weak, so holders the
     * RecyclerView drops are not kept alive here. Each listener checks this entry to tell whether
     * it still belongs to the holder's current ad.
     */
    private Map<AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
    String category;
    /**
     * Both lists are kept by reference, not copied. Ads cleared by the dislike callbacks also
     * change the caller's list.
     */
    public AdAndVideoAdapter(Context context, List<TTNativeExpressAd> mData, List<HottestBean.ResultBean> videos,String film_album, String hot,String hottest, String category
                             ) {
        this.context = context;
        this.ads = mData;
        this.videos = videos;

        // The only extra argument kept. It is sent as the category of every like request.
        this.category = category;

    }

    @Override
    public int getItemCount() {
        // Ads add no rows: an ad only replaces the video at the same index, so 10 videos give 10
        // rows whatever ads holds.
        return videos.size();

    }

    //视频点击回调
    public interface OnVideoClickListener {
        /**
         * The cover click fills videoId and video_id with the same id, and videoName and
         * video_Name with the same name. actorId and actorName carry the category id and name,
         * repertoireId and repertoireName the artist's, and topicTvId and topicTvName the
         * repertory's.
         */
        void onVideoClick(
                HottestBean.ResultBean resultBean,
                String videoName,
                String url,
                String videoId,
                String actorId,
                String actorName,
                String repertoireId,
                String repertoireName,
                String topicTvId,
                String topicTvName,
                String video_id,
                String video_Name,
                String video_ad
        );

    }

    /**
     * Must be set before a cover is tapped, because the click handler calls it without a null
     * check.
     */
    OnVideoClickListener listener;

    public void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null slot both give a plain video row.
        TTNativeExpressAd ad = (ads == null ? null : ads.get(position));
        if (ad == null) {
            return VIEW_TYPE_DEFAULT;
        }
        // Image modes 2, 3, 4, 5, 16 and 15 map to ad types 2, 3, 1, 4, 5 and 6; for example mode
        // 16 gives AD_TYPE_HALF_PIC51 (5). Any other mode falls through to VIEW_TYPE_DEFAULT, and
        // that row shows its video even though an ad sits in the slot.
        if (ad.getImageMode() == 2) {
            return AD_TYPE_GROUP_PIC;
        } else if (ad.getImageMode() == 3) {
            return AD_TYPE_HALF_PIC;
        } else if (ad.getImageMode() == 4) {
            return AD_TYPE_BIG_PIC;
        } else if (ad.getImageMode() == 5) {
            return AD_TYPE_FULL_VIDEO;
        } else if (ad.getImageMode() == 16) {
            return AD_TYPE_HALF_PIC51;
        } else if (ad.getImageMode() == 15) {
            return AD_TYPE_HALF_PIC15;
        }

        return VIEW_TYPE_DEFAULT;
    }
    public void setVideos(List<HottestBean.ResultBean> videos) {
        // Sends no notification, so the caller must call a notify method before rows reflect the
        // new list.
        this.videos = videos;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            // Any exception while binding the ad is printed and swallowed, leaving the holder as
            // inflated. That includes the Activity cast in setDislikeOptions and an ads list
            // shorter than position.
            try {
                AdViewHolder adHolder = (AdViewHolder) holder;
                bindAd(adHolder, ads.get(position));
                //在banner中显示网盟提供的模板样式，这里使用的是模板渲染
                if (adHolder.adContainer != null) {
                    View adView = ads.get(position).getExpressAdView();
                    if (adView != null) {
                        // Clears whatever a previously bound ad left in a recycled holder. An ad
                        // view still attached elsewhere is detached first, because addView throws
                        // IllegalStateException for a view that already has a parent.
                        adHolder.adContainer.removeAllViews();
                        if (adView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        adHolder.adContainer.addView(adView);
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof VideoViewHolder) {

            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            Glide.with(context)
                    .load(videos.get(position).getCover_url())
                    .into(videoViewHolder.cover);
            videoViewHolder.title.setText(videos.get(position).getName());
            videoViewHolder.playCount.setText(AppUtils.formatCount(videos.get(position).getPlay_count()));
            videoViewHolder.duration.setText(AppUtils.formatDuration(videos.get(position).getDuration()));
            videoViewHolder.diggCount.setText(AppUtils.formatCount(videos.get(position).getDigg_count()));
            // Both branches set the icon and text colour, so a recycled holder never keeps the
            // like state of the row it showed before.
            if (videos.get(position).isDigged()) {
                videoViewHolder.diggIcon.setImageResource(R.mipmap.agree_selected);
                videoViewHolder.diggCount.setTextColor(0xFFFB623F);

            } else {
                videoViewHolder.diggIcon.setImageResource(R.mipmap.agree_normal);
                videoViewHolder.diggCount.setTextColor(0xFF161616);
            }
            videoViewHolder.diggLayout.setOnClickListener(new DiggClickListener(this, position));
            //普通视频
            videoViewHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    listener.onVideoClick(
                            videos.get(position),
                            videos.get(position).getName(),
                            videos.get(position).getVideo_url(),
                            videos.get(position).getId() + "",
                            videos.get(position).getCategory_id() + "",
                            videos.get(position).getCategory_name(),
                            videos.get(position).getArtist_id() + "",
                            videos.get(position).getArtist_name(),
                            videos.get(position).getRepertory_id() + "",
                            videos.get(position).getRepertory_name(),
                            videos.get(position).getId() + "",
                            videos.get(position).getName(),
                            videos.get(position).getVideo_ad()
                    );

                }
            });
            // This is the listener that handles taps on the like area. Like DiggClickListener it
            // does nothing for a liked video; it sends the request with this adapter's category, and
            // a like the backend takes marks the row and counts it.
            videoViewHolder.diggLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videos.get(position).isDigged()) {
                        return;
                    }
                    DiggHelper.requestDigg(v.getContext(), true, String.valueOf(videos.get(position).getId()), videos.get(position).getName(), "", category,new DiggHelper.DiggCallback() {
                        @Override
                        public void onResult(boolean result) {
                            // Only a true result changes the row. For example a count of 41
                            // becomes 42 and the row is marked liked, then notifyItemChanged
                            // rebinds it so the selected icon and orange-red count appear.
                            if (result) {
                                videos.get(position).setDigged(true);
                                videos.get(position).setDigg_count(videos.get(position).getDigg_count() + 1L);
                                notifyItemChanged(position);
                            }
                            }
                    });
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView;
        // 根据不同视图类型，加载不同布局
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // All six ad types share one layout with a FrameLayout slot for the SDK view. Every other
        // type, including VIEW_TYPE_DEFAULT, gets the video card.
        switch (viewType) {
            case AD_TYPE_BIG_PIC:
            case AD_TYPE_GROUP_PIC:
            case AD_TYPE_HALF_PIC:
            case AD_TYPE_FULL_VIDEO:
            case AD_TYPE_HALF_PIC51:
            case AD_TYPE_HALF_PIC15:
                itemView = inflater.inflate(R.layout.listitem_ad_native_express, viewGroup, false);
                return new AdViewHolder(itemView);

            default:
                itemView = inflater.inflate(R.layout.myadapter, viewGroup, false);
                return new VideoViewHolder(itemView);

        }
    }

    /**
     * Caches the card's views once per inflated myadapter layout, so binding does no lookups.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView playCount;
        TextView duration;
        ImageView cover;
        TextView diggCount;
        ImageView diggIcon;
        LinearLayout diggLayout;

        public VideoViewHolder(@NonNull View itemView) {

            super(itemView);

            title = itemView.findViewById(R.id.tv_name);
            playCount = itemView.findViewById(R.id.tv_nmu);
            duration = itemView.findViewById(R.id.tv_time);
            cover = itemView.findViewById(R.id.list_item_container);
            diggCount = itemView.findViewById(R.id.agree_count);
            diggIcon = itemView.findViewById(R.id.icon_agree);
            ImageView shareIcon = itemView.findViewById(R.id.icon_share);
            diggLayout = itemView.findViewById(R.id.layout_agree);
        }
    }

    /**
     * adContainer receives the ad's express view on bind; onBindViewHolder skips the attach if the
     * layout lacks it.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {

        FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Runs on every bind of an ad row: the SDK dislike callback is always registered, and the
     * download listener only for interaction type 4.
     */
    private void bindAd(AdViewHolder holder, TTNativeExpressAd ad) {
        setDislikeOptions(ad, false);

        //下载类广告设置下载监听
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(holder, ad);
        }
    }
    private void setDislikeOptions(TTNativeExpressAd ad, boolean isAppDialog) {
        if (isAppDialog) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without a DislikeInfo carrying at least one filter word there is nothing to show, so
            // no dialog is set.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setDislikeCallback(new DislikeDialog.DislikeCallback() {
                @Override
                public void onDislike(FilterWord filterWord) {
                    ToastUtils2.showShort(context, "点击 " + filterWord.getName());

                    ads.remove(ad);
                    notifyDataSetChanged();

                }
            });
            dislikeDialog.setPersonalizeCallback(new DislikeDialog.PersonalizeCallback() {
                @Override
                public void onPersonalize(PersonalizationPrompt personalizationPrompt) {
                    ToastUtils2.showShort(context, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        // Needs context to be an Activity. Otherwise the cast throws ClassCastException, which
        // onBindViewHolder catches, and that ad row gets no dislike handling.
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {

                ToastUtils2.showShort(context, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                if (enforce) {
                    // Both branches clear the slot and redraw. enforce only adds a second toast.
                    // After the redraw getItemViewType sees null at that index and the row binds
                    // as its video.
                    clearAd(ad);
                    notifyDataSetChanged();
                    ToastUtils2.showShort(context, "NativeExpressListActivity 模版信息流 sdk强制移除View ");
                } else {

                    clearAd(ad);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
                ToastUtils2.showShort(context, "点击取消 ");
            }
        });
    }

    // Nulls the ad's slot so the row shows its video and ads stay aligned with videos.
    private void clearAd(TTNativeExpressAd ad) {
        // indexOf matches by equals. Only the first matching slot is nulled, and an ad no longer
        // in the list changes nothing.
        int index = ads.indexOf(ad);
        if (index >= 0) {
            ads.set(index, null);
        }
    }
    private void bindDownloadListener(AdViewHolder holder, TTNativeExpressAd ad) {
        // The holder is held weakly so the SDK, which keeps the listener, does not keep the holder
        // alive.
        final WeakReference<AdViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Belongs to this one listener and starts false; it turns true on the first
            // active-download callback.
            private boolean downloadStarted = false;

            private boolean isCurrent() {
                // Once the holder is rebound, put replaces its entry and this listener stops being
                // current. Once the holder is collected, get(null) finds no entry. In both cases
                // every callback returns at once.
                TTAppDownloadListener current = downloadListeners.get(holderRef.get());
                return current == this;
            }

            @Override
            public void onIdle() {
                if (!isCurrent()) return;

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                if (!isCurrent()) return;

                if (!downloadStarted) {
                    downloadStarted = true;

                }
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                if (!isCurrent()) return;

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                if (!isCurrent()) return;

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrent()) return;

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrent()) return;

            }
        };
        //设置下载监听
        ad.setDownloadListener(downloadListener);
        // Registered after the SDK hook so that this listener, and no earlier one for the same
        // holder, is the one isCurrent accepts.
        downloadListeners.put(holder, downloadListener);
    }

}
