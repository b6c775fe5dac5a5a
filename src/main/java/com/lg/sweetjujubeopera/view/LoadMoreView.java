/*
 * Builds the footer that LoadMoreListView shows, by inflating load_more_view into this FrameLayout
 * and keeping its progress bar and tip text. Every constructor runs the same inflation, and the
 * getters hand out the two child views so callers can change them directly.
 */
package com.lg.sweetjujubeopera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsator.xiqu.R;

/**
 * desc:列表加载更多的Footer   ProgressBar + TextView
 */
public class LoadMoreView extends FrameLayout {

    private ProgressBar progressBar;
    private TextView textView;

    public LoadMoreView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true adds the layout's views to this frame, which is why findViewById on
        // this view finds them.
        LayoutInflater.from(context).inflate(R.layout.load_more_view, this, true);
        progressBar = findViewById(R.id.pb_load_more_progress);
        textView = findViewById(R.id.tv_load_more_tip);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(String s) {
        // The field is null when the layout has no such id, and then nothing is set.
        if (textView != null) {
            // String.valueOf shows a null argument as the text "null".
            textView.setText(String.valueOf(s));
        }
    }
}
