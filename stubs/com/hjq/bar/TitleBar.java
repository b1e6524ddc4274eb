// Stand-in for the title bar library's (com.hjq.bar) TitleBar, which is not served.
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: "返回" on the left (finishes the screen), the title in the middle, coloured by the
 * default style set with setDefaultStyle().
 */
public class TitleBar extends FrameLayout {

    private static ITitleBarStyle defaultStyle;

    private final TextView titleView;

    /** Sets the style of the title bars made from now on. */
    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    /**
     * Attributes in the layout, such as a title, are not read here, so the title stays empty until
     * setTitle; the library reads them from XML.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int titleColor = defaultStyle != null ? defaultStyle.getTitleColor(context) : Color.BLACK;
        setBackgroundColor(defaultStyle != null ? defaultStyle.getBackgroundColor(context) : Color.WHITE);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(titleColor);
        back.setGravity(Gravity.CENTER);
        back.setPadding(height / 3, 0, height / 3, 0);
        // The library passes left taps to a listener set by the app; here they go straight to the
        // hosting activity's back handling.
        back.setOnClickListener(v -> {
            Activity activity = activity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START));
        titleView = new TextView(context);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }
}
