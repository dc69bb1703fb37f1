/*
 * Binds the list screen's views by id: the keyword box, the list, the refresh layout, the state
 * view, the search bar and the close icon. findRequiredView fails with the given field description
 * when a layout lacks any of these ids. Every layout used with BaseListActivity therefore needs
 * all six of them. Unbind sets the same six fields back to null.
 */
package cn.com.teldavia.shopec.yclc.ui.activities.base;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;

public class BaseListActivity$$ViewBinder<T extends BaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_keyWords, "field 'edt_keyWords'");
    target.edt_keyWords = finder.castView(view, R.id.edt_keyWords, "field 'edt_keyWords'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
  }

  @Override public void unbind(T target) {
    target.edt_keyWords = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.mMultiStateView = null;
    target.llSearch = null;
    target.iv_close = null;
  }
}
