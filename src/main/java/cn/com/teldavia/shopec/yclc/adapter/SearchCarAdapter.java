/*
 * Shows a list of strings in item_searchcar rows, coloring the search keyword inside each one. The
 * caller sets the keyword through setSearchContent and must refresh the adapter so existing rows
 * redraw; convert then applies the highlight per item.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import cn.com.teldavia.shopec.yclc.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchCarAdapter extends BaseQuickAdapter<String> {
    private Context mContext;
    private List<String> mData;
    private String searchContent;
    public SearchCarAdapter( List<String> data,Context context) {
        super(R.layout.item_searchcar,data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //设置关键字高亮
        if(!TextUtils.isEmpty(searchContent)){
            // The match is case-sensitive, and only the first occurrence is colored because the
            // span runs from indexOf to indexOf plus the keyword length; e.g. item "ABCAB" with
            // keyword "AB" colors characters 0 to 2 only.
            if(item.contains(searchContent)){
                SpannableString ss = new SpannableString(item);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.blue_00)), item.indexOf(searchContent), item.indexOf(searchContent)+searchContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_name,ss);
            }else{
                helper.setText(R.id.tv_name,item);
            }
        }else{
            helper.setText(R.id.tv_name, item);
        }
    }

    /**
     * A null or empty keyword turns highlighting off, and every row then shows plain text.
     */
    public void setSearchContent(String searchContent){
        this.searchContent = searchContent;
    }
}
