/*
 * Binds map point-of-interest search results to list rows, showing each item's title and snippet
 * and drawing a selection state. Only the row at adapter position 0 is drawn as selected, with the
 * selected icon and a highlight title color. Every other row shows the unselected icon and the
 * default color, so reordering the data changes which item appears chosen.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.com.teldavia.shopec.yclc.R;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<PoiItem> {
    public PoiAdapter(@LayoutRes int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_address, item.getSnippet());
        ImageView ivSel = helper.getView(R.id.iv_sel);
        ImageView ivSelNo = helper.getView(R.id.iv_sel_no);
        //默认选中第一项
        if(helper.getAdapterPosition() == 0){
            ivSel.setVisibility(View.VISIBLE);
            ivSelNo.setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color.blue_00));
        }else{
            ivSel.setVisibility(View.INVISIBLE);
            ivSelNo.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color.black_1c));
        }
    }
}
