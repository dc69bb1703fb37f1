/*
 * Looks up the list of SelCarModelActivity by id and casts it to RecyclerView, failing with the
 * quoted field text if it is absent; unbind clears the field.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;

public class SelCarModelActivity$$ViewBinder<T extends SelCarModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
  }

  @Override public void unbind(T target) {
    target.rcv = null;
  }
}
