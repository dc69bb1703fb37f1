/*
 * Screen contract that receives a list of Strings, plus BaseView's loading calls.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.view.base.BaseView;

import java.util.List;

public interface SearchCarView extends BaseView {
    void getDataSuccess(List<String> list);
}
