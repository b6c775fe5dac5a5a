/*
 * Feeds a ListView of video rows in which chosen positions can show a native express ad instead of
 * the video item. The row count always equals the size of the video list, and the ad list is read
 * by the same position. getView and getItemViewType use the same lookup, so a row's view type and
 * the view built for it match. Normal rows bind cover, name, play count and duration, and on tap
 * open VideoActivity with that row's data plus the constructor's strings. Ad rows put the ad's
 * express view into a recycled frame, wire the default dislike callback, and, for download ads,
 * attach a listener tracked per holder in a weak map.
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
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lg.sweetjujubeopera.R;
import com.lg.sweetjujubeopera.activity.VideoActivity;
import com.lg.sweetjujubeopera.bean.HottestBean;
import com.lg.sweetjujubeopera.popupview.DislikeDialog;
import com.lg.sweetjujubeopera.utlis.TToast;
import com.lg.sweetjujubeopera.utlis.Utils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RepertoireDetailsMyAdapter extends BaseAdapter {

    public static final String TAG = "HottestAdapter";

    /**
     * 无广告位
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * 组图广告位
     */
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    /**
     * 小图广告位
     */
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;

    /**
     * 横版大图广告位
     */
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    /**
     * 视频广告位
     */
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;

    /**
     * 竖版大图
     */
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;
    /**
     * 竖版视频广告
     */
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6;


    /**
     * Video rows. Its size fixes the row count, and an ad row hides the entry at the same
     * position.
     */
    private List<HottestBean.ResultBean> list;

    protected OrientationUtils orientationUtils;
    protected boolean isPlay;

    private Context mContext;
    /**
     * Ads by row position, where null means no ad. The default dislike callback nulls entries
     * rather than removing them, so later ads stay on their rows.
     */
    List<TTNativeExpressAd> mData;


    /**
     * key:AdViewHolder
     * value:该holder当前绑定的TTAppDownloadListener
     */
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * Passed unchanged into each VideoActivity launch; id is sent under the key category_id.
     */
    String id, repertory_id, repertory_name, tag;

    /**
     * Both lists are kept by reference. When mData holds ten or more entries, it is indexed by the
     * same position as list, and rows past its end are normal rows.
     */
    public RepertoireDetailsMyAdapter(Context context, List<TTNativeExpressAd> data, List<HottestBean.ResultBean> list, String id, String repertory_id, String repertory_name, String tag) {
        mContext = context;
        mData = data;
        this.list = list;
        this.id = id;
        this.repertory_id = repertory_id;
        this.repertory_name = repertory_name;
        this.tag = tag;
    }



    /**
     * Swaps the backing list by reference without notifying. The ListView redraws only after
     * notifyDataSetChanged, and mData keeps its old position alignment.
     */
    public void setList(List<HottestBean.ResultBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position, not the item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        TTNativeExpressAd nativeExpressAd;
        // Ads are shown only once mData holds at least ten entries. Below that, every row is a
        // normal row, even where mData has an ad. A null or missing entry in mData also gives a
        // normal row.
        if (mData.size() < 10 || position >= mData.size()) {
            nativeExpressAd = null;
        } else {
            nativeExpressAd = mData.get(position);
        }


        // Example: with twelve ads where mData.get(3) has image mode 16, row 3 gets type 5 and
        // shows the ad instead of list.get(3).
        if (nativeExpressAd == null) {
            return ITEM_VIEW_TYPE_NORMAL;
        } else if (nativeExpressAd.getImageMode() == 2) {
            return ITEM_VIEW_TYPE_SMALL_PIC_AD;
        } else if (nativeExpressAd.getImageMode() == 3) {
            return ITEM_VIEW_TYPE_LARGE_PIC_AD;
        } else if (nativeExpressAd.getImageMode() == 4) {
            return ITEM_VIEW_TYPE_GROUP_PIC_AD;
        } else if (nativeExpressAd.getImageMode() == 5) {
            return ITEM_VIEW_TYPE_VIDEO;
        } else if (nativeExpressAd.getImageMode() == 16) {
            return ITEM_VIEW_TYPE_VERTICAL_IMG;
        } else if (nativeExpressAd.getImageMode() == 15) {
            return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
        } else {
            // Any other image mode shows this toast on every call, including the one getView
            // makes. It then falls back to a normal row, which binds list.get(position).
            TToast.show(mContext, "图片展示样式错误");
            return ITEM_VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the constants 0 through 6. ListView hands getView only convert views of the
        // same type, which lets getVideoView and getNormalView cast the recycled tag to their own
        // holder.
        return 7;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        TTNativeExpressAd nativeExpressAd;

        // Same lookup as getItemViewType. The two must change together, or an ad type could reach
        // getVideoView with a null ad.
        if (mData.size() < 10 || position >= mData.size()) {
            nativeExpressAd = null;
        } else {
            nativeExpressAd = mData.get(position);
        }

        int type = getItemViewType(position);
        switch (type) {
            case ITEM_VIEW_TYPE_NORMAL:
                return getNormalView(contentView, parent, position);

            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            case ITEM_VIEW_TYPE_VIDEO:
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
                // Every ad type takes the same path; the separate types only keep the recycling
                // pools apart.
                return getVideoView(contentView, parent, nativeExpressAd);

            default:
                return getNormalView(contentView, parent, position);

        }
    }

    /**
     * 返回广告项View
     */
    private View getVideoView(View contentView, ViewGroup parent, TTNativeExpressAd ad) {
        // Any exception is printed, including a ClassCastException from the Activity cast in
        // bindDislike, and the row view is returned as it stands.
        try {
            AdViewHolder holder;
            if (contentView == null) {
                // All six ad types share this layout, and the holder keeps only the frame the
                // express view goes into.
                contentView = LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_native_express, parent, false);
                holder = new AdViewHolder();
                holder.videoView = contentView.findViewById(R.id.iv_listitem_express);
                contentView.setTag(holder);
            } else {
                holder = (AdViewHolder) contentView.getTag();
            }

            //绑定数据
            bindData(contentView, holder, ad);
            if (holder.videoView != null) {
                View express = ad.getExpressAdView();
                if (express != null) {
                    // 在布局中存在广告视图控件，先将旧的广告视图清除，然后再新增
                    holder.videoView.removeAllViews();
                    // A View can have only one parent, so an ad view still attached elsewhere is
                    // detached first, then added here and rendered.
                    if (express.getParent() != null) {
                        ((ViewGroup) express.getParent()).removeView(express);
                    }
                    holder.videoView.addView(express);
                    // render runs on every bind, after the express view is attached to the frame.
                    ad.render();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;


    }

    /**
     * Tag on ad row views. It is also the key in mTTAppDownloadListenerMap, so a recycled holder
     * maps only to the listener bound last.
     */
    private static class AdViewHolder {
        FrameLayout videoView;

    }

    /**
     * 普通布局
     *
     * @param contentView 数据项View
     */
    private View getNormalView(View contentView, ViewGroup parent, int position) {
        NormalViewHolder normalViewHolder;
        if (contentView == null) {
            normalViewHolder = new NormalViewHolder();
            contentView = LayoutInflater.from(mContext).inflate(R.layout.hottestadapter, parent, false);
            normalViewHolder.tv_name = contentView.findViewById(R.id.tv_name);
            normalViewHolder.tv_nmu = contentView.findViewById(R.id.tv_nmu);
            normalViewHolder.tv_time = contentView.findViewById(R.id.tv_time);
            normalViewHolder.cv = contentView.findViewById(R.id.cv);

            normalViewHolder.list_item_container = contentView.findViewById(R.id.list_item_container);
            normalViewHolder.list_item_btn = contentView.findViewById(R.id.list_item_btn);
            contentView.setTag(normalViewHolder);
        } else {
            normalViewHolder = (NormalViewHolder) contentView.getTag();
        }

        // Every field is rebound on each call, because a recycled view still shows the previous
        // row's data.
        Glide.with(mContext).load(list.get(position).getCover_url()).into(normalViewHolder.list_item_container);
        normalViewHolder.tv_name.setText(list.get(position).getName());
        // The play count is shown as the raw number followed by 万, so 35 gives 35万. The duration
        // goes to Utils.timet as a string.
        normalViewHolder.tv_nmu.setText(list.get(position).getPlay_count() + "万");
        normalViewHolder.tv_time.setText(Utils.timet(list.get(position).getDuration() + ""));

        // A new listener replaces the old one on each bind, so a recycled view opens the row it
        // now shows. The list is read at click time, so a list swapped in by setList is the one
        // used.
        normalViewHolder.list_item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, VideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", list.get(position).getName());
                bundle.putInt("Play_count", list.get(position).getPlay_count());
                // The same video URL is sent under both Video_url and source1.
                bundle.putString("Video_url", list.get(position).getVideo_url());
                bundle.putString("source1", list.get(position).getVideo_url());
                bundle.putString("Cover_url", list.get(position).getCover_url());
                bundle.putString("category_id", id);
                bundle.putString("repertory_id", repertory_id);
                bundle.putString("repertory_name", repertory_name);
                bundle.putString("tag", tag);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return contentView;

    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // With customStyle true, a DislikeDialog is built from the ad's filter words, and nothing
        // is bound when there are none. bindData passes false, so the default callback below is
        // the path that runs here.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    TToast.show(mContext, "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mData.remove(ad);
                    // This refresh follows remove, which shifts every later ad up one row. If
                    // mData drops below ten entries, every row becomes normal.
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
                // indexOf returns -1 when the ad is no longer in mData. In that case nothing is
                // cleared and only the refresh runs.
                int index = mData.indexOf(ad);
                // Both branches clear the slot and refresh; enforce only adds a second toast.
                if (enforce) {
                    if (index >= 0) {
                        // The slot is nulled instead of removed so other ads keep their rows. For
                        // example, clearing index 3 of twelve makes row 3 a normal row showing
                        // list.get(3), while mData stays at twelve.
                        mData.set(index, null);
                    }
                    notifyDataSetChanged();
                    final String tip = "NativeExpressListActivity 模版信息流 sdk强制移除View ";
                    TToast.show(mContext, tip);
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
        });
    }

    private static class NormalViewHolder {
        ImageView list_item_container;
        ImageView list_item_btn;
        CardView cv;
        TextView tv_name;
        TextView tv_nmu;
        TextView tv_time;

    }

    /**
     * 绑定dislike与下载监听
     */
    private void bindData(View convertView, final AdViewHolder holder, TTNativeExpressAd ad) {
        bindDislike(ad, false);
        // Only download-type ads get a download listener bound here.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(holder, ad);
        }
    }

    /**
     * 绑定下载事件
     */
    private void bindDownloadListener(final AdViewHolder holder, TTNativeExpressAd ad) {
        // A weak reference, so the listener held by the ad does not keep the holder alive. Once
        // the holder is collected, isValid looks up a null key and returns false.
        final WeakReference<AdViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Set on the first active-download callback and never reset.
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

            private boolean isValid() {
                // True only while the map still links this holder to this listener. Binding
                // another download ad to the same recycled holder replaces the entry, so the older
                // listener ignores its callbacks.
                return mTTAppDownloadListenerMap.get(holderRef.get()) == this;
            }
        };

        ad.setDownloadListener(downloadListener);
        // This put replaces any earlier listener stored for the holder, which is what makes that
        // earlier listener fail isValid.
        mTTAppDownloadListenerMap.put(holder, downloadListener);
    }
}
