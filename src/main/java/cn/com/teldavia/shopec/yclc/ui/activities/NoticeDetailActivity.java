/*
 * Shows one notice passed in the "data" extra, filling the title, content and time directly from
 * that bean. It also sends the notice id to NoticeDetailPresenter. Pressing back posts a "notice"
 * MessageEvent after the normal back handling.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.widget.TextView;

import butterknife.Bind;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.NoticeBean;
import cn.com.teldavia.shopec.yclc.presenter.NoticeDetailPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.view.NoticeDetailView;

import org.greenrobot.eventbus.EventBus;

public class NoticeDetailActivity extends BaseActivity<NoticeDetailPresenter> implements NoticeDetailView{
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    private NoticeBean data;

    @Override
    protected NoticeDetailPresenter createPresenter() {
        return new NoticeDetailPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted on every back press, whether or not the notice loaded.
        EventBus.getDefault().post(new MessageEvent("notice"));
    }

    @Override
    protected void initView() {
        super.initView();
        data = (NoticeBean) getIntent().getSerializableExtra("data");
        // Without the extra, the screen stays empty and no request is made.
        if(data!=null){
            // The text fields below are filled from the passed bean without waiting for this
            // request.
            basePresenter.getData(data.noticeId);
            setPageTitle(data.noticeTitle);
            tvContent.setText(data.noticeContent);
            tvTime.setText(data.publishTime);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noticedetail;
    }
}
