/*
 * Wires the invoice-application screen's views from layout ids into the activity's fields and
 * attaches click handlers to three of them, then drops those field references again in unbind.
 * bind looks up each view with findRequiredView, casts it to the field's type and assigns it. The
 * close icon calls ivclose, while cancel and commit share OnClick, which receives the tapped view
 * and branches on its id. unbind must come after bind and only nulls the fields; it leaves the
 * listeners on the views.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class ApplyInvoiceActivity$$ViewBinder<T extends ApplyInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.edt_keyWords, "field 'edtKeyWords'");
    target.edtKeyWords = finder.castView(view, R.id.edt_keyWords, "field 'edtKeyWords'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivclose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // DebouncingOnClickListener lets a fast double tap trigger ivclose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ivclose();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rv_content, "field 'recyclerview'");
    // Cancel and commit each get their own listener, but both forward the clicked view to the same
    // OnClick method.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override public void unbind(T target) {
    target.ivSearch = null;
    target.edtKeyWords = null;
    target.ivClose = null;
    target.llSearch = null;
    target.recyclerview = null;
    target.tvCancel = null;
    target.tvCommit = null;
    target.llBottom = null;
  }
}
