/*
 * Fetches a single string from apiService.getCompanyPic, with no parameters, and hands it to the
 * CompanyPicView through getDataSuccess.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.CompanyPicView;

public class CompanyPicPresenter extends BasePresenter<CompanyPicView> {


    public CompanyPicPresenter(CompanyPicView impl) {
        super(impl);
    }

    public void getData() {
        // No loader is shown for this request, so onComplete has nothing to hide.
        addSubscription(apiService.getCompanyPic(), new ApiCallBack<String>() {
            @Override
            public void onSuccess(String model) {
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

}
