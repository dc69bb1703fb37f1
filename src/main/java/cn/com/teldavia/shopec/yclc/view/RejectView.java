/*
 * Screen contract with one untyped allow result on top of BaseView.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface RejectView extends BaseView {
    void allowSuccess(Object o);
}
