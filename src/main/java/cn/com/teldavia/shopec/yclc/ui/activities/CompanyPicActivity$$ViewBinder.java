/*
 * Binds the ImageView with id iv_pic into CompanyPicActivity.ivPic as a required view, and unbind
 * nulls that field.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;

public class CompanyPicActivity$$ViewBinder<T extends cn.com.teldavia.shopec.yclc.ui.activities.CompanyPicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
    }

    @Override
    public void unbind(T target) {
        target.ivPic = null;
    }
}
