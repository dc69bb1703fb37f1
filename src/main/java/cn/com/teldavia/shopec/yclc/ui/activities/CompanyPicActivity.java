/*
 * Shows a single company certificate image. initView sets the title and asks the presenter for
 * data. The presenter answers through getDataSuccess with an image address, and Glide loads that
 * address into ivPic.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.presenter.CompanyPicPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.view.CompanyPicView;

import com.bumptech.glide.Glide;

/**
 * 类描述：公务企业证照
 */
public class CompanyPicActivity extends BaseActivity<CompanyPicPresenter> implements CompanyPicView {
    @Bind(R.id.iv_pic)
    ImageView ivPic;

    @Override
    protected CompanyPicPresenter createPresenter() {
        return new CompanyPicPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_companypic;
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("示例出行公务企业证照");
        basePresenter.getData();
    }

    @Override
    public void getDataSuccess(String imageSrc) {
        // A null or empty address leaves the image view as it is in the layout.
        if (!TextUtils.isEmpty(imageSrc)) {
            Glide.with(this).load(imageSrc).into(ivPic);
        }
    }
}
