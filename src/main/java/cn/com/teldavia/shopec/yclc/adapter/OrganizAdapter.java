/*
 * Shows a mixed organization list in which each row is either a department or a user. Every row
 * holds both sub-layouts, and status picks which one is visible. Both branches set both
 * visibilities, so a recycled row switches cleanly between the two kinds.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.OrganizBean;
import cn.com.teldavia.shopec.yclc.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrganizAdapter extends BaseQuickAdapter<OrganizBean> {
    private Context mContext;
    private List<OrganizBean> mData;


    //构造器带参数，用于初始化数据。
    public OrganizAdapter(List<OrganizBean> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_organiz, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, OrganizBean item) {
        //0用户，1：部门
        if (1==item.status) {
            // Only status 1 is treated as a department. Any other value, not just 0, takes the
            // user branch.
            helper.setText(R.id.tv_name, !TextUtils.isEmpty(item.name)? item.name:"--");
            helper.setVisible(R.id.ll_organiz, true);
            helper.setVisible(R.id.ll_user, false);
        }else {
            helper.setVisible(R.id.ll_organiz, false);
            helper.setVisible(R.id.ll_user, true);
            // The avatar load goes through GlideUtil with userPhoto, and R.mipmap.head is passed
            // along with it.
            ImageView iv_head = helper.getView(R.id.iv_head);
            GlideUtil.loadImg(mContext, iv_head, item.userPhoto, R.mipmap.head);
            helper.setText(R.id.tv_username, !TextUtils.isEmpty(item.name)? item.name:"--");
            // An empty position shows "--" in the job view.
            helper.setText(R.id.tv_job, !TextUtils.isEmpty(item.position)? item.position:"--");
        }
    }
}
