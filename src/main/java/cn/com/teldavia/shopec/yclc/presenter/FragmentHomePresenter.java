/*
 * Serves the home screen. getData loads pending-task counts for a user and customer as a
 * HomeTaskBean, and pickCar submits a pick action. Both build their parameter maps with ParamUtil
 * and subscribe through addSubscription. Only pickCar shows a loader, which its onComplete hides.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.HomeTaskBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.FragmentHomeView;

import java.util.Map;

public class FragmentHomePresenter extends BasePresenter<FragmentHomeView> {


    public FragmentHomePresenter(FragmentHomeView impl) {
        super(impl);
    }

    //获取待办任务数量
    public void getData(String userId, String customerId) {
        // userId and customerId are paired with their keys by position.
        Map<String, Object> map = new ParamUtil("userId", "customerId").setValues(userId, customerId).getParamMap();
        addSubscription(apiService.appworktaskstat(map), new ApiCallBack<HomeTaskBean>() {
            @Override
            public void onSuccess(HomeTaskBean model) {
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

    //拣车
    public void pickCar(String userId, String id, String personOrderId) {
        aView.showLoading();
        // All three values pass through unchanged as strings, in the same order as the keys.
        Map<String, Object> map = new ParamUtil("userId", "id", "personOrderId").setValues(userId, id, personOrderId).getParamMap();
        addSubscription(apiService.pickCar(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object model) {
                // The view gets the raw result object; no parsing happens here.
                aView.pickSuccess(model);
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
