/*
 * Shows an AlertDialog describing the newer version: its name, size and notes. Forcing and
 * ignorability decide which buttons appear and whether the dialog can be cancelled. Button
 * handling goes to DefaultPromptClickListener, built with the agent.
 */
package cn.com.teldavia.shopec.yclc.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.format.Formatter;

/**
 * Asks whether to download a newer version: "立即更新", and "以后再说" unless the update is forced.
 */
public class UpdatePrompter implements IUpdatePrompter {
    private final Context mContext;

    public UpdatePrompter(Context context) {
        mContext = context;
    }

    @Override
    public void prompt(IUpdateAgent agent) {
        // On a finishing activity no dialog is shown, and nothing more happens in this run.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        UpdateInfo info = agent.getInfo();
        String content = "新版本大小：" + Formatter.formatShortFileSize(mContext, info.size) + "\n\n"
                + (info.updateContent == null ? "" : info.updateContent);
        // One listener instance serves every button the dialog shows.
        DefaultPromptClickListener listener = new DefaultPromptClickListener(agent, true);
        // A forced update cannot be dismissed with the back key and has no "later" button.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + (info.versionName == null ? "" : info.versionName))
                .setMessage(content)
                .setPositiveButton("立即更新", listener)
                .setCancelable(!info.isForce);
        if (!info.isForce) {
            builder.setNegativeButton("以后再说", listener);
        }
        // Independent of isForce, so a forced update can still offer "忽略该版".
        if (info.isIgnorable) {
            builder.setNeutralButton("忽略该版", listener);
        }
        builder.show();
    }
}
