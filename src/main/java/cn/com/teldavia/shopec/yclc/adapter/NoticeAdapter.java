/*
 * Binds notice rows with a title, an unread marker, the content and the publish time. The title
 * and time fall back to "--" when empty.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.NoticeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean> {
    private Context mContext;
    private List<NoticeBean> mData;


    //构造器带参数，用于初始化数据。
    public NoticeAdapter(List<NoticeBean> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_notice, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_name, !TextUtils.isEmpty(item.noticeTitle)? item.noticeTitle:"--");
        // The marker shows only when isRead is 0; any other value hides it.
        helper.setVisible(R.id.iv_unread, 0==item.isRead);
        // noticeContent is set as it is, without the "--" fallback the other fields get.
        helper.setText(R.id.tv_content, item.noticeContent);
        helper.setText(R.id.tv_time, !TextUtils.isEmpty(item.publishTime)? item.publishTime:"--");
    }
}
