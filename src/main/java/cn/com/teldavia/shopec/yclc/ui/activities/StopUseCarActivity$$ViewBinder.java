/*
 * Binds the remark field, the photo grid and the commit button of StopUseCarActivity by id,
 * failing with the quoted field text if a view is absent. It routes commit clicks to OnClick and
 * clears the three fields on unbind.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class StopUseCarActivity$$ViewBinder<T extends StopUseCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_carRemark, "field 'etCarRemark'");
    target.etCarRemark = finder.castView(view, R.id.et_carRemark, "field 'etCarRemark'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // The debouncing listener drops a click that comes before the main thread's next pass, so a
    // double tap brings up one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etCarRemark = null;
    target.rvPic = null;
    target.tvCommit = null;
  }
}
