/*
 * Wires the login layout into LoginActivity's fields. bind looks up each view by resource id
 * inside source, casts it to the field's type and stores it on target. For eleven clickable views
 * it also installs a debouncing click listener that forwards the view to target.OnClick. unbind
 * clears the same twenty-two fields. Every lookup is required, so bind can only succeed once the
 * layout holding all these ids has been inflated.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.teldavia.shopec.yclc.R;

/**
 * The bound T lets this binder serve LoginActivity or a subclass, and typing target as T lets it
 * assign LoginActivity's package-private fields directly from the same package.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error that quotes the description string when an id is
     * missing from source, so a layout lacking any id stops binding at that view; the quoted text
     * is used only for such messages. castView casts the found view to the field's declared type,
     * for example iv_close to ImageView, and reports a mismatch the same way.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each view that gets a listener; each listener captures target rather
        // than view, so reassigning view later does not change earlier listeners.
        View view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // DebouncingOnClickListener ignores a click that follows another too quickly, then calls
        // doClick; every clickable view here goes to the same OnClick, which picks the action from
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // Views without a listener are found and cast in one expression, since the intermediate
        // view is not needed afterwards.
        target.etAccount = finder.castView(finder.findRequiredView(source, R.id.et_account, "field 'etAccount'"), R.id.et_account, "field 'etAccount'");
        target.etAccount2 = finder.castView(finder.findRequiredView(source, R.id.et_account2, "field 'etAccount2'"), R.id.et_account2, "field 'etAccount2'");

        target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'OnClick'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnClick'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_psdtype, "field 'tvPsdtype' and method 'OnClick'");
        target.tvPsdtype = finder.castView(view, R.id.tv_psdtype, "field 'tvPsdtype'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.ivPsdtype = finder.castView(finder.findRequiredView(source, R.id.iv_psdtype, "field 'ivPsdtype'"), R.id.iv_psdtype, "field 'ivPsdtype'");

        view = finder.findRequiredView(source, R.id.tv_codetype, "field 'tvCodetype' and method 'OnClick'");
        target.tvCodetype = finder.castView(view, R.id.tv_codetype, "field 'tvCodetype'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.ivCpdetype = finder.castView(finder.findRequiredView(source, R.id.iv_cpdetype, "field 'ivCpdetype'"), R.id.iv_cpdetype, "field 'ivCpdetype'");

        view = finder.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'OnClick'");
        target.ivClean = finder.castView(view, R.id.iv_clean, "field 'ivClean'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_clean2, "field 'ivClean2' and method 'OnClick'");
        target.ivClean2 = finder.castView(view, R.id.iv_clean2, "field 'ivClean2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.etPsd = finder.castView(finder.findRequiredView(source, R.id.et_psd, "field 'etPsd'"), R.id.et_psd, "field 'etPsd'");
        view = finder.findRequiredView(source, R.id.iv_visible, "field 'ivVisible' and method 'OnClick'");
        target.ivVisible = finder.castView(view, R.id.iv_visible, "field 'ivVisible'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.llPsd = finder.castView(finder.findRequiredView(source, R.id.ll_psd, "field 'llPsd'"), R.id.ll_psd, "field 'llPsd'");
        // llPsd and llCode are the password and code input rows that setpagestate shows one at a
        // time.
        target.llCode = finder.castView(finder.findRequiredView(source, R.id.ll_code, "field 'llCode'"), R.id.ll_code, "field 'llCode'");

        view = finder.findRequiredView(source, R.id.tv_userule, "field 'tvUserule' and method 'OnClick'");
        target.tvUserule = finder.castView(view, R.id.tv_userule, "field 'tvUserule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_use_private, "field 'tvUsePrivate' and method 'OnClick'");
        target.tvUsePrivate = finder.castView(view, R.id.tv_use_private, "field 'tvUsePrivate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'OnClick'");
        target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // ll_account and ll_account2 are the account rows setpagestate swaps between per mode, and
        // cb is the checkbox the login tap requires to be checked.
        target.ll_account =  finder.castView(finder.findRequiredView(source, R.id.ll_account, "field 'll_account'"), R.id.ll_account, "field 'll_account'");
        target.ll_account2 =  finder.castView(finder.findRequiredView(source, R.id.ll_account2, "field 'll_account2'"), R.id.ll_account2, "field 'll_account2'");

        target.cb =  finder.castView(finder.findRequiredView(source, R.id.cb, "field 'cb'"), R.id.cb, "field 'cb'");
    }

    /**
     * Nulls each of the twenty-two fields bind set, so target stops referring to the views; a
     * field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.ivClose = null;
        target.etAccount = null;
        target.etAccount2 = null;
        target.etCode = null;
        target.tvSend = null;
        target.tvLogin = null;
        target.tvPsdtype = null;
        target.ivPsdtype = null;
        target.tvCodetype = null;
        target.ivCpdetype = null;
        target.ivClean = null;
        target.ivClean2 = null;
        target.etPsd = null;
        target.ivVisible = null;
        target.llPsd = null;
        target.llCode = null;
        target.tvUserule = null;
        target.tvUsePrivate = null;
        target.tvForget = null;
        target.ll_account = null;
        target.ll_account2= null;
        target.cb= null;
    }
}
