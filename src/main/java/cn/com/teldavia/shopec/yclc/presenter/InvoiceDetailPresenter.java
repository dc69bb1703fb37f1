/*
 * Loads invoice details for a given apply id, customer, bill number and contract number, and
 * returns an InvoiceDetailBean to the InvoiceDetailView. No loader is shown.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.InvoiceDetailBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.InvoiceDetailView;

import java.util.Map;

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> {


    public InvoiceDetailPresenter(InvoiceDetailView impl) {
        super(impl);
    }

    public void getData(String applyId, String customerId, String billNo, String contractNo) {
        // The four values are matched to the four keys in the same order, so adding a key means
        // adding a value at the same position.
        Map<String, Object> map = new ParamUtil("applyId", "customerId", "billNo", "contractNo")
                .setValues(applyId, customerId, billNo, contractNo).getParamMap();
        addSubscription(apiService.getinvoicedetail(map), new ApiCallBack<InvoiceDetailBean>() {
            @Override
            public void onSuccess(InvoiceDetailBean model) {
                aView.getDataSuccess(model);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
