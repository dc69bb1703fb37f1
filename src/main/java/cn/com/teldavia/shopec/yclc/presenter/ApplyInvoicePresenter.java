/*
 * Fetches the list of receivables for a customer and contract and hands it to the view, showing a
 * loading indicator while the request runs.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceDListBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.ApplyInvoiceView;

import java.util.List;
import java.util.Map;

public class ApplyInvoicePresenter extends BasePresenter<ApplyInvoiceView> {
    public ApplyInvoicePresenter(ApplyInvoiceView aView) {
        super(aView);
    }

    /**
     * The loading indicator is cleared in onComplete; onFail leaves it alone.
     */
    public void getData(String customerId, String contractNo) {
        aView.showLoading();
        // customerId and contractNo are matched to the keys by position, so swapping the arguments
        // would send each value under the other's name.
        Map<String, Object> paramMap = new ParamUtil("customerId","contractNo")
                .setValues(customerId,contractNo)
                .getParamMap();
        addSubscription(apiService.queryappreceivablesdata(paramMap), new ApiCallBack<List<ApplyInvoiceDListBean>>() {
            @Override
            public void onSuccess(List<ApplyInvoiceDListBean> data) {
                // The list arrives typed as ApplyInvoiceDListBean entries and is forwarded to the
                // view without filtering.
                aView.getDataSuccess(data);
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
}
