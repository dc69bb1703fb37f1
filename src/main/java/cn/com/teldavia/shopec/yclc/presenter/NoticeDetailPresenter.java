/*
 * Requests the detail of one notice by id through apiService.noticeDetail, subscribing with the
 * base presenter's helper. No loader is shown for this request.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.NoticeDetailView;

import java.util.Map;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailView> {


    public NoticeDetailPresenter(NoticeDetailView impl) {
        super(impl);
    }

    public void getData(String id) {
        // The map holds the single key id.
        Map<String, Object> map = new ParamUtil("id").setValues(id).getParamMap();
        addSubscription(apiService.noticeDetail(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object model) {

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
