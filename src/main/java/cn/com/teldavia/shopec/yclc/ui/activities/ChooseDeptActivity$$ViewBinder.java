/*
 * Sends clicks on the organization row to the activity's OnClick handler through a debouncing
 * listener. No fields are bound, so unbind has nothing to clear.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class ChooseDeptActivity$$ViewBinder<T extends ChooseDeptActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_organiz, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
