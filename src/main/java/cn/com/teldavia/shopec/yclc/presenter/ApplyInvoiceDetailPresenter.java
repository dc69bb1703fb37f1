/*
 * Loads the invoice details for one bill of a contract and submits an invoice application built
 * from an ApplyInvoiceCommitBean. The lookup sends three keyed parameters and passes the
 * InvoiceDetailBean to the view. The submission serializes the whole bean into a request body and
 * wraps the call in showLoading and hideLoading. Both calls go through apiService and
 * addSubscription from the base presenter.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceCommitBean;
import cn.com.teldavia.shopec.yclc.module.InvoiceDetailBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.ApplyInvoiceDetailView;

import java.util.Map;

import okhttp3.RequestBody;

public class ApplyInvoiceDetailPresenter extends BasePresenter<ApplyInvoiceDetailView> {
    public ApplyInvoiceDetailPresenter(ApplyInvoiceDetailView aView) {
        super(aView);
    }

    /**
     * Each argument is sent under its own name.
     */
    public void getData(String contractNo, String customerId, String billNo) {
        Map<String, Object> paramMap = new ParamUtil("contractNo","customerId","billNo")
                .setValues(contractNo,customerId,billNo)
                .getParamMap();
        addSubscription(apiService.getinvoicedata(paramMap), new ApiCallBack<InvoiceDetailBean>() {
            @Override
            public void onSuccess(InvoiceDetailBean data) {
                aView.getDataSuccess(data);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    public void commit(ApplyInvoiceCommitBean bean) {
        aView.showLoading();
        // Unlike getData, this sends the bean as one serialized body via ParamUtil.getRequestBody
        // rather than as a key/value map.
        RequestBody body=ParamUtil.getRequestBody(bean);
        addSubscription(apiService.submitapplyinvoicedata(body), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                aView.commitSuccess(data);
            }

            @Override
            public void onComplete() {
                // Hiding the indicator here pairs with the showLoading call at the start of
                // commit.
                aView.hideLoading();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
