/*
 * Backs the new-apply screen with three independent server calls: loading drive types for
 * selection, submitting a filled UseCarCommitBean, and loading the approval process nodes. Each
 * call goes through the base presenter's apiService and addSubscription, and reports back through
 * the AddApplyView held as aView. Only commit shows and hides a loading indicator; the two lookups
 * update the view on success without one.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;
import cn.com.teldavia.shopec.yclc.module.UseCarCommitBean;
import cn.com.teldavia.shopec.yclc.module.UseCarTypeBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.AddApplyView;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AddApplyPresenter extends BasePresenter<AddApplyView> {

    public AddApplyPresenter(AddApplyView aView) {
        super(aView);
    }

    public void getDriveData() {
        addSubscription(apiService.drive_type(), new ApiCallBack<List<UseCarTypeBean>>() {
            @Override
            public void onSuccess(List<UseCarTypeBean> data) {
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

    public void commit(UseCarCommitBean bean) {
        aView.showLoading();

        // The whole bean is serialized by ParamUtil into a single request body, rather than sent
        // as a key/value map like the lookups.
        RequestBody body=ParamUtil.getRequestBody(bean);
        // The raw ApiCallBack gives onSuccess an untyped Object, which is forwarded to the view
        // unchanged.
        addSubscription(apiService.addApply(body), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                aView.commitSuccess(data);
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
    public void getProcessData(String id) {
        // The single id is sent under customerId and businessId gets an empty value, because keys
        // and values pair by position.
        Map<String, Object> paramMap = new ParamUtil("businessId","customerId")
                .setValues("",id)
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
