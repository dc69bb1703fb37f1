package cn.com.teldavia.shopec.yclc.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The send-code countdown: the view shows "60s", "59s", ... and cannot be tapped, then shows
 * "获取验证码" again.
 */
public class TimeCount extends CountDownTimer {
    private final TextView view;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText("获取验证码");
    }
}
