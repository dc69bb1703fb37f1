/*
 * Connects AboutUsActivity's bound fields to views found in source by id and sends clicks on
 * ll_checknew and ll_feedback to the activity's OnClick. unbind clears all four fields.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field in
    // that failure. castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_hasnew, "field 'tvHasnew'");
    target.tvHasnew = finder.castView(view, R.id.tv_hasnew, "field 'tvHasnew'");
    view = finder.findRequiredView(source, R.id.ll_checknew, "field 'llChecknew' and method 'OnClick'");
    target.llChecknew = finder.castView(view, R.id.ll_checknew, "field 'llChecknew'");
    // The debouncing listener drops further clicks that arrive before it resets, so a double tap
    // does not start two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'OnClick'");
    target.llFeedback = finder.castView(view, R.id.ll_feedback, "field 'llFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to views that are no longer in use.
    target.tvVersion = null;
    target.tvHasnew = null;
    target.llChecknew = null;
    target.llFeedback = null;
  }
}
