/*
 * One tab of a task list loaded from "web/pltask/queryAppDealtTaskData" through BaselistFragment.
 * createFrag stores type, pageType and isFirst in the arguments, and initView restores them and
 * the cached member before calling super.initView. After each successful load, the total goes to
 * the host MyExamActivity's first or second counter, depending on isFirst. pageType decides what
 * the row buttons open and whether the detail intent carries copyView "1". A "withdraw" event on
 * the EventBus refreshes the list.
 */
package cn.com.teldavia.shopec.yclc.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.MyExamAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.MyStartHomeBean;
import cn.com.teldavia.shopec.yclc.module.MystartBean;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.ui.activities.ApplyDetailActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.AssignCarActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MyExamActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.RejectActivity;
import cn.com.teldavia.shopec.yclc.ui.fragments.base.BaselistFragment;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMyExam extends BaselistFragment<MystartBean, MyStartHomeBean> {
    /**
     * Both hold 0 until initView reads the arguments.
     */
    int type,pageType;
    private MemberBean memberBean;
    /**
     * Chooses which MyExamActivity counter this tab updates; the adapter also receives it.
     */
    private boolean isFirst;

    @Override
    protected BaseQuickAdapter getadapter(List<MystartBean> dataList) {
        // The adapter receives isFirst and pageType, so both must already be restored from the
        // arguments when this is called.
        return new MyExamAdapter(dataList,getActivity(),isFirst,pageType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, which is longer than the view's life.
        EventBus.getDefault().register(this);
    }

    /**
     * type is stored as "type" and later sent as both dealtStatus and isRead. pagetype becomes
     * searchType and also selects the click behaviour.
     */
    public static FragmentMyExam createFrag(int type,int pagetype,boolean first){
        FragmentMyExam exam = new FragmentMyExam();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("pageType",pagetype);
        bundle.putBoolean("isFirst",first);
        exam.setArguments(bundle);
        return exam;
    }

    @Override
    protected void initView() {
        // Re-read on every initView; when nothing is cached, getParam sends "" for both customerId
        // and userId.
        memberBean = SPUtil.getObject("member",MemberBean.class);
        type = getArguments().getInt("type");
        pageType = getArguments().getInt("pageType");
        isFirst = getArguments().getBoolean("isFirst");
        super.initView();
    }

    @Override
    protected String getUrl() {
        return "web/pltask/queryAppDealtTaskData";
    }

    @Override
    protected Map<String, Object> getParam() {
        // Values follow the keys in order. For example, type 1 and pageType 2 give dealtStatus 1,
        // isRead 1 and searchType 2.
        return new ParamUtil("customerId", "userId","dealtStatus","isRead","searchType")
                .setValues(memberBean!= null?memberBean.customerId:"",memberBean != null?memberBean.id:"",type,type,pageType)
                .getParamMap();
    }

    @Override
    protected Type gettype() {
        return new TypeToken<MyStartHomeBean>(){}.getType();
    }

    @Override
    public void getDataSuccess(Object result) {
        super.getDataSuccess(result);
        MyStartHomeBean bean = getOriginData();
        // The host must be MyExamActivity because of the unchecked cast; a null origin bean
        // reports a count of 0.
        if (isFirst){
            ((MyExamActivity)getActivity()).setFirstCount(bean != null? bean.totalCount:0);
        }else {
            ((MyExamActivity)getActivity()).setSecondCount(bean != null? bean.totalCount:0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        if (event.getMessage().equals("withdraw")){
            refreshData();
        }
    }


    @Override
    protected List<MystartBean> setListData(MyStartHomeBean listbean) {
        // listbean must be non-null here, since listWebOrder is read from it directly.
        return listbean.listWebOrder;
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        MystartBean bean = dataList.get(position);
        Intent intent = new Intent(getActivity(),ApplyDetailActivity.class);
        intent.putExtra("data",bean);
        // Only pageType 3 adds copyView "1"; the other page types open the same detail screen
        // without it.
        if (pageType == 3){
            intent.putExtra("copyView","1");
        }
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // tv_agree does nothing when pageType is neither 1 nor 2, while tv_reject opens
        // RejectActivity with agree false for every pageType.
        super.onItemChildClick(adapter, view, position);
        MystartBean bean = dataList.get(position);
        if (view.getId() == R.id.tv_agree){//同意或指派车辆
            if (pageType == 1){//同意
                Intent intent = new Intent(getActivity(),RejectActivity.class);
                intent.putExtra("agree",true);
                intent.putExtra("data",bean);
                startActivity(intent);
            }else if (pageType == 2){//指派车辆
                Intent intent = new Intent(getActivity(),AssignCarActivity.class);
                intent.putExtra("data",bean);
                startActivity(intent);
            }
        }else if (view.getId() == R.id.tv_reject){//拒绝
            Intent intent = new Intent(getActivity(),RejectActivity.class);
            intent.putExtra("agree",false);
            intent.putExtra("data",bean);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
