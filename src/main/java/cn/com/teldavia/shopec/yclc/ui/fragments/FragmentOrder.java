/*
 * Shows the fragment_2 layout with no bound views, data or click handling, calls hideInput when
 * its view is created, and pairs itself with a plain BasePresenter; initView does nothing.
 */
package cn.com.teldavia.shopec.yclc.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.ui.fragments.base.BaseFragment;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public class FragmentOrder extends BaseFragment<BasePresenter> implements BaseView {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the XML root's layout params are not resolved against container.
        View view = inflater.inflate(R.layout.fragment_2, null);
        hideInput();
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initView() {

    }
}
