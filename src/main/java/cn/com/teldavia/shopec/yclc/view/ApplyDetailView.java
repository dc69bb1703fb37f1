/*
 * Screen contract that receives one MystartBean and a list of ProcessNodeBean. It also receives
 * the untyped results passed to revokerSuccess and pickSuccess, and BaseView adds the loading
 * calls.
 */
package cn.com.teldavia.shopec.yclc.view;

import java.util.List;
import cn.com.teldavia.shopec.yclc.module.MystartBean;
import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface ApplyDetailView extends BaseView {
    void getDataSuccess(MystartBean data);

    void revokerSuccess(Object o);

    void pickSuccess(Object o);

    void getProcessData(List<ProcessNodeBean> data);
}
