/*
 * Fills each monthly bill row with its contract number, car count and receivable amount. Each row
 * also holds a nested vertical list, and BillDetailChildAdapter fills that list from the item's
 * detailsList. The item's hidden flag is read on every bind and decides whether the nested list
 * shows and which way the arrow points. Setting the flag and refreshing the row is enough to
 * collapse or expand it.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.BillDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillDetailAdapter extends BaseQuickAdapter<BillDetailBean.MonthlyBillsDetailsList> {
    private Context mContext;
    private List<BillDetailBean.MonthlyBillsDetailsList> mData;

    //构造器带参数，用于初始化数据。
    public BillDetailAdapter(List<BillDetailBean.MonthlyBillsDetailsList> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_bill, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, BillDetailBean.MonthlyBillsDetailsList item) {
        // TextUtils.isEmpty is true for both null and "", so either case shows "合同   --".
        helper.setText(R.id.tv_contract, "合同   "+(!TextUtils.isEmpty(item.contractNo)? item.contractNo:"--"));
        // carCount is joined without a check, so a count of 3 shows "3台".
        helper.setText(R.id.tv_carnum, item.carCount +"台");
        helper.setText(R.id.tv_money, "¥"+(!TextUtils.isEmpty(item.receivableCount)? item.receivableCount:"--"));

        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        RecyclerView rv_content = helper.getView(R.id.rv_content);
        // Both branches set visibility and rotation explicitly, because a recycled holder would
        // otherwise keep the state of the row it showed before.
        if (item.hidden) {
            rv_content.setVisibility(View.GONE);
            iv_arrow.setRotation(180);
        }else {
            rv_content.setVisibility(View.VISIBLE);
            iv_arrow.setRotation(0);
        }

        // A new child adapter and layout manager are built on each bind, so the nested list always
        // shows the current item's details.
        BillDetailChildAdapter billDetailChildAdapter = new BillDetailChildAdapter(item.detailsList,mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_content.addItemDecoration(new RecyclerView.ItemDecoration() {});
        rv_content.setAdapter(billDetailChildAdapter);
    }

}
