/*
 * Draws a text wheel from mItems: setItems fills the list and clamps the selection, onMeasure asks
 * for five rows of height, and onDraw places rows around the vertical middle, shifted by the
 * inherited scroll offset mOffset. The row drawn within half a row of the middle gets the centre
 * size and colour, and every other row gets the outer ones. The setters only store values and call
 * invalidate, so each change shows on the next draw.
 */
package cn.com.teldavia.shopec.yclc.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text rows; five rows are visible and the centre one is the selected one.
 */
public class PickerView extends BasePickerView {
    private static final int VISIBLE_ROWS = 5;
    private final List<CharSequence> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DefaultCenterDecoration mCenterDecoration;
    private float mOutTextSize, mCenterTextSize;
    private int mCenterColor = 0xFF333333, mOutColor = 0xFF999999;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre alignment makes the x of getWidth() / 2 in onDraw the middle of each string,
        // whatever its length.
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Defaults are 14sp for the outer rows and 16sp for the centre row; this runs after super
        // so that getResources() is ready.
        setTextSize(14, 16);
    }

    /** Replaces the rows without reporting a selection. */
    public void setItems(List<? extends CharSequence> items, int selectedPosition) {
        mItems.clear();
        mItems.addAll(items);
        // Clamps into the list: 7 with five items gives min(7, 4) = 4, and an empty list gives
        // max(0, -1) = 0, a position that onDraw skips as out of range.
        mSelectedPosition = Math.max(0, Math.min(selectedPosition, mItems.size() - 1));
        // Zero offset puts the selected row exactly on the middle line.
        mOffset = 0;
        invalidate();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setCenterDecoration(DefaultCenterDecoration decoration) {
        mCenterDecoration = decoration;
        invalidate();
    }

    /** Text sizes in sp: the other rows, the centre row. */
    public void setTextSize(int outSize, int centerSize) {
        mOutTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, outSize, getResources().getDisplayMetrics());
        mCenterTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, centerSize, getResources().getDisplayMetrics());
        invalidate();
    }

    /** Text colours: the centre row, the other rows. */
    public void setColor(int centerColor, int outColor) {
        mCenterColor = centerColor;
        mOutColor = outColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five row heights, for example 40 px rows give 200 px; resolveSize lets an exact
        // or smaller at-most spec win over that.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // half is 5 / 2 + 1 = 3, so up to seven rows are drawn, one past each visible edge, so a
        // row sliding in during a scroll is already painted.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = mSelectedPosition - half; i <= mSelectedPosition + half; i++) {
            if (i < 0 || i >= mItems.size()) {
                continue;
            }
            // With centerY 100, rows of 40 and mOffset -10, the row after the selected one lands
            // at 100 + 40 - 10 = 130.
            float y = centerY + (i - mSelectedPosition) * mItemHeight + mOffset;
            // Only the row less than half a row from the middle counts as centre; at an offset of
            // exactly half a row, no row does.
            boolean center = Math.abs(y - centerY) < mItemHeight / 2;
            mPaint.setTextSize(center ? mCenterTextSize : mOutTextSize);
            mPaint.setColor(center ? mCenterColor : mOutColor);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            CharSequence text = mItems.get(i);
            // ascent is negative, so subtracting half of ascent + descent puts the middle of the
            // glyphs on y rather than the baseline.
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
        if (mCenterDecoration != null) {
            // The decoration gets the band of the centre row and is drawn last, so it lies over
            // the text.
            mCenterDecoration.drawDecoration(canvas, 0, centerY - mItemHeight / 2, getWidth(), centerY + mItemHeight / 2);
        }
    }
}
