/*
 * Runs the startup screen. It asks for location, camera, storage and phone permissions, then shows
 * a privacy dialog until it has been confirmed once. After a one-second delay it refreshes the
 * stored member through WelcomePresenter. The presenter callbacks lead to jumpMain, which opens
 * the main screen or the login screen depending on whether a "member" object is stored, and then
 * finishes this activity. The Handler carries the delayed step, so onDestroy can cancel it.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.app.Constants;
import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.module.ConfigBean;
import cn.com.teldavia.shopec.yclc.module.HomeWorkBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.WelcomePresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.AppStatusManager;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.utils.StatusBarUtil;
import cn.com.teldavia.shopec.yclc.view.WelcomeView;

import com.blankj.utilcode.util.EmptyUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeView {
    private String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * Holds the stored "first_private" flag, read again each time the permissions are granted.
     */
    private boolean firstPrivate;
    /**
     * Set from storage in initView. Null means no member is stored, and then getMemberData skips
     * the presenter call.
     */
    private MemberBean memberBean;
    private HomeWorkBean model;

    /**
     * The Handler is built while the activity is constructed on the main thread, so getMemberData
     * runs there. Only message 0 is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                getMemberData();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status is set to normal before super.onCreate because BaseActivity.onCreate restarts
        // the app when it still reads STATUS_FORCE_KILLED.
        AppStatusManager.getInstance().setAppStatus(Constants.STATUS_NORMAL);
        super.onCreate(savedInstanceState);
        // This runs after BaseActivity has set fits-system-windows to true, so this screen ends up
        // without that padding.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // super.initView is reached from BaseActivity.setContentView during onCreate. memberNo
        // gets the stored member's id, or an empty string when none is stored, before any request
        // runs.
        memberBean = SPUtil.getObject("member", MemberBean.class);
        MyApplication.memberNo = memberBean == null ? "" : memberBean.id;
        requestLocation();
    }

    @Override
    public void getDataSuccess(ConfigBean bean) {
        // The config is kept in storage under "cache_bean". The next screen is then chosen by
        // jumpMain, whatever userId holds.
        SPUtil.setObject("cache_bean", bean);
        if (EmptyUtils.isNotEmpty(MyApplication.userId)) {
            jumpMain();
        } else {
            jumpMain();
        }
    }

    @Override
    public void getDataSuccess(HomeWorkBean model) {
        this.model = model;
        jumpMain();
    }

    @Override
    public void fail(String msg) {
        // Only shows a fixed message. No screen is opened from here.
        showToast("更新数据失败，请联系管理员!");
    }

    @Override
    public void getDataFail(String msg) {
        showToast(msg);
        if (EmptyUtils.isNotEmpty(MyApplication.userId)) {
            jumpMain();
        } else {
            jumpMain();
        }
    }

    /**
     * The member is read from storage again rather than taken from the field, so a member just
     * saved by getMemberDataSuccess counts. finish() runs on both paths, so pressing back does not
     * return to this screen.
     */
    private void jumpMain() {
        memberBean = SPUtil.getObject("member", MemberBean.class);
        if (memberBean != null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    /**
     * Runs one second after the privacy step. With no stored member it goes straight to jumpMain,
     * which then opens the login screen.
     */
    private void getMemberData() {
        if (memberBean != null) {
            // The answer comes back through getMemberDataSuccess or getMemberDataFail, and both
            // end in jumpMain.
            basePresenter.getData(memberBean.id);
        } else {
            jumpMain();
        }
    }

    @Override
    public void getMemberDataSuccess(MemberBean bean) {
        // A non-null answer replaces the token and the stored member before jumpMain reads it
        // back. A null answer leaves the old member in place.
        if (bean != null) {
            MyApplication.token = bean.token;
            SPUtil.setObject("member", bean);
        }
        jumpMain();
    }

    @Override
    public void getMemberDataFail(String msg) {
        // A failed refresh still moves on, using whichever member was stored before.
        jumpMain();
    }

    private void requestLocation() {
        // Asks for the five permissions listed at the end. The granted path continues startup, and
        // the denied path ends it.
        PermissionsUtil.requestPermission(
                getApplication(),
                new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // The flag defaults to false, so the privacy dialog shows until someone
                        // confirms it.
                        firstPrivate = SPUtil.getBoolean("first_private", false);
                        if (!firstPrivate) {
                            DialogUtil.showUserPrivateDialog(WelcomeActivity.this, new DialogUtil.OnPrivateClick() {
                                @Override
                                public void confirm() {
                                    // Only confirming stores the flag. Cancel also continues
                                    // startup but leaves the flag false, so the dialog shows again
                                    // on the next launch.
                                    SPUtil.put("first_private", true);
                                    // Waits 1000 ms before running getMemberData. onDestroy
                                    // removes the message if the screen closes first.
                                    mHandler.sendEmptyMessageDelayed(0, 1000);
                                }

                                @Override
                                public void cancel() {
                                    mHandler.sendEmptyMessageDelayed(0, 1000);
                                }

                                @Override
                                public void useRule() {
                                    // Opens the agreement page in WebViewActivity without
                                    // continuing startup. The confirm and cancel buttons still
                                    // decide how startup goes on.
                                    Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                                    intent.putExtra("title", "用户协议");
                                    intent.putExtra("url", "http://203.0.113.10/file-server/tos/fuwuxieyi.html");
                                    startActivity(intent);
                                }

                                @Override
                                public void usePrivate() {
                                    Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                                    intent.putExtra("title", "用户隐私");
                                    intent.putExtra("url", "http://203.0.113.10/file-server/tos/yinsishuoming.html");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        // Both buttons close the screen, so startup stops without reaching
                        // jumpMain.
                        DialogUtil.showCommonDialog("提示", "您拒绝了所需权限", new DialogUtil.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE
        );
    }

    /**
     * Returning true makes BaseActivity leave the status bar color unset and call
     * setStatusBarDarkTheme with false.
     */
    @Override
    protected boolean isTabNotWhite() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // A delayed start of the next screen must not come after the user left this one.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
