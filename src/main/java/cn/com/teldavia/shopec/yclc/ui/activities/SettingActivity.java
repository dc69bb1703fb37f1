/*
 * Routes taps on four rows: change password, the privacy and service agreements, which share one
 * PDF page told apart by an int extra, and logout. Logout asks first, then clears the stored
 * member and the session values in MyApplication, posts a logged-out LoginEvent and opens the
 * login page on a fresh task. No request goes through the presenter.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.event.LoginEvent;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.RxBus;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

/**
 * Settings: change password, the two agreements, and log out.
 */
public class SettingActivity extends BaseActivity<BasePresenter> implements BaseView {
    @Bind(R.id.rl_changepsd)
    TextView rlChangepsd;
    @Bind(R.id.rl_private)
    TextView rlPrivate;
    @Bind(R.id.rl_service)
    TextView rlService;
    @Bind(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter is enough, because nothing on this page calls the server.
        return new BasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("设置");
    }

    @OnClick({R.id.rl_changepsd, R.id.rl_private, R.id.rl_service, R.id.tv_logout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_changepsd:
                // Locks the phone field to the logged-in member's number.
                Intent intent = new Intent(this, ChangePsdActivity.class);
                intent.putExtra("notchangeAccount", true);
                startActivity(intent);
                break;
            case R.id.rl_private:
            case R.id.rl_service:
                Intent pdf = new Intent(this, PDFViewActivity.class);
                // The privacy row sends type 1 and the service row sends type 2 to the same PDF
                // page.
                pdf.putExtra("type", view.getId() == R.id.rl_private ? 1 : 2);
                startActivity(pdf);
                break;
            case R.id.tv_logout:
                // Nothing is cleared until the dialog is confirmed; cancelling leaves the session
                // as it was.
                DialogUtil.showCommonDialog("提示", "确定退出登录吗？", new DialogUtil.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        // Same clearing as the session-expiry path in ApiException.
                        SPUtil.setObject("member", null);
                        // Token and member number are cleared with the stored member, so later
                        // code finds no session values left.
                        MyApplication.token = null;
                        MyApplication.memberNo = null;
                        // Other screens listening on RxBus learn of the logout through a
                        // LoginEvent carrying false.
                        RxBus.getInstance().post(new LoginEvent(false));
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every earlier activity, so Back from
                        // the login page cannot return to logged-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }
}
