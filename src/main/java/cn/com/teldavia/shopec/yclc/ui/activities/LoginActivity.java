/*
 * Runs a login screen with two modes kept in type: 2 logs in with an account and password, 1 with
 * a phone number and a verification code requested for it. initView installs text watchers that
 * restyle the login button and the send link as fields change. OnClick handles every tap,
 * validating input before calling the presenter's getVeriCode or login. The presenter answers
 * through getCodeSuccess, which sets getCode and starts timeCount, and loginSuccess, which stores
 * the member and token, posts a LoginEvent and opens MainActivity. The cached strings
 * accountString, accountString2, psdString and codeString are shared by the watchers, setpagestate
 * and OnClick.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.event.LoginEvent;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.LoginPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.RxBus;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.utils.StatusBarUtil;
import cn.com.teldavia.shopec.yclc.utils.TimeCount;
import cn.com.teldavia.shopec.yclc.view.LoginView;

import com.blankj.utilcode.util.RegexUtils;

/**
 * Implements LoginView so the LoginPresenter built in createPresenter with this activity can call
 * loginSuccess and getCodeSuccess back.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_account2)
    EditText etAccount2;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_psdtype)
    TextView tvPsdtype;
    @Bind(R.id.iv_psdtype)
    ImageView ivPsdtype;
    @Bind(R.id.tv_codetype)
    TextView tvCodetype;
    @Bind(R.id.iv_cpdetype)
    ImageView ivCpdetype;
    @Bind(R.id.iv_clean)
    ImageView ivClean;
    @Bind(R.id.iv_clean2)
    ImageView ivClean2;
    @Bind(R.id.et_psd)
    EditText etPsd;
    @Bind(R.id.iv_visible)
    ImageView ivVisible;
    @Bind(R.id.ll_psd)
    LinearLayout llPsd;
    @Bind(R.id.ll_code)
    LinearLayout llCode;
    @Bind(R.id.tv_userule)
    TextView tvUserule;
    @Bind(R.id.tv_use_private)
    TextView tvUsePrivate;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.ll_account)
    LinearLayout ll_account;
    @Bind(R.id.ll_account2)
    LinearLayout ll_account2;
    @Bind(R.id.cb)
    CheckBox cb;


    /**
     * Mode flag: 1 shows the code row and ll_account2, 2 the password row and ll_account; it
     * starts at 2 and only the tv_psdtype and tv_codetype taps change it.
     */
    private int type = 2;//1-验证码；2-非验证码
    private boolean psdVisible = false;
    /**
     * Trimmed copies of the inputs, refreshed by the watchers and by the login tap; setpagestate
     * reads whatever values they last held without re-reading the fields.
     */
    private String accountString,accountString2, psdString, codeString;
    private TimeCount timeCount;
    /**
     * Set to true only in getCodeSuccess; a code-mode login is refused until then, and nothing in
     * this class sets it back to false.
     */
    private boolean getCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected boolean isTabNotWhite() {
        return true;
    }

    /**
     * super.initView runs first, so the base class's setup is done before the bound views are
     * used; the password field starts masked because psdVisible starts false.
     */
    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        etPsd.setTransformationMethod(psdVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Built here with 60000, 1000 and tvSend, but started only in getCodeSuccess and cancelled
        // in onDestroy.
        timeCount = new TimeCount(60000, 1000, tvSend);

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // ivClean shows only while the trimmed account is non-empty, so input of spaces alone
            // hides it. The login background becomes shape_login_yes1 when the account and the
            // field the current mode needs (password for 2, code for 1) are both non-empty.
            @Override
            public void afterTextChanged(Editable s) {
                accountString = etAccount.getText().toString().trim();
                psdString = etPsd.getText().toString().trim();
                codeString = etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(accountString)) {
                    ivClean.setVisibility(View.VISIBLE);
                } else {
                    ivClean.setVisibility(View.GONE);
                }
                if (type == 2) {
                    if ( !TextUtils.isEmpty(accountString) && !TextUtils.isEmpty(psdString)) {
                        tvLogin.setBackgroundResource(R.drawable.shape_login_yes1);
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.shape_login_no1);
                    }
                } else {
                    if ( !TextUtils.isEmpty(accountString) &&!TextUtils.isEmpty(codeString)) {
                        tvLogin.setBackgroundResource(R.drawable.shape_login_yes1);
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.shape_login_no1);
                    }
                    // In code mode this watcher colors the send link blue for any non-empty
                    // etAccount text.
                    if ( !TextUtils.isEmpty(accountString)) {
                        tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.blue_00));
                    } else {
                        tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.gray_e3));
                    }
                }
            }
        });

        etAccount2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                accountString2 = etAccount2.getText().toString().trim();
                psdString = etPsd.getText().toString().trim();
                codeString = etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(accountString2)) {
                    ivClean2.setVisibility(View.VISIBLE);
                } else {
                    ivClean2.setVisibility(View.GONE);
                }
                if (type == 2) {
                    if ( !TextUtils.isEmpty(accountString2) && !TextUtils.isEmpty(psdString)) {
                        tvLogin.setBackgroundResource(R.drawable.shape_login_yes1);
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.shape_login_no1);
                    }
                } else {
                    if (!TextUtils.isEmpty(accountString2) &&  !TextUtils.isEmpty(codeString)) {
                        tvLogin.setBackgroundResource(R.drawable.shape_login_yes1);
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.shape_login_no1);
                    }
                    // Here the send link turns blue only when accountString2 passes
                    // RegexUtils.isMobileSimple, the same check OnClick applies before requesting
                    // a code.
                    if (RegexUtils.isMobileSimple(accountString2)) {
                        tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.blue_00));
                    } else {
                        tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.gray_e3));
                    }
                }
            }
        });

        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Applies the password-mode rule, etAccount text plus password, whatever type is.
            @Override
            public void afterTextChanged(Editable s) {
                accountString = etAccount.getText().toString().trim();
                psdString = etPsd.getText().toString().trim();
                if ( !TextUtils.isEmpty(accountString) && !TextUtils.isEmpty(psdString)) {
                    tvLogin.setBackgroundResource(R.drawable.shape_login_yes1);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.shape_login_no1);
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

            // Applies the code-mode rule, etAccount2 text plus code, whatever type is.
            @Override
            public void afterTextChanged(Editable s) {
                accountString2 = etAccount2.getText().toString().trim();
                codeString = etCode.getText().toString().trim();
                if ( !TextUtils.isEmpty(accountString2) && !TextUtils.isEmpty(codeString)) {
                    tvLogin.setBackgroundResource(R.drawable.shape_login_yes1);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.shape_login_no1);
                }
            }
        });
    }

    /**
     * Single handler for the eleven listed ids, reached through the binder's debounced listeners;
     * an id not in the switch does nothing.
     */
    @OnClick({R.id.tv_use_private, R.id.tv_userule, R.id.tv_send, R.id.iv_clean, R.id.tv_login, R.id.tv_psdtype,
            R.id.tv_codetype, R.id.iv_clean2, R.id.iv_visible, R.id.iv_close, R.id.tv_forget})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_clean:
                etAccount.setText("");
                break;
            case R.id.iv_clean2:
                etAccount2.setText("");
                break;
            case R.id.iv_visible:
                // The icon and the transformation both follow psdVisible, so toggling the flag
                // once keeps them in step.
                psdVisible = !psdVisible;
                ivVisible.setImageResource(psdVisible ? R.mipmap.login_visible : R.mipmap.login_invisible);
                etPsd.setTransformationMethod(psdVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method can move the cursor, so it is put back at the
                // end; for empty text the index is 0.
                String input = etPsd.getText().toString();
                etPsd.setSelection(TextUtils.isEmpty(input) ? 0 : input.length());
                break;
            case R.id.tv_send://发送验证码
                accountString2 = etAccount2.getText().toString().trim();
                // No code is requested unless the number passes isMobileSimple; a failure shows a
                // toast and returns.
                if (!RegexUtils.isMobileSimple(accountString2)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                basePresenter.getVeriCode(accountString2);
                break;
            case R.id.tv_login:
                accountString = etAccount.getText().toString().trim();
                accountString2 = etAccount2.getText().toString().trim();
                psdString = etPsd.getText().toString().trim();
                codeString = etCode.getText().toString().trim();
                // The agreement checkbox is tested before any field, so an unchecked box is
                // reported even when every field is empty.
                if(!cb.isChecked()){
                    showToast("您尚未阅读并同意用户协议及隐私协议");
                    return;
                }
                if (type == 2) {
                    if (TextUtils.isEmpty(accountString)) {
                        showToast("请输入用户名或手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(psdString)) {
                        showToast("密码不能为空");
                        return;
                    }
                } else {
                    // Code mode checks, in order, a valid mobile number, a code already requested
                    // (getCode), then a non-empty code; the first failure shows its toast and
                    // stops.
                    if (!RegexUtils.isMobileSimple(accountString2)) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                    if(!getCode){
                        showToast("请先发送验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(codeString)) {
                        showToast("验证码不能为空");
                        return;
                    }

                }
                // Both calls pass codeString, psdString and type; only the account differs, e.g.
                // type 1 sends accountString2 from etAccount2 and type 2 sends accountString from
                // etAccount.
                if (type == 2) {
                    basePresenter.login(accountString, codeString, psdString, type);
                } else {
                    basePresenter.login(accountString2, codeString, psdString, type);
                }
                break;
            // Switching modes changes only type and the layout state; typed text and getCode are
            // kept.
            case R.id.tv_psdtype:
                type = 2;
                setpagestate();
                break;
            case R.id.tv_codetype:
                type = 1;
                setpagestate();
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ChangePsdActivity.class));
                break;
            case R.id.tv_userule://用户协议
                // WebViewActivity receives the page title and address through the "title" and
                // "url" extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://203.0.113.1/file-server/tos/fuwuxieyi.html");
                startActivity(intent);
                break;
            case R.id.tv_use_private: //用户隐私
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("title", "用户隐私");
                intent2.putExtra("url", "http://203.0.113.1/file-server/tos/yinsishuoming.html");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Shows the account row, input row, tab colors and tab indicators for the current type; the
     * indicators use INVISIBLE, which keeps their layout space, while rows use GONE. It then
     * re-evaluates the login background and, in code mode, the send link color from the cached
     * strings.
     */
    private void setpagestate(){
        if (type == 2) {
            ll_account.setVisibility(View.VISIBLE);
            ll_account2.setVisibility(View.GONE);
            tvPsdtype.setTextColor(ContextCompat.getColor(mContext, R.color.blue_00));
            tvCodetype.setTextColor(ContextCompat.getColor(mContext, R.color.black_1c));
            ivPsdtype.setVisibility(View.VISIBLE);
            ivCpdetype.setVisibility(View.INVISIBLE);
            llPsd.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);
            tvForget.setVisibility(View.VISIBLE);
            if( !TextUtils.isEmpty(accountString) && !TextUtils.isEmpty(psdString)) {
                tvLogin.setBackgroundResource(R.drawable.shape_login_yes1);
            } else {
                tvLogin.setBackgroundResource(R.drawable.shape_login_no1);
            }
        } else {
            ll_account.setVisibility(View.GONE);
            ll_account2.setVisibility(View.VISIBLE);
            tvPsdtype.setTextColor(ContextCompat.getColor(mContext, R.color.black_1c));
            tvCodetype.setTextColor(ContextCompat.getColor(mContext, R.color.blue_00));
            ivPsdtype.setVisibility(View.INVISIBLE);
            ivCpdetype.setVisibility(View.VISIBLE);
            llPsd.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);
            tvForget.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(accountString2) && !TextUtils.isEmpty(codeString)) {
                    tvLogin.setBackgroundResource(R.drawable.shape_login_yes1);
            } else {
                    tvLogin.setBackgroundResource(R.drawable.shape_login_no1);
            }
            if ( RegexUtils.isMobileSimple(accountString2)) {
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.blue_00));
            } else {
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.gray_e3));
            }

        }
    }

    /**
     * A null member is reported as a failed login. Otherwise the token and the saved "member" bean
     * are in place before the LoginEvent is posted, then MainActivity opens and this screen
     * finishes.
     */
    @Override
    public void loginSuccess(MemberBean memberBean) {
        if (memberBean == null) {
            showToast("登录失败，数据异常");
            return;
        }
        MyApplication.token = memberBean.token;
        SPUtil.setObject("member", memberBean);
        RxBus.getInstance().post(new LoginEvent(true));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Called when the code request succeeds; it sets getCode, which unlocks code-mode login, and
     * starts timeCount.
     */
    @Override
    public void getCodeSuccess(Object m) {
        getCode=true;
        timeCount.start();
    }


    /**
     * timeCount is null only if initView never ran; otherwise it is cancelled so it stops once the
     * screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
