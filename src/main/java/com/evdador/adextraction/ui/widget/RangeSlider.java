/*
 * Keeps the two thumbs as tick indices between 0 and tickCount, with left never above right. tickX
 * maps an index to the x of its tick inside margins one thumb wide at each end, and nearestTick
 * maps x back, so touch handling and drawing share one scale. ACTION_DOWN picks the thumb whose
 * tick is closer, and ACTION_MOVE snaps that thumb and redraws.
 */
package com.evdador.adextraction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evdador.adextraction.R;

/**
 * Two thumbs on a track of tickCount steps. The range between them is framed by lines, the rest
 * is masked; dragging a thumb snaps it to the nearest tick, never past the other thumb.
 */
public class RangeSlider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable leftThumb;
    private final Drawable rightThumb;
    private final int lineColor;
    private final int maskColor;
    private final float lineHeight;
    private final float thumbWidth;
    private final int tickCount;
    private int leftIndex;
    private int rightIndex;
    private int dragging; // 0 none, 1 left, 2 right

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSlider, defStyleAttr, 0);
        leftThumb = a.getDrawable(R.styleable.RangeSlider_leftThumbDrawable);
        rightThumb = a.getDrawable(R.styleable.RangeSlider_rightThumbDrawable);
        lineColor = a.getColor(R.styleable.RangeSlider_lineColor, context.getColor(R.color.color_theme));
        maskColor = a.getColor(R.styleable.RangeSlider_maskColor, context.getColor(R.color.color_out_rect));
        lineHeight = a.getDimension(R.styleable.RangeSlider_lineHeight, 2 * dp);
        thumbWidth = a.getDimension(R.styleable.RangeSlider_thumbWidth, 8 * dp);
        // At least one step, so the divisions in tickX and nearestTick never divide by zero.
        tickCount = Math.max(1, a.getInteger(R.styleable.RangeSlider_tickCount, 5));
        leftIndex = a.getInteger(R.styleable.RangeSlider_leftThumbIndex, 0);
        rightIndex = a.getInteger(R.styleable.RangeSlider_rightThumbIndex, tickCount);
        a.recycle();
        leftIndex = Math.max(0, Math.min(leftIndex, tickCount));
        // Leaves 0 <= leftIndex <= rightIndex <= tickCount whatever the attributes say; with
        // tickCount 5, attribute values 7 and 2 both end as 5.
        rightIndex = Math.max(leftIndex, Math.min(rightIndex, tickCount));
    }

    private float tickX(int index) {
        // Example: width 416 px, thumbs 8 px wide and tickCount 5 give steps of 80 px, so index 2
        // lies at 8 + 160 = 168 px.
        return thumbWidth + index * (getWidth() - 2 * thumbWidth) / tickCount;
    }

    private int nearestTick(float x) {
        float step = (getWidth() - 2 * thumbWidth) / tickCount;
        // Zero or less when the view is no wider than two thumbs, as before layout.
        if (step <= 0) return 0;
        // Rounds to the nearest step and clamps: with the numbers above, x = 200 px gives 192 / 80
        // = 2.4, so tick 2.
        return Math.max(0, Math.min(tickCount, Math.round((x - thumbWidth) / step)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left thumb, including when both thumbs sit on the same tick.
                dragging = Math.abs(x - tickX(leftIndex)) <= Math.abs(x - tickX(rightIndex)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int tick = nearestTick(x);
                // Each thumb stops at the other's tick, so the two can meet but not cross.
                if (dragging == 1) leftIndex = Math.min(tick, rightIndex);
                else if (dragging == 2) rightIndex = Math.max(tick, leftIndex);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        float left = tickX(leftIndex);
        float right = tickX(rightIndex);
        paint.setColor(maskColor);
        // The thumbs sit outside the range, the left one just left of its tick and the right one
        // just right of its tick, so the mask starts beyond their outer edges.
        canvas.drawRect(0, 0, left - thumbWidth, height, paint);
        canvas.drawRect(right + thumbWidth, 0, getWidth(), height, paint);
        paint.setColor(lineColor);
        canvas.drawRect(left, 0, right, lineHeight, paint);
        canvas.drawRect(left, height - lineHeight, right, height, paint);
        drawThumb(canvas, leftThumb, left - thumbWidth, height);
        drawThumb(canvas, rightThumb, right, height);
    }

    private void drawThumb(Canvas canvas, Drawable drawable, float x, int height) {
        if (drawable != null) {
            drawable.setBounds((int) x, 0, (int) (x + thumbWidth), height);
            drawable.draw(canvas);
        } else {
            // Without a drawable the thumb is a plain rectangle in the line colour the paint still
            // holds.
            canvas.drawRect(x, 0, x + thumbWidth, height, paint);
        }
    }
}
