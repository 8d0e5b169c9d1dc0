// Stand-in for ShapeView's ShapeDrawableBuilder (getActivity/ShapeView, JitPack only, not on Maven Central):
// a plain solid rounded background (GradientDrawable) with the corner calls the app makes.
package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.Arrays;

public final class ShapeDrawableBuilder {
    private final View view;
    // top-left, top-right, bottom-right, bottom-left; x and y for each
    private final float[] radii = new float[8];
    private GradientDrawable drawable;

    /** The colour comes from a plain android:background colour, the radius from a &lt;shape&gt; background. */
    public ShapeDrawableBuilder(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            drawable = (GradientDrawable) background.mutate();
            float[] own = drawable.getCornerRadii();
            if (own != null) System.arraycopy(own, 0, radii, 0, 8);
            else Arrays.fill(radii, drawable.getCornerRadius());
        } else if (background instanceof ColorDrawable) {
            drawable = new GradientDrawable();
            drawable.setColor(((ColorDrawable) background).getColor());
        }
        intoBackground();
    }

    /** Bottom-left corner radius in px. */
    public ShapeDrawableBuilder setBottomLeftRadius(int radius) {
        radii[6] = radius;
        radii[7] = radius;
        return this;
    }

    /** Bottom-right corner radius in px. */
    public ShapeDrawableBuilder setBottomRightRadius(int radius) {
        radii[4] = radius;
        radii[5] = radius;
        return this;
    }

    /** Applies the shape as the view's background. */
    public void intoBackground() {
        if (drawable == null) return;
        drawable.setCornerRadii(radii.clone());
        view.setBackground(drawable);
    }
}
