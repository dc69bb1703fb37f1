/*
 * Binds one receivable per row inside an invoice contract row. Each row shows a check icon from
 * the check flag, the plate, the amount not yet invoiced and the lessor. Plate or lessor shows
 * "--" when null or empty. This adapter holds no click logic. ApplyInvoiceAdapter attaches the
 * item click listener and sets every check flag before it builds this adapter.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceDListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApplyInvoiceChildAdapter extends BaseQuickAdapter<ApplyInvoiceDListBean.ListReceivables> {
    private Context mContext;
    private List<ApplyInvoiceDListBean.ListReceivables> mData;

    public ApplyInvoiceChildAdapter(List<ApplyInvoiceDListBean.ListReceivables> list, Context context) {
        super(R.layout.item_applyinvoice_child, list);
        this.mContext = context;
        this.mData = list;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, ApplyInvoiceDListBean.ListReceivables listReceivables) {
        baseViewHolder.setImageResource(R.id.iv_check, listReceivables.check ? R.mipmap.check : R.mipmap.uncheck);
        baseViewHolder.setText(R.id.tv_carno, TextUtils.isEmpty(listReceivables.carPlateNo) ? "--" : listReceivables.carPlateNo);
        baseViewHolder.setText(R.id.tv_money, "¥" + listReceivables.amountNotInvoiced);
        baseViewHolder.setText(R.id.tv_address, TextUtils.isEmpty(listReceivables.lessorName) ? "--" : listReceivables.lessorName);
    }
}
