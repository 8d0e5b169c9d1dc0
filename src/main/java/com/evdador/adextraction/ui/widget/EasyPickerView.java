/*
 * Keeps the wheel's position as a current index plus a pixel offset from it, and every movement
 * goes through moveBy, which turns offset into index steps. A finger drag calls moveBy directly;
 * on release either a fling or a settle starts on the OverScroller, and computeScroll feeds each
 * frame's scroller change into moveBy. A fling stops when moveBy reports hitting an end or the
 * scroller runs out, then hands over to settle, which animates the offset back to zero.
 * setDataList, setCurIndex and a new touch cancel any running animation.
 */
package com.evdador.adextraction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.evdador.adextraction.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings. The item at the centre is the current one; dragging or flinging moves
 * the wheel, and it settles on the nearest item. In recycle mode the list wraps around.
 */
public class EasyPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int maximumVelocity;
    private final int minimumVelocity;
    private final float textSize;
    private final int textColor;
    private final float textPadding;
    private final float textMaxScale;
    private final float textMinAlpha;
    private final int maxShowNum;
    private boolean recycleMode;

    private final List<String> dataList = new ArrayList<>();
    private int curIndex;
    // Distance the wheel is dragged away from the current item, in px; positive is downwards.
    private float offsetY;
    private float lastY;
    /**
     * Scroller y already applied through moveBy; each fling or settle starts its scroller at 0, so
     * this is reset along with it.
     */
    private int lastScrollerY;
    /**
     * Tells computeScroll whether the running scroll is a fling, which must end in a settle, or
     * the settle itself.
     */
    private boolean flinging;
    private VelocityTracker velocityTracker;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyPickerView, defStyleAttr, 0);
        textSize = a.getDimension(R.styleable.EasyPickerView_epvTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textColor = a.getColor(R.styleable.EasyPickerView_epvTextColor, Color.BLACK);
        textPadding = a.getDimension(R.styleable.EasyPickerView_epvTextPadding,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        textMaxScale = a.getFloat(R.styleable.EasyPickerView_epvTextMaxScale, 1.5f);
        textMinAlpha = a.getFloat(R.styleable.EasyPickerView_epvTextMinAlpha, 0.4f);
        recycleMode = a.getBoolean(R.styleable.EasyPickerView_epvRecycleMode, true);
        maxShowNum = a.getInteger(R.styleable.EasyPickerView_epvMaxShowNum, 3);
        a.recycle();

        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /** Replaces the items and moves to the first one. */
    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
        scroller.forceFinished(true);
        curIndex = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public void setRecycleMode(boolean recycleMode) {
        this.recycleMode = recycleMode;
        invalidate();
    }

    public int getCurIndex() {
        return curIndex;
    }

    /** Moves straight to index, clamped to the list. */
    public void setCurIndex(int index) {
        scroller.forceFinished(true);
        // Example: with five items, 9 becomes 4 and -2 becomes 0.
        curIndex = dataList.isEmpty() ? 0 : Math.max(0, Math.min(index, dataList.size() - 1));
        offsetY = 0;
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Uses the paint's base text size, which holds because onDraw restores it after scaling
        // each item.
        return fm.descent - fm.ascent + textPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String s : dataList) textWidth = Math.max(textWidth, paint.measureText(s));
        // Leaves room for the widest item at full scale, so the centre item is not cut off.
        int width = (int) (textWidth * textMaxScale + textPadding * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * maxShowNum) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) return;
        float itemHeight = itemHeight();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // One row more than half the visible rows on each side, so items entering during a drag
        // are already drawn; maxShowNum 3 gives rows -2 to 2.
        int half = maxShowNum / 2 + 1;
        float range = half * itemHeight;
        for (int i = -half; i <= half; i++) {
            int index = curIndex + i;
            if (recycleMode) {
                // The double modulo keeps negative indices in range: with five items, -1 becomes
                // ((-1 % 5) + 5) % 5 = 4.
                index = ((index % dataList.size()) + dataList.size()) % dataList.size();
            } else if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = cy + i * itemHeight + offsetY;
            // Falls linearly from 1 at the centre to 0 at range. Example: item height 40 px and
            // half 2 give range 80 px; an item 40 px off centre gets 0.5, so scale 1.25 with the
            // default maximum 1.5, and alpha 255 * 0.7 = 178 with the default minimum 0.4.
            float fraction = Math.max(0f, 1f - Math.abs(y - cy) / range);
            float scale = 1f + (textMaxScale - 1f) * fraction;
            paint.setTextSize(textSize * scale);
            paint.setAlpha((int) (255 * (textMinAlpha + (1f - textMinAlpha) * fraction)));
            Paint.FontMetrics scaled = paint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on y.
            canvas.drawText(dataList.get(index), cx, y - (scaled.ascent + scaled.descent) / 2f, paint);
        }
        paint.setTextSize(textSize);
        paint.setAlpha(255);
    }

    /** Shifts the wheel by dy px, stepping the current index each time an item passes the centre. */
    private boolean moveBy(float dy) {
        float itemHeight = itemHeight();
        offsetY += dy;
        boolean clamped = false;
        // Past half an item downwards the previous item becomes current: with an item height of 40
        // px, an offset of 25 px steps back one index and leaves -15 px.
        while (offsetY > itemHeight / 2f) {
            if (!recycleMode && curIndex == 0) {
                offsetY = Math.min(offsetY, 0f);
                clamped = true;
                break;
            }
            // Adding the size before the modulo wraps index 0 round to the last item in recycle
            // mode.
            curIndex = (curIndex - 1 + dataList.size()) % dataList.size();
            offsetY -= itemHeight;
        }
        while (offsetY < -itemHeight / 2f) {
            if (!recycleMode && curIndex == dataList.size() - 1) {
                offsetY = Math.max(offsetY, 0f);
                clamped = true;
                break;
            }
            curIndex = (curIndex + 1) % dataList.size();
            offsetY += itemHeight;
        }
        // Also stops smaller pulls past either end in non-recycle mode, such as 10 px down at the
        // first item, so the wheel never shows space beyond the list.
        if (!recycleMode && ((curIndex == 0 && offsetY > 0) || (curIndex == dataList.size() - 1 && offsetY < 0))) {
            offsetY = 0;
            clamped = true;
        }
        invalidate();
        // True when an end stopped the move; computeScroll uses this to cut a fling short.
        return clamped;
    }

    private void settle() {
        flinging = false;
        lastScrollerY = 0;
        // Scrolls by minus the rounded offset over 200 ms, so the deltas moveBy receives bring the
        // offset back to about zero.
        scroller.startScroll(0, 0, 0, Math.round(-offsetY), 200);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling or settle, so the finger takes over from where the
                // wheel is.
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second, capped at the system's maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minimumVelocity) {
                    flinging = true;
                    lastScrollerY = 0;
                    // No scroller bounds are set; the ends are enforced by moveBy's clamping
                    // instead.
                    scroller.fling(0, 0, 0, velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                    invalidate();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) return;
        int y = scroller.getCurrY();
        // Scroller positions are absolute from 0, so only the change since the last frame is
        // applied.
        boolean clamped = moveBy(y - lastScrollerY);
        lastScrollerY = y;
        if (flinging && (clamped || scroller.isFinished())) {
            scroller.forceFinished(true);
            settle();
        } else if (!flinging && scroller.isFinished()) {
            // The rounding in settle can leave a fraction of a pixel, which is cleared here once
            // the settle ends.
            offsetY = 0;
            invalidate();
        } else {
            postInvalidateOnAnimation();
        }
    }
}
