/*
 * Renders the home shortcut entries. Each entry gets an icon from resId and a label picked by its
 * type code.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.HomeStatusBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeUserAdapter extends BaseQuickAdapter<HomeStatusBean> {
    private Context mContext;
    private List<HomeStatusBean> mData;


    //构造器带参数，用于初始化数据。
    public HomeUserAdapter(List<HomeStatusBean> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_home_user, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeStatusBean item) {
        helper.setImageResource(R.id.iv_img, item.resId);
        // Codes 10 to 13 map in order to the four shortcut labels, so type 12 shows "账单管理". Any
        // other code leaves the label empty.
        helper.setText(R.id.tv_name, item.type==10? "用车申请":(item.type==11? "我的订单":(item.type==12? "账单管理":(item.type==13? "开票申请":""))));
    }
}
