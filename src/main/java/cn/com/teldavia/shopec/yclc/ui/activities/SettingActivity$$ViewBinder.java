/*
 * Binds the four setting rows of SettingActivity by id and routes a click on any of them to the
 * same OnClick method, which tells them apart by view id. unbind only clears the fields and leaves
 * the listeners on the views.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_changepsd, "field 'rlChangepsd' and method 'OnClick'");
    target.rlChangepsd = finder.castView(view, R.id.rl_changepsd, "field 'rlChangepsd'");
    // The debouncing listener drops a click that comes before the main thread's next pass, so a
    // quick double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same handler as the row above; OnClick tells the rows apart by view id.
    view = finder.findRequiredView(source, R.id.rl_private, "field 'rlPrivate' and method 'OnClick'");
    target.rlPrivate = finder.castView(view, R.id.rl_private, "field 'rlPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound like the privacy row and handled by the same branch of OnClick.
    view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'OnClick'");
    target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Logout also goes through OnClick, which asks for confirmation before doing anything.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'OnClick'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rlChangepsd = null;
    target.rlPrivate = null;
    target.rlService = null;
    target.tvLogout = null;
  }
}
