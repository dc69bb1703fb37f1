/*
 * Sends the customer id to apiService.listCarModel through addSubscription and hands the returned
 * CarModelBean list to the view on the main thread. Failures and completion are ignored, so a
 * failed request leaves the view as it was and shows no message.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.CarModelBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.SelCarModelView;

import java.util.List;
import java.util.Map;

/**
 * Loads the car models of the member's company.
 */
public class SelCarModelPresenter extends BasePresenter<SelCarModelView> {
    public SelCarModelPresenter(SelCarModelView impl) {
        super(impl);
    }

    public void getData(String customerId) {
        // The map holds the single key customerId; a caller without a member passes an empty
        // string here.
        Map<String, Object> map = new ParamUtil("customerId").setValues(customerId).getParamMap();
        addSubscription(apiService.listCarModel(map), new ApiCallBack<List<CarModelBean>>() {
            @Override
            public void onSuccess(List<CarModelBean> data) {
                aView.getDataSuccess(data);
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
