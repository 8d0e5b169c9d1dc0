/*
 * Maps milliseconds linearly onto the view's width and edits them by touch. setDuration must come
 * first, as a zero duration makes onTouchEvent refuse every touch; updateCursor and updateTime
 * then push playback and selection in from outside. On ACTION_DOWN onTouchEvent picks what to
 * drag, and each step goes to drag, which turns x into a clamped time, stores it, tells the
 * listener and redraws; onDraw turns the stored times back into pixels.
 */
package com.evdador.adextraction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.evdador.adextraction.R;

import java.util.Locale;

/**
 * Time ruler drawn over the waveform image, spanning the whole track across the view's width.
 * A start and an end handle mark the selection, a line marks the play position. Dragging a handle
 * moves that end of the selection (reported through onScrollThumb); dragging elsewhere moves the
 * play position (onScrollCursor). The play position is kept inside the selection while dragging.
 */
public class AudioEditView extends View {
    /**
     * What the current gesture moves; chosen once on ACTION_DOWN and kept until ACTION_UP or
     * ACTION_CANCEL.
     */
    private static final int DRAG_NONE = 0, DRAG_START = 1, DRAG_END = 2, DRAG_CURSOR = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;
    private final float rulerHeight;
    private final float touchRange;
    private final int themeColor;
    private final int maskColor;

    private int duration;
    private long startTime;
    private long endTime;
    private int cursorTime;
    private int dragging = DRAG_NONE;
    private NestedScrollView scrollView;
    private OnScrollListener listener;

    public interface OnScrollListener {
        void onScrollCursor(ScrollInfo info);

        void onScrollThumb(ScrollInfo info);
    }

    /** Play position and selection in ms, with the play position's and the end handle's x in px. */
    public static class ScrollInfo {
        public final int indexTime;
        public final long startTime;
        public final long endTime;
        public final int indexPx;
        public final int endPx;

        public ScrollInfo(int indexTime, long startTime, long endTime, int indexPx, int endPx) {
            this.indexTime = indexTime;
            this.startTime = startTime;
            this.endTime = endTime;
            this.indexPx = indexPx;
            this.endPx = endPx;
        }
    }

    public AudioEditView(Context context) {
        this(context, null);
    }

    public AudioEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = dp(8);
        rulerHeight = dp(18);
        touchRange = dp(20);
        themeColor = context.getColor(R.color.color_theme);
        maskColor = context.getColor(R.color.color_out_rect);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The scroll view around this view; it stops scrolling while a drag runs here. */
    public void addScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    /** Track length in ms; the selection becomes the whole track. */
    public void setDuration(int duration) {
        // A negative length becomes 0, which makes timeToPx return 0 and onTouchEvent refuse every
        // touch.
        this.duration = Math.max(0, duration);
        startTime = 0;
        endTime = this.duration;
        cursorTime = 0;
        invalidate();
    }

