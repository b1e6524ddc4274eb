/*
 * Shape attributes given in XML are ignored here; the library builds the rounded background from
 * them.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the shape view library's ShapeRelativeLayout (outside code that can't be had): a plain
 * RelativeLayout; its rounded shape background comes from the layout's background drawable.
 */
public class ShapeRelativeLayout extends RelativeLayout {

    public ShapeRelativeLayout(Context context) {
        super(context);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
