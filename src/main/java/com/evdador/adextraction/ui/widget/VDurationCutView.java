package com.evdador.adextraction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evdador.adextraction.R;

/**
 * Range bar for cutting a video: a frame between two handles over the track, the rest masked.
 * Dragging moves the nearer handle.
 */
public class VDurationCutView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private final int frameColor;
    private final int maskColor;
    // the selection as fractions of the track
    private float start = 0f;
    private float end = 1f;
    private boolean draggingStart;

    public VDurationCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        frameColor = context.getColor(R.color.color_theme);
        maskColor = context.getColor(R.color.color_out_rect);
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - 2 * handleWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - handleWidth) / trackWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingStart = Math.abs(fraction - start) <= Math.abs(fraction - end);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingStart) start = Math.min(fraction, end);
                else end = Math.max(fraction, start);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        float left = handleWidth + start * trackWidth();
        float right = handleWidth + end * trackWidth();
        float line = handleWidth / 4f;
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, left - handleWidth, height, paint);
        canvas.drawRect(right + handleWidth, 0, getWidth(), height, paint);
        paint.setColor(frameColor);
        canvas.drawRect(left - handleWidth, 0, left, height, paint);
        canvas.drawRect(right, 0, right + handleWidth, height, paint);
        canvas.drawRect(left, 0, right, line, paint);
        canvas.drawRect(left, height - line, right, height, paint);
    }

    /** The selection's start and end, as fractions of the track. */
    public float getStart() {
        return start;
    }

    public float getEnd() {
        return end;
    }
}
