/*
 * Screen contract that receives one InvoiceDetailBean and an untyped commit result, plus
 * BaseView's loading calls.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.module.InvoiceDetailBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface ApplyInvoiceDetailView extends BaseView {
    void getDataSuccess(InvoiceDetailBean model);

    void commitSuccess(Object o);
}
