/*
 * Lists a customer's monthly bills on top of BaseListActivity. It supplies the title, endpoint,
 * customerId parameter, the Gson type of the response and the listMonthlyBills field to show.
 * While alive it is registered on EventBus, so a "billconfirm" message from BillDetailActivity
 * triggers refreshData. Tapping a row opens BillDetailActivity for that bill.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.teldavia.shopec.yclc.adapter.BillAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.BillBean;
import cn.com.teldavia.shopec.yclc.module.BillChildBean;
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

public class BillManagerActivity extends BaseListActivity<BillChildBean, BillBean> {

    private MemberBean memberBean;


    @Override
    protected String gettitle() {
        return "账单管理";
    }

    @Override
    protected Type gettype() {
        // The anonymous TypeToken subclass keeps BillBean as a runtime Type, so the response can
        // be parsed into that class.
        return new TypeToken<BillBean>() {
        }.getType();
    }

    @Override
    protected List<BillChildBean> setListData(BillBean bean) {
        return bean.listMonthlyBills;
    }

    @Override
    protected BaseQuickAdapter getadapter(List<BillChildBean> datalist) {
        return new BillAdapter(datalist, this);
    }

    @Override
    protected String getUrl() {
        return "web/finance/queryWebFinanceData";
    }

    @Override
    protected Map<String, Object> getParam() {

        // With no stored member the request still goes out, carrying an empty customerId.
        return new ParamUtil("customerId").setValues(memberBean != null ? memberBean.customerId : "").getParamMap();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the bus would keep this activity
        // referenced after it is gone.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Any other message text is ignored.
        if (messageEvent.getMessage().equals("billconfirm")) {
            refreshData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        memberBean = SPUtil.getObject("member", MemberBean.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void onItemClick(View view, int i) {
        super.onItemClick(view, i);
        Intent intent = new Intent(this, BillDetailActivity.class);
        // These three extra keys must match the ones BillDetailActivity reads in initView.
        intent.putExtra("customerId", dataList.get(i).customerId);
        intent.putExtra("billNumber", dataList.get(i).billNumber);
        intent.putExtra("monthlyBillsId", dataList.get(i).monthlyBillsId);
        startActivity(intent);
    }
}
