/*
 * Draws a circular progress ring: a light grey full circle with a red arc over it that starts at
 * the top and sweeps clockwise by the set percentage. setProgress stores the value and requests a
 * redraw, and onDraw turns it into an angle on each pass.
 */
package com.lg.sweetjujubeopera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 圆形进度条：灰色底环上按 0–100 的进度从顶部顺时针画出一段圆弧。
 */
public class CircularProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 3dp stroke converted to pixels, e.g. 9px at density 3.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps make the arc ends bulge past their angle by half a stroke, so even 0% can
        // show a small dot.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xffEF4D3A);
    }

    /**
     * progress is a percentage, 0 to 100.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits inside the view, half a stroke away from its edges.
        float inset = backPaint.getStrokeWidth() / 2;
        // The shorter side sets the ring size, so in a non-square view the ring sits in the
        // top-left corner.
        float size = Math.min(getWidth(), getHeight());
        rect.set(inset, inset, size - inset, size - inset);
        canvas.drawOval(rect, backPaint);
        // -90° is the top of the circle; the sweep is 3.6° per percent, e.g. progress 25 gives
        // 90°, a quarter ring ending at the right.
        canvas.drawArc(rect, -90, 360f * progress / 100, false, progressPaint);
    }
}
