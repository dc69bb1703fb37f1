/*
 * Shows one expandable row per contract for invoice application. Each row has a nested
 * RecyclerView of receivables that is rebuilt on every bind. hasCheck drives the row checkbox,
 * which is checked when hasCheck is 2. hasCheck also forces every child's check flag before a new
 * ApplyInvoiceChildAdapter is built on the same child list. Child taps change no state here. They
 * report the wanted new check value and both positions through OnCheckListener, so the caller must
 * update the beans and refresh. spread toggles the child list and the arrow.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceDListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApplyInvoiceAdapter extends BaseQuickAdapter<ApplyInvoiceDListBean> {
    /**
     * May be null, in which case child taps are ignored.
     */
    private final OnCheckListener listener;
    private Context mContext;
    private List<ApplyInvoiceDListBean> mData;

    /**
     * checked is the inverse of the tapped child's current flag. parentPosition is the contract
     * row's adapter position, and childPosition is the receivable's index in listReceivables.
     */
    public interface OnCheckListener {
        void onCheck(boolean checked, int parentPosition, int childPosition);
    }

    public ApplyInvoiceAdapter(List<ApplyInvoiceDListBean> list, Context context, OnCheckListener onCheckListener) {
        super(R.layout.item_applyinvoice, list);
        this.mContext = context;
        this.mData = list;
        this.listener = onCheckListener;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(final BaseViewHolder baseViewHolder, ApplyInvoiceDListBean applyInvoiceDListBean) {
        baseViewHolder.setText(R.id.tv_contract, "合同编号   " + (!TextUtils.isEmpty(applyInvoiceDListBean.contractNo) ? applyInvoiceDListBean.contractNo : "--"));
        baseViewHolder.setImageResource(R.id.iv_check, 2 == applyInvoiceDListBean.hasCheck ? R.mipmap.check : R.mipmap.uncheck);
        // The arrow sits at 0 degrees when the row is expanded and at 180 degrees when it is
        // collapsed.
        baseViewHolder.getView(R.id.iv_arrow).setRotation(applyInvoiceDListBean.spread ? 0.0f : 180.0f);
        // checkCount and hasCheckAllAmount are read ready-made from the bean; this method only
        // formats them.
        if (applyInvoiceDListBean.checkCount > 0) {
            String count = String.valueOf(applyInvoiceDListBean.checkCount);
            String amount = String.valueOf(applyInvoiceDListBean.hasCheckAllAmount);
            String text = "您选中的" + count + "台车辆，可申请开票金额 ¥" + amount;
            SpannableString spannableString = new SpannableString(text);
            // With count 3 and amount 120.5, the text is "您选中的3台车辆，可申请开票金额 ¥120.5". The +1
            // stretches the blue span over "台", and the -1 pulls "¥" into the red span.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mContext, R.color.blue_00)), text.indexOf(count), text.indexOf(count) + count.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mContext, R.color.red_ca)), text.indexOf(amount) - 1, text.indexOf(amount) + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            baseViewHolder.setText(R.id.tv_issue, spannableString);
        } else {
            baseViewHolder.setText(R.id.tv_issue, "请选择车辆");
        }
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_content);
        recyclerView.setVisibility(applyInvoiceDListBean.spread ? View.VISIBLE : View.GONE);
        // listReceivables must be non-null, because the loop iterates it directly.
        final List<ApplyInvoiceDListBean.ListReceivables> list = applyInvoiceDListBean.listReceivables;
        // hasCheck 0 clears every child flag and 2 sets every child flag. Any other value, such as
        // a partial selection, leaves each child's flag as it was.
        for (ApplyInvoiceDListBean.ListReceivables listReceivables : list) {
            if (applyInvoiceDListBean.hasCheck == 0) {
                listReceivables.check = false;
            } else if (applyInvoiceDListBean.hasCheck == 2) {
                listReceivables.check = true;
            } else {
                listReceivables.check = listReceivables.check;
            }
        }
        // A new child adapter and layout manager are made on each bind, so the nested list draws
        // the flags that were just forced above.
        ApplyInvoiceChildAdapter applyInvoiceChildAdapter = new ApplyInvoiceChildAdapter(list, this.mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        applyInvoiceChildAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnRecyclerViewItemClickListener
            public void onItemClick(View view, int position) {
                if (ApplyInvoiceAdapter.this.listener != null) {
                    // baseViewHolder is read at click time, so the parent position reported is the
                    // row's current one, not the one it had when bound.
                    ApplyInvoiceAdapter.this.listener.onCheck(!list.get(position).check, baseViewHolder.getAdapterPosition(), position);
                }
            }
        });
        recyclerView.setAdapter(applyInvoiceChildAdapter);
        baseViewHolder.setOnClickListener(R.id.iv_check, new BaseQuickAdapter.OnItemChildClickListener());
    }
}
