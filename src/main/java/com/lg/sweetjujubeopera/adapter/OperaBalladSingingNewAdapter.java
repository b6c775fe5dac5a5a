/*
 * Holds two kinds of feed ad objects and audio repertory beans in one list and gives each kind its
 * own view holder. Callers append or clear items. getItemViewType maps each item's class to a type
 * code, onCreateViewHolder picks a layout for that code and onBindViewHolder fills it. In grid and
 * staggered layouts, rows with a non-zero type span the full width. Express ads get a dislike
 * callback that removes them from the list, and download-type ads get a per-holder download
 * listener tracked in a weak map. The context must be an Activity, because bindDislikeCallback
 * casts it to one.
 */
package com.lg.sweetjujubeopera.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.activity.OperaBalladSingingDetailsNewActivity;
import com.lg.sweetjujubeopera.bean.AudioRepertoryListBean;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.valsator.xiqu.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public class OperaBalladSingingNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Ad objects and ResultBean items sit side by side here, and each element's runtime class
     * decides its view type.
     */
    private List<? super Object> items;
    private Context context;
    /**
     * Maps each holder to the download listener bound to it most recently. With weak keys, holders
     * that are no longer referenced can be collected, and an older listener can use the map to see
     * that its holder now shows another ad.
     */
    private Map<ExpressAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
    public OperaBalladSingingNewAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    private void bindAd(final ExpressAdViewHolder holder, final TTNativeExpressAd ad) {
        // The dislike callback is set every time the ad is bound. Only ads whose interaction type
        // is download also get a download listener.
        bindDislikeCallback(ad, false);

        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(holder, ad);
        }
    }

    private void bindDislikeCallback(final TTNativeExpressAd ad, boolean showDislike) {
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The enforced and the normal selection both remove the ad from the list by
                // identity and refresh every row, so the ad's row disappears either way.
                if (enforce) {
                    items.remove(ad);
                    notifyDataSetChanged();
                    return;
                }
                items.remove(ad);
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void bindDownloadListener(final ExpressAdViewHolder holder, final TTNativeExpressAd ad) {
        // The holder is held weakly so that this listener, which the ad keeps, does not keep a
        // recycled row in memory.
        final WeakReference<ExpressAdViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

            // Becomes true on this listener's first active-download callback.
            private boolean started = false;

            @Override
            public void onIdle() {
                // Every callback first checks isCurrent, so callbacks from an ad whose holder has
                // since been bound to another ad are dropped.
                if (!isCurrent()) {
                    return;
                }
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
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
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

            // Returns true only while the holder still exists and the map still points it at this
            // very listener. Rebinding the holder replaces the map entry, and the old listener
            // then returns false.
            private boolean isCurrent() {
                ExpressAdViewHolder currentHolder = holderRef.get();
                TTAppDownloadListener downloadListener = currentHolder == null ? null : downloadListeners.get(currentHolder);
                return downloadListener == this;
            }
        };


        // The map entry is written after the ad receives the listener, replacing any listener the
        // holder had before.
        ad.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }

    public void appendItems(List<? extends Object> items) {
        // Example: with 10 items held and 5 appended, start is 10 and rows 10 to 14 are announced
        // as inserted.
        int start = this.items.size();
        this.items.addAll(items);
        // Inside this method, items is the parameter because it shadows the field, so the count is
        // the number of appended elements.
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Express ads map to 4, NativeExpressADView to 7, and any other object to 0, which
        // onCreateViewHolder turns into the audio row.
        Object object = items.get(position);

        if (object instanceof TTNativeExpressAd) {
            return 4;
        } else if (object instanceof NativeExpressADView) {
            return 7;
        }


        return 0;
    }


    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it show only after the caller notifies the
     * adapter.
     */
    public List<? super Object> getItems() {
        return items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (null != layoutManager && layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each non-zero type takes the whole span count, e.g. with 3 columns an ad row
                    // spans 3 and an audio row 1.
                    return getItemViewType(position) != 0 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ExpressAdViewHolder) {
            try {
                ExpressAdViewHolder expressAdViewHolder = (ExpressAdViewHolder) holder;

                // getItemViewType sends only TTNativeExpressAd items to this holder, which makes
                // the casts hold. Any exception in this block is printed, and the row keeps
                // whatever it showed before.
                bindAd(expressAdViewHolder, (TTNativeExpressAd) items.get(position));

                if (null != expressAdViewHolder.adContainer) {
                    /**获取广告view*/
                    View adView = ((TTNativeExpressAd) items.get(position)).getExpressAdView();


                    if (null != adView) {

                        // A recycled container is emptied first. A view that still has a parent
                        // cannot be added again, so it is detached from that parent first.
                        expressAdViewHolder.adContainer.removeAllViews();
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        expressAdViewHolder.adContainer.addView(adView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof GdtVideoViewHolder) {
            GdtVideoViewHolder helper = (GdtVideoViewHolder) holder;
            helper.adContainer.removeAllViews();
            NativeExpressADView nativeExpressADView = (NativeExpressADView) items.get(position);

            // If the ad view still sits in another container, that container is emptied before the
            // view is added here.
            if (nativeExpressADView.getParent() != null) {
                ((ViewGroup) nativeExpressADView.getParent()).removeAllViews();

            }

            helper.adContainer.addView(nativeExpressADView);

            // render runs on every bind, after the view has been placed in this row's container.
            nativeExpressADView.render();
        } else if (holder instanceof GmVideoViewHolder) {
            GmVideoViewHolder helper = (GmVideoViewHolder) holder;
            // This holder only has its container emptied, and nothing is added to it.
            helper.adContainer.removeAllViews();

        } else if (holder instanceof AudioViewHolder) {
            // Default-type rows are cast to ResultBean, so only these beans and the two ad classes
            // may be appended.
            final AudioRepertoryListBean.ResultBean bean = (AudioRepertoryListBean.ResultBean) items.get(position);

            AudioViewHolder holders = (AudioViewHolder) holder;
            Glide.with(context).load(bean.getIcon()).into(holders.iconView);
            // The count is shown followed by a label for "audio items", e.g. 12 tracks gives
            // "12个音频".
            holders.countView.setText(bean.getTrack_count() + "个音频");
            holders.titleView.setText(bean.getRepertory_name());

            holders.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, OperaBalladSingingDetailsNewActivity.class);
                    Bundle bundle = new Bundle();
                    // The repertory id and the track count are sent as strings.
                    bundle.putString("repertory_id", bean.getRepertory_id() + "");
                    bundle.putString("repertory_name", bean.getRepertory_name());
                    bundle.putString("icon", bean.getIcon());
                    bundle.putString("desp", bean.getDesp());
                    bundle.putString("category_name", bean.getCategory_name());
                    bundle.putString("track_count", bean.getTrack_count() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // Types 1 to 6 share the express ad layout and types 7 and 8 have their own layouts. Any
        // other value, including 0, gets the audio row.
        switch (viewType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                holder = new ExpressAdViewHolder(inflater.inflate(R.layout.listitem_ad_native_express, parent, false));
                break;
            case 7:
                holder = new GdtVideoViewHolder(inflater.inflate(R.layout.item_gdt_video, parent, false));
                break;
            case 8:
                holder = new GmVideoViewHolder(inflater.inflate(R.layout.item_gm_video, parent, false));
                break;
            default:
                holder = new AudioViewHolder(inflater.inflate(R.layout.opera_ballad_singing_adapter, parent, false));
        }


        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            // In staggered layouts, a holder with a non-zero type is made full span when it
            // attaches, using the type at its current layout position.
            if (getItemViewType(holder.getLayoutPosition()) != 0) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind only sets their
     * content.
     */
    static class AudioViewHolder extends RecyclerView.ViewHolder {


        TextView titleView, countView;
        ImageView iconView;
        LinearLayout itemLayout;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_opera_ballad_singing_item);
            iconView = (ImageView) itemView.findViewById(R.id.iv_opera_ballad_singing);
            countView = (TextView) itemView.findViewById(R.id.tv_opera_ballad_singing_shu);
            titleView = (TextView) itemView.findViewById(R.id.tv_opera_ballad_singing_title);

        }
    }


    static class GdtVideoViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adContainer;

        public GdtVideoViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_container);
        }
    }

    static class GmVideoViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout adContainer;

        public GmVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_container);
        }
    }

    static class ExpressAdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adContainer;

        public ExpressAdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);

        }
    }

}
