/*
 * First step of changing a password: the user enters a phone number, requests a code, types it,
 * and the presenter verifies it. Text watchers on both inputs keep the clear icon, the next
 * button's background and the send colour in step with what is typed. OnClick checks input before
 * calling the presenter. getCodeSuccess sets a flag and starts a countdown on the send view;
 * verifySuccess passes the phone to ChangePsdCommitActivity and closes.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.ChangePsdPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.utils.StatusBarUtil;
import cn.com.teldavia.shopec.yclc.utils.TimeCount;
import cn.com.teldavia.shopec.yclc.view.ChangePsdView;

import com.blankj.utilcode.util.RegexUtils;

public class ChangePsdActivity extends BaseActivity<ChangePsdPresenter> implements ChangePsdView {

    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.iv_clean)
    ImageView ivClean;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Bound to tvSend; created in initView and cancelled in onDestroy so it stops driving the view
     * once the activity is gone.
     */
    private TimeCount timeCount;
    private String accountString;
    private String codeString;
    /**
     * Set only by getCodeSuccess and never cleared, so after one successful request tv_next no
     * longer asks for a code first.
     */
    private boolean getCode;
    /**
     * True only when the launching intent asks for it; the default is false.
     */
    private boolean notchangeAccount;
    private MemberBean memberBean;

    @Override
    protected ChangePsdPresenter createPresenter() {
        return new ChangePsdPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepsd;
    }

    @Override
    protected boolean isTabNotWhite() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        notchangeAccount = getIntent().getBooleanExtra("notchangeAccount", false);
        memberBean = SPUtil.getObject("member", MemberBean.class);
        // The number is locked only when the flag is set and a member is stored; otherwise the
        // field stays editable and empty.
        if (notchangeAccount) {
            if (memberBean != null) {
                etAccount.setText(memberBean.tel);
                etAccount.setEnabled(false);
                // Set by hand because the account watcher is added below, so the setText above
                // does not trigger it.
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.blue_00));
            } else {
                etAccount.setEnabled(true);
            }

        } else {
            etAccount.setEnabled(true);

        }
        // Created before any request, since getCodeSuccess starts it and onDestroy cancels it.
        timeCount = new TimeCount(60000, 1000, tvSend);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both inputs are reread, so the next button reflects both fields and not just
                // this one.
                accountString = etAccount.getText().toString().trim();
                codeString = etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(accountString)) {
                    ivClean.setVisibility(View.VISIBLE);
                } else {
                    ivClean.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(accountString) && !TextUtils.isEmpty(codeString)) {
                    tvNext.setBackgroundResource(R.drawable.shape_login_yes1);
                } else {
                    tvNext.setBackgroundResource(R.drawable.shape_login_no1);
                }
                // Only the colour follows the mobile check; a tap on grey send still reaches
                // OnClick, which checks again.
                if (RegexUtils.isMobileSimple(accountString)) {
                    tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.blue_00));
                } else {
                    tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.gray_e3));
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the account watcher but leaves the clean icon and send colour alone,
                // since those depend only on the account.
                accountString = etAccount.getText().toString().trim();
                codeString = etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(accountString) && !TextUtils.isEmpty(codeString)) {
                    tvNext.setBackgroundResource(R.drawable.shape_login_yes1);
                } else {
                    tvNext.setBackgroundResource(R.drawable.shape_login_no1);

                }

            }
        });
    }

    @OnClick({R.id.iv_clean, R.id.tv_send, R.id.tv_next, R.id.iv_close})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clean:
                // Clearing fires the account watcher, which hides this icon, greys send and resets
                // next.
                etAccount.setText("");
                break;
            case R.id.tv_send:
                //发送验证码
                accountString = etAccount.getText().toString().trim();
                // A bad number stops here with a toast and no request.
                if (!RegexUtils.isMobileSimple(accountString)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                basePresenter.getVeriCode(accountString);
                break;
            case R.id.tv_next:
                accountString = etAccount.getText().toString().trim();
                codeString = etCode.getText().toString().trim();
                // Checks run in order: phone format, then code requested, then code present; the
                // first failure shows its toast and stops.
                if (!RegexUtils.isMobileSimple(accountString)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (!getCode) {
                    showToast("请先发送验证码");
                    return;
                }
                if (TextUtils.isEmpty(codeString)) {
                    showToast("验证码不能为空");
                    return;
                }
                //发送
                basePresenter.sendData(accountString, codeString);
                break;
            case R.id.iv_close:
                // Closes without verifying anything.
                ChangePsdActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public void getCodeSuccess(Object o) {
        getCode = true;
        // The flag is set before the countdown starts, so tv_next accepts input as soon as a code
        // was sent.
        timeCount.start();
    }

    @Override
    public void verifySuccess(Object o) {
        Intent intent = new Intent(ChangePsdActivity.this, ChangePsdCommitActivity.class);
        // accountString holds the trimmed phone last read from the input, normally the one just
        // sent with the code.
        intent.putExtra("phone", accountString);
        startActivity(intent);
        // This screen closes so Back from the next step skips it.
        finish();
    }

}
