/*
 * Draws each plate number as a chip in the assignment grid. The check flag picks the selected or
 * unselected background and the blue or black text colour. An empty or null plate shows "--".
 * Selection changes come from AssignCarAdapter, which rewrites the flags and then calls
 * notifyDataSetChanged on this adapter.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.AssignCarBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssignCarChildAdapter extends BaseQuickAdapter<AssignCarBean.PlatNo> {
    private Context mContext;
    private List<AssignCarBean.PlatNo> mData;

    public AssignCarChildAdapter(List<AssignCarBean.PlatNo> list, Context context) {
        super(R.layout.item_assigncar_car, list);
        this.mContext = context;
        this.mData = list;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, AssignCarBean.PlatNo platNo) {
        baseViewHolder.setText(R.id.tv_carno, TextUtils.isEmpty(platNo.carPlate) ? "--" : platNo.carPlate);
        baseViewHolder.setBackgroundRes(R.id.tv_carno, platNo.check ? R.drawable.shape_blue_sel : R.drawable.shape_blue_selno);
        baseViewHolder.setTextColor(R.id.tv_carno, ContextCompat.getColor(this.mContext, platNo.check ? R.color.blue_00 : R.color.black_1c));
    }
}
