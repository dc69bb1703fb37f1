/*
 * Fills the annotated view fields of a ChoosePositionActivity and clears them again. bind looks up
 * each view by resource id in source through the Finder, casts it to the field's type and stores
 * it on target. The two text views, tvRegion and tvContent, also get a debouncing click listener
 * that forwards to target.OnClick, so one handler serves both and tells them apart by view id.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

public class ChoosePositionActivity$$ViewBinder<T extends ChoosePositionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method because this view feeds the field
        // and also carries the click handler; it is used to describe the view if the required
        // lookup fails.
        view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'OnClick'");
        target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
        // The debouncing listener drops rapid repeat taps, so one tap opens the city picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Views with no click handler are looked up and cast in one expression, since the View is
        // not needed afterwards.
        target.ivSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'OnClick'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.llSearch = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
        target.mMapView = finder.castView(finder.findRequiredView(source, R.id.mapview, "field 'mMapView'"), R.id.mapview, "field 'mMapView'");
        target.ivReset = finder.castView(finder.findRequiredView(source, R.id.iv_reset, "field 'ivReset'"), R.id.iv_reset, "field 'ivReset'");
        target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.rv_positions, "field 'recyclerview'"), R.id.rv_positions, "field 'recyclerview'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every view field of target is null, so the activity must not touch its
        // views past this point.
        target.tvRegion = null;
        target.ivSearch = null;
        target.tvContent = null;
        target.llSearch = null;
        target.mMapView = null;
        target.ivReset = null;
        target.recyclerview = null;
    }
}
