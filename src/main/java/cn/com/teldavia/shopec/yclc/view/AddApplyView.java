/*
 * Screen contract with three results: a list of UseCarTypeBean, an untyped commit result, and a
 * list of ProcessNodeBean. BaseView adds the loading calls.
 */
package cn.com.teldavia.shopec.yclc.view;

import java.util.List;
import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;
import cn.com.teldavia.shopec.yclc.module.UseCarTypeBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface AddApplyView extends BaseView {
    void getDataSuccess(List<UseCarTypeBean> list);

    void commitSuccess(Object o);

    void getProcessData(List<ProcessNodeBean> list);
}
