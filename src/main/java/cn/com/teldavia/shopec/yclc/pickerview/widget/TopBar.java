package cn.com.teldavia.shopec.yclc.pickerview.widget;

import android.view.View;
import android.widget.TextView;

import cn.com.teldavia.shopec.yclc.R;

/**
 * The bar above the wheels (layout pickerview_dialog): a title and the confirm button, and the
 * head with the start tab and the end tab, each showing its time.
 */
public class TopBar {
    private final View mHead, mLLStart, mLLEnd, mBtnConfirm;
    private final TextView mTitleView, mStartTime, mEndTime;

    public TopBar(View root) {
        mHead = root.findViewById(R.id.pickerview_head);
        mLLStart = root.findViewById(R.id.pickerview_ll_start);
        mLLEnd = root.findViewById(R.id.pickerview_ll_end);
        mBtnConfirm = root.findViewById(R.id.pickerview_confirm);
        mTitleView = root.findViewById(R.id.pickerview_title);
        mStartTime = root.findViewById(R.id.pickerview_start_time);
        mEndTime = root.findViewById(R.id.pickerview_end_time);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getStartTime() {
        return mStartTime;
    }

    public TextView getEndTime() {
        return mEndTime;
    }

    public View getLLStart() {
        return mLLStart;
    }

    public View getLLEnd() {
        return mLLEnd;
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }

    /** Shows or hides the head with the start and end tabs. */
    public void hasHead(boolean hasHead) {
        mHead.setVisibility(hasHead ? View.VISIBLE : View.GONE);
    }
}
