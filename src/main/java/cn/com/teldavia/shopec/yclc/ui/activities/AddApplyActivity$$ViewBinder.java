/*
 * Binds the views of AddApplyActivity by resource id into the activity's fields and routes clicks
 * on the clickable ones to its OnClick method. bind must run before the activity touches any bound
 * field, and unbind clears those same fields again. Views that are only read, such as the edit
 * texts, the department label, the extra-address container and the process list, are assigned
 * without a click listener.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

/**
 * The fields are written directly on the target, so every bound field in AddApplyActivity must be
 * visible to this package and not private.
 */
public class AddApplyActivity$$ViewBinder<T extends cn.com.teldavia.shopec.yclc.ui.activities.AddApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so a layout change that drops one of these ids breaks binding at once instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'OnClick'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap on
    // a field does not open the same picker or child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'OnClick'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'OnClick'");
    target.tvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'tvStartAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'OnClick'");
    target.tvEndAddress = finder.castView(view, R.id.tv_end_address, "field 'tvEndAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_together, "field 'tvTogether' and method 'OnClick'");
    target.tvTogether = finder.castView(view, R.id.tv_together, "field 'tvTogether'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two edit texts are not click targets; the activity reads them through text watchers.
    target.etCarRemark = finder.castView(finder.findRequiredView(source, R.id.et_carRemark, "field 'etCarRemark'"), R.id.et_carRemark, "field 'etCarRemark'");
    target.et_all_people = finder.castView(finder.findRequiredView(source, R.id.et_all_people, "field 'et_all_people'"), R.id.et_all_people, "field 'et_all_people'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMydept = finder.castView(finder.findRequiredView(source, R.id.tv_mydept, "field 'tvMydept'"), R.id.tv_mydept, "field 'tvMydept'");
    view = finder.findRequiredView(source, R.id.tv_cartype, "field 'tvCartype' and method 'OnClick'");
    target.tvCartype = finder.castView(view, R.id.tv_cartype, "field 'tvCartype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'OnClick'");
    target.llAddAddress = finder.castView(view, R.id.ll_add_address, "field 'llAddAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llAddressOther = finder.castView(finder.findRequiredView(source, R.id.ll_address_other, "field 'llAddressOther'"), R.id.ll_address_other, "field 'llAddressOther'");
    view = finder.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'OnClick'");
    target.tvDriver = finder.castView(view, R.id.tv_driver, "field 'tvDriver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_showall, "field 'tv_showall' and method 'OnClick'");
    target.tv_showall = finder.castView(view, R.id.tv_showall, "field 'tv_showall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The process list is bound last and gets no listener here; its item clicks are wired through
    // the adapter in the activity.
    target.rvProcess = finder.castView(finder.findRequiredView(source, R.id.rv_process, "field 'rvProcess'"), R.id.rv_process, "field 'rvProcess'");
  }

  /**
   * Clears every field assigned in bind, all 15 of them, so the activity no longer holds view
   * references; the views' click listeners are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvTogether = null;
    target.etCarRemark = null;
    target.et_all_people = null;
    target.tvCommit = null;
    target.tvMydept = null;
    target.tvCartype = null;
    target.llAddAddress = null;
    target.llAddressOther = null;
    target.tvDriver = null;
    target.tv_showall = null;
    target.rvProcess = null;
  }
}
