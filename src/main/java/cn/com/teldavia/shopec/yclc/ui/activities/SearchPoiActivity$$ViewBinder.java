/*
 * Looks up the search field and the result list of SearchPoiActivity by id and casts them to their
 * field types, failing with the quoted field text if either is absent; unbind clears both fields.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;

public class SearchPoiActivity$$ViewBinder<T extends SearchPoiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rcv = null;
  }
}
