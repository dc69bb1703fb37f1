/*
 * Screen contract that receives one InvoiceDetailBean. Showing and hiding the loading indicator
 * are inherited from BaseView.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.module.InvoiceDetailBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface InvoiceDetailView extends BaseView {
    void getDataSuccess(InvoiceDetailBean bean);
}
