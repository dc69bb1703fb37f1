/*
 * Attaches FragmentMember to its inflated layout through ButterKnife. bind looks up each view
 * under source with the finder, casts it into the matching target field, and gives six clickable
 * views a debouncing click listener that forwards to target.OnClick. unbind later clears the eight
 * view fields and leaves the listeners on their views. Every lookup uses findRequiredView, so bind
 * needs a layout that contains all of these ids.
 */
package cn.com.teldavia.shopec.yclc.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class FragmentMember$$ViewBinder<T extends FragmentMember> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string only names the field or method for the error raised when a view is
   * missing; source is the root searched and target receives the fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tvDept'");
    target.tvDept = finder.castView(view, R.id.tv_dept, "field 'tvDept'");
    // ll_user is both a field and a click source, so one lookup serves both: the cast result goes
    // into the field and the listener is set on the same view.
    view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'OnClick'");
    target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
    // The listener passes the clicked view to target.OnClick, which branches on its id, so all six
    // views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mystart, "field 'rlMystart' and method 'OnClick'");
    target.rlMystart = finder.castView(view, R.id.rl_mystart, "field 'rlMystart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_organiz, "field 'rlOrganiz' and method 'OnClick'");
    target.rlOrganiz = finder.castView(view, R.id.rl_organiz, "field 'rlOrganiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set, "field 'rlSet' and method 'OnClick'");
    target.rlSet = finder.castView(view, R.id.rl_set, "field 'rlSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'OnClick'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // rl_company_info has no field on the target, so it is looked up only to attach the listener,
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_company_info, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Nulls exactly the eight fields bind assigned, so the fragment stops holding those views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvUsername = null;
    target.tvDept = null;
    target.llUser = null;
    target.rlMystart = null;
    target.rlOrganiz = null;
    target.rlSet = null;
    target.rlAbout = null;
  }
}
