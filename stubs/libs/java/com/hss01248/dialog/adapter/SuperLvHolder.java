// Replacement for the hss01248 dialog library (StyledDialog), written for this project from its callers.
package com.hss01248.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hss01248.dialog.StyledDialog;

/** Inflates setLayoutRes() into rootView (with the activity that will show it), then calls findViews(). */
public abstract class SuperLvHolder<T> {
    public View rootView;

    public SuperLvHolder(Context context) {
        rootView = LayoutInflater.from(StyledDialog.host(context)).inflate(setLayoutRes(), null);
        findViews();
    }

    protected abstract int setLayoutRes();

    protected abstract void findViews();

    public abstract void assingDatasAndEvents(Context context, T bean);
}
