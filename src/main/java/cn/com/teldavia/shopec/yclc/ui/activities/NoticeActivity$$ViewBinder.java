/*
 * Binds NoticeActivity's indicator and pager fields to the views with ids magic_indicator and
 * view_pager. The required lookup fails if either view is missing from the layout. unbind nulls
 * both fields so the activity drops its view references.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
