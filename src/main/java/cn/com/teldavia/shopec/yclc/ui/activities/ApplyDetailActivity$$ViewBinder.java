/*
 * Connects each view field of ApplyDetailActivity to its view in the layout, and later clears
 * those fields. bind looks up every id through the Finder and casts the view into the matching
 * field of the target. It also gives the three bottom buttons a DebouncingOnClickListener that
 * forwards to the target's OnClick. unbind sets the same fields back to null. bind needs the
 * layout already in place on the source, because every lookup goes through findRequiredView and a
 * missing id fails the whole bind.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

/**
 * The type parameter lets ApplyDetailActivity or any subclass be bound. The fields are written
 * directly, so each one must stay visible to this package and keep the same name and type as here.
 */
public class ApplyDetailActivity$$ViewBinder<T extends ApplyDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local view is reused for each lookup-and-cast pair. The description string passed to
		// each call names the field, and for buttons also the method, so an error for a missing or
		// wrong-typed view says which binding failed.
		View view;
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
		target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
		view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
		target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
		view = finder.findRequiredView(source, R.id.tv_takecar_issue, "field 'tvTakecarIssue'");
		target.tvTakecarIssue = finder.castView(view, R.id.tv_takecar_issue, "field 'tvTakecarIssue'");
		view = finder.findRequiredView(source, R.id.tv_carplatno, "field 'tvCarplatno'");
		target.tvCarplatno = finder.castView(view, R.id.tv_carplatno, "field 'tvCarplatno'");
		view = finder.findRequiredView(source, R.id.ll_hascar, "field 'llHascar'");
		target.llHascar = finder.castView(view, R.id.ll_hascar, "field 'llHascar'");
		view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
		target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
		view = finder.findRequiredView(source, R.id.tv_dept, "field 'tvDept'");
		target.tvDept = finder.castView(view, R.id.tv_dept, "field 'tvDept'");
		view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
		target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
		view = finder.findRequiredView(source, R.id.tv_returntime, "field 'tvReturntime'");
		target.tvReturntime = finder.castView(view, R.id.tv_returntime, "field 'tvReturntime'");
		view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
		target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
		view = finder.findRequiredView(source, R.id.tv_together, "field 'tvTogether'");
		target.tvTogether = finder.castView(view, R.id.tv_together, "field 'tvTogether'");
		view = finder.findRequiredView(source, R.id.tv_seatcount, "field 'tvSeatcount'");
		target.tvSeatcount = finder.castView(view, R.id.tv_seatcount, "field 'tvSeatcount'");
		view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
		target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
		view = finder.findRequiredView(source, R.id.tv_hasdriver, "field 'tvHasdriver'");
		target.tvHasdriver = finder.castView(view, R.id.tv_hasdriver, "field 'tvHasdriver'");
		view = finder.findRequiredView(source, R.id.tv_membercount, "field 'tv_membercount'");
		target.tv_membercount = finder.castView(view, R.id.tv_membercount, "field 'tv_membercount'");
		view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
		target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
		// tv_bottom0, tv_bottom1 and tv_botom2 all forward to the same target.OnClick, which tells
		// them apart by v.getId(). The debouncing listener ignores taps that arrive in quick
		// succession, so a double tap does not open two screens or two dialogs.
		view = finder.findRequiredView(source, R.id.tv_bottom0, "field 'tvBottom0' and method 'OnClick'");
		target.tvBottom0 = finder.castView(view, R.id.tv_bottom0, "field 'tvBottom0'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// target is final so the anonymous listener can capture it. The listener keeps a
				// reference to the activity for as long as the view holds the listener.
				target.OnClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_bottom1, "field 'tvBottom1' and method 'OnClick'");
		target.tvBottom1 = finder.castView(view, R.id.tv_bottom1, "field 'tvBottom1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_bottom1, "field 'llBottom1'");
		target.llBottom1 = finder.castView(view, R.id.ll_bottom1, "field 'llBottom1'");
		view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
		target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
		// The id tv_botom2 and the field tvBotom2 are spelled this way on both sides. Renaming
		// either one means changing the layout, this binder and the activity together.
		view = finder.findRequiredView(source, R.id.tv_botom2, "field 'tvBotom2' and method 'OnClick'");
		target.tvBotom2 = finder.castView(view, R.id.tv_botom2, "field 'tvBotom2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		// rvProcess must be assigned before the activity's initView sets its layout manager and
		// adapter, which is why binding comes first.
		view = finder.findRequiredView(source, R.id.rv_process, "field 'rvProcess'");
		target.rvProcess = finder.castView(view, R.id.rv_process, "field 'rvProcess'");
		view = finder.findRequiredView(source, R.id.tv_starttime_real, "field 'tvStarttimeReal'");
		target.tvStarttimeReal = finder.castView(view, R.id.tv_starttime_real, "field 'tvStarttimeReal'");
		view = finder.findRequiredView(source, R.id.ll_real_start, "field 'llRealStart'");
		target.llRealStart = finder.castView(view, R.id.ll_real_start, "field 'llRealStart'");
		view = finder.findRequiredView(source, R.id.tv_endtime_real, "field 'tvEndtimeReal'");
		target.tvEndtimeReal = finder.castView(view, R.id.tv_endtime_real, "field 'tvEndtimeReal'");
		view = finder.findRequiredView(source, R.id.ll_real_end, "field 'llRealEnd'");
		target.llRealEnd = finder.castView(view, R.id.ll_real_end, "field 'llRealEnd'");
		view = finder.findRequiredView(source, R.id.tv_duration_real, "field 'tvDurationReal'");
		target.tvDurationReal = finder.castView(view, R.id.tv_duration_real, "field 'tvDurationReal'");
		view = finder.findRequiredView(source, R.id.ll_real_duration, "field 'llRealDuration'");
		target.llRealDuration = finder.castView(view, R.id.ll_real_duration, "field 'llRealDuration'");
	}

	/**
	 * Nulls every field that bind assigned, in the same order. The click listeners are not removed
	 * here; they stay on the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.tvName = null;
		target.tvState = null;
		target.tvPhone = null;
		target.tvTakecarIssue = null;
		target.tvCarplatno = null;
		target.llHascar = null;
		target.tvNo = null;
		target.tvDept = null;
		target.tvStarttime = null;
		target.tvReturntime = null;
		target.tvDuration = null;
		target.tvTogether = null;
		target.tvSeatcount = null;
		target.tvAddress = null;
		target.tvHasdriver = null;
		target.tv_membercount = null;
		target.tvReason = null;
		target.tvBottom0 = null;
		target.tvBottom1 = null;
		target.llBottom1 = null;
		target.llBottom = null;
		target.tvBotom2 = null;
		target.rvProcess = null;
		target.tvStarttimeReal = null;
		target.llRealStart = null;
		target.tvEndtimeReal = null;
		target.llRealEnd = null;
		target.tvDurationReal = null;
		target.llRealDuration = null;
	}
}
