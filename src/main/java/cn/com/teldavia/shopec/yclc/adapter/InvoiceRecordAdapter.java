/*
 * Binds one invoice application record: application time, amount, title, invoice type and related
 * contracts. Each empty text falls back to "--".
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.InvoiceRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvoiceRecordAdapter extends BaseQuickAdapter<InvoiceRecordBean> {
    private Context mContext;
    private List<InvoiceRecordBean> mData;


    //构造器带参数，用于初始化数据。
    public InvoiceRecordAdapter(List<InvoiceRecordBean> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_invoicerecord, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, InvoiceRecordBean item) {
        helper.setText(R.id.tv_time, !TextUtils.isEmpty(item.applyTime)? item.applyTime:"--");
        // "¥" is added only when an amount is present, so an empty amount shows plain "--".
        helper.setText(R.id.tv_money, !TextUtils.isEmpty(item.applyInvoiceAmount)? "¥"+item.applyInvoiceAmount:"--");
        helper.setText(R.id.tv_name, !TextUtils.isEmpty(item.applyInvoiceTitle)? item.applyInvoiceTitle:"--");
        // invoiceType 1, 2 and 3 choose the special VAT, ordinary VAT and electronic invoice
        // labels. Any other value, 0 included, shows "--".
        helper.setText(R.id.tv_type, 1==item.invoiceType? "增值税专用发票":(2==item.invoiceType? "增值税普通发票":(3==item.invoiceType? "电子发票":"--")));
        helper.setText(R.id.tv_contract, !TextUtils.isEmpty(item.relatedContracts)? item.relatedContracts:"--");
    }
}
