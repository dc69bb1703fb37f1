/*
 * Base class for the app's screens. onCreate creates the presenter, checks for a force-killed app,
 * styles the status bar and sets the layout. The layout-id setContentView then finds the toolbar
 * views, binds annotated fields and calls initView, the hook subclasses fill in. Subclasses supply
 * the layout id and the presenter. onDestroy closes the loading dialog and keyboard, unbinds the
 * views and detaches the presenter.
 */
package cn.com.teldavia.shopec.yclc.ui.activities.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.app.Constants;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.MainActivity;
import cn.com.teldavia.shopec.yclc.utils.AppStatusManager;
import cn.com.teldavia.shopec.yclc.utils.CommonUtil;
import cn.com.teldavia.shopec.yclc.utils.StatusBarUtil;
import cn.com.teldavia.shopec.yclc.widget.RollingTextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.adapter.SuperLvHolder;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    private String TAG = BaseActivity.class.getSimpleName();

    protected P basePresenter;
    public Context mContext;
    private RollingTextView pageTitle;
    private TextView mediumTitle;
    private ImageView imgBack;
    private Dialog progressDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created before super.onCreate and before setContentView. initView runs
        // inside setContentView, so it can already use basePresenter.
        basePresenter = createPresenter();
        super.onCreate(savedInstanceState);
        if (AppStatusManager.getInstance().getAppStatus() == Constants.STATUS_FORCE_KILLED) {
            // This only starts MainActivity with the restart action. The current activity still
            // goes on to set its own layout.
            restartApp();
        }
        //padding=状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);

        //设置透明状态栏
        StatusBarUtil.setTranslucentStatus(this);
        // With the default false the status bar is painted white with the dark theme on.
        // Subclasses that return true keep the bar color and turn the dark theme off.
        if (!isTabNotWhite()) {
            //状态栏字体是深色，不写默认为亮色
            //设置状态栏颜色
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
            StatusBarUtil.setStatusBarDarkTheme(this, true);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this, false);
        }

        // This calls the layout-id overload below, which runs initView, so a subclass's initView
        // runs during onCreate after its views are bound.
        setContentView(getLayoutId());
    }

    protected void restartApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Constants.KEY_HOME_ACTION, Constants.ACTION_RESTART_APP);
        startActivity(intent);
    }

    protected boolean isTabNotWhite() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    /**
     * Empty by default. Subclasses call super and then use their bound views.
     */
    protected void initView() {}


    protected void setPageTitle(String title) {
        // pageTitle is null when the layout has no R.id.tv_title view, and the title is then
        // ignored.
        if (pageTitle != null) {
            pageTitle.setText(title);
        }
    }

    protected void setMediumPageTitle(String title) {
        if (mediumTitle != null) {
            mediumTitle.setText(title);
            // A fresh listener is set on every call, and each one forwards the click to
            // onMediumTitleClick.
            mediumTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMediumTitleClick(view);
                }
            });
        }
    }

    protected void onMediumTitleClick(View view) {}


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The order matters. Toolbar views are looked up, fields are bound and mContext is set
        // before initView, which reads them.
        super.setContentView(layoutResID);
        initToolBar();
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    /**
     * 初始化标题栏信息
     */
    private void initToolBar() {
        // findViewById returns null when the layout lacks an id. The setters above and the check
        // below allow for that.
        pageTitle = findViewById(R.id.tv_title);
        imgBack = findViewById(R.id.imgBack);
        mediumTitle = findViewById(R.id.mediumTitle);

        if (EmptyUtils.isNotEmpty(imgBack)) {
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void setContentView(View view) {
        // Unlike the layout-id overload, this one and the next do not call initView, so setup
        // placed in initView does not run.
        super.setContentView(view);
        initToolBar();
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initToolBar();
        ButterKnife.bind(this);
        mContext = this;
    }

    public void showLoading() {
        // The dialog is built only when none is held, so repeated calls show a single dialog. It
        // is built with the application context.
        if (progressDialog == null) {
            progressDialog = StyledDialog.buildCustom(new SuperLvHolder(getApplicationContext()) {
                @Override
                protected int setLayoutRes() {
                    return R.layout.loading_dialog;
                }

                @Override
                protected void findViews() {

                }

                @Override
                public void assingDatasAndEvents(Context context, @Nullable Object obj) {

                }
            }).setHasShadow(false).setTransparentBehind(false).show();
        }
    }

    public void hideLoading() {
        // Also when the user already dismissed it with the back key, so the next showLoading builds a fresh dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideInput() {
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog and keyboard are handled before super.onDestroy. The views are unbound and
        // the presenter detached after it.
        hideLoading();
        hideInput();
        super.onDestroy();
        // mContext is this activity, set in setContentView.
        ButterKnife.unbind(mContext);
        if (basePresenter != null) {
            basePresenter.detachView();
        }
    }

    protected void showToast(String msg) {
        // Passes the message on as given. showToastCommon below drops null or empty text instead.
        CommonUtil.showToast(msg);
    }


    protected void showToastCommon(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            CommonUtil.showToast(msg);
        }
    }
}
