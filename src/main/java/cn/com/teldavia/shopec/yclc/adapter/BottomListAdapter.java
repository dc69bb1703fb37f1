/*
 * Shows a list of plain strings, one per row in the bottom dialog layout. A null or empty entry is
 * written as "--".
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.teldavia.shopec.yclc.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomListAdapter extends BaseQuickAdapter<String> {
    private Context mContext;
    private List<String> mData;


    //构造器带参数，用于初始化数据。
    public BottomListAdapter(List<String> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_bottom_dialog, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Empty entries still get a row, so row positions stay aligned with the data list.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item)? "--":item);
    }
}
