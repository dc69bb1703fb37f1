/*
 * Renders map point-of-interest search results with the title keyword highlighted, the snippet as
 * the address, and the straight-line distance in km from the device location. The location is read
 * from MyApplication's static latitude and longitude once, when the adapter is constructed. Rows
 * bound later therefore still measure from that captured point. setSearchContent controls
 * highlighting; the caller must refresh the adapter afterwards.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.utils.CalculateUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchPoiAdapter extends BaseQuickAdapter<PoiItem> {
    private String searchContent;
    /**
     * Captured at construction; later changes to MyApplication's coordinates do not affect this
     * adapter.
     */
    private final LatLng myLatlon = new LatLng(MyApplication.latitude, MyApplication.longitude);
    public SearchPoiAdapter(@LayoutRes int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        //设置关键字高亮
        String itemTitle = item.getTitle();
        if(!TextUtils.isEmpty(searchContent)){
            // The match is case-sensitive and only the first occurrence of the keyword in the
            // title is colored.
            if(itemTitle.contains(searchContent)){
                SpannableString ss = new SpannableString(itemTitle);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.blue_00)), itemTitle.indexOf(searchContent), itemTitle.indexOf(searchContent)+searchContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_name,ss);
            }else{
                helper.setText(R.id.tv_name, itemTitle);
            }
        }else{
            helper.setText(R.id.tv_name, itemTitle);
        }
        helper.setText(R.id.tv_address, item.getSnippet());
        LatLonPoint llp = item.getLatLonPoint();
        // calculateLineDistance returns metres between the two points, and each item must carry a
        // LatLonPoint for this call.
        double distance = AMapUtils.calculateLineDistance(myLatlon,new LatLng(llp.getLatitude(),llp.getLongitude()));
        // Converts metres to kilometres through CalculateUtils.div with 2 passed as the scale
        // argument, then appends the km suffix.
        String distVal = CalculateUtils.div(distance, 1000.0, 2) +"km";
        helper.setText(R.id.tv_distance, distVal);
    }
    public void setSearchContent(String searchContent){
        this.searchContent = searchContent;
    }
}
