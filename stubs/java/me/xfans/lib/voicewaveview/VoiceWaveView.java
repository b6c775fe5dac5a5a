// Stand-in for VoiceWaveView (me.xfans.lib.voicewaveview), not served: draws its header, body and footer bars,
// heights in proportion to their values; while started the body bars rise and fall.
package me.xfans.lib.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VoiceWaveView extends View {
    private final List<Integer> headers = new ArrayList<>();
    private final List<Integer> bodies = new ArrayList<>();
    private final List<Integer> footers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth;
    private boolean running;
    private int frame;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            postDelayed(this, 120);
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = 2 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
    }

    public void addHeader(int value) {
        headers.add(value);
        invalidate();
    }

    public void addBody(int value) {
        bodies.add(value);
        invalidate();
    }

    public void addFooter(int value) {
        footers.add(value);
        invalidate();
    }

    public void start() {
        if (!running) {
            running = true;
            post(tick);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
        frame = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Integer> bars = new ArrayList<>(headers);
        bars.addAll(bodies);
        bars.addAll(footers);
        int max = 1;
        for (int value : bars) {
            max = Math.max(max, value);
        }
        float step = lineWidth * 2;
        float x = (getWidth() - bars.size() * step + lineWidth) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < bars.size(); i++) {
            float scale = 1f;
            boolean body = i >= headers.size() && i < headers.size() + bodies.size();
            if (running && body) {
                scale = 0.3f + 0.7f * (float) Math.abs(Math.sin((frame + i) * 0.6));
            }
            float half = Math.max(lineWidth, getHeight() * scale * bars.get(i) / max) / 2f;
            canvas.drawRect(x, centerY - half, x + lineWidth, centerY + half, paint);
            x += step;
        }
    }
}
