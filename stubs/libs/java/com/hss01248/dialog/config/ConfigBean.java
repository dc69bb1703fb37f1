// Replacement for the hss01248 dialog library (StyledDialog), written for this project from its callers.
package com.hss01248.dialog.config;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.hss01248.dialog.adapter.SuperLvHolder;

/** Options of one dialog; show() shows the holder's rootView in a Dialog on the holder's activity. */
public class ConfigBean {
    private final SuperLvHolder holder;
    private boolean hasShadow = true;
    private boolean transparentBehind;

    public ConfigBean(SuperLvHolder holder) {
        this.holder = holder;
    }

    /** Without shadow the dialog's window has no background of its own. */
    public ConfigBean setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        return this;
    }

    /** With a transparent behind the screen under the dialog is not dimmed. */
    public ConfigBean setTransparentBehind(boolean transparentBehind) {
        this.transparentBehind = transparentBehind;
        return this;
    }

    public Dialog show() {
        Dialog dialog = new Dialog(holder.rootView.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(holder.rootView);
        Window window = dialog.getWindow();
        if (!hasShadow) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (transparentBehind) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
        return dialog;
    }
}
