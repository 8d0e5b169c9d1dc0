// Stand-in for ShapeView's ShapeDrawableBuilder (getActivity/ShapeView, JitPack only, not on Maven Central):
// a plain solid rounded background (GradientDrawable) with the obfuscated corner calls the app makes.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public final class ShapeDrawableBuilder {
    private final View view;
    // top-left, top-right, bottom-right, bottom-left; x and y for each
    private final float[] radii = new float[8];
    private GradientDrawable drawable;

    /**
     * The colour comes from app:shape_solidColor or else a plain android:background colour, the radius from
     * app:shape_radius or else a &lt;shape&gt; background; the app attributes count only if its resources declare them.
     */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        Context context = view.getContext();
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
        TypedArray a = styled(context, attrs, "shape_solidColor");
        if (a != null) {
            if (drawable == null) drawable = new GradientDrawable();
            drawable.setColor(a.getColor(0, 0));
            a.recycle();
        }
        a = styled(context, attrs, "shape_radius");
        if (a != null) {
            Arrays.fill(radii, a.getDimension(0, 0f));
            a.recycle();
        }
        c();
    }

    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {id});
        if (a.hasValue(0)) return a;
        a.recycle();
        return null;
    }

    /** Bottom-left corner radius in px. */
    public ShapeDrawableBuilder i(int radius) {
        radii[6] = radius;
        radii[7] = radius;
        return this;
    }

    /** Bottom-right corner radius in px. */
    public ShapeDrawableBuilder j(int radius) {
        radii[4] = radius;
        radii[5] = radius;
        return this;
    }

    /** Applies the shape as the view's background. */
    public void c() {
        if (drawable == null) return;
        drawable.setCornerRadii(radii.clone());
        view.setBackground(drawable);
    }
}
