/*
 * A list screen showing the requests the stored member started. It loads them from
 * "web/pltask/queryAppDealtTaskData" with that member's customerId and id and a fixed searchType
 * of 4. The response is decoded as one MyStartHomeBean, and its listWebOrder becomes the rows.
 * Tapping a row opens ApplyDetailActivity with that row. The activity is registered on the
 * EventBus from onCreate until onDestroy, and it reloads when a "withdraw" message arrives, which
 * RejectActivity posts after a successful submission.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.teldavia.shopec.yclc.adapter.MyStartAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.MyStartHomeBean;
import cn.com.teldavia.shopec.yclc.module.MystartBean;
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

public class MyStartActivity extends BaseListActivity<MystartBean,MyStartHomeBean>  {
    /**
     * Read in initView; getParam treats null as no stored member.
     */
    private MemberBean memberBean;
    @Override
    protected BaseQuickAdapter getadapter(List<MystartBean> dataList) {
        return new MyStartAdapter(dataList,this);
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
    }

    @Override
    protected String getUrl() {
        return "web/pltask/queryAppDealtTaskData";
    }

    @Override
    protected Map<String, Object> getParam() {
        // With no member, customerId and userId are sent as empty strings; searchType is always 4.
        return new ParamUtil("customerId","searchType","userId").setValues(memberBean!=null?memberBean.customerId:"",4,memberBean!=null?memberBean.id:"").getParamMap();
    }

    @Override
    protected String gettitle() {
        return "我发起的";
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // position indexes the base class's dataList, so it must match the row the adapter showed.
        MystartBean myStartBean = dataList.get(position);
        Intent intent = new Intent(this,ApplyDetailActivity.class);
        intent.putExtra("data",myStartBean);
        startActivity(intent);
    }
    @Override
    protected Type gettype() {
        // Gson needs the full type to decode the response: here one MyStartHomeBean object rather
        // than a list.
        return new TypeToken<MyStartHomeBean>(){}.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent){
        // Only "withdraw" triggers a reload; any other message is ignored.
        if(messageEvent.getMessage().equals("withdraw")){
            refreshData();
        }
    }

    @Override
    protected List<MystartBean> setListData(MyStartHomeBean data) {
        // The field is returned as is, so a missing listWebOrder reaches the base list as null.
        return data.listWebOrder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity and still deliver events to it.
        EventBus.getDefault().unregister(this);
    }
}
