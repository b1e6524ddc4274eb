/*
 * Draws a fixed-height band with one stroked three-quarter ring centred in it, for use as the
 * pull-to-refresh header. The height comes from the constructor's 48dp size, and measure and draw
 * both use it. The only colour input is the first colour passed to setColorSchemeColors.
 */
package com.hjq.demo.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Refresh header: a round arc in the first scheme colour.
 */
public final class MaterialHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final int size;

    public MaterialHeader(Context context) {
        super(context);
        // size is 48dp in pixels, so at density 2 it is 96; the height, stroke and ring radius all
        // scale from it.
        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is a twelfth of the size, so 8px when size is 96.
        paint.setStrokeWidth(size / 12f);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        // An empty call leaves the paint's current colour.
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent, but the height is always exactly size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = size / 4f;
        // The ring's box is a square of radius size/4, centred across the width and within the
        // band. For example, width 1080 and size 96 give r 24 and the box (516, 24, 564, 72).
        arc.set(getWidth() / 2f - r, size / 2f - r, getWidth() / 2f + r, size / 2f + r);
        // The arc starts at the top (-90°) and sweeps 270° clockwise, leaving a quarter open.
        canvas.drawArc(arc, -90, 270, false, paint);
    }

    @Override
    public View getView() {
        return this;
    }
}
