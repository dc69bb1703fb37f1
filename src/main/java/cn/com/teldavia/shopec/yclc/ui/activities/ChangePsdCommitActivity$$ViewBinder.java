/*
 * Binds the six widget fields of the password-reset screen to views found in the given source, and
 * sends clicks from the close icon, both eye icons and the commit text to the activity's one
 * OnClick handler. unbind clears the same six fields so the activity keeps no view references
 * after teardown.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class ChangePsdCommitActivity$$ViewBinder<T extends ChangePsdCommitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The debouncing listener drops a rapid repeat click, so a double tap does not toggle
    // visibility twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The password fields get no click listener, because the activity watches their text instead.
    view = finder.findRequiredView(source, R.id.et_psd, "field 'etPsd'");
    target.etPsd = finder.castView(view, R.id.et_psd, "field 'etPsd'");
    view = finder.findRequiredView(source, R.id.iv0, "field 'iv0' and method 'OnClick'");
    target.iv0 = finder.castView(view, R.id.iv0, "field 'iv0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_repsd, "field 'etRepsd'");
    target.etRepsd = finder.castView(view, R.id.et_repsd, "field 'etRepsd'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'OnClick'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.etPsd = null;
    target.iv0 = null;
    target.etRepsd = null;
    target.iv1 = null;
    target.tvCommit = null;
  }
}
