/*
 * No expand or collapse link is drawn, as the library draws one; here a tap anywhere on the view
 * toggles.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the expandable text view library (outside code that can't be had): shows its
 * content in at most two lines, and all of it once tapped.
 */
public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 2;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    /** Sets the content. */
    public void setContent(CharSequence content) {
        setText(content);
    }
}
