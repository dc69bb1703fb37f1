/*
 * Submits the result of handling a task for a RejectView. getData picks one of two server paths,
 * with a matching parameter map, from state and orderStatus. It then sends both through
 * apiService.allowApply, which takes the path as an argument. The loader spans the request, and
 * the view is notified through allowSuccess.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.RejectView;

import java.util.Map;

public class RejectPresenter extends BasePresenter<RejectView> {


    public RejectPresenter(RejectView impl) {
        super(impl);
    }

    /**
     * When state is 2 and orderStatus is 1, the request goes to refuseAssign, with userId sent as
     * the assignee. Any other combination goes to dealtTaskApproval, with state sent as
     * dealStatus.
     */
    public void getData(String id, int state, String content, String approveId, String instanceId, String userId, int orderStatus, String personOrderId) {
        aView.showLoading();
        // Exactly one branch below assigns map and url before they are used.
        Map<String, Object> map = null;
        String url = null;
        // State 2 with orderStatus 1 takes this branch; state 2 with orderStatus 0, or state 1
        // with any orderStatus, takes the other.
        if (state == 2 && 1 == orderStatus) {    //拒绝指派
            // This branch sends no approveId, instanceId or state, and content goes under
            // dealContant.
            map = new ParamUtil("id", "dealContant", "assignId", "personOrderId", "assignId")
                    .setValues(id, content, userId, personOrderId, userId).getParamMap();
            url = "web/pltask/refuseAssign";
        } else {
            // Here userId has its own key, and content again goes under dealContant.
            map = new ParamUtil("id", "dealStatus", "dealContant", "approveId", "instanceId", "userId", "personOrderId")
                    .setValues(id, state, content, approveId, instanceId, userId, personOrderId).getParamMap();
            url = "web/pltask/dealtTaskApproval";

        }
        addSubscription(apiService.allowApply(url, map), new ApiCallBack() {
            @Override
            public void onSuccess(Object model) {
                aView.allowSuccess(model);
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
