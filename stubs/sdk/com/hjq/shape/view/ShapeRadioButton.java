// Stand-in for ShapeView's ShapeRadioButton (getActivity/ShapeView, JitPack only, not on Maven Central):
// a plain AppCompatRadioButton drawing a solid rounded background.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeRadioButton extends AppCompatRadioButton {
    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeDrawableBuilder(this);
    }
}
