/*
 * Feeds a RecyclerView from a list of Bean wrappers. Each Bean's getType code picks both the
 * holder built in onCreateViewHolder and the branch taken in onBindViewHolder, and getItem is cast
 * to the payload that code expects: HotBean, RepertoireBean, FamousExpertsBean or HottestBean
 * results, or NativeExpressADView and TTNativeExpressAd ads. Content rows fill text and Glide
 * images and open detail activities on tap, while type 8 rows pass taps to the OnItemClickListener
 * and likes to DiggClickListener. Ad rows move the ad's own view into the holder's container.
 * TTNativeExpressAd rows also get a dislike callback that removes their row and, for one
 * interaction type, a per-holder download listener.
 */
package com.lg.sweetjujubeopera.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lg.sweetjujubeopera.activity.BrowsingHistoryActivity;
import com.lg.sweetjujubeopera.activity.FamousExpertsDetailsActivity;
import com.lg.sweetjujubeopera.activity.HotListActivity;
import com.lg.sweetjujubeopera.activity.NewHotDetailsActivity;
import com.lg.sweetjujubeopera.activity.NewRepertoireDetailsActivity;
import com.lg.sweetjujubeopera.activity.RepertoiresListActivity;
import com.lg.sweetjujubeopera.bean.Bean;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.lg.sweetjujubeopera.popupview.DislikeDialog;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.analytics.MobclickAgent;
import com.valsator.xiqu.R;

import app.common.core.manager.AppSession;
import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Every holder extends BaseHolder so one adapter type covers all view types. onBindViewHolder
 * casts both the holder and getItem to the classes its type code expects, so a Bean whose type and
 * payload disagree throws ClassCastException there. Type 11 is the exception: it catches that
 * inside its try block.
 */
