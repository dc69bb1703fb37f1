package cn.com.teldavia.shopec.yclc.pickerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of rows: a vertical drag moves the rows, and on release the row nearest the centre is
 * selected through {@link #selectPosition(int)}.
 */
public abstract class BasePickerView extends View {

    public interface OnSelectedListener {
        void onSelected(BasePickerView pickerView, int position);
    }

    private OnSelectedListener mOnSelectedListener;
    protected int mSelectedPosition;
    /** Height of one row in px. */
    protected final float mItemHeight;
    /** Vertical drag distance not yet turned into a selection. */
    protected float mOffset;
    private float mLastY;

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = 40 * context.getResources().getDisplayMetrics().density;
    }

    public abstract int getItemCount();

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    public OnSelectedListener getOnSelectedListener() {
        return mOnSelectedListener;
    }

    /**
     * Selects a row (clamped to the rows there are) and reports it to the listener. The wheel
     * calls this when a drag ends; code can call it to choose a row.
     */
    public void selectPosition(int position) {
        if (getItemCount() == 0) {
            return;
        }
        mSelectedPosition = Math.max(0, Math.min(position, getItemCount() - 1));
        mOffset = 0;
        invalidate();
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onSelected(this, mSelectedPosition);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                mOffset = Math.max(-(getItemCount() - 1 - mSelectedPosition) * mItemHeight,
                        Math.min(mOffset, mSelectedPosition * mItemHeight));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectPosition(mSelectedPosition - Math.round(mOffset / mItemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
