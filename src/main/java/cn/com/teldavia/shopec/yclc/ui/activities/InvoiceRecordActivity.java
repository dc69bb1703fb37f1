/*
 * Lists the logged-in member's invoice application records on top of a generic list screen, which
 * this class configures through hooks for the adapter, title, endpoint, request parameters, Gson
 * type and how rows are taken from the parsed response. The member object read from shared
 * preferences in initView supplies the customerId request parameter and decides whether an apply
 * action is offered in the title bar. Tapping a row opens its detail screen, and a "commitInvoice"
 * message on the EventBus reloads the list, with bus registration tied to onCreate and onDestroy.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.teldavia.shopec.yclc.adapter.InvoiceRecordAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.InvoiceListRecordBean;
import cn.com.teldavia.shopec.yclc.module.InvoiceRecordBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseListActivity;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceRecordActivity extends BaseListActivity<InvoiceRecordBean, InvoiceListRecordBean> {

    private MemberBean memberBean;
    private MemberBean.AuthorityDto authData;

    @Override
    protected BaseQuickAdapter getadapter(List<InvoiceRecordBean> list) {
        return new InvoiceRecordAdapter(list, this);
    }

    @Override
    protected String gettitle() {
        return "开票申请记录";
    }

    @Override
    protected String getUrl() {
        return "web/finance/queryInvoiceApplyData";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        memberBean = SPUtil.getObject("member", MemberBean.class);
        // authData stays null when no member is stored, so the check below simply hides the apply
        // action instead of throwing.
        authData = (memberBean != null ? memberBean.authData : null);
        // The apply action appears only when the member's invoiceApply value is non-empty; its
        // content is not otherwise used here.
        if (null != authData && !TextUtils.isEmpty(authData.invoiceApply)) {
            setMediumPageTitle("去申请");
        }
    }

    @Override
    protected Map<String, Object> getParam() {
        // Falls back to an empty customerId when no member was stored, so the parameter map is
        // still built.
        return new ParamUtil("customerId")
                .setValues(memberBean != null ? memberBean.customerId : "")
                .getParamMap();
    }

    @Override
    protected List<InvoiceRecordBean> setListData(InvoiceListRecordBean data) {
        return data.applyEntityList;
    }

    @Override
    protected void onMediumTitleClick(View medium) {
        super.onMediumTitleClick(medium);
        Intent intent = new Intent(this, ApplyInvoiceActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Intent intent = new Intent(this, InvoiceDetailActivity.class);
        // Extras come from the row at the tapped position in dataList; billNo carries
        // invoiceApplyId and contractNo carries relatedContracts.
        intent.putExtra("applyId", dataList.get(position).applyId);
        intent.putExtra("customerId", dataList.get(position).customerId);
        intent.putExtra("billNo", dataList.get(position).invoiceApplyId);
        intent.putExtra("contractNo", dataList.get(position).relatedContracts);
        startActivity(intent);
    }

    @Override
    protected Type gettype() {
        // The anonymous TypeToken subclass keeps the full generic Type of InvoiceListRecordBean
        // for Gson deserialisation.
        return new TypeToken<InvoiceListRecordBean>() {
        }.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Any other message is ignored; a commit made on another screen reloads this list on the
        // main thread.
        if (messageEvent.getMessage().equals("commitInvoice")) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
