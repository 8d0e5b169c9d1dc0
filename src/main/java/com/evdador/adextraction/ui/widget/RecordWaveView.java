/*
 * Keeps a list of levels that addAmplitude appends to and trims from the front, and onDraw walks
 * it backwards from the right edge.
 */
package com.evdador.adextraction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evdador.adextraction.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording level bars, newest on the right. Levels are in dB (0 to 90, as the recorders report);
 * only as many of the latest as fit the width are kept.
 */
public class RecordWaveView extends View {
    private static final double MAX_LEVEL = 90.0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private final float barGap;
    private final List<Double> amplitudes = new ArrayList<>();

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        barGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        paint.setColor(context.getColor(R.color.color_theme));
    }

    private int capacity() {
        // The last bar needs no gap after it, hence the extra barGap: 300 px wide with 9 px bars
        // and 6 px gaps holds 306 / 15 = 20 bars. At least 1 before layout, when the width is 0.
        return Math.max(1, (int) ((getWidth() + barGap) / (barWidth + barGap)));
    }

    public void addAmplitude(double level) {
        amplitudes.add(level);
        int excess = amplitudes.size() - capacity();
        if (excess > 0) amplitudes.subList(0, excess).clear();
        invalidate();
    }

    public void clear() {
        amplitudes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float minHalf = barWidth / 2f;
        float x = getWidth() - barWidth;
        // Stops at the left edge if the list holds more bars than fit, as after the view shrinks.
        for (int i = amplitudes.size() - 1; i >= 0 && x >= 0; i--) {
            double fraction = Math.max(0, Math.min(1, amplitudes.get(i) / MAX_LEVEL));
            // Height is the level's share of 90 times half the view, never less than half a bar
            // width, so silence still shows a short bar; a level of 45 fills half of each half.
            float half = Math.max(minHalf, (float) (fraction * centerY));
            canvas.drawRect(x, centerY - half, x + barWidth, centerY + half, paint);
            x -= barWidth + barGap;
        }
    }
}
