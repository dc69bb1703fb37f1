/*
 * Submits a stop request with a remark and a picture reference for a StopUseCarView. The request
 * goes through apiService.stopCar, and the raw result is reported via stopSuccess.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.StopUseCarView;

import java.util.Map;

public class StopUseCarPresenter extends BasePresenter<StopUseCarView> {


    public StopUseCarPresenter(StopUseCarView impl) {
        super(impl);
    }

    public void commit(String userId, String id, String remark, String pic, String personOrderId) {
        // The loader stays up until onComplete below hides it.
        aView.showLoading();
        // remark is sent as content and pic as carPic; the other three keys keep their argument
        // names.
        Map<String, Object> map = new ParamUtil("userId", "id", "content", "carPic", "personOrderId")
                .setValues(userId, id, remark, pic, personOrderId).getParamMap();
        addSubscription(apiService.stopCar(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object model) {
                aView.stopSuccess(model);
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
