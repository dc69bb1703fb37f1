/*
 * Binds one line inside a monthly bill: plate number, receivable amount, a time text and an icon.
 * Empty text fields fall back to "--". The summary code chooses both the time shown and the icon.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.DetailsList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillDetailChildAdapter extends BaseQuickAdapter<DetailsList> {
    private Context mContext;
    private List<DetailsList> mData;


    //构造器带参数，用于初始化数据。
    public BillDetailChildAdapter(List<DetailsList> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_bill_child, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, DetailsList item) {
        helper.setText(R.id.tv_carno, !TextUtils.isEmpty(item.carPlateNo)? item.carPlateNo:"--");
        // "¥" is added only when there is an amount, so an empty amount shows just "--", while the
        // parent row shows "¥--".
        helper.setText(R.id.tv_money, !TextUtils.isEmpty(item.receivable)? "¥"+item.receivable:"--");
        // When summary is 1, the billing period is shown as start 至 end, and the two ends are
        // joined with no empty check; any other value shows businessGenerationDate.
        if (1==item.summary) {
            helper.setText(R.id.tv_time, item.billingPeriodFrom + "至" + item.billingPeriodEnd);
        }else {
            helper.setText(R.id.tv_time, !TextUtils.isEmpty(item.businessGenerationDate)? item.businessGenerationDate:"--");
        }
        // Only summary 2 gets the car icon; every other value, 1 included, gets the warning icon.
        helper.setImageResource(R.id.iv_icon, 2==item.summary? R.mipmap.car:R.mipmap.warn);
    }
}
