/*
 * Binds the home fragment's views by resource id and releases the references in unbind. Each
 * required view is found through the finder, cast to its field's type and stored on the fragment.
 * The notice icon, the car-state text and the order row also forward taps to the single OnClick
 * method, which tells them apart by id. The fields are null before bind and null again after
 * unbind.
 */
package cn.com.teldavia.shopec.yclc.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class FragmentHome$$ViewBinder<T extends FragmentHome> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error ButterKnife raises when this id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'OnClick'");
    target.ivNotice = finder.castView(view, R.id.iv_notice, "field 'ivNotice'");
    // The debouncing listener collapses rapid repeated taps into one call of OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.rvTask = finder.castView(finder.findRequiredView(source, R.id.rv_task, "field 'rvTask'"), R.id.rv_task, "field 'rvTask'");
    target.rvUser = finder.castView(finder.findRequiredView(source, R.id.rv_user, "field 'rvUser'"), R.id.rv_user, "field 'rvUser'");
    target.tvOrderstate = finder.castView(finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'"), R.id.tv_orderstate, "field 'tvOrderstate'");
    target.tvCarno = finder.castView(finder.findRequiredView(source, R.id.tv_carno, "field 'tvCarno'"), R.id.tv_carno, "field 'tvCarno'");
    view = finder.findRequiredView(source, R.id.tv_car_state, "field 'tvCarState' and method 'OnClick'");
    target.tvCarState = finder.castView(view, R.id.tv_car_state, "field 'tvCarState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.llHascar = finder.castView(finder.findRequiredView(source, R.id.ll_hascar, "field 'llHascar'"), R.id.ll_hascar, "field 'llHascar'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // The order row gets a click binding but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_order, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivNotice = null;
    target.rvTask = null;
    target.rvUser = null;
    target.tvOrderstate = null;
    target.tvCarno = null;
    target.tvCarState = null;
    target.llHascar = null;
    target.refreshLayout = null;
  }
}
