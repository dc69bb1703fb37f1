/*
 * Marker contract whose implementers get BaseView's showLoading and hideLoading and nothing more.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface NoticeDetailView extends BaseView {
}
