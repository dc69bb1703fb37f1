/*
 * Shows the details of one invoice application. initView reads four string extras from the
 * starting intent, sets up the receivables list and passes the extras to the presenter's getData.
 * The presenter answers through getDataSuccess, which fills the header text views from invoiceRise
 * and the list from listInvoiceRecord. Empty values are shown as "--".
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.InvoiceDetailAdapter;
import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceDListBean;
import cn.com.teldavia.shopec.yclc.module.InvoiceDetailBean;
import cn.com.teldavia.shopec.yclc.presenter.InvoiceDetailPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.view.InvoiceDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：发票申请详情
 */
public class InvoiceDetailActivity extends BaseActivity<InvoiceDetailPresenter> implements InvoiceDetailView {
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
    @Bind(R.id.tv_applytime)
    TextView tvApplytime;
    @Bind(R.id.tv_contract)
    TextView tvContract;
    @Bind(R.id.rv_content)
    RecyclerView recyclerview;

    private String applyId;
    private String customerId;
    private String billNo;
    private String contractNo;
    private InvoiceDetailAdapter adapter;
    /**
     * The adapter is built over this list, so getDataSuccess edits it in place with clear and
     * addAll.
     */
    private List<ApplyInvoiceDListBean.ListReceivables> dataList = new ArrayList<>();

    @Override
    protected InvoiceDetailPresenter createPresenter() {
        return new InvoiceDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoicedetail;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra comes back as null and is passed to the presenter as null.
        applyId = getIntent().getStringExtra("applyId");
        customerId = getIntent().getStringExtra("customerId");
        billNo = getIntent().getStringExtra("billNo");
        contractNo = getIntent().getStringExtra("contractNo");
        setPageTitle("开票申请");

        adapter = new InvoiceDetailAdapter(dataList, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        recyclerview.setAdapter(adapter);

        basePresenter.getData(applyId, customerId, billNo, contractNo);
    }

    @Override
    public void getDataSuccess(InvoiceDetailBean invoiceDetailBean) {
        // If the bean or its invoiceRise is null, the header views keep their layout text.
        if (invoiceDetailBean != null && invoiceDetailBean.invoiceRise != null) {
            InvoiceDetailBean.InvoiceRise invoiceRise = invoiceDetailBean.invoiceRise;
            // Any invoiceType other than 1, 2 or 3, for example 0, shows "--".
            tvType.setText(1 == invoiceRise.invoiceType ? "增值税专用发票" : (2 == invoiceRise.invoiceType ? "增值税普通发票" : (3 == invoiceRise.invoiceType ? "电子发票" : "--")));//发票类型（1：增值税专用发票，2：增值税普通发票，3：电子发票）
            tvName.setText(!TextUtils.isEmpty(invoiceRise.invoiceRiseName) ? invoiceRise.invoiceRiseName : "--");
            tvNumber.setText(!TextUtils.isEmpty(invoiceRise.taxpayerIdentificationNumber) ? invoiceRise.taxpayerIdentificationNumber : "--");
            tvBankname.setText(!TextUtils.isEmpty(invoiceRise.openingBank) ? invoiceRise.openingBank : "--");
            tvBankaccount.setText(!TextUtils.isEmpty(invoiceRise.account) ? invoiceRise.account : "--");
            tvAddress.setText(!TextUtils.isEmpty(invoiceRise.address) ? invoiceRise.address : "--");
            tvPhone.setText(!TextUtils.isEmpty(invoiceRise.contactTel) ? invoiceRise.contactTel : "--");
            // The amount is shown as text with the yuan sign in front, so "120.50" becomes
            // "¥120.50"; an empty amount shows "--" with no sign.
            tvMoney.setText(!TextUtils.isEmpty(invoiceRise.applyInvoiceAmount) ? "¥" + invoiceRise.applyInvoiceAmount : "--");
            tvApplytime.setText(!TextUtils.isEmpty(invoiceRise.applyTime) ? invoiceRise.applyTime : "--");
        }

        // The list is rebuilt from scratch on every callback.
        dataList.clear();
        if (invoiceDetailBean != null && invoiceDetailBean.listInvoiceRecord != null && !invoiceDetailBean.listInvoiceRecord.isEmpty()) {
            List<ApplyInvoiceDListBean.ListReceivables> listReceivables = invoiceDetailBean.listInvoiceRecord;
            // The contract number shown comes from the first record, not from the contractNo
            // extra; with no records, tvContract keeps its layout text.
            tvContract.setText(!TextUtils.isEmpty(listReceivables.get(0).contractNo) ? listReceivables.get(0).contractNo : "--");
            dataList.addAll(invoiceDetailBean.listInvoiceRecord);
            adapter.notifyDataSetChanged();
        }
    }
}
