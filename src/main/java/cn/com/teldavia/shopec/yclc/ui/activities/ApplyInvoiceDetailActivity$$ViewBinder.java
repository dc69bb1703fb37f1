/*
 * Connects an ApplyInvoiceDetailActivity to its layout. bind looks up each required view by id
 * through the ButterKnife Finder, casts it to the type of the target field and assigns it. It also
 * puts debounced click listeners on the cancel and commit views, and both route taps to the
 * activity's OnClick. unbind nulls every field that bind set, so bind has to run on an inflated
 * layout that holds all these ids before the fields are used.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class ApplyInvoiceDetailActivity$$ViewBinder<T extends ApplyInvoiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that the Finder searches, such as the activity or an inflated view. target
   * receives every looked-up view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent, and
    // the quoted description names the missing field in that error.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname'");
    target.tvBankname = finder.castView(view, R.id.tv_bankname, "field 'tvBankname'");
    view = finder.findRequiredView(source, R.id.tv_bankaccount, "field 'tvBankaccount'");
    target.tvBankaccount = finder.castView(view, R.id.tv_bankaccount, "field 'tvBankaccount'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_contract, "field 'tvContract'");
    target.tvContract = finder.castView(view, R.id.tv_contract, "field 'tvContract'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rv_content, "field 'recyclerview'");
    // One lookup serves both the field and the click listener, which is why the description
    // mentions both.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on cancel
    // triggers OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Commit shares the same OnClick as cancel, and the activity tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvBankname = null;
    target.tvBankaccount = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvMoney = null;
    target.tvContract = null;
    target.recyclerview = null;
    target.tvCancel = null;
    target.tvCommit = null;
    target.llBottom = null;
  }
}
