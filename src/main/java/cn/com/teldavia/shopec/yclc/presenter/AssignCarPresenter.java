/*
 * Supports assigning a car to an order: one call loads candidate cars for a customer, model and
 * time window, and the other submits the chosen plate against the order. Both build keyed
 * parameter maps with ParamUtil and go through apiService and addSubscription. Only the submission
 * shows a loading indicator, which onComplete clears. Results reach the AssignCarView through
 * getDataSuccess and assignSuccess.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.AssignCarBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.AssignCarView;

import java.util.List;
import java.util.Map;

public class AssignCarPresenter extends BasePresenter<AssignCarView> {
    public AssignCarPresenter(AssignCarView aView) {
        super(aView);
    }

    /**
     * Each argument is sent under its own name.
     */
    public void commit(String id, String carPlate, String assignId, String personOrderId) {
        aView.showLoading();
        // The four keys are matched by position to the four values, so the plate is sent as
        // carPlate alongside the task id, assignId and personOrderId.
        Map<String, Object> paramMap = new ParamUtil("id","carPlate","assignId","personOrderId")
                .setValues(id,carPlate, assignId,personOrderId)
                .getParamMap();
        addSubscription(apiService.dealtTaskAssign(paramMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                aView.assignSuccess(data);
            }

            @Override
            public void onComplete() {
                aView.hideLoading();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Each argument is sent under its own name; no loading indicator is shown for this lookup.
     */
    public void getAssignCarData(String customerId, String carModelId, String sTime, String eTime) {
        // sTime and eTime are passed through as the given strings; nothing here parses them or
        // checks their order.
        Map<String, Object> paramMap = new ParamUtil("customerId","carModelId","sTime","eTime")
                .setValues(customerId,carModelId,sTime,eTime)
                .getParamMap();
        addSubscription(apiService.queryAssignCarData(paramMap), new ApiCallBack<List<AssignCarBean>>() {
            @Override
            public void onSuccess(List<AssignCarBean> data) {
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
}
