/*
 * Screen contract that receives a list of ApplyInvoiceDListBean. Showing and hiding the loading
 * indicator come from BaseView.
 */
package cn.com.teldavia.shopec.yclc.view;

import java.util.List;
import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceDListBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface ApplyInvoiceView extends BaseView {
    void getDataSuccess(List<ApplyInvoiceDListBean> list);
}
