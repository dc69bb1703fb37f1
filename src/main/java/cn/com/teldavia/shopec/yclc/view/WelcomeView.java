/*
 * Screen contract with success and failure callbacks for several loads. getDataSuccess is
 * overloaded by argument type (ConfigBean or HomeWorkBean), and each failure arrives as a message
 * String.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.module.ConfigBean;
import cn.com.teldavia.shopec.yclc.module.HomeWorkBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface WelcomeView extends BaseView {
    void getDataSuccess(ConfigBean bean);

    void getDataSuccess(HomeWorkBean bean);

    void fail(String msg);

    void getDataFail(String msg);

    void getMemberDataSuccess(MemberBean bean);

    void getMemberDataFail(String msg);
}
