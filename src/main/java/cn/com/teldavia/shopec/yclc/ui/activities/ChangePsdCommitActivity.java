/*
 * Lets a user set a new password, entered twice, for the phone number passed in the launching
 * intent. initView masks both fields and adds watchers that switch the commit button's background
 * once both trimmed fields are non-empty. OnClick toggles masking per field and, on commit, checks
 * the format and then equality before handing the phone number and both passwords to the
 * presenter. The presenter answers through commitSuccess, which shows a toast and closes the
 * screen. Leaving through the close icon or the back key first asks for confirmation.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.presenter.ChangePsdCommitPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.CommonUtil;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.view.ChangePsdCommitView;

public class ChangePsdCommitActivity extends BaseActivity<ChangePsdCommitPresenter> implements ChangePsdCommitView {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.et_psd)
    EditText etPsd;
    @Bind(R.id.iv0)
    ImageView iv0;
    @Bind(R.id.et_repsd)
    EditText etRepsd;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * psdVisible drives etPsd and iv0, and psdVisible2 drives etRepsd and iv1; false means the
     * text is masked.
     */
    private boolean psdVisible = false;
    private boolean psdVisible2 = false;
    /**
     * Null when the intent carries no "phone" extra; it is passed on to the presenter as is.
     */
    private String phone;
    /**
     * Latest trimmed text of each field, overwritten by both watchers and by commit.
     */
    private String psdString;
    private String psdReString;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepsd_reset;
    }

    @Override
    protected ChangePsdCommitPresenter createPresenter() {
        return new ChangePsdCommitPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();

        phone = getIntent().getStringExtra("phone");
        // Both flags start false, so both fields open masked.
        etPsd.setTransformationMethod(psdVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        etRepsd.setTransformationMethod(psdVisible2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Reads both fields, because an edit in either one can complete or empty the pair. For
            // example, with etPsd "abc" and an empty etRepsd the button gets shape_login_no1;
            // typing "a" into etRepsd switches it to shape_login_yes1. Only the look changes, and
            // commit still validates.
            @Override
            public void afterTextChanged(Editable s) {
                psdString = etPsd.getText().toString().trim();
                psdReString = etRepsd.getText().toString().trim();
                if(!TextUtils.isEmpty(psdString) && !TextUtils.isEmpty(psdReString)){
                    tvCommit.setBackgroundResource(R.drawable.shape_login_yes1);
                }else {
                    tvCommit.setBackgroundResource(R.drawable.shape_login_no1);
                }
            }
        });
        // Mirrors the first watcher so that edits in the confirmation field update the button the
        // same way.
        etRepsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                psdString = etPsd.getText().toString().trim();
                psdReString = etRepsd.getText().toString().trim();
                if(!TextUtils.isEmpty(psdString) && !TextUtils.isEmpty(psdReString)){
                    tvCommit.setBackgroundResource(R.drawable.shape_login_yes1);
                }else {
                    tvCommit.setBackgroundResource(R.drawable.shape_login_no1);
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.iv1, R.id.iv0, R.id.tv_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                showFinish();
                break;
            case R.id.iv0://密码
            {
                // The flag, icon and transformation are changed together, so the eye icon always
                // matches the masking.
                psdVisible = !psdVisible;
                iv0.setImageResource(psdVisible ? R.mipmap.login_visible : R.mipmap.login_invisible);
                etPsd.setTransformationMethod(psdVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                String mm = etPsd.getText().toString();
                // Puts the caret after the last character once the transformation changes, e.g. at
                // 6 for six characters, or at 0 for empty text.
                etPsd.setSelection(TextUtils.isEmpty(mm) ? 0 : mm.length());
            }
            break;
            case R.id.iv1: {
                psdVisible2 = !psdVisible2;
                iv1.setImageResource(psdVisible2 ? R.mipmap.login_visible : R.mipmap.login_invisible);
                etRepsd.setTransformationMethod(psdVisible2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                String mm = etRepsd.getText().toString();
                etRepsd.setSelection(TextUtils.isEmpty(mm) ? 0 : mm.length());
            }
            break;
            case R.id.tv_commit:
                // Commit reads the fields fresh rather than trusting psdString, so the check uses
                // the current text.
                String psd = etPsd.getText().toString().trim();
                psdReString = etRepsd.getText().toString().trim();
                // The format check runs first, so an invalid password gets the format toast even
                // when the two entries differ.
                if(!CommonUtil.isPsd(psd)){
                    showToast("请输入正确的密码");
                    return;
                }
                if(!psd.equals(psdReString)){
                    showToast("两次密码输入不一致");
                    return;
                }
                // At this point psd and psdReString are equal, so both arguments carry the same
                // text.
                basePresenter.commit(phone, psd, psdReString);
                break;
        }

    }

    /**
     * The back key does not close the screen directly; it goes through the same confirmation as
     * the close icon.
     */
    @Override
    public void onBackPressed() {
        showFinish();
    }

    /**
     * Only confirming finishes the activity; cancelling keeps the user on the screen with the
     * entered text.
     */
    private void showFinish() {
        DialogUtil.showCommonDialog("", "确定退出修改密码吗?", new DialogUtil.OnCommonListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    public void commitSuccess(Object msg) {
        showToast("修改成功");
        finish();
    }
}
