/*
 * Shows one car-use application with its details, its list of process nodes, and the bottom
 * actions the signed-in member may take. initView reads the stored member and the "data" extra,
 * then asks the presenter for the process nodes. onResume asks for the order again each time the
 * screen comes back. The presenter answers through getDataSuccess and getProcessData.
 * getDataSuccess stores the order in model, which every button needs. The buttons either open
 * another screen or, after a confirm dialog, call revokeOrder or pickCar. Each of those success
 * callbacks posts a "withdraw" event and returns to MainActivity.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.ApplyDetailProcessAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.MystartBean;
import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;
import cn.com.teldavia.shopec.yclc.presenter.ApplyDetailPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.ApplyDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyDetailActivity extends BaseActivity<ApplyDetailPresenter> implements ApplyDetailView {

    /**
     * The view fields are package-visible because ApplyDetailActivity$$ViewBinder assigns them
     * directly. Their names and types must match that binder.
     */
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_takecar_issue)
    TextView tvTakecarIssue;
    @Bind(R.id.tv_carplatno)
    TextView tvCarplatno;
    @Bind(R.id.ll_hascar)
    LinearLayout llHascar;
    @Bind(R.id.tv_no)
    TextView tvNo;
    @Bind(R.id.tv_dept)
    TextView tvDept;
    @Bind(R.id.tv_starttime)
    TextView tvStarttime;
    @Bind(R.id.tv_returntime)
    TextView tvReturntime;
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    @Bind(R.id.tv_together)
    TextView tvTogether;
    @Bind(R.id.tv_seatcount)
    TextView tvSeatcount;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_hasdriver)
    TextView tvHasdriver;
    @Bind(R.id.tv_membercount)
    TextView tv_membercount;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_bottom0)
    TextView tvBottom0;
    @Bind(R.id.tv_bottom1)
    TextView tvBottom1;
    @Bind(R.id.ll_bottom1)
    LinearLayout llBottom1;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_botom2)
    TextView tvBotom2;
    @Bind(R.id.rv_process)
    RecyclerView rvProcess;
    @Bind(R.id.tv_starttime_real)
    TextView tvStarttimeReal;
    @Bind(R.id.ll_real_start)
    LinearLayout llRealStart;
    @Bind(R.id.tv_endtime_real)
    TextView tvEndtimeReal;
    @Bind(R.id.ll_real_end)
    LinearLayout llRealEnd;
    @Bind(R.id.tv_duration_real)
    TextView tvDurationReal;
    @Bind(R.id.ll_real_duration)
    LinearLayout llRealDuration;

    /**
     * authData is set only when a member object was loaded. While it is null, getDataSuccess fills
     * in the details but never touches the bottom buttons.
     */
    private MemberBean.AuthorityDto authData;
    private MemberBean memberBean;
    /**
     * mystartBean comes from the launching Intent and is used only for its id. model holds the
     * full order returned by the presenter.
     */
    private MystartBean mystartBean;
    /**
     * model stays null until the first non-null getDataSuccess. Until then OnClick ignores every
     * tap.
     */
    private MystartBean model;
    /**
     * The adapter is built on this same list object, so updates must clear and refill it in place
     * rather than assign a new list.
     */
    private List<ProcessNodeBean> processDataList = new ArrayList<>();
    private ApplyDetailProcessAdapter processAdapter;

    @Override
    protected ApplyDetailPresenter createPresenter() {
        return new ApplyDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applydetail;
    }

    /**
     * copyView comes from the launching Intent. It is passed on to getData, and onBackPressed
     * checks it for "1".
     */
    private String copyView;

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("申请详情");

        memberBean = SPUtil.getObject("member", MemberBean.class);
        mystartBean = (MystartBean) getIntent().getSerializableExtra("data");
        copyView = getIntent().getStringExtra("copyView");

        // The member may be null, and every use of memberBean later is guarded directly or through
        // authData.
        if (memberBean != null)
            authData = memberBean.authData;

        processAdapter = new ApplyDetailProcessAdapter(processDataList, this);
        rvProcess.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // This decoration overrides nothing, so it adds no offsets and draws nothing.
        rvProcess.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        rvProcess.setAdapter(processAdapter);


        // The process nodes are requested once per creation. The customer id falls back to an
        // empty string when no member was loaded.
        basePresenter.getProcessData(mystartBean.id, memberBean != null ? memberBean.customerId : "");
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mystartBean != null) {
            basePresenter.getData(mystartBean.id, copyView);
        }
    }


    @OnClick({R.id.tv_botom2, R.id.tv_bottom0, R.id.tv_bottom1})
    public void OnClick(View v) {
        if (model == null)
            return;
        switch (v.getId()) {
            case R.id.tv_botom2:
                // The action is chosen by the button's current text, which getDataSuccess set from
                // the status. For example, status 2 with approve rights shows "同意", which opens
                // RejectActivity with agree=true. Changing any label in getDataSuccess means
                // changing the matching string here too.
                String label = tvBotom2.getText().toString().trim();
                if ("同意".equals(label)) {
                    Intent intent = new Intent(this, RejectActivity.class);
                    intent.putExtra("agree", true);
                    intent.putExtra("data", model);
                    startActivity(intent);
                } else if ("车辆指派".equals(label)) {
                    Intent intent = new Intent(this, AssignCarActivity.class);
                    intent.putExtra("data", model);
                    startActivity(intent);
                } else if ("取车".equals(label)) {
                    DialogUtil.showCommonDialog("提示", "确定取车吗？", new DialogUtil.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            // The pick request runs only after the dialog is confirmed. Its result
                            // arrives in pickSuccess.
                            basePresenter.pickCar(memberBean.id, model.id, model.personOrderId);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if ("用车结束".equals(label)) {
                    // StopUseCarActivity receives only the two ids, not the whole model.
                    Intent intent = new Intent(this, StopUseCarActivity.class);
                    intent.putExtra("id", model.id);
                    intent.putExtra("personOrderId", model.personOrderId);
                    startActivity(intent);
                } else if ("再次提交".equals(label)) {
                }
                break;
            case R.id.tv_bottom0:
                // tv_bottom0 is only ever labelled as revoke, so it needs no label check. The
                // revoke request runs only on confirm and reports back through revokerSuccess.
                DialogUtil.showCommonDialog("提示", "您确定撤回该申请吗？撤销后申请将失败。", new DialogUtil.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        basePresenter.revokeOrder(memberBean.id, model.id, model.personOrderId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_bottom1:
                // Reject goes to the same RejectActivity as agree, telling the two apart by
                // agree=false.
                Intent intent = new Intent(this, RejectActivity.class);
                intent.putExtra("agree", false);
                intent.putExtra("data", model);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getDataSuccess(MystartBean data) {
        // A null result changes nothing: the old texts and the old model stay in place.
        if (data != null) {
            model = data;
            tvName.setText(!TextUtils.isEmpty(data.applyName) ? data.applyName : "--");
            // Maps orderStatus 1 to 8 to their labels: pending assignment, pending approval,
            // pending pickup, in use, ended, rejected, revoked and assignment refused. Any other
            // code shows an empty label.
            tvState.setText(1 == data.orderStatus ? "待指派" : 2 == data.orderStatus ? "待审批" : 3 == data.orderStatus ? "待取车" : 4 == data.orderStatus ? "用车中" : 5 == data.orderStatus ? "用车结束" : 6 == data.orderStatus ? "已拒绝" : 7 == data.orderStatus ? "已撤销" : 8 == data.orderStatus ? "拒绝指派" : "");
            // The actual-time rows show for statuses 1 and 3 to 8. They are hidden for 2 and for
            // any unlisted code.
            if (1 == data.orderStatus || 3 == data.orderStatus || 4 == data.orderStatus || 5 == data.orderStatus || 6 == data.orderStatus || 7 == data.orderStatus || 8 == data.orderStatus) {
                llRealStart.setVisibility(View.VISIBLE);
                llRealEnd.setVisibility(View.VISIBLE);
                llRealDuration.setVisibility(View.VISIBLE);
            } else {
                llRealStart.setVisibility(View.GONE);
                llRealEnd.setVisibility(View.GONE);
                llRealDuration.setVisibility(View.GONE);
            }
            tvPhone.setText(!TextUtils.isEmpty(data.applyPhone) ? data.applyPhone : "--");
            // The car block and its message appear only for statuses 3, 4 and 5. For any other
            // status the message text is empty.
            llHascar.setVisibility(3 == data.orderStatus || 4 == data.orderStatus || 5 == data.orderStatus ? View.VISIBLE : View.GONE);
            tvTakecarIssue.setText(3 == data.orderStatus ? "车辆已申请成功，请及时在车库取车" : 4 == data.orderStatus ? "车辆正在使用中" : 5 == data.orderStatus ? "用车已结束" : "");
            tvCarplatno.setText(!TextUtils.isEmpty(data.carPlate) ? data.carPlate : "--");
            tvNo.setText(!TextUtils.isEmpty(data.approvalNo) ? data.approvalNo : "--");
            tvDept.setText(!TextUtils.isEmpty(data.orgName) ? data.orgName : "--");
            tvStarttime.setText(!TextUtils.isEmpty(data.depatchCarTime) ? data.depatchCarTime : "--");
            tvReturntime.setText(!TextUtils.isEmpty(data.returnCarTime) ? data.returnCarTime : "--");
            tvDuration.setText(!TextUtils.isEmpty(data.estimateTime) ? data.estimateTime + "" : "--");
            tvStarttimeReal.setText(!TextUtils.isEmpty(data.actualPickTime) ? data.actualPickTime + "" : "--");
            tvEndtimeReal.setText(!TextUtils.isEmpty(data.actualReturnTime) ? data.actualReturnTime + "" : "--");
            tvDurationReal.setText(!TextUtils.isEmpty(data.actualTime) ? data.actualTime + "" : "--");
            // The rider count is not checked and always gets the suffix, so 3 shows as "3人".
            tv_membercount.setText(data.rideUserCount + "人");
            tvTogether.setText(!TextUtils.isEmpty(data.colleagueUser) ? data.colleagueUser : "--");
            tvSeatcount.setText(!TextUtils.isEmpty(data.modelName) ? data.modelName : "--");
            tvAddress.setText(!TextUtils.isEmpty(data.rideAddress) ? data.rideAddress : "--");
            // isDriver 1 shows yes, 0 shows no, and any other value shows "--".
            tvHasdriver.setText(data.isDriver == 1 ? "是" : data.isDriver == 0 ? "否" : "--");
            tvReason.setText(!TextUtils.isEmpty(data.useReason) ? data.useReason : "--");

            //底部按钮显示逻辑
            if (authData == null) {
                return;
            }
            // All four bottom views are hidden first so each refresh starts from none. Otherwise a
            // button shown for an earlier status would stay visible after the status changes.
            llBottom.setVisibility(View.GONE);
            tvBottom0.setVisibility(View.GONE);
            llBottom1.setVisibility(View.GONE);
            tvBotom2.setVisibility(View.GONE);
            switch (data.orderStatus) {
                case 1://待指派

                    // Revoke needs the task_cancel right and the member must be the applicant.
                    // memberBean is non-null here because authData is only set from it.
                    if (!TextUtils.isEmpty(authData.task_cancel) && memberBean.id.equals(data.applyId)) {
                        llBottom.setVisibility(View.VISIBLE);
                        tvBottom0.setText("撤销");
                        tvBottom0.setVisibility(View.VISIBLE);
                    }

                    // Assignment checks only the right, not the member's identity. An applicant
                    // holding both rights sees revoke, reject and "车辆指派" together.
                    if (!TextUtils.isEmpty(authData.task_assign)) {
                        llBottom.setVisibility(View.VISIBLE);
                        llBottom1.setVisibility(View.VISIBLE);
                        tvBottom1.setText("拒绝");
                        llBottom.setVisibility(View.VISIBLE);
                        tvBotom2.setVisibility(View.VISIBLE);
                        tvBotom2.setText("车辆指派");
                    }
                    break;
                case 2://待审批

                    if (!TextUtils.isEmpty(authData.task_cancel) && memberBean.id.equals(data.applyId)) {
                        llBottom.setVisibility(View.VISIBLE);
                        tvBottom0.setText("撤销");
                        tvBottom0.setVisibility(View.VISIBLE);
                    }

                    // Approval also requires the member to be the order's approver, so holding the
                    // right alone is not enough.
                    if (!TextUtils.isEmpty(authData.task_approve) && memberBean.id.equals(data.approvalId)) {
                        llBottom.setVisibility(View.VISIBLE);
                        llBottom1.setVisibility(View.VISIBLE);
                        tvBottom1.setText("拒绝");
                        llBottom.setVisibility(View.VISIBLE);
                        tvBotom2.setVisibility(View.VISIBLE);
                        tvBotom2.setText("同意");
                    }
                    break;
                case 3://待取车

                    if (!TextUtils.isEmpty(authData.task_cancel) && memberBean.id.equals(data.applyId)) {
                        llBottom.setVisibility(View.VISIBLE);
                        tvBottom0.setText("撤销");
                        tvBottom0.setVisibility(View.VISIBLE);
                    }

                    // Pickup needs only the task_pick right. It can appear next to revoke for the
                    // applicant.
                    if (!TextUtils.isEmpty(authData.task_pick)) {
                        llBottom.setVisibility(View.VISIBLE);
                        tvBotom2.setVisibility(View.VISIBLE);
                        tvBotom2.setText("取车");
                    }
                    break;
                case 4://用车中

                    // In status 4 only the end-of-use action can appear; revoke is no longer
                    // offered.
                    if (!TextUtils.isEmpty(authData.task_useEnd)) {
                        llBottom.setVisibility(View.VISIBLE);
                        tvBotom2.setVisibility(View.VISIBLE);
                        tvBotom2.setText("用车结束");
                    }
                    break;
                // Statuses 5 to 8 show no actions, and unknown codes match no case, so all bottom
                // views stay hidden.
                case 5://用车结束

                    break;
                case 6://已拒绝
                    break;
                case 7://已撤销
                    break;
                case 8://拒绝指派

                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, before super finishes the screen and hands the
        // result on.
        setResult(RESULT_OK);
        super.onBackPressed();
        // A "withdraw" event is posted only when the page was opened with copyView "1".
        if ("1".equals(copyView)) {
            EventBus.getDefault().post(new MessageEvent("withdraw"));
        }
        finish();
    }

    @Override
    public void revokerSuccess(Object result) {
        // Posts the same "withdraw" event that a back press sends when copyView is "1". It then
        // opens MainActivity and closes this screen, so the revoked order is not shown again here.
        EventBus.getDefault().post(new MessageEvent("withdraw"));
        showToast("撤销成功");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void pickSuccess(Object result) {
        // Pickup success takes the same route as revoke: the event, a toast, MainActivity, then
        // finish.
        EventBus.getDefault().post(new MessageEvent("withdraw"));
        showToast("取车成功");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void getProcessData(List<ProcessNodeBean> data) {
        // A null or empty result keeps the nodes already shown. Otherwise the shared list is
        // refilled in place and the adapter is told to redraw everything.
        if (data != null && !data.isEmpty()) {
            processDataList.clear();
            processDataList.addAll(data);
            processAdapter.notifyDataSetChanged();
        }
    }
}
