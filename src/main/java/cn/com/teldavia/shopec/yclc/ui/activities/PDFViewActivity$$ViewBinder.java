/*
 * Binds PDFViewActivity's pdfView field to the view with id pdfView, failing if that view is
 * missing. unbind clears the field.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;

import com.github.barteksc.pdfviewer.PDFView;

public class PDFViewActivity$$ViewBinder<T extends PDFViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
  }

  @Override public void unbind(T target) {
    target.pdfView = null;
  }
}
