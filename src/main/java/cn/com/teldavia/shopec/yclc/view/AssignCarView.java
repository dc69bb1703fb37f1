/*
 * Screen contract that receives a list of AssignCarBean and the untyped result of an assignment,
 * plus BaseView's loading calls.
 */
package cn.com.teldavia.shopec.yclc.view;

import java.util.List;
import cn.com.teldavia.shopec.yclc.module.AssignCarBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface AssignCarView extends BaseView {
    void getDataSuccess(List<AssignCarBean> list);

    void assignSuccess(Object o);
}
