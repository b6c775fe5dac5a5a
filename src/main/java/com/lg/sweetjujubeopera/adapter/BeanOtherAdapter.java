/*
 * Feeds a RecyclerView a mixed list of rows in which each Bean's type code picks the row layout
 * and its payload is cast to match that layout. Section title rows open a full list screen with
 * the current category id. Horizontal list rows each get a nested adapter. Video rows show stats
 * and a like control, and ad rows attach views built by the ad SDKs. The items list is the one
 * state shared by binding, dislike removal and the public data methods; any change to it is
 * followed by a redraw notification.
 */
package com.lg.sweetjujubeopera.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.activity.FamousListActivity;
import com.lg.sweetjujubeopera.activity.RepertoiresListActivity;
import com.lg.sweetjujubeopera.bean.Bean;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.popupview.DislikeDialog;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.valsator.xiqu.R;

import ui.decor.SpacingItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public class BeanOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = BeanOtherAdapter.class.getSimpleName();
    /**
     * The same list object passed to setData and returned by getData, so ad rows removed here also
     * disappear from the caller's list.
     */
    private ArrayList<Bean> items;
    private OnItemClickListener clickListener;
    /**
     * Used to build the alert-style dislike dialog and cast to Activity for the SDK dislike
     * callback, so it must be an Activity when express ads appear.
     */
    private Context context;
    /**
     * Sent as the "category_id" extra when a title row is tapped; null until setCategoryId is
     * called.
     */
    private String categoryId ;
    /**
     * Clears the list in place, which also empties a list handed in through setData.
     */
    public void clearData(){
        items.clear();
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, not a copy; changes made through it show only after the caller
     * notifies the adapter.
     */
    public ArrayList<Bean> getData() {
        return items;
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setData(ArrayList<Bean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * For video rows the object passed is the row's HottestBean.ResultBean.
     */
    public interface OnItemClickListener{
        void onItemClick(Object data);
    }

    /**
     * Starts with an empty list so getItemCount, clearData and getData work before any setData
     * call.
     */
    public BeanOtherAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }
    /**
     * Branches on the holder class that onCreateViewHolder chose from the row's type code, so each
     * Bean's payload must match its type. For example, type 8 gives a VideoHolder whose payload is
     * cast to HottestBean.ResultBean, and a mismatch throws ClassCastException. Only the
     * express-ad branch catches exceptions.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TitleFamousHolder){
            // The first row hides its divider, so no line sits above the top of the list.
            if (position == 0)
                ((TitleFamousHolder)holder).divider.setVisibility(View.GONE);
            else
                ((TitleFamousHolder)holder).divider.setVisibility(View.VISIBLE);

            // Rebuilt on every bind and reads categoryId only when tapped, so a later
            // setCategoryId still takes effect.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent();
                    intent1.setClass(holder.itemView.getContext(), FamousListActivity.class);
                    intent1.putExtra("category_id", categoryId);
                    holder.itemView.getContext().startActivity(intent1);
                }
            });
        }else if (holder instanceof FamousListHolder){
            // A new horizontal layout manager and nested adapter are set on every bind; the
            // payload is cast to a raw ArrayList without checking its element type.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(holder.itemView.getContext(),LinearLayoutManager.HORIZONTAL, false);
            FamousListHolder famousListHolder = (FamousListHolder)holder;
            famousListHolder.list.setLayoutManager(layoutManager1);
            famousListHolder.list.setAdapter(new FamousExpertsAdapter((ArrayList) items.get(position).getItem()));
        }else if(holder instanceof TitleTeleplayHolder){
            if (position == 0)
                ((TitleTeleplayHolder)holder).divider.setVisibility(View.GONE);
            else
                ((TitleTeleplayHolder)holder).divider.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent();
                    intent1.setClass(holder.itemView.getContext(), RepertoiresListActivity.class);
                    intent1.putExtra("category_id", categoryId);
                    holder.itemView.getContext().startActivity(intent1);
                }
            });
        }else if(holder instanceof TeleplayListHolder){
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(holder.itemView.getContext(),LinearLayoutManager.HORIZONTAL, false);
            TeleplayListHolder teleplayListHolder = (TeleplayListHolder)holder;
            teleplayListHolder.list.setLayoutManager(layoutManager1);
            teleplayListHolder.list.setAdapter(new RepertoireAdapter((ArrayList) items.get(position).getItem()));
        }else if (holder instanceof TitleVideoHolder){
            if (position == 0)
                ((TitleVideoHolder)holder).divider.setVisibility(View.GONE);
            else
                ((TitleVideoHolder)holder).divider.setVisibility(View.VISIBLE);
        }else if (holder instanceof VideoHolder){
            // The final local lets the click listener below hand the same bean to the item click
            // listener.
            final HottestBean.ResultBean item = (HottestBean.ResultBean)items.get(position).getItem();
            Glide.with(holder.itemView.getContext()).load(item.getCover_url()).into(((VideoHolder)holder).cover);
            (((VideoHolder)holder)).title.setText(item.getName());
            (((VideoHolder)holder)).duration.setText(AppUtils.formatDuration(item.getDuration()));
            (((VideoHolder)holder)).playCount.setText(""+(item.getPlay_count()));
            (((VideoHolder)holder)).agreeCount.setText(String.valueOf(item.getDigg_count()));
            // Liked rows get the selected icon and an orange-red count, and others get the normal
            // icon and dark text. The AgreeClickListener set next captures this bind's position,
            // and that position is the row its callback redraws.
            if(item.isDigged()) {
                (((VideoHolder)holder)).agreeIcon.setImageResource(R.mipmap.agree_selected);
                (((VideoHolder)holder)).agreeCount.setTextColor(0xFFFB623F);
            }else {
                (((VideoHolder)holder)).agreeIcon.setImageResource(R.mipmap.agree_normal);
                (((VideoHolder)holder)).agreeCount.setTextColor(0xFF161616);
            }
            (((VideoHolder)holder)).agreeLayout.setOnClickListener(new AgreeClickListener(this ,item, position));
            // Does nothing when no OnItemClickListener has been set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        clickListener.onItemClick(item);
                    }
                }
            });

        }else if (holder instanceof GdtVideoHolder){
            //加载广点通
            GdtVideoHolder gdtVideoHolder = (GdtVideoHolder)holder;
            // A recycled holder may still hold an earlier ad, so the container is emptied first.
            gdtVideoHolder.adContainer.removeAllViews();
            NativeExpressADView adNative = (NativeExpressADView)items.get(position).getItem();
            // A View can have only one parent, so an ad view still inside another container is
            // detached by clearing that whole parent before it is added here.
            if(adNative.getParent() != null) {
                ((ViewGroup)adNative.getParent()).removeAllViews();
            }
            gdtVideoHolder.adContainer.addView(adNative);
            // The ad is rendered again on every bind after it is attached.
            adNative.render();
        }else if (holder instanceof ExpressAdHolder){
            //加载TT视频
            try {
                // The dislike and download listeners are bound before the ad view is attached. A
                // failure anywhere in this branch, such as a non-Activity context, is printed and
                // the row is left as it is.
                ExpressAdHolder expressAdHolder = (ExpressAdHolder)holder;
                bindExpressAd(expressAdHolder,(TTNativeExpressAd)items.get(position).getItem(),position);
                if (expressAdHolder.expressContainer != null) {

                    // When the ad has no view yet, the container is not cleared and keeps whatever
                    // a previous bind put there.
                    View expressView = ((TTNativeExpressAd)items.get(position).getItem()).getExpressAdView();
                    if (expressView != null) {
                        // 把ontherView add到ExpressContainer中
                        expressAdHolder.expressContainer.removeAllViews();
                        // If the express view is still attached elsewhere it is detached first,
                        // since a View can have only one parent.
                        if (expressView.getParent() != null) {
                            ((ViewGroup)expressView.getParent()).removeView(expressView);
                        }
                        expressAdHolder.expressContainer.addView(expressView);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if (holder instanceof GmAdHolder){
            // Rows of this type are only logged; nothing is bound into them.
            DebugLogger.info(TAG, "show gm ad!");
        }
    }

    /**
     * Keyed weakly by holder, so recycled holders that get collected drop out. Each holder maps to
     * the last listener installed for it, which lets older listeners recognise that they are
     * stale.
     */
    private Map<ExpressAdHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
    /**
     * The dislike flow is always set up with useAlert false, so express ads use the SDK's own
     * dislike callback.
     */
    private void bindExpressAd(@NonNull ExpressAdHolder holder, @NonNull TTNativeExpressAd ad,int position) {
        setupDislike(ad, position, false);
        // download-type ads get a download listener
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(holder, ad);
        }
    }

    /**
     * Choosing a reason in the SDK dislike flow removes the row that holds this ad (looked up when
     * chosen, not the bound position) and redraws the whole list.
     */
    private void setupDislike(TTNativeExpressAd ad, int position, boolean useAlert) {
        // The custom dialog is used only when the ad offers filter words. Without them the method
        // returns and no dislike handling is installed.
        if (useAlert) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            DislikeDialog mDislikeDialog = new DislikeDialog(context, dislikeInfo);
            mDislikeDialog.setDislikeCallback(new DislikeDialog.DislikeCallback() {
                @Override
                public void onDislike(FilterWord filterWord) {
                    // Unlike the SDK branch, this removes by the index captured at bind time and
                    // then redraws every row.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });
            mDislikeDialog.setPersonalizeCallback(new DislikeDialog.PersonalizeCallback() {
                @Override
                public void onPersonalize(PersonalizationPrompt info) {
                }
            });
            ad.setDislikeDialog(mDislikeDialog);

        } else {
            // The context cast requires an Activity; with any other context this throws inside
            // onBindViewHolder's try block.
            ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int selectedIndex, String value, boolean enforce) {
                    // Either value of enforce removes the ad's row.
                    if (enforce) {
                        removeAdItem(ad);
                    }else {
                        removeAdItem(ad);
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {

                }
            });
        }
    }

    /**
     * Matches the ad by identity and removes only the first row that holds it, then redraws
     * everything. Example: with rows [title, ad A, video], disliking A removes index 1 and leaves
     * two rows. If A is no longer in the list, nothing happens.
     */
    private void removeAdItem(Object ad) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItem() == ad) {
                items.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }
    private void bindDownloadListener(ExpressAdHolder holder, @NonNull TTNativeExpressAd ad) {
        // Held weakly so a pending download callback does not keep a recycled holder alive.
        final WeakReference<ExpressAdHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            private boolean mHasShowDownloadActive = false;
            // False once the holder has been bound to another download ad, because that put
            // replaced the map entry. Also false after the holder is collected, since get on null
            // finds no entry. Either way the callbacks below return early.
            private boolean isCurrentListener(){
                return downloadListeners.get(holderRef.get()) == this;
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()){
                    return;
                }
                // Only records that the first active-progress event has arrived.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;

                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()){
                    return;
                }

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()){
                    return;
                }

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentListener()){
                    return;
                }

            }
            @Override
            public void onIdle() {
                if (!isCurrentListener()){
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentListener()){
                    return;
                }
            }
        };
        //给Holder设置不同的DownloadListener
        ad.setDownloadListener(downloadListener);
        // Replaces any listener stored earlier for this holder, which turns that earlier listener
        // stale.
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * Holder for type 12; the container is looked up in the constructor but not kept, and binding
     * only logs.
     */
    public static class GmAdHolder extends RecyclerView.ViewHolder{

        public GmAdHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout gmNativeVideoAdContainer = (RelativeLayout)itemView.findViewById(R.id.ad_container);
        }
    }
    /**
     * Holder for type 11; expressContainer receives the SDK's express ad view on bind.
     */
    public static class ExpressAdHolder extends RecyclerView.ViewHolder{
        FrameLayout expressContainer;
        public ExpressAdHolder(View itemView) {
            super(itemView);
            expressContainer = (FrameLayout)itemView.findViewById(R.id.iv_listitem_express);
        }
    }
    /**
     * Holder for type 10; adContainer receives the NativeExpressADView payload.
     */
    public static class GdtVideoHolder extends RecyclerView.ViewHolder{
         FrameLayout adContainer;
        public GdtVideoHolder(View itemView) {
            super(itemView);
            adContainer = (FrameLayout)itemView.findViewById(R.id.ad_container);
        }
    }

    @Override
    public int getItemCount() {
        // Every entry in items is one row, titles and ads included.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The Bean's own code is the view type, so it must be one of the codes handled in
        // onCreateViewHolder.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type codes 2, 3, 4, 5, 6, 8, 10, 11 and 12 have layouts. Any other code falls through to
        // return null, so the data must carry only these codes.
        switch (viewType){
            case 2:
                // Each layout is inflated with a null root, so the layout_ attributes on its root
                // element are not applied.
                return new TitleTeleplayHolder(View.inflate(parent.getContext(), R.layout.item_title_teleplay_other_layout,null));
            case 3:
                return new TeleplayListHolder(View.inflate(parent.getContext(), R.layout.item_teleplay_other_layout,null));
            case 4:
                return new TitleFamousHolder(View.inflate(parent.getContext(), R.layout.item_title_famous_other_layout,null));
            case 5:
                return new FamousListHolder(View.inflate(parent.getContext(), R.layout.item_famous_other_layout,null));
            case 6:
                return new TitleVideoHolder(View.inflate(parent.getContext(), R.layout.item_title_video_other_layout,null));
            case 8:
                return new VideoHolder(View.inflate(parent.getContext(), R.layout.item_home_video_layout,null));
            case 10:
                return new GdtVideoHolder(View.inflate(parent.getContext(), R.layout.item_gdt_video,null));
            case 11:
                return new ExpressAdHolder(View.inflate(parent.getContext(), R.layout.listitem_ad_native_express,null));
            case 12:
                return new GmAdHolder(View.inflate(parent.getContext(), R.layout.item_gm_video,null));
            default:
                break;
        }
        return null;
    }
    /**
     * The video section title shows only a divider and, unlike the other titles, sets no click
     * handler.
     */
    public static class TitleVideoHolder extends RecyclerView.ViewHolder{

        View divider;
        public TitleVideoHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
        }
    }
    /**
     * Type 8 row. agreeLayout takes the AgreeClickListener, while agreeIcon and agreeCount show
     * the liked state.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder{
        ImageView cover;
        TextView title;
        TextView duration;
        TextView playCount;
        TextView agreeCount;
        ImageView agreeIcon;
        LinearLayout agreeLayout;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            cover = (ImageView)itemView.findViewById(R.id.cover);
            title = (TextView)itemView.findViewById(R.id.title);
            duration = (TextView)itemView.findViewById(R.id.time);
            playCount = (TextView)itemView.findViewById(R.id.tv_num);
            agreeCount = (TextView)itemView.findViewById(R.id.agree_count);
            agreeIcon = (ImageView)itemView.findViewById(R.id.icon_agree);
            ImageView shareIcon = (ImageView)itemView.findViewById(R.id.icon_share);
            agreeLayout = (LinearLayout)itemView.findViewById(R.id.layout_agree);
        }
    }
    /**
     * The spacing decoration is added once in the constructor rather than on bind, so rebinding
     * does not stack decorations. Its last spacing value is 8dp, where the famous list uses 4dp.
     */
    public static class TeleplayListHolder extends RecyclerView.ViewHolder{

        RecyclerView list;
        public TeleplayListHolder(@NonNull View itemView) {
            super(itemView);
            list = (RecyclerView)itemView.findViewById(R.id.listview);
            list.addItemDecoration(new SpacingItemDecoration(0, AppUtils.dpToPx(itemView.getContext(), 15.0F),
                    AppUtils.dpToPx(itemView.getContext(), 0.0F), AppUtils.dpToPx(itemView.getContext(), 15.0F),
                    AppUtils.dpToPx(itemView.getContext(), 0.0F), AppUtils.dpToPx(itemView.getContext(), 8.0F),0));
        }
    }
    public static class TitleTeleplayHolder extends RecyclerView.ViewHolder{

        View divider;
        public TitleTeleplayHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
        }
    }
    /**
     * Type 5 row holding the horizontal list of FamousExpertsAdapter items, with its decoration
     * added once here.
     */
    public static class FamousListHolder extends RecyclerView.ViewHolder{

        RecyclerView list;
        public FamousListHolder(@NonNull View itemView) {
            super(itemView);
            list = (RecyclerView)itemView.findViewById(R.id.listview);
            list.addItemDecoration(new SpacingItemDecoration(0, AppUtils.dpToPx(itemView.getContext(), 15.0F),
                    AppUtils.dpToPx(itemView.getContext(), 0.0F), AppUtils.dpToPx(itemView.getContext(), 15.0F),
                    AppUtils.dpToPx(itemView.getContext(), 0.0F), AppUtils.dpToPx(itemView.getContext(), 4.0F),0));
        }
    }
    /**
     * Type 4 title; its row click opens FamousListActivity.
     */
    public static class TitleFamousHolder extends RecyclerView.ViewHolder{

        View divider;
        public TitleFamousHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
