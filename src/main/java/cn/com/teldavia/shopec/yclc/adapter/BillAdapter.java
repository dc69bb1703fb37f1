/*
 * Renders one bill per row. Each row shows the billing period as "from至end", the total with a "¥"
 * prefix, the bill number, the confirmation state and the generation time. Text fields that are
 * empty or null show "--", except the period, which is concatenated without that check.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.BillChildBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillChildBean> {
    private Context mContext;
    private List<BillChildBean> mData;

    public BillAdapter(List<BillChildBean> list, Context context) {
        super(R.layout.item_billmanager, list);
        this.mContext = context;
        this.mData = list;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, BillChildBean billChildBean) {
        baseViewHolder.setText(R.id.tv_name, billChildBean.billingPeriodFrom + "至" + billChildBean.billingPeriodEnd);
        baseViewHolder.setText(R.id.tv_money, TextUtils.isEmpty(billChildBean.totalReceivables) ? "--" : "¥" + billChildBean.totalReceivables);
        baseViewHolder.setText(R.id.tv_no, TextUtils.isEmpty(billChildBean.billNumber) ? "--" : billChildBean.billNumber);
        // Only a customerConfirmation of 1 shows "已确认"; every other value, including 0, shows
        // "未确认".
        baseViewHolder.setText(R.id.tv_isconfirm, 1 == billChildBean.customerConfirmation ? "已确认" : "未确认");
        baseViewHolder.setText(R.id.tv_no, TextUtils.isEmpty(billChildBean.billNumber) ? "--" : billChildBean.billNumber);
        baseViewHolder.setText(R.id.tv_time, TextUtils.isEmpty(billChildBean.billGenerationTime) ? "--" : billChildBean.billGenerationTime);
    }
}
