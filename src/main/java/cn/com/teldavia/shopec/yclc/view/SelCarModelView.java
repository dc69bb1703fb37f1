/*
 * Screen contract that receives a list of CarModelBean. Showing and hiding the loading indicator
 * are inherited from BaseView.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.module.CarModelBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

import java.util.List;

public interface SelCarModelView extends BaseView {
    void getDataSuccess(List<CarModelBean> list);
}
