/*
 * Binds workflow cards for three page types set in the constructor: 0 for applications, 1 for
 * pending approvals and 2 for pending assignments. Member data is read from stored preferences
 * under "member" when the adapter is created, and its authority entries decide whether the agree,
 * reject and divider views appear. isFirst switches between two views: an actionable one that can
 * show the buttons and hides the status image, and a result one that shows the agree or reject
 * image. Button clicks reach the host screen through the adapter's item-child click handling.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.MystartBean;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyExamAdapter extends BaseQuickAdapter<MystartBean> {
    /**
     * This is read once for each adapter, so a change to stored permissions is seen only by a
     * newly built adapter.
     */
    private final MemberBean memberBean = SPUtil.getObject("member", MemberBean.class);
    private MemberBean.AuthorityDto authData;
    private Context mContext;
    private List<MystartBean> mData;
    private final boolean isFirst;
    private final int pageType;

    //构造器带参数，用于初始化数据。
    //type:0 申请 1待审批 2待指派
    public MyExamAdapter(List<MystartBean> data, Context context, boolean isFirst, int type) {
        //初始化的的数据的布局要传进去。
        super(R.layout.item_myexam, data);
        // authData stays null when no member or authority data is stored; convert then stops after
        // the texts and the status image.
        if (memberBean != null && memberBean.authData != null)
            authData = memberBean.authData;
        this.mContext=context;
        this.mData=data;
        this.isFirst=isFirst;
        this.pageType=type;
    }

    /**
     * 对数据对象和控件进行绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, MystartBean item) {
        helper.setText(R.id.tv_name, (item.applyName+"的申请"));
        helper.setText(R.id.tv_reason, !TextUtils.isEmpty(item.useReason)? item.useReason:"--");
        helper.setText(R.id.tv_usetype, !TextUtils.isEmpty(item.modelName)? item.modelName:"--");
        helper.setText(R.id.tv_starttime, !TextUtils.isEmpty(item.depatchCarTime)? item.depatchCarTime:"--");
        helper.setText(R.id.tv_endtime, !TextUtils.isEmpty(item.returnCarTime)? item.returnCarTime:"--");
        helper.setText(R.id.tv_time, !TextUtils.isEmpty(item.createTime)? item.createTime:"--");

        ImageView iv_status = helper.getView(R.id.iv_approval);
        // Type 1 shows the agree image only when dealStatus is 1. Type 2 shows it when orderStatus
        // is 3, 4 or 5. Every other page type always gets the reject image.
        if (pageType==1)
            iv_status.setImageResource(1==item.dealStatus? R.mipmap.agree:R.mipmap.reject);
        else if (pageType==2)
            iv_status.setImageResource(3==item.orderStatus||4==item.orderStatus||5==item.orderStatus? R.mipmap.agree:R.mipmap.reject);
        else
            iv_status.setImageResource(R.mipmap.reject);
        // Without authority data, the visibility of the buttons, the read marker and the status
        // image is left unchanged, and no click listeners are attached.
        if (authData==null)
            return;
        if (pageType==1||pageType==2) {//待审批、待指派
            helper.setVisible(R.id.iv_read, false);
            // When isFirst is true, the status image is hidden. When it is false, the image shows
            // and the buttons set below are hidden.
            iv_status.setVisibility(isFirst? View.GONE:View.VISIBLE);
            if (pageType==1) {//待审批
                // A non-empty task_approve counts as having the right; its content is not checked.
                // Each row with the right shows agree, reject and divider only when isFirst is
                // true.
                if (!TextUtils.isEmpty(authData.task_approve)) {//有审批权限
                    helper.setVisible(R.id.tv_agree, isFirst);
                    helper.setVisible(R.id.tv_reject, isFirst);
                    helper.setVisible(R.id.tv_divide, isFirst);
                }else {//无审批权限
                    helper.setVisible(R.id.tv_agree, false);
                    helper.setVisible(R.id.tv_reject, false);
                    helper.setVisible(R.id.tv_divide, false);
                }
                // The same tv_agree view is relabelled for each page: "同意" for approval and "指派"
                // for assignment.
                helper.setText(R.id.tv_agree, "同意");
            }else {//待指派
                // The assignment page uses the same rule as approval, but checks task_assign
                // instead.
                if (!TextUtils.isEmpty(authData.task_assign)) {//有指派权限
                    helper.setVisible(R.id.tv_agree, isFirst);
                    helper.setVisible(R.id.tv_reject, isFirst);
                    helper.setVisible(R.id.tv_divide, isFirst);
                }else {//无指派权限
                    helper.setVisible(R.id.tv_agree, false);
                    helper.setVisible(R.id.tv_reject, false);
                    helper.setVisible(R.id.tv_divide, false);
                }
                helper.setText(R.id.tv_agree, "指派");
            }
        }else {//申请
            helper.setVisible(R.id.tv_agree, false);
            helper.setVisible(R.id.tv_reject, false);
            helper.setVisible(R.id.tv_divide, false);
            iv_status.setVisibility(View.GONE);
            // On the application page, the unread marker shows only when isRead is 0.
            helper.setVisible(R.id.iv_read, 0==item.isRead);
        }
        // Listeners are attached even when the buttons are hidden, so the host must not assume a
        // click means the user had the right.
        helper.setOnClickListener(R.id.tv_agree, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.tv_reject, new OnItemChildClickListener());
    }
}
