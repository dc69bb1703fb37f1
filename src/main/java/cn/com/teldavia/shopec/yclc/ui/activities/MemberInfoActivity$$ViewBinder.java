/*
 * Binds the eight MemberInfoActivity views from the source and wires the head row so its clicks
 * reach OnClick; unbind nulls every field that bind set, so the activity releases the views.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class MemberInfoActivity$$ViewBinder<T extends MemberInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // each of these views must exist.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_arrow0, "field 'ivArrow0'");
    target.ivArrow0 = finder.castView(view, R.id.iv_arrow0, "field 'ivArrow0'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'OnClick'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    // Only rl_head gets a listener; the debouncing wrapper makes a quick double tap open the
    // upload dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tvDept'");
    target.tvDept = finder.castView(view, R.id.tv_dept, "field 'tvDept'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
  }

  /**
   * Clears the eight fields bind assigned so the views can be released with the layout.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.ivArrow0 = null;
    target.rlHead = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvDept = null;
    target.tvJob = null;
  }
}
