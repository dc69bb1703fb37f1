package cn.com.teldavia.shopec.yclc.ui.activities;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.presenter.FeedbackPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.view.FeedbackView;

/**
 * Feedback page opened from About; its presenter makes no requests, so the page only shows text.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackView {

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("意见反馈");
    }
}
