package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.AssignCarBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.AssignCarView;

import java.util.List;
import java.util.Map;

/**
 * Assigns a car to a pending order and lists the cars available to assign.
 */
public class AssignCarPresenter extends BasePresenter<AssignCarView> {
    public AssignCarPresenter(AssignCarView aView) {
        super(aView);
    }

    /**
     * Arguments map to keys by position: userId as id, customerId as carPlate, carType as
     * assignId, and carTypeName as personOrderId.
     */
    public void commit(String userId, String customerId, String carType, String carTypeName) {
        aView.showLoading();
        Map<String, Object> paramMap = new ParamUtil("id","carPlate","assignId","personOrderId")
                .setValues(userId,customerId, carType,carTypeName)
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
     * Arguments map by position to customerId, carModelId, sTime and eTime; no loading indicator
     * is shown for this lookup.
     */
    public void getDriveData(String id, String startTime, String endTime, String sTime) {
        Map<String, Object> paramMap = new ParamUtil("customerId","carModelId","sTime","eTime")
                .setValues(id,startTime,endTime,sTime)
                .getParamMap();
        addSubscription(apiService.drive_type2(paramMap), new ApiCallBack<List<AssignCarBean>>() {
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
