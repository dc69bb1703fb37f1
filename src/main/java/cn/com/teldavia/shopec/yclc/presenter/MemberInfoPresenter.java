/*
 * Changes a user's profile photo. setHead sends the userId and a photo path to
 * apiService.changeHead, shows the loader until onComplete, and reports the raw result through
 * changeSuccess.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.MemberInfoView;

import java.util.Map;

public class MemberInfoPresenter extends BasePresenter<MemberInfoView> {


    public MemberInfoPresenter(MemberInfoView impl) {
        super(impl);
    }

    public void setHead(String userId, String headPath) {
        aView.showLoading();
        // The argument headPath is sent under the key userPhoto.
        Map<String, Object> map = new ParamUtil("userId", "userPhoto").setValues(userId, headPath).getParamMap();
        addSubscription(apiService.changeHead(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object model) {
                aView.changeSuccess(model);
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
