/*
 * Shows one monthly bill. initView reads the customer id, bill number and bill id from the
 * launching intent, attaches an adapter over a shared row list, and asks the presenter for data.
 * The presenter answers through getDataSuccess, which fills the period and total, shows the bottom
 * bar only for unconfirmed bills, and refills the list. Confirming goes through a dialog to the
 * presenter's commit; commitSuccess posts an event and closes the screen.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.BillDetailAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.BillDetailBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.BillDetailPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.BillDetailView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillDetailActivity extends BaseActivity<BillDetailPresenter> implements BillDetailView, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @Bind(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    private MemberBean memberBean;
    private String customerId;
    private String billNumber;
    private String monthlyBillsId;
    private BillDetailAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place; assigning
     * a new list would leave the adapter showing the old rows.
     */
    private List<BillDetailBean.MonthlyBillsDetailsList> datalist = new ArrayList<>();
    private BillDetailBean model;

    @Override
    protected BillDetailPresenter createPresenter() {
        return new BillDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billdetail;
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("账单详情");
        customerId = getIntent().getStringExtra("customerId");
        billNumber = getIntent().getStringExtra("billNumber");
        monthlyBillsId = getIntent().getStringExtra("monthlyBillsId");
        // May be null when nothing is stored under "member"; OnClick then ignores the commit tap.
        memberBean = SPUtil.getObject("member", MemberBean.class);
        adapter = new BillDetailAdapter(datalist, mContext);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(this);
        rvContent.setAdapter(adapter);
        // Comes last because getDataSuccess notifies the adapter, which must already exist by
        // then.
        basePresenter.getData(customerId, billNumber, monthlyBillsId);
    }

    @OnClick({R.id.tv_commit})
    public void OnClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            // Without a stored member there is no id to commit with, so the tap does nothing.
            if (memberBean == null) {
                return;
            }
            DialogUtil.showCommonDialog("提示", "确认订单吗？", new DialogUtil.OnCommonListener() {
                @Override
                public void onConfirm() {
                    // Runs only after the user confirms the dialog; cancelling does nothing.
                    basePresenter.commit(monthlyBillsId, memberBean.id);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void getDataSuccess(BillDetailBean billDetailBean) {
        if (billDetailBean == null) {
            return;
        }
        model = billDetailBean;
        // A customerConfirmation of 0 keeps the bottom bar visible; any other value, such as 1,
        // hides it.
        if (model.tMonthlyBills.customerConfirmation==0){
            rl_bottom.setVisibility(View.VISIBLE);
        }else{
            rl_bottom.setVisibility(View.GONE);
        }
        tvTime.setText("账单周期:"+model.tMonthlyBills.billingPeriodFrom+"—"+model.tMonthlyBills.billingPeriodEnd);
        // A null or empty total shows "--" after the currency sign instead of the amount.
        tvMoney.setText("总应收金额（含税）:¥"+(!TextUtils.isEmpty(model.tMonthlyBills.totalReceivables)?model.tMonthlyBills.totalReceivables:"--"));
        datalist.clear();
        // A null detail list leaves the rows empty after the clear above.
        if (model.monthlyBillsDetailsList != null) {
            datalist.addAll(model.monthlyBillsDetailsList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void commitSuccess(Object res) {
        showToast("提交成功");
        // BillManagerActivity listens for this exact text and reloads its bill list before this
        // screen closes.
        EventBus.getDefault().post(new MessageEvent("billconfirm"));
        finish();
    }

    @Override
    public void onItemClick(View view, int i) {
        // Flips the tapped row's hidden flag and redraws the whole list; the adapter decides what
        // hidden shows.
        datalist.get(i).hidden = !datalist.get(i).hidden;
        adapter.notifyDataSetChanged();
    }
}
