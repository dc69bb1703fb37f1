/*
 * Binds the user's own application cards: applicant name with "的申请" added, status text, reason,
 * vehicle model, dispatch and return times, and creation time. Every field except the name falls
 * back to "--" when empty.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.MystartBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyStartAdapter extends BaseQuickAdapter<MystartBean> {
    private Context mContext;
    private List<MystartBean> mData;


    //构造器带参数，用于初始化数据。
    public MyStartAdapter(List<MystartBean> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_mystart, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, MystartBean item) {
        // applyName is joined without the empty check that the fields below use.
        helper.setText(R.id.tv_name, (item.applyName+"的申请"));
        // statusStr is shown as it arrives; this adapter does not work out any status itself.
        helper.setText(R.id.tv_state, !TextUtils.isEmpty(item.statusStr)? item.statusStr:"--");
        helper.setText(R.id.tv_reason, !TextUtils.isEmpty(item.useReason)? item.useReason:"--");
        helper.setText(R.id.tv_usetype, !TextUtils.isEmpty(item.modelName)? item.modelName:"--");
        helper.setText(R.id.tv_starttime, !TextUtils.isEmpty(item.depatchCarTime)? item.depatchCarTime:"--");
        helper.setText(R.id.tv_endtime, !TextUtils.isEmpty(item.returnCarTime)? item.returnCarTime:"--");
        helper.setText(R.id.tv_time, !TextUtils.isEmpty(item.createTime)? item.createTime:"--");
    }
}
