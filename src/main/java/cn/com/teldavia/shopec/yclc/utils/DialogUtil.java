/*
 * Builds the app's custom dialogs from layouts through newDialog, wires their buttons to listeners
 * and shows them. Buttons that end a dialog dismiss it before calling the listener; the agreement
 * links leave it open. showCommonDialog takes no context: it posts to the main looper and uses
 * whatever activity MyApplication reports as current at that moment.
 */
package cn.com.teldavia.shopec.yclc.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.BottomListAdapter;
import cn.com.teldavia.shopec.yclc.app.MyApplication;

public class DialogUtil {

    public interface OnCommonListener {
        void onConfirm();

        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm(int position);
    }

    /**
     * Callbacks of the agreement dialog. useRule and usePrivate fire without closing it.
     */
    public interface OnPrivateClick {
        void confirm();

        void cancel();

        void useRule();

        void usePrivate();
    }

    /**
     * A confirm/cancel dialog on the app's current activity. It is shown once the running event
     * is done, so that an activity finishing meanwhile (e.g. the permission screen) is passed over.
     */
    public static void showCommonDialog(final String title, final String msg, final OnCommonListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no current activity the dialog is dropped, and neither callback ever runs.
                Activity activity = MyApplication.getCurrentActivity();
                if (activity == null) {
                    return;
                }
                final Dialog dialog = newDialog(activity, R.layout.dialog_common, false);
                TextView tvTitle = dialog.findViewById(R.id.dialog_title);
                tvTitle.setText(title);
                // A null or empty title hides the title view.
                tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.dialog_msg)).setText(msg);
                dialog.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed first, so the listener runs with this dialog already gone.
                        dialog.dismiss();
                        listener.onConfirm();
                    }
                });
                dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onCancel();
                    }
                });
                dialog.show();
            }
        });
    }

    /** A list at the bottom of the screen; a tap on a row reports its position. */
    public static void showBottomListDialog(Context context, List<String> list, final OnConfirmListener listener) {
        final Dialog dialog = newDialog(context, R.layout.dialog_bottom_list, true);
        RecyclerView recyclerView = dialog.findViewById(R.id.dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BottomListAdapter adapter = new BottomListAdapter(list, context);
        // The position is the tapped row's index in the list that was passed in.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog.dismiss();
                listener.onConfirm(position);
            }
        });
        recyclerView.setAdapter(adapter);
        // Cancel only closes the dialog; the listener is not told.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The first-run agreement dialog: agree, refuse, and the two agreement links. */
    public static void showUserPrivateDialog(Activity activity, final OnPrivateClick listener) {
        final Dialog dialog = newDialog(activity, R.layout.dialog_user_private, false);
        // The back key and outside taps do not close it, so only agree or refuse ends it.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.confirm();
            }
        });
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.cancel();
            }
        });
        dialog.findViewById(R.id.dialog_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open, so the user returns to it after reading.
                listener.useRule();
            }
        });
        dialog.findViewById(R.id.dialog_private).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.usePrivate();
            }
        });
        dialog.show();
    }

    /** A plain dialog with the layout; at the bottom and full width when bottom is true. */
    static Dialog newDialog(Context context, int layoutId, boolean bottom) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        if (bottom) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Full width at the bottom of the screen, with only the height the content needs.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
