/*
 * Binds member rows with an avatar, a name and a job title. An empty name or job shows "--".
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrganizUserAdapter extends BaseQuickAdapter<MemberBean> {
    private Context mContext;
    private List<MemberBean> mData;


    //构造器带参数，用于初始化数据。
    public OrganizUserAdapter(List<MemberBean> data, Context context) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_organizuser, data);
        this.mContext=context;
        this.mData=data;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // GlideUtil receives the context, the image view, userPhoto and R.mipmap.head, and does
        // the image loading itself rather than in this adapter.
        GlideUtil.loadImg(mContext, iv_head, item.userPhoto, R.mipmap.head);
        helper.setText(R.id.tv_name, !TextUtils.isEmpty(item.name)? item.name:"--");
        // position fills the job view, with "--" when it is null or empty.
        helper.setText(R.id.tv_job, !TextUtils.isEmpty(item.position)? item.position:"--");
    }
}
