/*
 * Shows an invoice application for a set of receivables passed in the intent, fills it from the
 * presenter's detail response and submits it. initView reads the intent data and the stored
 * member, seeds commitBean with the user, amount, contract and bill numbers, and then requests the
 * details. getDataSuccess shows the invoice header, copies header values into commitBean and
 * refills the receivables list. Commit works only once the intent data, the detail model and the
 * member are all present, and it sends after a confirmation dialog. commitSuccess posts a
 * MessageEvent, returns RESULT_OK and closes the screen.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.InvoiceDetailAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceCommitBean;
import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceDListBean;
import cn.com.teldavia.shopec.yclc.module.InvoiceDetailBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.ApplyInvoiceDetailPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.ApplyInvoiceDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyInvoiceDetailActivity extends BaseActivity<ApplyInvoiceDetailPresenter> implements ApplyInvoiceDetailView {

    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_bankname)
    TextView tvBankname;
    @Bind(R.id.tv_bankaccount)
    TextView tvBankaccount;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_contract)
    TextView tvContract;
    @Bind(R.id.rv_content)
    RecyclerView recyclerview;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<ApplyInvoiceDListBean.ListReceivables> dataList = new ArrayList<>();
    private InvoiceDetailAdapter adapter;

    private MemberBean memberBean;
    private ApplyInvoiceDListBean intentData;
    /**
     * Built in two steps: initView sets the user and billing fields, and getDataSuccess later adds
     * the invoice header fields.
     */
    private ApplyInvoiceCommitBean commitBean;
    /**
     * Stays null until a response that carries invoiceRise arrives, and OnClick refuses to commit
     * while it is null.
     */
    private InvoiceDetailBean model;

    @Override
    protected ApplyInvoiceDetailPresenter createPresenter() {
        return new ApplyInvoiceDetailPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("开票申请");
        commitBean = new ApplyInvoiceCommitBean();
        // May be null. The user id and name in commitBean then fall back to empty strings.
        memberBean = SPUtil.getObject("member", MemberBean.class);
        intentData = (ApplyInvoiceDListBean) getIntent().getSerializableExtra("data");
        adapter = new InvoiceDetailAdapter(dataList, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        recyclerview.setAdapter(adapter);
        // Without intent data no request is made, so model stays null and commit shows the error
        // toast.
        if (intentData != null) {
            // The currency sign is concatenated with the string form of the amount. The same
            // amount goes into commitBean below.
            tvMoney.setText("¥" + intentData.hasCheckAllAmount);
            tvContract.setText(!TextUtils.isEmpty(intentData.contractNo) ? intentData.contractNo : "--");

            commitBean.userId = memberBean != null ? memberBean.id : "";
            commitBean.customerId = intentData.customerId;
            commitBean.applyInvoiceAmount = intentData.hasCheckAllAmount;
            commitBean.contractNo = intentData.contractNo;
            commitBean.billNo = intentData.billNos;
            commitBean.userName = memberBean != null ? memberBean.name : "";

            // The response comes back through getDataSuccess, which completes commitBean.
            basePresenter.getData(intentData.contractNo, intentData.customerId, intentData.billNos);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_commit:
                // All three objects must exist. memberBean is included even though commitBean
                // already has empty-string fallbacks for it.
                if (intentData == null || model == null || memberBean == null) {
                    showToast("数据异常");
                    return;
                }
                // The request goes out only from onConfirm. Cancelling the dialog leaves the
                // screen as it is.
                DialogUtil.showCommonDialog("提示", "确定提交吗?", new DialogUtil.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        basePresenter.commit(commitBean);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyinvoicedetail;
    }

    @Override
    public void getDataSuccess(InvoiceDetailBean model) {
        // A response without invoiceRise skips this block and leaves model null, so commit stays
        // blocked even if the list below fills.
        if (model != null && model.invoiceRise != null) {
            this.model = model;
            InvoiceDetailBean.InvoiceRise invoiceRise = model.invoiceRise;
            // Codes 1, 2 and 3 each map to one invoice-type label and any other value shows "--".
            // For example, invoiceType 3 shows the third label.
            tvType.setText(1 == invoiceRise.invoiceType ? "增值税专用发票" : 2 == invoiceRise.invoiceType ? "增值税普通发票" : 3 == invoiceRise.invoiceType ? "电子发票" : "--");
            tvName.setText(!TextUtils.isEmpty(invoiceRise.invoiceRiseName) ? invoiceRise.invoiceRiseName : "--");
            tvNumber.setText(!TextUtils.isEmpty(invoiceRise.taxpayerIdentificationNumber) ? invoiceRise.taxpayerIdentificationNumber : "--");
            tvBankname.setText(!TextUtils.isEmpty(invoiceRise.openingBank) ? invoiceRise.openingBank : "--");
            tvBankaccount.setText(!TextUtils.isEmpty(invoiceRise.account) ? invoiceRise.account : "--");
            tvAddress.setText(!TextUtils.isEmpty(invoiceRise.address) ? invoiceRise.address : "--");
            tvPhone.setText(!TextUtils.isEmpty(invoiceRise.contactTel) ? invoiceRise.contactTel : "--");

            // These header values are sent with the application, together with the fields set in
            // initView.
            commitBean.invoiceRiseName = invoiceRise.invoiceRiseName;
            commitBean.taxpayerIdentificationNumber = invoiceRise.taxpayerIdentificationNumber;
            commitBean.invoiceType = invoiceRise.invoiceType;
        }
        // The list is cleared before any check, so a response without records leaves it empty.
        dataList.clear();
        if (model != null && model.listInvoiceRecord != null && !model.listInvoiceRecord.isEmpty()) {
            List<ApplyInvoiceDListBean.ListReceivables> list = model.listInvoiceRecord;
            // Only the display changes. commitBean keeps the contract number taken from the
            // intent.
            tvContract.setText(!TextUtils.isEmpty(list.get(0).contractNo) ? list.get(0).contractNo : "--");
            dataList.addAll(model.listInvoiceRecord);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void commitSuccess(Object result) {
        showToast("提交成功");
        // Posts the commitInvoice event so that subscribers elsewhere can react to the new
        // application before this screen closes.
        EventBus.getDefault().post(new MessageEvent("commitInvoice"));
        setResult(RESULT_OK);
        finish();
    }
}
