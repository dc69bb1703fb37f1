/*
 * Renders each process node of an application's detail view as a row showing the node's people,
 * kind, time and content. Icon and state colour are chosen from status and processName. Status 2,
 * 3 or 4 selects the second icon set, and any other status selects the first. The divider and the
 * state colour also depend on the row's adapter position. That position is checked against mData,
 * which is the same list handed to the base class.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApplyDetailProcessAdapter extends BaseQuickAdapter<ProcessNodeBean> {
    private Context mContext;
    private List<ProcessNodeBean> mData;

    public ApplyDetailProcessAdapter(List<ProcessNodeBean> list, Context context) {
        super(R.layout.item_applydetail_process, list);
        this.mContext = context;
        this.mData = list;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, ProcessNodeBean processNodeBean) {
        baseViewHolder.setText(R.id.tv_name, processNodeBean.nodesName);
        baseViewHolder.setText(R.id.tv_state, processNodeBean.processName);
        if ("审批".equals(processNodeBean.processName)) {
            // An "审批" node shows approveTime only when its status is 3. The other node kinds show
            // approveTime for any status.
            if (processNodeBean.status == 3) {
                baseViewHolder.setText(R.id.tv_time, processNodeBean.approveTime);
            } else {
                baseViewHolder.setText(R.id.tv_time, "");
            }
        } else {
            baseViewHolder.setText(R.id.tv_time, processNodeBean.approveTime);
        }
        baseViewHolder.setText(R.id.tv_reason, processNodeBean.content);
        // tv_divide is hidden only on the last row. For example, with five nodes, position 4
        // equals size 5 minus 1.
        baseViewHolder.setVisible(R.id.tv_divide, baseViewHolder.getAdapterPosition() != this.mData.size() - 1);
        // If processName matches none of the three kinds, icon_start stays in place in either
        // status group.
        int iconRes = R.mipmap.icon_start;
        if (processNodeBean.status == 2 || processNodeBean.status == 3 || processNodeBean.status == 4) {
            if ("审批".equals(processNodeBean.processName)) {
                iconRes = R.mipmap.icon_shenpi2;
            } else if ("指派".equals(processNodeBean.processName)) {
                iconRes = R.mipmap.icon_zhipai2;
            } else if ("抄送".equals(processNodeBean.processName)) {
                iconRes = R.mipmap.icon_chaosong2;
            }
            baseViewHolder.setImageResource(R.id.iv_head, iconRes);
        } else {
            if ("审批".equals(processNodeBean.processName)) {
                iconRes = R.mipmap.icon_shenpi;
            } else if ("指派".equals(processNodeBean.processName)) {
                iconRes = R.mipmap.icon_zhipai;
            } else if ("抄送".equals(processNodeBean.processName)) {
                iconRes = R.mipmap.icon_chaosong;
            }
            baseViewHolder.setImageResource(R.id.iv_head, iconRes);
        }
        // Status 2 and 4 are red and status 3 is green. Status 1 and any other value are green on
        // the first row and yellow on later rows, so case 1 and default behave alike.
        switch (processNodeBean.status) {
            case 1:
                if (baseViewHolder.getAdapterPosition() == 0) {
                    baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(this.mContext, R.color.green_5f));
                    return;
                } else {
                    baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(this.mContext, R.color.yellow_ffc));
                    return;
                }
            case 2:
                baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(this.mContext, R.color.red_ca));
                return;
            case 3:
                baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(this.mContext, R.color.green_5f));
                return;
            case 4:
                baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(this.mContext, R.color.red_ca));
                return;
            default:
                if (baseViewHolder.getAdapterPosition() == 0) {
                    baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(this.mContext, R.color.green_5f));
                    return;
                } else {
                    baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(this.mContext, R.color.yellow_ffc));
                    return;
                }
        }
    }
}
