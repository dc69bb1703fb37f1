/*
 * Connects AllCopyActivity's four bound fields to views found in source by id, and sends tv_commit
 * clicks to the activity's OnClick. unbind clears the same fields.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class AllCopyActivity$$ViewBinder<T extends AllCopyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    // This is the only view that gets a click listener. Debouncing drops repeated taps before
    // ChooseDeptActivity opens.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'OnClick'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views when the activity no longer uses them.
    target.tvCount = null;
    target.rv = null;
    target.rl_bottom = null;
    target.tv_commit = null;
  }
}
