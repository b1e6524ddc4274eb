/*
 * Draws three filled grey dots, centred in a band of fixed 48dp height, as the load-more footer.
 * The dot radius and spacing both come from that one size value.
 */
package com.hjq.demo.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * Load-more footer: three grey balls.
 */
public final class SmartBallPulseFooter extends View implements RefreshFooter {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public SmartBallPulseFooter(Context context) {
        super(context);
        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        paint.setColor(Color.rgb(0x9E, 0x9E, 0x9E));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent, but the height is always exactly size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is size/12, and the centres are 3r apart, so each gap between dots equals r.
        // With size 96 this gives r 8 and centres at width/2 - 24, width/2 and width/2 + 24.
        float r = size / 12f;
        for (int i = -1; i <= 1; i++) {
            canvas.drawCircle(getWidth() / 2f + i * r * 3, size / 2f, r, paint);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
