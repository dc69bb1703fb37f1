/*
 * Submits a password change for a ChangePsdCommitView. The phone, old password and new password go
 * into one parameter map for apiService.changePsd, and the view receives the untyped result
 * through commitSuccess.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.ChangePsdCommitView;

import java.util.Map;

public class ChangePsdCommitPresenter extends BasePresenter<ChangePsdCommitView> {


    public ChangePsdCommitPresenter(ChangePsdCommitView impl) {
        super(impl);
    }

    public void commit(String phone, String oldPassword, String newPassword) {
        // showLoading is paired with hideLoading in onComplete below.
        aView.showLoading();
        // Values map to keys by position, so swapping oldPassword and newPassword here would swap
        // them on the server.
        Map<String, Object> map = new ParamUtil("phone", "oldPassword","newPassword")
                .setValues(phone, oldPassword, newPassword).getParamMap();
        addSubscription(apiService.changePsd(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object model) {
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
