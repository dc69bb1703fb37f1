/*
 * Screen contract that receives one MemberBean through getUserInfoSuccess, plus BaseView's loading
 * calls.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface FragmentMemberView extends BaseView {
    void getUserInfoSuccess(MemberBean data);
}
