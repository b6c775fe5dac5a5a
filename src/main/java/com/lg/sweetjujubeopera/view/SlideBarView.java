/*
 * Draws the letters A to Z spaced evenly down a vertical bar and reports the letter under the
 * finger while it presses or slides. onTouchEvent maps the touch height to a letter, stores it as
 * touchedIndex, tells the listener and redraws; onDraw colours that letter red and the rest grey.
 * Lifting or cancelling clears the highlight.
 */
package com.lg.sweetjujubeopera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 右侧 A–Z 字母条：手指按下或滑过某个字母时回调该字母。
 */
public class SlideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangedListener listener;
    /**
     * Index of the letter under the finger, -1 when none is touched.
     */
    private int touchedIndex = -1;

    public SlideBarView(Context context) {
        this(context, null);
    }

    public SlideBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each of the 26 letters gets an equal slot, e.g. a 520px tall bar gives 20px per letter.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // A new Color.parseColor result is made on every draw of every letter.
            paint.setColor(i == touchedIndex ? 0xffEF4D3A : Color.parseColor("#666666"));
            // Each letter is centred in its own slot of the bar.
            float baseline = itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch height maps to a slot, e.g. y=130 on a 520px bar gives 130/520×26=6.5, cut to
        // 6, which is "G".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamped so a finger dragged above or below the bar still picks "A" or "Z" instead of
        // going out of range.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener hears a letter only when the finger reaches a new one.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onTouchLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on down keeps the view receiving the move and up events that
                // follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 means the next press fires again even on the same letter as
                // before.
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String s);
    }
}
