/*
 * Fills BaselistFragment's recyclerview, refreshLayout and mMultiStateView from the views with ids
 * rcv, refreshLayout and multiStateView, each looked up as a required view. unbind sets the three
 * fields back to null.
 */
package cn.com.teldavia.shopec.yclc.ui.fragments.base;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;

public class BaselistFragment$$ViewBinder<T extends BaselistFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'"), R.id.rcv, "field 'recyclerview'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.mMultiStateView = finder.castView(finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'"), R.id.multiStateView, "field 'mMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.recyclerview = null;
    target.refreshLayout = null;
    target.mMultiStateView = null;
  }
}
