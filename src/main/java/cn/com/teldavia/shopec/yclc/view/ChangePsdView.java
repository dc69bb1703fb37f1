/*
 * Screen contract with untyped results for getCodeSuccess and verifySuccess, on top of BaseView.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface ChangePsdView extends BaseView {
    void getCodeSuccess(Object o);

    void verifySuccess(Object o);
}
