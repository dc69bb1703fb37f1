/*
 * Screen contract that receives one BillDetailBean and an untyped commit result, plus BaseView's
 * loading calls.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.module.BillDetailBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface BillDetailView extends BaseView {
    void getDataSuccess(BillDetailBean bean);

    void commitSuccess(Object o);
}
