/*
 * Screen contract that receives one UpdateBean result, along with BaseView's showLoading and
 * hideLoading.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.module.UpdateBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface AboutUsView extends BaseView {
    void checkSuccess(UpdateBean model);
}
