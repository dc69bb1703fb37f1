/*
 * Screen contract with one untyped change result on top of BaseView.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface MemberInfoView extends BaseView {
    void changeSuccess(Object o);
}
