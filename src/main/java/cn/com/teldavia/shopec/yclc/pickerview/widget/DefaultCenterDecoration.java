/*
 * Paints the two divider lines around a wheel's centre row with a single anti-aliased Paint; the
 * setters chain and change that paint, so they affect every later draw.
 */
package cn.com.teldavia.shopec.yclc.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a line above and below the centre row of a wheel.
 */
public class DefaultCenterDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public DefaultCenterDecoration(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setColor(0xFFE5E5E5);
        // The default width is 1dp in pixels: a density of 3 gives 3px.
        mPaint.setStrokeWidth(mDensity);
    }

    public DefaultCenterDecoration setLineColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    /** Line width in dp. */
    public DefaultCenterDecoration setLineWidth(float width) {
        // The width is converted from dp: 0.5 at a density of 2 gives 1px.
        mPaint.setStrokeWidth(width * mDensity);
        return this;
    }

    /**
     * Package-private, so only wheel classes in this package call it; lines run along the top and
     * bottom edges between left and right.
     */
    void drawDecoration(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawLine(left, top, right, top, mPaint);
        canvas.drawLine(left, bottom, right, bottom, mPaint);
    }
}
