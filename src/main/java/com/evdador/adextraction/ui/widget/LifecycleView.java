/*
 * Fills the largest centred circle that fits the view, in a colour read once in the constructor.
 */
package com.evdador.adextraction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evdador.adextraction.R;

/**
 * Round backdrop behind the reward dialog's refresh icon.
 */
public class LifecycleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LifecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.color_light));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 40 by 60 px view gets a 20 px radius, touching its left and right edges.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
