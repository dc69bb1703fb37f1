package cn.com.teldavia.shopec.yclc.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.pickerview.widget.PickerView;
import cn.com.teldavia.shopec.yclc.pickerview.widget.TopBar;

/**
 * A bottom dialog with a {@link TopBar} and a row of wheels (layout pickerview_dialog). The
 * confirm button asks the {@link OnPickerChooseListener} first; when it agrees, {@link #onConfirm()}
 * runs and the dialog closes.
 */
public abstract class BasePicker {

    /** Called for each wheel before it is added, to style it or change its layout params. */
    public interface Interceptor {
        void intercept(PickerView view, LinearLayout.LayoutParams layoutParams);
    }

    public interface OnPickerChooseListener {
        /** Return false to keep the dialog open. */
        boolean onConfirm();

        void onCancel();
    }

    protected final Context mContext;
    private final Dialog mDialog;
    private final TopBar mTopBar;
    private final LinearLayout mPickerContainer;
    private final Interceptor mInterceptor;
    private OnPickerChooseListener mOnPickerChooseListener;

    protected BasePicker(Context context, Interceptor interceptor) {
        mContext = context;
        mInterceptor = interceptor;
        View root = LayoutInflater.from(context).inflate(R.layout.pickerview_dialog, null);
        mTopBar = new TopBar(root);
        mPickerContainer = root.findViewById(R.id.pickerview_wheels);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mOnPickerChooseListener != null) {
                    mOnPickerChooseListener.onCancel();
                }
            }
        });
        mTopBar.getBtnConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPickerChooseListener == null || mOnPickerChooseListener.onConfirm()) {
                    onConfirm();
                    mDialog.dismiss();
                }
            }
        });
    }

    protected abstract void onConfirm();

    /** Creates a wheel, passes it through the interceptor and adds it to the row of wheels. */
    protected PickerView addPickerView() {
        PickerView view = new PickerView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (mInterceptor != null) {
            mInterceptor.intercept(view, layoutParams);
        }
        mPickerContainer.addView(view, layoutParams);
        return view;
    }

    public Dialog getPickerDialog() {
        return mDialog;
    }

    public TopBar getTopBar() {
        return mTopBar;
    }

    public void setOnPickerChooseListener(OnPickerChooseListener listener) {
        mOnPickerChooseListener = listener;
    }

    public void show() {
        mDialog.show();
    }
}
