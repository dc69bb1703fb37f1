/*
 * Lists car models in item_selbrand rows, showing only each CarModelBean's carModelName in
 * tv_name; the constructor also keeps the context and list in its own fields.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.CarModelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelCarModelAdapter extends BaseQuickAdapter<CarModelBean> {
    private Context mContext;
    private List<CarModelBean> mData;
    public SelCarModelAdapter(List<CarModelBean> data, Context context) {
        super(R.layout.item_selbrand,data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModelBean item) {
        helper.setText(R.id.tv_name, item.carModelName);
    }
}
