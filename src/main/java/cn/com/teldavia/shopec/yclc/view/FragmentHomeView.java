/*
 * Screen contract that receives one HomeTaskBean and an untyped pick result, plus BaseView's
 * loading calls.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.module.HomeTaskBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface FragmentHomeView extends BaseView {
    void getDataSuccess(HomeTaskBean model);

    void pickSuccess(Object o);
}
