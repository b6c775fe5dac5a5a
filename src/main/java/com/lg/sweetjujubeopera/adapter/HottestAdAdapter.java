/*
 * Backs a ListView that shows video rows from items and can show feed ads from ads in place of
 * rows at the same positions. For each position, getItemViewType reads ads only when ads holds at
 * least 10 entries and the position is inside it, then maps the ad's image mode to a type from 1
 * to 6; getView sends those types to the ad layout and type 0 to the video row. The dislike
 * callbacks remove an ad from the shared ads list and call notifyDataSetChanged, which rebuilds
 * every row. downloadListeners ties each ad view holder to its newest download listener, so older
 * listeners ignore their callbacks. setClickListener must be called before any play button is
 * tapped.
 */
package com.lg.sweetjujubeopera.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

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

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class HottestAdAdapter extends BaseAdapter {
    private Context context;
    /**
     * Indexed by the same positions as items; removing an entry shifts each later ad one position
     * earlier.
     */
    List<TTNativeExpressAd> ads;
    ItemClickListener clickListener;
    private List<HottestBean.ResultBean> items;
    /**
     * Weak keys let an entry go once its holder is collected; each put for the same holder
     * replaces its previous listener.
     */
    private Map<ExpressAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
    private static class ExpressAdViewHolder {
        FrameLayout adContainer;
    }
    private static class HottestViewHolder
    {
        TextView titleText;
        TextView playCountText;
        TextView durationText;
        ImageView moreButton;
        ImageView coverImage;
    }
    /**
     * Both lists are stored by reference, so later changes made through them show after
     * notifyDataSetChanged.
     */
    public HottestAdAdapter(Context context, List<TTNativeExpressAd> ads, List<HottestBean.ResultBean> list, String adId, String vq) {
        this.context=context;
        this.ads=ads;
        this.items=list;
    }
    /**
     * The list is not redrawn here; the caller has to call notifyDataSetChanged.
     */
    public void setItems(List<HottestBean.ResultBean> items) {
        this.items = items;
    }
    private void bindExpressAd(View convertView, ExpressAdViewHolder viewHolder, TTNativeExpressAd ad) {
        // Passing false means the SDK's default dislike popup is always used; the custom
        // DislikeDialog branch is not reached from here.
        setupDislike(ad,false);
        // 下载类广告注册下载监听
        if (ad.getInteractionType() == 4) {
            registerDownloadListener(viewHolder, ad);
        }
    }
    /**
     * With customize true, the dialog is built only when the ad has at least one filter word.
     * Otherwise nothing is set. The default branch casts context to Activity, so the adapter must
     * be created with an Activity.
     */
    private void setupDislike(TTNativeExpressAd ad,boolean customize) {
        if (customize) {
            /**
             * 获取dislike信息，判断dislike信息是否有效
             */
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setDislikeCallback(new DislikeDialog.DislikeCallback() {
                @Override
                public void onDislike(FilterWord message) {
                    ToastUtils2.showShort(context, "点击 " + message.getName());
                    // Example: with 10 ads, one removal leaves 9, which is below 10, so
                    // getItemViewType then returns 0 for every row and all ads stop showing.
                    ads.remove(ad);
                    notifyDataSetChanged();
                }
            });
            dislikeDialog.setPersonalizeCallback(new DislikeDialog.PersonalizeCallback() {
                @Override
                public void onPersonalize(PersonalizationPrompt message) {
                    ToastUtils2.showShort(context, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }

        /**
         * 使用默认个性化模板中默认dislike弹出样式
         */
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                ToastUtils2.showShort(context, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                if (enforce) {
                    ads.remove(ad);
                    notifyDataSetChanged();
                    ToastUtils2.showShort(context, "NativeExpressListActivity 模版信息流 sdk强制移除View ");
                } else {
                    ads.remove(ad);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
                ToastUtils2.showShort(context, "点击取消 ");
            }
        });
    }
    private void registerDownloadListener(ExpressAdViewHolder viewHolder, TTNativeExpressAd ad) {
        // After the holder is collected, holderRef.get() returns null, the map lookup finds no
        // listener equal to this one, and every callback returns early.
        final WeakReference<ExpressAdViewHolder> holderRef = new WeakReference<>(viewHolder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            private boolean started = false;
            private boolean isCurrent() {
                return downloadListeners.get(holderRef.get()) == this;
            }
            @Override
            public void onIdle() {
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
                    // started turns true on the first progress callback and is never reset.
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

        };
        ad.setDownloadListener(downloadListener);
        //downloadListeners是个ViewHolder:downloadListener的map集合
        downloadListeners.put(viewHolder, downloadListener);
    }
    @SuppressLint("SetTextI18n")
    private View getHottestView(View convertView,ViewGroup parent,int position) {
        HottestViewHolder holder = null;
        if (convertView == null) {
            holder = new HottestViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hottestadapter, parent, false);
            holder.titleText = convertView.findViewById(R.id.tv_name);
            holder.playCountText = convertView.findViewById(R.id.tv_nmu);
            holder.durationText = convertView.findViewById(R.id.tv_time);
            CardView cardView = (CardView) convertView.findViewById(R.id.cv);
            holder.coverImage = convertView.findViewById(R.id.list_item_container);
            holder.moreButton = convertView.findViewById(R.id.list_item_btn);
            convertView.setTag(holder);
        } else {
            // ListView only passes back a recycled view of the same view type, so this tag is a
            // HottestViewHolder.
            holder = (HottestViewHolder) convertView.getTag();
        }
        // Glide ties the request to the ImageView, so a recycled row replaces the image it showed
        // before.
        Glide.with(context).load(items.get(position).getCover_url()).into(holder.coverImage);
        holder.titleText.setText(items.get(position).getName());
        // Appending "" makes a String; setText with a plain int would be read as a resource id.
        holder.playCountText.setText(items.get(position).getPlay_count()+"");
        holder.durationText.setText(AppUtils.formatDuration(items.get(position).getDuration()));
        // A new listener is set on each bind. It reads items at click time, so a list changed
        // without a redraw can give a different item or go out of range.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is passed followed by its fields as strings in the interface's order.
                // The id and name each appear twice, and video_ad comes last.
                clickListener.onItemPlay(items.get(position),items.get(position).getName(),items.get(position).getVideo_url(),items.get(position).getId()+"",items.get(position).getCategory_id()+"",items.get(position).getCategory_name(),items.get(position).getArtist_id()+"",items.get(position).getArtist_name(),items.get(position).getRepertory_id()+"",items.get(position).getRepertory_name(),items.get(position).getId()+"",items.get(position).getName(),items.get(position).getVideo_ad());

            }
        });
        return convertView;
    }

    private View getExpressAdView (View convertView,ViewGroup parent,@NonNull TTNativeExpressAd ad) {
        try{
            ExpressAdViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false);
                viewHolder = new ExpressAdViewHolder();
                viewHolder.adContainer = convertView.findViewById(R.id.iv_listitem_express);
                convertView.setTag(viewHolder);
            } else {
                // The tag is an ExpressAdViewHolder because recycled views arrive only for the
                // same view type.
                viewHolder = (ExpressAdViewHolder) convertView.getTag();
            }
            //绑定参数
            bindExpressAd(convertView, viewHolder, ad);

            if (viewHolder.adContainer != null) {
                View adView = ad.getExpressAdView();
                if (adView != null) {
                    //先从容器中移除,避免child复用
                    viewHolder.adContainer.removeAllViews();
                    // A view can have only one parent, so the ad view is detached from any
                    // earlier container before it is added here.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    viewHolder.adContainer.addView(adView);
                    // render is called after the view is attached to the container.
                    ad.render();
                }

            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Only items set the count. When ads has 10 or more entries, ads.get(position) runs for
        // every row that ads reaches; later rows show items.
        return items.size();
    }
    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }
    @Override
    public long getItemId(int arg0) {
        return  arg0;
    }
    @Override
    public int getViewTypeCount() {
        // Covers 0 for video rows and 1 to 6 for ads; ListView needs every value from
        // getItemViewType to be below this count.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        //如果有自定义的广告类型类型，这里进行对应的改变
        int type = 0;

        TTNativeExpressAd adItem=null;
        // Example: with 12 ads, position 5 reads ads.get(5) and position 12 gets null and type 0.
        // With 9 ads, every position gets type 0.
        if (ads.size()<10 || position >= ads.size()){
            adItem=null;
        }else {
            adItem = ads.get(position);
        }
        if (adItem == null) {
            return type;
        }
        if (adItem.getImageMode() == 2) {
            return 2;
        }
        if (adItem.getImageMode() == 3) {
            return 3;
        }
        if (adItem.getImageMode() == 4) {
            // Image mode 4 maps to type 1. Any image mode not listed here falls through to 0, so
            // that position shows a video row instead of its ad.
            return 1;
        }
        if (adItem.getImageMode() == 5){
            return 4;
        }

        if (adItem.getImageMode() == 16) {
            return 5;
        }

        if (adItem.getImageMode() == 15) {
            return 6;
        }

        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TTNativeExpressAd adItem=null;
        // This uses the same test as getItemViewType, so types 1 to 6 always come with a non-null
        // ad for the @NonNull parameter.
        if (ads.size()<10 || position >= ads.size()){
            adItem=null;
        }else {
            adItem = ads.get(position);
        }
        switch (getItemViewType(position)) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return getExpressAdView(convertView, parent, adItem);
            default:
                return getHottestView(convertView,parent,position);
        }
    }
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public interface ItemClickListener {
        void onItemPlay(HottestBean.ResultBean resultBean, String titleciked, String s3, String IDid, String video ,String sdfa,String sdf,String sdfas,String sdfsa,String sdfsadfg ,String sdfsdf,String clicked,String video_ad);
    }
}
