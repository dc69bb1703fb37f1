/*
 * Confirms approval or rejection of one MystartBean request. The "agree" extra picks the title,
 * button text and hint, pre-fills the remark when approving, and decides the result code sent. The
 * commit tap checks the data, asks for confirmation in a dialog, then passes the request's ids,
 * the trimmed remark and the member id to RejectPresenter. On success the activity posts
 * "withdraw", returns RESULT_OK and finishes.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.MystartBean;
import cn.com.teldavia.shopec.yclc.presenter.RejectPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.RejectView;

import org.greenrobot.eventbus.EventBus;

public class RejectActivity extends BaseActivity<RejectPresenter> implements RejectView {
    @Bind(R.id.et_carRemark)
    EditText etCarRemark;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private MemberBean memberBean;
    /**
     * Defaults to false, so a missing extra opens the rejection form.
     */
    private boolean agree;
    private MystartBean data;
    @Override
    protected RejectPresenter createPresenter() {
        return new RejectPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        memberBean = SPUtil.getObject("member", MemberBean.class);
        agree = getIntent().getBooleanExtra("agree", false);
        data = (MystartBean) getIntent().getSerializableExtra("data");
        setPageTitle(agree ? "确认通过" : "确认拒绝");
        tvCommit.setText(agree ? "确认通过" : "确认拒绝");
        etCarRemark.setHint(agree ? "请您输入通过的理由..." : "请您输入拒绝的理由...");
        // Approving pre-fills "同意用车"; rejecting starts empty.
        etCarRemark.setText(agree ? "同意用车" : "");
        if (agree) {
            // Places the cursor after the pre-filled text, at position 4 for "同意用车", so typing
            // appends to it.
            etCarRemark.setSelection(etCarRemark.getText().toString().trim().length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reject;
    }

    @OnClick({
            R.id.tv_commit
    })
    public void OnClick(View view) {
        // Checked before the dialog opens, so nothing is sent without both the request and a
        // stored member.
        if (data == null || memberBean == null) {
            showToast("数据异常");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_commit:
                DialogUtil.showCommonDialog("提示", agree ? "确定审批通过吗？" : "拒绝后流程将结束，确认拒绝吗？", new DialogUtil.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        // Sends 1 when approving and 2 when rejecting. The remark is trimmed and
                        // is sent even if empty.
                        basePresenter.getData(data.id, agree ? 1 : 2, etCarRemark.getText().toString().trim(), data.approveId, data.instanceId, memberBean.id, data.orderStatus,data.personOrderId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public void allowSuccess(Object body) {
        // MyStartActivity reloads its list when it receives "withdraw".
        EventBus.getDefault().post(new MessageEvent("withdraw"));
        showToast("提交成功");
        setResult(RESULT_OK);
        finish();
    }


}
