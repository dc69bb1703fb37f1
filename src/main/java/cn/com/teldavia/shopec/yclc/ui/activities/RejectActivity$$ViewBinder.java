/*
 * Binds RejectActivity's remark field and commit button. It routes taps on tv_commit to the
 * activity's OnClick through a debouncing listener, which ignores a burst of repeated taps so one
 * press submits once. The lookup fails if either view is missing. unbind nulls both fields.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class RejectActivity$$ViewBinder<T extends RejectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_carRemark, "field 'etCarRemark'");
    target.etCarRemark = finder.castView(view, R.id.et_carRemark, "field 'etCarRemark'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etCarRemark = null;
    target.tvCommit = null;
  }
}
