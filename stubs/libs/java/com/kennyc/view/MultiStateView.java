// Replacement for MultiStateView (com.kennyc.view), written for this project from its callers.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The content is the child given in the layout; the error, empty and loading views are inflated
 * from the msv_errorView, msv_emptyView and msv_loadingView layouts. Only the view of the current
 * state is shown, the others are GONE.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View contentView;
    private final View errorView;
    private final View emptyView;
    private final View loadingView;
    private int viewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        errorView = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        emptyView = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        loadingView = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    private View inflateState(int layoutRes) {
        if (layoutRes == 0) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(view);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no content child, contentView stays null and no error is raised, while the library
        // throws once it is attached without a content view.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != errorView && child != emptyView && child != loadingView) {
                contentView = child;
            }
        }
        showState();
    }

    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_CONTENT:
                return contentView;
            case VIEW_STATE_ERROR:
                return errorView;
            case VIEW_STATE_EMPTY:
                return emptyView;
            case VIEW_STATE_LOADING:
                return loadingView;
            default:
                return null;
        }
    }

    public void setViewState(int state) {
        viewState = state;
        showState();
    }

    private void showState() {
        for (int s = VIEW_STATE_CONTENT; s <= VIEW_STATE_LOADING; s++) {
            View view = getView(s);
            if (view != null) {
                view.setVisibility(s == viewState ? VISIBLE : GONE);
            }
        }
    }
}
