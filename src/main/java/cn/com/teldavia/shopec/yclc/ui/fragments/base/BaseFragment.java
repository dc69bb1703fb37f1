/*
 * Base fragment that ties a presenter to the view lifecycle. onViewCreated creates the presenter,
 * binds views, then calls initView and lazyLoad; onDestroyView closes the loading dialog and the
 * keyboard, unbinds, and calls the presenter's onUnsubscribe. Visibility changes from
 * setUserVisibleHint update isVisible and call onVisible or onInvisible, and onVisible runs
 * lazyLoad again. At most one loading dialog is held, in progressDialog.
 */
package cn.com.teldavia.shopec.yclc.ui.fragments.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.utils.CommonUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.adapter.SuperLvHolder;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    private Context mContext;
    private String TAG = BaseFragment.class.getSimpleName();
    protected boolean isVisible;

    private Dialog progressDialog;
    protected P basePresenter;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is created before initView so subclasses can already use basePresenter
        // there.
        basePresenter = createPresenter();
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        lazyLoad();
    }

    protected abstract P createPresenter();

    protected abstract void initView();

    protected void lazyLoad() {

    }

    public void showLoading() {
        // Repeated calls reuse the open dialog instead of stacking a second one.
        if (progressDialog == null) {
            progressDialog = StyledDialog.buildCustom(new SuperLvHolder(getActivity()) {
                @Override
                protected int setLayoutRes() {
                    return R.layout.loading_dialog;
                }

                @Override
                protected void findViews() {
                }

                @Override
                public void assingDatasAndEvents(Context context, @Nullable Object o) {
                }
            }).setHasShadow(false).setTransparentBehind(false).show();
        }
    }

    public void hideLoading() {
        // Also when the user already dismissed it with the back key.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog.cancel();
            // Cleared so the next showLoading builds a fresh dialog.
            progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        hideInput();
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Null when onViewCreated never ran or createPresenter returned null.
        if (basePresenter != null){
            basePresenter.onUnsubscribe();
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This reads the stored hint back rather than the argument. lazyLoad runs on every switch
        // to visible, not only the first.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible(){}

    public void hideInput() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    protected void showToast(String msg) {
        CommonUtil.showToast(msg);
    }

}