public class BeanAdapter extends RecyclerView.Adapter<BeanAdapter.BaseHolder>{
    private Context context;
    /**
     * Backing list. setData swaps in the caller's list, and clearData, dislike handling and
     * removeAdItem mutate whichever list is current, in place.
     */
    private ArrayList<Bean> items;
    /**
     * Maps each ad holder to the download listener most recently registered for it. Weak keys let
     * collected holders drop out. Each listener checks this map so that callbacks from an ad whose
     * holder has since been bound to another ad do nothing.
     */
    private Map<ExpressAdHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
    /**
     * Receives taps on type 8 rows; while it is null those taps do nothing.
     */
    private OnItemClickListener clickListener;
    /**
     * Runs on every type 11 bind. Dislike handling is always attached, but the download listener
     * is attached only when getInteractionType returns 4; any other value returns early.
     */
    private void bindExpressAd(final ExpressAdHolder holder, TTNativeExpressAd ad, final int position) {

        setupDislike(holder, ad, position, false);
        if (ad.getInteractionType() != 4) {
            return;
        }
        setupDownloadListener(holder, ad);
    }
    private void setupDislike(final ExpressAdHolder holder,
                              final TTNativeExpressAd ad,
                              final int position,
                              boolean useDefaultDislike) {
        // When true, a DislikeDialog built from the ad's filter words replaces the SDK's own.
        // bindExpressAd always passes false, so the SDK callback branch further down is the one
        // taken.
        if (useDefaultDislike) {
            // Custom dialog built from the ad's filter words
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // With no filter words there is nothing to offer, so no dialog is attached and the ad
            // keeps its default behaviour.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setDislikeCallback(new DislikeDialog.DislikeCallback() {
                @Override
                public void onDislike(FilterWord filterWord) {
                    // Removes by the position captured at bind time rather than by finding the ad
                    // in the list.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });
            dislikeDialog.setPersonalizeCallback(new DislikeDialog.PersonalizeCallback() {
                @Override
                public void onPersonalize(PersonalizationPrompt personalizationPrompt) {

                }
            }) ;
            // Hands the dialog to the ad so the SDK shows it when the user dislikes the ad.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        // The cast requires the adapter to have been built with an Activity as its Context; any
        // other Context throws ClassCastException here.
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int index, String value, boolean showWhenDislike) {
                // Both branches remove the ad's row. removeAdItem finds it by identity, so rows
                // removed earlier do not shift the target.
                if (showWhenDislike) {
                    removeAdItem(ad);
                } else {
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

    /**
     * Scans for the first Bean whose getItem is this exact object (reference comparison), removes
     * it and refreshes the whole list. If no row holds the ad, nothing changes. Example: items
     * [video, ad, video] with the ad at index 1 become [video, video].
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

    private void setupDownloadListener(final ExpressAdHolder holder, TTNativeExpressAd ad) {
        // Held weakly so the listener, which the ad keeps, does not keep the holder alive. Once
        // the holder is collected, holderRef.get() yields null, the map lookup no longer returns
        // this listener, and every callback returns early.
        final WeakReference<ExpressAdHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Set on the first progress callback that passes the check and never reset afterwards.
            private boolean downloadActive = false;

            // True only while the holder still maps to this exact listener. A later
            // setupDownloadListener call for the same holder replaces the map entry and silences
            // this listener.
            private boolean isCurrentListener() {
                return downloadListeners.get(holderRef.get()) == this;
            }

            @Override
            public void onIdle() {
                if (!isCurrentListener()) {
                    return;
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
                if (!downloadActive) {
                    downloadActive = true;
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }


            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }
        };

        // Registered on the ad first and then stored as the holder's current listener, which
        // supersedes any listener stored earlier for this holder.
        ad.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }
    /**
     * Receives the row's payload object; this adapter passes the HottestBean.ResultBean of a type
     * 8 row.
     */
    public interface OnItemClickListener{
        void onItemClick(Object bean);
    }

    /**
     * Empties the list in place. Callers holding the list from getData or setData see it emptied
     * as well.
     */
    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }
    public static class BaseHolder extends RecyclerView.ViewHolder{
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Holder for type 11 rows. Its container receives the TTNativeExpressAd's express view, and
     * the holder itself is the weak key for download listeners.
     */
    public static class ExpressAdHolder extends BaseHolder {
        FrameLayout container;
        public ExpressAdHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Holder for type 10 rows; adContainer is emptied and refilled with the row's
     * NativeExpressADView on every bind.
     */
    public static class GdtVideoHolder extends BaseHolder{
        FrameLayout adContainer;
        public GdtVideoHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_container);
        }
    }

    /**
     * Looks up its container but keeps no reference to it, and type 12 binds do nothing, so these
     * rows show only the inflated layout.
     */
    public static class GmVideoHolder extends BaseHolder{

        public GmVideoHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.ad_container);
        }
    }

    public static class TitleMoreHolder extends BaseHolder {

        public TitleMoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for type 8 rows. agreeLayout is the like tap target and diggCount shows the like
     * total.
     */
    public static class HomeVideoHolder extends BaseHolder{
        ImageView cover;
        TextView title;
        TextView time;

        TextView playCount;
        TextView diggCount;
        ImageView agreeIcon;
        LinearLayout agreeLayout;
        public HomeVideoHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            playCount = itemView.findViewById(R.id.tv_num);
            diggCount = itemView.findViewById(R.id.agree_count);
            agreeIcon = itemView.findViewById(R.id.icon_agree);
            ImageView collectIcon = itemView.findViewById(R.id.icon_share);
            agreeLayout = itemView.findViewById(R.id.layout_agree);
        }
    }

    public static class VideoCarouselHolder extends BaseHolder {

        public VideoCarouselHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class TitleVideoHolder extends BaseHolder {

        public TitleVideoHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class FamousExpertHolder extends BaseHolder{
        CircleImageView avatar;
        TextView name;

        public FamousExpertHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
        }
    }

    public static class TitleFamousHolder extends BaseHolder {

        public TitleFamousHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public static class TeleplayHolder extends BaseHolder {

        ImageView cover;
        TextView title;
        TextView type;

        public TeleplayHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            type = itemView.findViewById(R.id.type);
        }
    }

    public static class TitleTeleplayHolder extends BaseHolder{

        public TitleTeleplayHolder(@NonNull View itemView) {
            super(itemView);
            TextView moreView = itemView.findViewById(R.id.new_more);
        }
    }

    public static class HeaderHolder extends BaseHolder{
        CircleImageView cover;
        TextView title;
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
        }
    }


    /**
     * Starts with an empty list so the item count and binding work before setData is called.
     */
    public BeanAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The same Bean type code drives both onCreateViewHolder and onBindViewHolder, so the two
     * switches must list matching cases.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Returns the live list, not a copy. Changes the caller makes reach the screen only after a
     * notify call.
     */
    public ArrayList<Bean> getData() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, final int position) {
        // Reads the type again from the list entry; it matches the view type as long as the list
        // has not changed since layout.
        int type = items.get(position).getType();

        switch (type){
            case 1:{
                final HotBean.ResultBean bean = (HotBean.ResultBean) items.get(position).getItem();
                // The cover comes from the URL when one is present. Otherwise two fixed names map
                // to bundled icons, and any other name clears the image so a recycled view does
                // not keep the previous row's picture.
                if (!TextUtils.isEmpty(bean.getCover_url())){
                    Glide.with(holder.itemView.getContext()).load(bean.getCover_url()).into(((HeaderHolder)holder).cover);
                }else if(bean.getName().equals("观看历史")){
                    ((HeaderHolder)holder).cover.setImageResource(R.mipmap.icon_home_opear_video);

                }else if(bean.getName().equals("更多")){
                    ((HeaderHolder)holder).cover.setImageResource(R.mipmap.icon_home_opera_more);
                }else {
                    ((HeaderHolder)holder).cover.setImageBitmap(null);
                }
                ((HeaderHolder)holder).title.setText(bean.getName());
                // Tap handling checks the same conditions in the same order as the cover choice. A
                // URL opens the hot detail screen after logging an exposure event, the two fixed
                // names open the browsing history or the hot list, and any other entry ignores
                // taps.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!TextUtils.isEmpty(bean.getCover_url())){
                            // Exposure event parameters: the channel is left empty, the location
                            // is a fixed label, and the user level comes from AppSession.
                            Map<String, Object> param = new HashMap<>();
                            param.put("Um_Key_VideoName", bean.getName());
                            param.put("Um_Key_VideoID", bean.getId());
                            param.put("Um_Key_ExposureChannel", "");
                            param.put("Um_Key_ExposureLocation", "戏曲红歌");
                            param.put("Um_Key_UserLevel", AppSession.getInstance().getUserLevel());
                            MobclickAgent.onEventObject(holder.itemView.getContext(), "Um_Event_ContentExposure", param);
                            Intent intent = new Intent(holder.itemView.getContext(), NewHotDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            // The detail screen receives two int flags plus the entry's name and
                            // its string id.
                            bundle.putInt("show_repertory", bean.getShow_repertory());
                            bundle.putInt("show_artist", bean.getShow_artist());
                            bundle.putString("name", bean.getName());
                            bundle.putString("id", bean.getId());
                            intent.putExtras(bundle);
                            holder.itemView.getContext().startActivity(intent);
                        }else if(bean.getName().equals("观看历史")){
                            Intent intent = new Intent(holder.itemView.getContext(), BrowsingHistoryActivity.class);
                            holder.itemView.getContext().startActivity(intent);
                        }else if(bean.getName().equals("更多")){
                            Intent intent = new Intent(holder.itemView.getContext(), HotListActivity.class);
                            holder.itemView.getContext().startActivity(intent);
                        }
                    }
                });
                break;
            }
            case 2:{
                // Title row of the repertoire section. A tap opens RepertoiresListActivity with a
                // fixed category id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(holder.itemView.getContext(), RepertoiresListActivity.class);
                        intent.putExtra("category_id", "111111");
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
                break;
            }
            case 3:{
                final RepertoireBean.ResultBean bean = (RepertoireBean.ResultBean) items.get(position).getItem();
                TeleplayHolder holder1 = (TeleplayHolder) holder;
                holder1.title.setText(bean.getRepertory_name());
                holder1.type.setText(bean.getCategory_name());
                Glide.with(holder.itemView.getContext()).load(bean.getIcon()).into(holder1.cover);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the numeric repertory id under "id", the name, and an empty
                        // category id.
                        Intent intent = new Intent(holder.itemView.getContext(), NewRepertoireDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.getRepertory_id());
                        bundle.putString("category_id","");
                        bundle.putString("name", bean.getRepertory_name());
                        intent.putExtras(bundle);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
                break;
            }
            // Types 4, 6, 7, 9 and 12 bind nothing, because their holders keep no views to fill;
            // each shows its inflated layout as it is.
            case 4:{

                break;
            }
            case 5:{
                final FamousExpertsBean.ResultBean bean = (FamousExpertsBean.ResultBean) items.get(position).getItem();
                FamousExpertHolder holder1 = (FamousExpertHolder) holder;
                holder1.name.setText(bean.getName());
                Glide.with(holder.itemView.getContext()).load(bean.getIcon()).into(holder1.avatar);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The expert detail screen receives the avatar URL, description and name,
                        // plus the int id and category id.
                        Intent intent = new Intent(holder.itemView.getContext(), FamousExpertsDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("head", bean.getIcon());
                        bundle.putString("content", bean.getDesp());
                        bundle.putString("name", bean.getName());
                        bundle.putInt("id", bean.getId());
                        bundle.putInt("category_id", bean.getCategory_id());
                        intent.putExtras(bundle);
                        holder.itemView.getContext().startActivity(intent);

                    }
                });
                break;
            }
            case 6:{

                break;
            }
            case 7:{

                break;
            }
            case 8:{

                // Every bind rewrites the text, counts and like state, so a recycled view never
                // shows the previous row's values.
                final HottestBean.ResultBean bean = (HottestBean.ResultBean) items.get(position).getItem();
                Glide.with(holder.itemView.getContext()).load(bean.getCover_url()).into(((HomeVideoHolder)holder).cover);
                ((HomeVideoHolder)holder).title.setText(bean.getName());
                ((HomeVideoHolder)holder).time.setText(AppUtils.formatDuration(bean.getDuration()));
                ((HomeVideoHolder)holder).playCount.setText(bean.getPlay_count()+"");
                ((HomeVideoHolder)holder).diggCount.setText(String.valueOf(bean.getDigg_count()));
                // Liked rows get the selected icon and highlight colour, and other rows get the
                // normal pair. After a like, DiggResultListener sets isDigged and notifies this
                // position, which binds the row again through here.
                if (bean.isDigged()) {
                    ((HomeVideoHolder) holder).agreeIcon.setImageResource(R.mipmap.agree_selected);
                    ((HomeVideoHolder) holder).diggCount.setTextColor(0xFFFB623F);
                }else{
                    ((HomeVideoHolder) holder).agreeIcon.setImageResource(R.mipmap.agree_normal);
                    ((HomeVideoHolder) holder).diggCount.setTextColor(0xFF161616);
                }
                ((HomeVideoHolder) holder).agreeLayout.setOnClickListener(new DiggClickListener(this, bean, position));
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(clickListener != null){
                            clickListener.onItemClick(bean);
                        }
                    }
                });
                break;
            }
            case 9:{

                break;
            }
            //腾讯
            case 10:{
                // The container is emptied first because a recycled holder may still hold the ad
                // view of another row.
                GdtVideoHolder videoHolder = (GdtVideoHolder) holder;
                videoHolder.adContainer.removeAllViews();
                NativeExpressADView adView = (NativeExpressADView)items.get(position).getItem();
                // A View can have only one parent, so the ad view is detached from its previous
                // parent before being added here; this clears every child of that old parent, not
                // just the ad view.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeAllViews();
                }
                videoHolder.adContainer.addView(adView);
                // render is called after the view is attached, and again on every bind.
                adView.render();
                break;
            }
            //模版
            case 11:{
                // Any exception while binding the ad is printed and swallowed, leaving whatever
                // the container held before.
                try {
                    ExpressAdHolder adHolder = (ExpressAdHolder) holder;
                    // Dislike and download handling are attached before the express view is
                    // placed.
                    bindExpressAd(adHolder, (TTNativeExpressAd)items.get(position).getItem(), position);
                    if (adHolder.container != null) {
                        View expressView = ((TTNativeExpressAd)items.get(position).getItem()).getExpressAdView();
                        // While the ad has no express view, the container keeps its previous
                        // contents.
                        if (expressView != null) {
                            adHolder.container.removeAllViews();
                            // A view still attached elsewhere is detached from that parent first.
                            if (expressView.getParent() != null) {
                                ((ViewGroup) expressView.getParent()).removeView(expressView);
                            }
                            adHolder.container.addView(expressView);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
            case 12:{

                break;
            }
        }
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type outside 1 to 12.
        BaseHolder holder = null;
        switch (viewType){
            case 1:{
                // Each layout is inflated without a parent, so its root's XML layout params are
                // dropped and the RecyclerView's layout manager supplies default ones.
                holder = new HeaderHolder(View.inflate(parent.getContext(), R.layout.item_header_layout, null));
                break;
            }
            case 2:{
                holder = new TitleTeleplayHolder(View.inflate(parent.getContext(),R.layout.item_title_teleplay_layout, null));
                break;
            }
            case 3:{
                holder = new TeleplayHolder(View.inflate(parent.getContext(),R.layout.item_teleplay_layout, null));
                break;
            }
            case 4:{
                holder = new TitleFamousHolder(View.inflate(parent.getContext(),R.layout.item_title_famous_layout, null));
                break;
            }
            case 5:{
                holder = new FamousExpertHolder(View.inflate(parent.getContext(),R.layout.item_famous_layout, null));
                break;
            }
            case 6:{
                holder = new TitleVideoHolder(View.inflate(parent.getContext(),R.layout.item_title_video_layout, null));
                break;
            }
            case 7:{
                holder = new VideoCarouselHolder(View.inflate(parent.getContext(),R.layout.item_video_caroyse_layout, null));
                break;
            }
            case 8:{
                holder = new HomeVideoHolder(View.inflate(parent.getContext(),R.layout.item_home_video_layout, null));
                break;
            }
            case 9:{
                holder = new TitleMoreHolder(View.inflate(parent.getContext(),R.layout.item_title_more_layout, null));
                break;
            }
            //腾讯
            case 10:{
                holder = new GdtVideoHolder(View.inflate(parent.getContext(),R.layout.item_gdt_video, null));
                break;
            }
            //模版
            case 11:{
                holder = new ExpressAdHolder(View.inflate(parent.getContext(),R.layout.listitem_ad_native_express, null));
                break;
            }
            case 12:{
                holder = new GmVideoHolder(View.inflate(parent.getContext(),R.layout.item_gm_video, null));
                break;
            }
        }
        return holder;
    }

    /**
     * Adopts the caller's list without copying it. Later removals and clearData change that same
     * list.
     */
    public void setData(ArrayList<Bean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * This does nothing; the category id is not stored.
     */
    public void setCategoryId(String categoryId) {
    }

    /**
     * Takes effect for rows already bound as well, because their click handlers read this field at
     * tap time.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }


}
