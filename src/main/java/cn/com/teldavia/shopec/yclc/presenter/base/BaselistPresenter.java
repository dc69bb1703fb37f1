/*
 * Fetches a list from any url and parameter map the caller supplies, through apiService.getList.
 */
package cn.com.teldavia.shopec.yclc.presenter.base;

import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.view.base.BaselistView;

import java.util.Map;

public class BaselistPresenter extends BasePresenter<BaselistView> {
    public BaselistPresenter(BaselistView aView) {
        super(aView);
    }

    public void getData(String url, Map params){
        // The callback is raw, so onSuccess receives an Object and the view must cast it to
        // whatever the url returns.
        addSubscription(apiService.getList(url,params), new ApiCallBack() {
            @Override
            public void onSuccess(Object model) {
                aView.getDataSuccess(model);
            }

            @Override
            public void onFail(String msg) {
                aView.getDataFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
