/*
 * Sends the customer id and the keyword to apiService.searchCar through addSubscription, which
 * runs the request off the main thread and delivers the answer on it. On success the plate list
 * goes straight to the view. onFail and onComplete are empty, so on an error the view hears
 * nothing and keeps its last list.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.SearchCarView;

import java.util.List;
import java.util.Map;

/**
 * Searches the company's plates containing a keyword.
 */
public class SearchCarPresenter extends BasePresenter<SearchCarView> {
    public SearchCarPresenter(SearchCarView impl) {
        super(impl);
    }

    public void getData(String customerId, String carPlate) {
        // Keys and values pair by position: customerId, then carPlate.
        Map<String, Object> map = new ParamUtil("customerId", "carPlate").setValues(customerId, carPlate).getParamMap();
        addSubscription(apiService.searchCar(map), new ApiCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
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
