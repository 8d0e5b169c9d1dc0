/*
 * Draws a horizontal range selector made of two thumb bitmaps and a filled rectangle that runs
 * from the outer edge of one thumb to the outer edge of the other. All sizes come from the
 * viewWidth supplied by the caller, not from the measured width. A touch either drags the thumb it
 * grabbed or, when it lands between the thumbs, shifts the whole window. setLeftThumb,
 * setRightThumb and setMinRange move the thumbs by percentage instead. Each path ends with the
 * same clamping rules and then reports percentages and pixel positions to the one registered
 * listener.
 */
package com.evdador.adextraction.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evdador.adextraction.R;

@SuppressLint("AppCompatCustomView")
public class WindowedSeekBar extends ImageView {
    private String TAG = getClass().getSimpleName();
    /**
     * Both images are decoded once per instance. Their widths set the unusable margins at each end
     * of the track, and the left bitmap's height sets the drawn height.
     */
    private Bitmap thumbl = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_slider_left);
    private Bitmap thumbr = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_slider_right);
    @NonNull
    private Paint paint = new Paint();
    private SeekBarChangeListener changeListener;
    /**
     * thumblX is the right edge of the left thumb, which is drawn from thumblX minus its width.
     * thumbrX is the left edge of the right thumb, so the gap between the two is the selected
     * window.
     */
    private int thumblX, thumbrX;
    /**
     * 0 when no thumb is grabbed, 1 for the left thumb and 2 for the right; it is reset to 0 on up
     * or cancel.
     */
    private int selectedThumb;
    /**
     * Distance between the touch and the grabbed thumb's inner edge at ACTION_DOWN, kept so the
     * thumb does not jump to the finger.
     */
    private int offset;
    /**
     * Minimum window width in pixels, set only by setMinRange and 0 until then.
     */
    private int minwindow = 0;
    /**
     * x1 and y1 hold the anchor for window drags; dx and dy hold the latest delta from that
     * anchor.
     */
    float x1, y1, x2, y2, dx, dy;
    /**
     * Last reported phase: 0 for down, 1 for move, 2 for up or cancel. It starts at 3, so setter
     * calls made before any touch report 3.
     */
    int actionVal = 3;
    /**
     * Percentages of the track, refreshed only by calculateThumbValue, which runs only when a
     * listener is set.
     */
    private int thumb1Value, thumb2Value;
    int trackWidth;
    public int viewWidth = 0;

    public WindowedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WindowedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public WindowedSeekBar(Context context) {
        super(context);

    }

    /**
     * Maps pixel positions to 0–100 over the track, which is the view width minus both thumb
     * widths. The view width must exceed the two widths combined, or the division fails or goes
     * negative. Example: width 600 and two 40-pixel thumbs give a range of 520, and thumbrX 300
     * gives (300 − 40) × 100 / 520 = 50.
     */
    private void calculateThumbValue() {
        int range = getViewWidth() - (thumbl.getWidth() + thumbr.getWidth());
        thumb1Value = ((thumblX - thumbl.getWidth()) * 100) / range;
        thumb2Value = ((thumbrX - thumbl.getWidth()) * 100) / range;
    }

    /**
     * Grows the layout height to the left bitmap's height if the view is shorter and sets the
     * layout width to viewWidth, so getLayoutParams must be non-null here. It then puts the left
     * thumb flush with the left edge and the right thumb's left edge at half the width.
     */
    private void init() {
        if (thumbl.getHeight() > getHeight()) {
            getLayoutParams().height = thumbl.getHeight();
        }
        getLayoutParams().width = getViewWidth();
        thumblX = thumbl.getWidth();
        thumbrX = getViewWidth() / 2;
        invalidate();

    }

    public int getViewWidth() {
        return viewWidth;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        int color = getResources().getColor(R.color.trimming_rect_conner);
        paint.setAntiAlias(true);
        paint.setColor(color);
        Rect bgRect = new Rect();
        bgRect.set(thumblX - thumbl.getWidth(), 0, thumbrX + thumbr.getWidth(), thumbl.getHeight());
        canvas.drawRect(bgRect, paint);
        canvas.drawBitmap(thumbl, thumblX - thumbl.getWidth(), 0, this.paint);
        canvas.drawBitmap(thumbr, thumbrX, 0, this.paint);
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Integer X drives hit tests and thumb drags; window drags reread the float coordinates.
        int eventX = (int) event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The left hit zone is [thumblX − width, thumblX] and the right one is [thumbrX,
                // thumbrX + left width]. A touch outside both leaves selectedThumb at 0, which
                // allows window dragging on move.
                if (eventX >= (thumblX - thumbl.getWidth()) && eventX <= thumblX) {
                    selectedThumb = 1;
                    offset = eventX - thumblX;
                } else if (eventX >= thumbrX && eventX <= (thumbrX + thumbl.getWidth())) {
                    selectedThumb = 2;
                    offset = thumbrX - eventX;
                }
                // The window-drag anchor is recorded on every down, whichever branch matched.
                x1 = event.getX();
                y1 = event.getY();
                actionVal = 0;
                break;

            case MotionEvent.ACTION_MOVE:

                if (this.selectedThumb == 1) {
                    thumblX = eventX - offset;
                    if (thumblX < thumbl.getWidth()) {
                        thumblX = thumbl.getWidth();
                    }
                } else if (this.selectedThumb == 2) {
                    thumbrX = eventX + offset;
                } else if (eventX > thumblX && eventX < thumbrX) {
                    // Dragging inside the window moves both thumbs together
                    int disX = (int) event.getX();
                    int disY = (int) event.getY();
                    dx = disX - x1;
                    dy = disY - y1;
                    // Only mostly horizontal motion shifts the window. x1 and y1 are re-anchored
                    // only when the window actually moves, so a blocked drag keeps measuring from
                    // the old anchor.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        if (dx > 0) {
                            // Rightward shifts need the right thumb under 100 percent, and
                            // leftward shifts need the left thumb above 0. Both values come from
                            // the previous callback, so without a listener they stay 0.
                            if (thumb2Value < 100) {
                                thumblX = (int) (thumblX + dx);
                                thumbrX = (int) (thumbrX + dx);
                                x1 = disX;
                                y1 = disY;
                                // Clamped to the right edge, then kept past the left margin plus
                                // minwindow. The left thumb is pulled back if the gap shrank; e.g.
                                // thumbrX 560 with minwindow 52 gives thumblX at most 560 − 1 − 52
                                // = 507.
                                if (thumbrX > getViewWidth() - thumbr.getWidth()) {
                                    thumbrX = getViewWidth() - thumbr.getWidth();
                                }

                                if (thumbrX <= (thumbl.getWidth() + 1 + minwindow)) {
                                    thumbrX = thumbl.getWidth() + 1 + minwindow;
                                }
                                if (thumbrX <= (thumblX + minwindow)) {
                                    thumblX = thumbrX - 1 - minwindow;

                                }
                            }
                        } else if (thumb1Value > 0) {
                            thumblX = (int) (thumblX + dx);
                            thumbrX = (int) (thumbrX + dx);

                            x1 = disX;
                            y1 = disY;
                            // Mirror of the rightward case: the left thumb is bounded by its own
                            // width and by the width minus the right thumb and minwindow, and the
                            // right thumb is pushed out if the gap is too small.
                            if (thumblX < thumbl.getWidth()) {
                                thumblX = thumbl.getWidth();
                            }
                            if ((thumblX) >= (getViewWidth() - (thumbr.getWidth() + minwindow))) {
                                thumblX = getViewWidth() - (thumbr.getWidth() + minwindow);

                            }
                            if (thumblX > (thumbrX - minwindow)) {
                                thumbrX = thumblX + 1 + minwindow;

                            }
                        }
                    }
                }
                actionVal = 1;

                break;
            case MotionEvent.ACTION_UP:
                // Up and cancel both clear the grab and fire SeekBarStop before the value callback
                // below, which then carries actionVal 2.
                selectedThumb = 0;
                actionVal = 2;
                if (null != changeListener)
                    changeListener.SeekBarStop(2);
                break;
            case MotionEvent.ACTION_CANCEL:
                selectedThumb = 0;
                actionVal = 2;

                if (null != changeListener)
                    changeListener.SeekBarStop(2);
                break;
        }
        // Clamps direct thumb drags after the switch. Example: width 600, 40-pixel thumbs,
        // minwindow 52 and thumblX 200 with a drag to thumbrX 230 keep thumbrX at 230 and move
        // thumblX to 230 − 1 − 52 = 177.
        if (this.selectedThumb == 2) {

            if (thumbrX > getViewWidth() - thumbr.getWidth()) {
                thumbrX = getViewWidth() - thumbr.getWidth();
            }
            if (thumbrX <= (thumbl.getWidth() + 1 + minwindow)) {
                thumbrX = thumbl.getWidth() + 1 + minwindow;
            }
            if (thumbrX <= (thumblX + minwindow)) {
                thumblX = thumbrX - 1 - minwindow;
            }
        } else if (this.selectedThumb == 1) {
            // For left-thumb drags, the right thumb is pushed to thumblX + 1 + minwindow whenever
            // the gap falls below minwindow.
            if (thumblX < thumbl.getWidth()) {
                thumblX = thumbl.getWidth();
            }
            if ((thumblX) >= (getViewWidth() - (thumbr.getWidth() + minwindow))) {
                thumblX = getViewWidth() - (thumbr.getWidth() + minwindow);
            }
            if (thumblX > (thumbrX - minwindow)) {
                thumbrX = thumblX + 1 + minwindow;
            }
        }

        invalidate();

        // Every event, including down and up, reports the recalculated percentages together with
        // the pixel positions, viewWidth and phase.
        if (null != changeListener) {
            calculateThumbValue();
            changeListener.SeekBarValueChanged(thumb1Value, thumblX, thumb2Value, thumbrX, getViewWidth(), actionVal);
        }
        // Returning true claims the gesture, so move and up events keep arriving.
        return true;
    }

    /**
     * SeekBarStop fires only on up or cancel, and always with 2.
     */
    public interface SeekBarChangeListener {


        /**
         * thumbMid1 receives thumblX and thumbMid2 receives thumbrX, both inner edges in pixels;
         * totalWidth receives viewWidth.
         */
        void SeekBarValueChanged(int thumb1, int thumbMid1, int thumb2, int thumbMid2, int totalWidth, int actionVal);

        void SeekBarStop(int actionVal);
    }

    /**
     * s is a percentage and is raised by 1 when below 100, then shifted past the left thumb, as in
     * setRightThumb. Example: track 520, s 20 and a 40-pixel left thumb give 109 + 40 = 149.
     */
    public void setLeftThumb(double s) {
        if (s < 100)
            s = s + 1d;
        trackWidth = getViewWidth() - (thumbl.getWidth() + thumbr.getWidth());
        thumblX = (int) (trackWidth * s / 100f) + thumbl.getWidth();
        if (thumblX < thumbl.getWidth())
            thumblX = thumbl.getWidth();
        if ((thumblX) >= (getViewWidth() - (thumbr.getWidth() + minwindow)))
            thumblX = getViewWidth() - (thumbr.getWidth() + minwindow);

        // When the gap is too narrow, the right thumb moves instead of the left thumb being held
        // back.
        if (thumblX > (thumbrX - minwindow))
            thumbrX = thumblX + 1 + minwindow;

        invalidate();

        if (null != changeListener) {
            calculateThumbValue();
            changeListener.SeekBarValueChanged(thumb1Value, thumblX, thumb2Value, thumbrX, getViewWidth(), actionVal);
        }
    }

    /**
     * wndSize is a percentage of the track; a 520-pixel track and 10 give minwindow 52.
     * Right-thumb clamps run first and left-thumb clamps second, so a window narrower than the new
     * minimum is widened.
     */
    public void setMinRange(double wndSize) {
        trackWidth = getViewWidth() - (thumbl.getWidth() + thumbr.getWidth());
        minwindow = (int) (trackWidth * wndSize / 100f);

        if (thumbrX > getViewWidth() - thumbr.getWidth()) {
            thumbrX = getViewWidth() - thumbr.getWidth();
        }
        if (thumbrX <= (thumbl.getWidth() + 1 + minwindow)) {
            thumbrX = thumbl.getWidth() + 1 + minwindow;
        }
        if (thumbrX <= (thumblX + minwindow)) {
            thumblX = thumbrX - 1 - minwindow;
        }
        if (thumblX < thumbl.getWidth()) {
            thumblX = thumbl.getWidth();
        }
        if ((thumblX) >= (getViewWidth() - (thumbr.getWidth() + minwindow))) {
            thumblX = getViewWidth() - (thumbr.getWidth() + minwindow);
        }
        if (thumblX > (thumbrX - minwindow)) {
            thumbrX = thumblX + 1 + minwindow;
        }


        invalidate();
        if (null != changeListener) {
            calculateThumbValue();
            changeListener.SeekBarValueChanged(thumb1Value, thumblX, thumb2Value, thumbrX, getViewWidth(), actionVal);
        }
    }

    public void setRightThumb(double s) {
        if (s < 100)
            s = s + 1d;
        trackWidth = getViewWidth() - (thumbl.getWidth() + thumbr.getWidth());
        // Example: track 520 and s 50 give 520 × 51 / 100 = 265, and adding the left thumb's
        // 40-pixel width gives 305.
        thumbrX = (int) (trackWidth * s / 100f);
        thumbrX = thumbrX + thumbl.getWidth();
        if (thumbrX > getViewWidth() - thumbr.getWidth()) {
            thumbrX = getViewWidth() - thumbr.getWidth();
        }
        if (thumbrX <= (thumbl.getWidth() + 1 + minwindow)) {
            thumbrX = thumbl.getWidth() + 1 + minwindow;
        }
        // The left thumb gives way when the window would be narrower than minwindow.
        if (thumbrX <= (thumblX + minwindow)) {
            thumblX = thumbrX - 1 - minwindow;
        }

        invalidate();

        if (null != changeListener) {
            calculateThumbValue();
            changeListener.SeekBarValueChanged(thumb1Value, thumblX, thumb2Value, thumbrX, getViewWidth(), actionVal);
        }
    }

    public void setSeekBarChangeListener(SeekBarChangeListener l) {
        // Only one listener is kept; a later call replaces it, and null stops all callbacks and
        // percentage updates.
        changeListener = l;
    }

    /**
     * Set this before initThumbs() or any setter, since every position and percentage derives from it.
     */
    public void setViewWidth(int wid){
        viewWidth=wid;
    }

    public void initThumbs() {
        // Resets both thumbs to their starting positions each time it is called.
        init();
    }
}
