// Stand-in for ShapeView's ShapeLinearLayout (getActivity/ShapeView, JitPack only, not on Maven Central):
// a plain LinearLayout drawing a solid rounded background.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeDrawableBuilder(this);
    }
}
