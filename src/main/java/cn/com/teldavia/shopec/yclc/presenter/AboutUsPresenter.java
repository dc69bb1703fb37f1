/*
 * Asks the server for update information and passes the returned UpdateBean to the view; the
 * request goes through the base presenter's apiService and addSubscription.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.UpdateBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.AboutUsView;

public class AboutUsPresenter extends BasePresenter<AboutUsView>{
    public AboutUsPresenter(AboutUsView aView) {
        super(aView);
    }
    public void getData() {
        addSubscription(apiService.checkupdate(), new ApiCallBack<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean data) {
                // The view hears back only on success, through checkSuccess.
                aView.checkSuccess(data);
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
