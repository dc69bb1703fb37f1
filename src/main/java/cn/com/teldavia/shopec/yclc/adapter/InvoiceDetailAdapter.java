/*
 * Binds one receivable line in an invoice detail: plate number, amount not yet invoiced, fee
 * period and remark. Empty text fields show "--".
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceDListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvoiceDetailAdapter extends BaseQuickAdapter<ApplyInvoiceDListBean.ListReceivables> {
    private Context mContext;
    private List<ApplyInvoiceDListBean.ListReceivables> mData;


    //构造器带参数，用于初始化数据。
    public InvoiceDetailAdapter(List<ApplyInvoiceDListBean.ListReceivables> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_invoicedetail, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, ApplyInvoiceDListBean.ListReceivables item) {
        helper.setText(R.id.tv_name, !TextUtils.isEmpty(item.carPlateNo)? item.carPlateNo:"--");
        // amountNotInvoiced gets no empty check; it is joined directly after "¥".
        helper.setText(R.id.tv_money, "¥"+item.amountNotInvoiced);
        // The "费用所属期：" label stays even when the date is empty, giving "费用所属期：--".
        helper.setText(R.id.tv_time, !TextUtils.isEmpty(item.businessDate)? "费用所属期："+item.businessDate:"费用所属期：--");
        // The fee-name view shows the item's remark.
        helper.setText(R.id.tv_feename, !TextUtils.isEmpty(item.remark)? item.remark:"--");
    }
}