    public void updateTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        invalidate();
    }

    /** Play position in ms, as playback reports it; ignored while the user drags the position. */
    public void updateCursor(int currentTime) {
        if (dragging == DRAG_CURSOR) return;
        cursorTime = currentTime;
        invalidate();
    }

    private int timeToPx(long time) {
        if (duration <= 0) return 0;
        // Example: a duration of 60000 ms and a width of 1080 px put 30000 ms at 30000 * 1080 /
        // 60000 = 540 px.
        return (int) (time * getWidth() / duration);
    }

    private long pxToTime(float x) {
        if (getWidth() <= 0) return 0;
        // Inverse of timeToPx, clamped so a finger past either edge gives 0 or the duration; with
        // the same numbers, x = 270 px gives 15000 ms.
        long time = (long) (x * duration / getWidth());
        return Math.max(0, Math.min(time, duration));
    }

    private ScrollInfo scrollInfo() {
        return new ScrollInfo(cursorTime, startTime, endTime, timeToPx(cursorTime), timeToPx(endTime));
    }

    private void keepCursorInSelection() {
        // Runs after every drag step: moving the start to 20000 ms while the play position is at
        // 15000 ms drags the position along to 20000 ms.
        cursorTime = (int) Math.max(startTime, Math.min(cursorTime, endTime));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toStart = Math.abs(x - timeToPx(startTime));
                float toEnd = Math.abs(x - timeToPx(endTime));
                if (Math.min(toStart, toEnd) <= touchRange) {
                    // When a handle is in range the nearer one wins. On a tie, as when start
                    // equals end, a touch at or right of the shared x takes the end handle and one
                    // to its left takes the start, so a collapsed selection can open in the
                    // direction the finger moves.
                    dragging = toEnd < toStart || (toEnd == toStart && x >= timeToPx(endTime)) ? DRAG_END : DRAG_START;
                } else {
                    dragging = DRAG_CURSOR;
                }
                // Keeps the enclosing scroll view and the parent from taking over the gesture; the
                // scroll view is released again on ACTION_UP or ACTION_CANCEL.
                if (scrollView != null) scrollView.requestDisallowInterceptTouchEvent(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                // The down itself counts as a drag step, so a tap away from the handles moves the
                // play position there at once.
                drag(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = DRAG_NONE;
                if (scrollView != null) scrollView.requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void drag(float x) {
        long time = pxToTime(x);
        if (dragging == DRAG_START) {
            // The start can meet the end but never pass it; the end branch below does the same in
            // reverse.
            startTime = Math.min(time, endTime);
            keepCursorInSelection();
            if (listener != null) listener.onScrollThumb(scrollInfo());
        } else if (dragging == DRAG_END) {
            endTime = Math.max(time, startTime);
            keepCursorInSelection();
            if (listener != null) listener.onScrollThumb(scrollInfo());
        } else if (dragging == DRAG_CURSOR) {
            cursorTime = (int) time;
            keepCursorInSelection();
            if (listener != null) listener.onScrollCursor(scrollInfo());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float startPx = timeToPx(startTime);
        float endPx = timeToPx(endTime);

        // ruler: ten ticks, with the time at every other one
        paint.setColor(Color.DKGRAY);
        // Set on every draw because the shared paint ends the previous draw at the 2 dp play-line
        // width.
        paint.setStrokeWidth(dp(1));
        paint.setTextSize(dp(9));
        for (int i = 0; i <= 10; i++) {
            float tx = width * i / 10f;
            // Eleven lines at tenths of the width; even ones reach half the ruler height, odd ones
            // a quarter.
            canvas.drawLine(tx, 0, tx, rulerHeight / (i % 2 == 0 ? 2f : 4f), paint);
            // Labels go on ticks 0, 2, 4, 6 and 8; tick 10 sits on the right edge, where text
            // drawn to the right of the tick would fall outside the view.
            if (i % 2 == 0 && i < 10 && duration > 0) {
                long t = (long) duration * i / 10;
                // Minutes and seconds of each label: with a duration of 125000 ms, tick 8 gives t
                // = 100000 and reads 01:40.
                canvas.drawText(String.format(Locale.US, "%02d:%02d", t / 60000, t / 1000 % 60), tx + dp(2), rulerHeight - dp(2), paint);
            }
        }

        // outside the selection
        paint.setColor(maskColor);
        canvas.drawRect(0, rulerHeight, startPx, height, paint);
        canvas.drawRect(endPx, rulerHeight, width, height, paint);

        // selection frame and handles
        paint.setColor(themeColor);
        canvas.drawRect(startPx, rulerHeight, endPx, rulerHeight + dp(2), paint);
        canvas.drawRect(startPx, height - dp(2), endPx, height, paint);
        // Both handles are drawn inside the selection, the start one right of startPx and the end
        // one left of endPx.
        canvas.drawRect(startPx, rulerHeight, startPx + thumbWidth, height, paint);
        canvas.drawRect(endPx - thumbWidth, rulerHeight, endPx, height, paint);

        // play position
        float cursorPx = timeToPx(cursorTime);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(dp(2));
        canvas.drawLine(cursorPx, rulerHeight, cursorPx, height, paint);
    }
}
