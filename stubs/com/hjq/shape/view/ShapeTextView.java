/*
 * Shape attributes given in XML are ignored here; the library builds the rounded background from
 * them.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the shape view library's ShapeTextView (outside code that can't be had): a plain
 * TextView; its rounded shape background comes from the layout's background drawable.
 */
public class ShapeTextView extends TextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
