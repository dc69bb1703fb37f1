/*
 * Screen contract that receives the MemberBean on login and an untyped code result, plus
 * BaseView's loading calls.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface LoginView extends BaseView {
    void loginSuccess(MemberBean memberBean);

    void getCodeSuccess(Object o);
}
