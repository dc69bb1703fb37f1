/*
 * Binds each approval-process node to one item_addapply_process row. BaseQuickAdapter calls
 * convert for each row it binds. The node's processName picks both the title, which is the name
 * plus "人", and the head icon. Only "抄送" nodes get the optional-user handling with the show-all
 * toggle. Other kinds show nodesName as it is and hide iv_add. The list passed in is handed to the
 * base class and also kept in mData.
 */
package cn.com.teldavia.shopec.yclc.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddApplyProcessAdapter extends BaseQuickAdapter<ProcessNodeBean> {
    private Context mContext;
    private List<ProcessNodeBean> mData;

    public AddApplyProcessAdapter(List<ProcessNodeBean> list, Context context) {
        super(R.layout.item_addapply_process, list);
        this.mContext = context;
        this.mData = list;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, ProcessNodeBean processNodeBean) {
        baseViewHolder.setText(R.id.tv_typename, processNodeBean.processName + "人");
        baseViewHolder.setText(R.id.tv_issue, "");
        // tv_vertical is hidden only on the row at adapter position 0 and shown on every later
        // row.
        baseViewHolder.setVisible(R.id.tv_vertical, baseViewHolder.getAdapterPosition() != 0);
        // The "审批" icon is the default. It stays for any processName other than "抄送" or "指派",
        // including null, because equals is called on the literal.
        int iconRes = R.mipmap.icon_shenpi;
        if (!"审批".equals(processNodeBean.processName)) {
            if ("抄送".equals(processNodeBean.processName)) {
                iconRes = R.mipmap.icon_chaosong;
            } else if ("指派".equals(processNodeBean.processName)) {
                iconRes = R.mipmap.icon_zhipai;
            }
        }
        baseViewHolder.setImageResource(R.id.iv_head, iconRes);
        // For a "抄送" node with allowOptional 1, a list like "A,B,C" shows "+A" and the show-all
        // toggle. A single name shows as is. Any other allowOptional value joins every name, so
        // "A,B" becomes "A+B"; no names show nothing.
        if ("抄送".equals(processNodeBean.processName)) {
            if (1 == processNodeBean.allowOptional) {
                if (TextUtils.isEmpty(processNodeBean.nodesName)) {
                    baseViewHolder.setVisible(R.id.tv_showall, false);
                    baseViewHolder.setText(R.id.tv_user, "");
                } else if (processNodeBean.nodesName.contains(",")) {
                    baseViewHolder.setVisible(R.id.tv_showall, true);
                    // This takes the substring up to the first comma only. A value like ",B"
                    // therefore shows just "+".
                    baseViewHolder.setText(R.id.tv_user, "+" + processNodeBean.nodesName.substring(0, processNodeBean.nodesName.indexOf(",")));
                } else {
                    baseViewHolder.setText(R.id.tv_user, processNodeBean.nodesName);
                    baseViewHolder.setVisible(R.id.tv_showall, false);
                }
            } else {
                baseViewHolder.setVisible(R.id.tv_showall, false);
                baseViewHolder.setText(R.id.tv_user, TextUtils.isEmpty(processNodeBean.nodesName) ? "" : processNodeBean.nodesName.replaceAll(",", "+"));
            }
        } else {
            // Non-"抄送" nodes show nodesName raw, commas included. The "抄送" branch above never
            // touches iv_add.
            baseViewHolder.setText(R.id.tv_user, processNodeBean.nodesName);
            baseViewHolder.setVisible(R.id.iv_add, false);
            baseViewHolder.setVisible(R.id.tv_showall, false);
        }
        // ll_showall clicks go to a BaseQuickAdapter.OnItemChildClickListener, which is created
        // anew on every bind.
        baseViewHolder.setOnClickListener(R.id.ll_showall, new BaseQuickAdapter.OnItemChildClickListener());
    }
}
