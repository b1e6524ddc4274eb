/*
 * Shape attributes given in XML are ignored here; the library builds the rounded background from
 * them.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the shape view library's ShapeLinearLayout (outside code that can't be had): a plain
 * LinearLayout; its rounded shape background comes from the layout's background drawable.
 */
public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
