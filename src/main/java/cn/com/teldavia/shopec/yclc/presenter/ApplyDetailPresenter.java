/*
 * Drives the apply-detail screen: it fetches one apply record and its approval process nodes, and
 * it sends revoke and pick-car actions for an order. Each request is built as a key/value map
 * through ParamUtil, passed to the matching apiService endpoint and registered with
 * addSubscription. Results are forwarded to the ApplyDetailView. The two actions show a loading
 * indicator first and hide it in onComplete, while the two lookups run without one.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.MystartBean;
import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.ApplyDetailView;

import java.util.List;
import java.util.Map;

public class ApplyDetailPresenter extends BasePresenter<ApplyDetailView> {
    public ApplyDetailPresenter(ApplyDetailView aView) {
        super(aView);
    }

    /**
     * id and copyView are sent under the "id" and "copyView" keys.
     */
    public void getData(String id, String copyView) {
        Map<String, Object> paramMap = new ParamUtil("id","copyView")
                .setValues(id,copyView)
                .getParamMap();
        addSubscription(apiService.applyDetail(paramMap), new ApiCallBack<MystartBean>() {
            @Override
            public void onSuccess(MystartBean data) {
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

    /**
     * Each argument is sent under its own name.
     */
    public void revokeOrder(String userId, String id, String personOrderId) {
        // The indicator is shown before the parameters are built, so it covers the whole request,
        // and only onComplete below clears it.
        aView.showLoading();
        Map<String, Object> paramMap = new ParamUtil("userId","id","personOrderId")
                .setValues(userId,id, personOrderId)
                .getParamMap();
        addSubscription(apiService.revokeOrder(paramMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The untyped result from the raw ApiCallBack is passed straight to
                // revokerSuccess.
                aView.revokerSuccess(data);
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
     * Uses the same three keys and the same loading handling as revokeOrder, but posts to the
     * pickCar endpoint and reports through pickSuccess.
     */
    public void pickCar(String userId, String id, String personOrderId) {
        aView.showLoading();
        Map<String, Object> paramMap = new ParamUtil("userId","id","personOrderId")
                .setValues(userId,id, personOrderId)
                .getParamMap();
        addSubscription(apiService.pickCar(paramMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                aView.pickSuccess(data);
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

    public void getProcessData(String borrowId, String customerId) {
        // Keys pair with values by position, so borrowId is sent as businessId; for example,
        // getProcessData("B1","C1") sends businessId=B1 and customerId=C1.
        Map<String, Object> paramMap = new ParamUtil("businessId","customerId")
                .setValues(borrowId,customerId)
                .getParamMap();
        addSubscription(apiService.processData(paramMap), new ApiCallBack<List<ProcessNodeBean>>() {
            @Override
            public void onSuccess(List<ProcessNodeBean> data) {
                aView.getProcessData(data);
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
