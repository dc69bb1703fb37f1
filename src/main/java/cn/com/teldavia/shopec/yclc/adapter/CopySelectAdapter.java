/*
 * Lists process nodes by name, each with a delete icon. The icon is hidden for nodes flagged
 * cannotDel.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CopySelectAdapter extends BaseQuickAdapter<ProcessNodeBean> {
    private Context mContext;
    private List<ProcessNodeBean> mData;


    //构造器带参数，用于初始化数据。
    public CopySelectAdapter(List<ProcessNodeBean> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_add_copy, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, ProcessNodeBean item) {
        helper.setText(R.id.tv_name, item.nodesName);
        // The delete icon shows only when cannotDel is false.
        helper.setVisible(R.id.iv_del, !item.cannotDel);
        // A click on the icon goes through the adapter's item-child click handling, so the screen
        // that owns the adapter decides what deleting does at that position.
        helper.setOnClickListener(R.id.iv_del, new OnItemChildClickListener());
    }
}
