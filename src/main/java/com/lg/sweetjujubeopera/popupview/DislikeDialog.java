/*
 * Custom dislike dialog for the ad SDK. The constructor flattens the nested filter words of a
 * DislikeInfo into a list of leaf words, and FilterWordAdapter shows each of them in the layout's
 * TTDislikeListView. Tapping a word dismisses the dialog and hands that word to the
 * DislikeCallback. When the info carries a PersonalizationPrompt, onCreate shows a text view with
 * the prompt's name; clicking it notifies the PersonalizeCallback and then calls
 * startPersonalizePromptActivity from the base class. The OnDislikeItemClick and
 * OnPersonalizationPromptClick setters adapt those listeners onto the same two callback fields.
 */
package com.lg.sweetjujubeopera.popupview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * 不喜欢的关键词信息
     */
    final DislikeInfo dislikeInfo;

    /**
     * 扁平化后的不喜好关键词列表
     */
    final List<FilterWord> filterWords;

    /**
     * 个性化提示
     */
    final PersonalizationPrompt personalizationPrompt;

    /**
     * Only one callback of each kind is held: setDislikeCallback and setOnDislikeItemClick both
     * write this field, so whichever is called later wins.
     */
    private DislikeCallback dislikeCallback;

    private PersonalizeCallback personalizeCallback;

    public DislikeDialog(@NonNull Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // dislikeInfo must not be null here. The adapter reads this flattened list, which is built
        // once as a new ArrayList, so later changes to the SDK's source list do not reach it.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * 扁平化关键词列表
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> source) {
        // Only leaf words are kept: a word with second options is replaced by its own options,
        // flattened recursively. For example, [A, B{B1, B2}] gives [A, B1, B2]. A null source
        // gives an empty list, so filterWords is never null.
        List<FilterWord> flattenedFilterWords = new ArrayList<>();
        if (source != null) {
            for (FilterWord word : source) {
                if (word.hasSecondOptions()) {
                    flattenedFilterWords.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    flattenedFilterWords.add(word);
                }
            }
        }
        return flattenedFilterWords;
    }

    /**
     * 设置关键词点击监听回调
     *
     * @param dislikeCallback 关键词点击监听回调
     */
    public void setDislikeCallback(DislikeCallback dislikeCallback){
        this.dislikeCallback = dislikeCallback;
    }

    /**
     * 设置个性化点击监听回调
     *
     * @param personalizeCallback 个性化点击监听回调
     */
    public void setPersonalizeCallback(PersonalizeCallback personalizeCallback){
        this.personalizeCallback = personalizeCallback;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        // Wraps the listener in a DislikeCallback through a method reference, replacing any
        // callback that was set before.
        setDislikeCallback(onDislikeItemClick::onItemClick);
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        setPersonalizeCallback(onPersonalizationPromptClick::onClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback runs, whether or not a callback is
                // set.
                dismiss();
                //点击事件交给回调处理
                if (dislikeCallback != null) {
                    FilterWord word = null;
                    try {
                        // If the adapter lookup or the cast throws, word stays null and the
                        // callback is still called, with null.
                        word = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {

                    }
                    dislikeCallback.onDislike(word);
                }
            }
        });

        // 显示个性化提示入口
        if (personalizationPrompt != null){
            // The prompt view is made visible only when the SDK supplies a prompt; otherwise it
            // keeps whatever visibility the layout gives it.
            TextView tvPersonalize = findViewById(R.id.tv_personalize_prompt);
            tvPersonalize.setVisibility(View.VISIBLE);
            tvPersonalize.setText(personalizationPrompt.getName());
            tvPersonalize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalizeCallback != null) {
                        // The callback runs first; startPersonalizePromptActivity then runs
                        // whether or not a callback is set.
                        personalizeCallback.onPersonalize(personalizationPrompt);
                    }
                    startPersonalizePromptActivity();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Given to the SDK base class; it is the same list view id that onCreate looks up and
        // fills.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    /**
     * 关键词列表 Adapter
     */
    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int i) {
            // An index past the end throws from List.get; onItemClick turns that case into a null
            // word.
            return filterWords == null ? null : filterWords.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            FilterWord filterWord = (FilterWord) getItem(i);
            // A new TextView is built on every call and the recycled view argument is not reused.
            // It gets 40 pixels of padding on each side, black centered text and the word's name.
            TextView tv = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(filterWord.getName());
            this.notifyDataSetChanged();
            return tv;
        }
    }


    /**
     * 不喜欢（不显示）广告的点击监听回调
     */
    public interface DislikeCallback {
        void onDislike(FilterWord word);
    }

    /**
     * 查看个性化广告个性化的点击监听回调
     */
    public interface PersonalizeCallback {
        void onPersonalize(PersonalizationPrompt promptInfo);
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord word);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt promptInfo);
    }
}
