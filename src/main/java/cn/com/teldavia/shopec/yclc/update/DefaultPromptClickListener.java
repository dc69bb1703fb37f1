/*
 * Maps update-prompt dialog buttons to the agent: positive calls update, neutral calls ignore, and
 * any other button leaves the agent alone. When built with isAutoDismiss true, the dialog is
 * dismissed after every click, whichever button.
 */
package cn.com.teldavia.shopec.yclc.update;

import android.content.DialogInterface;

public class DefaultPromptClickListener implements DialogInterface.OnClickListener {

    private final IUpdateAgent mAgent;
    private final boolean mIsAutoDismiss;

    public DefaultPromptClickListener(IUpdateAgent agent, boolean isAutoDismiss) {
        mAgent = agent;
        mIsAutoDismiss = isAutoDismiss;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                mAgent.update();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                mAgent.ignore();
                break;
            default:
                break;
        }
        if (mIsAutoDismiss) {
            dialog.dismiss();
        }
    }
}
