/*
 * Loads one bill's details and confirms a bill for a BillDetailView. Both methods turn their
 * arguments into a name-to-value parameter map with ParamUtil and pass the matching apiService
 * call to addSubscription from BasePresenter. Each hands its result to the view in onSuccess. Only
 * the confirm request shows a loading indicator, and it hides it again in onComplete.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.BillDetailBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.BillDetailView;

import java.util.Map;

public class BillDetailPresenter extends BasePresenter<BillDetailView> {


    public BillDetailPresenter(BillDetailView impl) {
        super(impl);
    }

    public void getData(String customerId, String billNumber, String monthlyBillsId) {
        // ParamUtil pairs names with values by position, so the order of the setValues arguments
        // must match the order of the names.
        Map<String, Object> map = new ParamUtil("customerId", "billNumber","monthlyBillsId")
                .setValues(customerId, billNumber, monthlyBillsId).getParamMap();
        // The response is typed as BillDetailBean and passed to the view unchanged.
        addSubscription(apiService.billdetail(map), new ApiCallBack<BillDetailBean>() {
            @Override
            public void onSuccess(BillDetailBean model) {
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

    //确认
    public void commit(String billNumber, String userId) {
        // The loader is shown before the map is built and is hidden only in onComplete below.
        aView.showLoading();
        Map<String, Object> map = new ParamUtil("billNumber", "userId")
                .setValues(billNumber, userId).getParamMap();
        addSubscription(apiService.financebillconfirm(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object model) {
                // commitSuccess receives the raw, untyped result object.
                aView.commitSuccess(model);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onComplete() {
                aView.hideLoading();
            }
        });

    }

}
