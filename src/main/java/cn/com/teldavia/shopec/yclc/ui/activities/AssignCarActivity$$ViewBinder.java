/*
 * Connects an AssignCarActivity to its layout. bind looks up and casts three fields and routes
 * taps on tv_content and tv_commit to the activity's OnClick through debounced listeners. unbind
 * clears those three fields.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class AssignCarActivity$$ViewBinder<T extends AssignCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_seltype, "field 'tvSeltype'");
    target.tvSeltype = finder.castView(view, R.id.tv_seltype, "field 'tvSeltype'");
    // This view is both a field and a click target that opens the plate search.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'OnClick'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_content, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rv_content, "field 'recyclerview'");
    // tv_commit gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvSeltype = null;
    target.tv_content = null;
    target.recyclerview = null;
  }
}
