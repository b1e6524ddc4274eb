/*
 * Shape attributes given in XML are ignored here; the library builds the rounded background from
 * them.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the shape view library's ShapeImageView (outside code that can't be had): a plain
 * ImageView; its rounded shape background comes from the layout's background drawable.
 */
public class ShapeImageView extends ImageView {

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
