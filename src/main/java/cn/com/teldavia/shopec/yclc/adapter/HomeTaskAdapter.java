/*
 * Renders the home task tiles. Each tile gets a fixed label chosen by its type, its count, and a
 * background resource taken from the item.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.HomeStatusBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeTaskAdapter extends BaseQuickAdapter<HomeStatusBean> {
    private Context mContext;
    private List<HomeStatusBean> mData;


    //构造器带参数，用于初始化数据。
    public HomeTaskAdapter(List<HomeStatusBean> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_home_task, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeStatusBean item) {
        // Type 0 shows "我审批的", 1 shows "待指派的" and 2 shows "抄送我的"; any other type leaves the label
        // blank.
        helper.setText(R.id.tv_name, item.type==0? "我审批的":(item.type==1? "待指派的":(item.type==2? "抄送我的":"")));
        // The int count is turned into text with String.valueOf, so a count of 0 shows "0".
        helper.setText(R.id.tv_count, String.valueOf(item.count));
        helper.setBackgroundRes(R.id.ll_myexam, item.resId);
    }
}
