/*
 * One tab of company notices loaded from "web/notice/queryCompanyNoticeData" through
 * BaselistFragment. createFrag stores a customer id and a tab type, and initView restores them
 * before calling super.initView. Type 100 sends an empty isRead filter and feeds NoticeActivity's
 * first counter. Any other type is sent as isRead and feeds the second counter. A "notice" event
 * refreshes the list, and tapping a row opens NoticeDetailActivity with that row's bean.
 */
package cn.com.teldavia.shopec.yclc.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.teldavia.shopec.yclc.adapter.NoticeAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.NoticeBean;
import cn.com.teldavia.shopec.yclc.module.NoticeHomeBean;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.ui.activities.NoticeActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.NoticeDetailActivity;
import cn.com.teldavia.shopec.yclc.ui.fragments.base.BaselistFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentNotice extends BaselistFragment<NoticeBean, NoticeHomeBean> {

    int type;
    /**
     * Sent to the server as customerId, exactly as passed to createFrag.
     */
    String id;

    @Override
    protected BaseQuickAdapter getadapter(List<NoticeBean> dataList) {
        return new NoticeAdapter(dataList, getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public static FragmentNotice createFrag(String id, int pagetype) {
        FragmentNotice notice = new FragmentNotice();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", pagetype);
        notice.setArguments(bundle);
        return notice;
    }

    @Override
    protected void initView() {
        id = getArguments().getString("id");
        type = getArguments().getInt("type");
        super.initView();
    }

    @Override
    protected String getUrl() {
        return "web/notice/queryCompanyNoticeData";
    }

    @Override
    protected Map<String, Object> getParam() {
        // For example, type 100 gives isRead "" and type 0 gives isRead 0.
        return new ParamUtil("customerId", "isRead").setValues(id, 100 == type ? "" : type).getParamMap();
    }

    @Override
    protected Type gettype() {
        return new TypeToken<NoticeHomeBean>() {
        }.getType();
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        NoticeBean bean = dataList.get(position);
        Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
        intent.putExtra("data", bean);
        startActivity(intent);
    }

    @Override
    protected List<NoticeBean> setListData(NoticeHomeBean listbean) {
        // The host must be NoticeActivity because of the unchecked cast, and listbean must be
        // non-null; getDataSuccess sets the same counter again.
        if (100 == type) {
            ((NoticeActivity) getActivity()).setFirstCount(listbean.totalCount);
        } else {
            ((NoticeActivity) getActivity()).setSecondCount(listbean.totalCount);
        }
        return listbean.listCompanyNotice;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        if (event.getMessage().equals("notice")){
            refreshData();
        }
    }

    @Override
    public void getDataSuccess(Object result) {
        super.getDataSuccess(result);
        NoticeHomeBean bean = getOriginData();
        // With no data, only this tab's host counter is reset to 0.
        if (bean == null){
            if (100 == type) {
                ((NoticeActivity) getActivity()).setFirstCount(0);
            } else {
                ((NoticeActivity) getActivity()).setSecondCount(0);
            }
            return;
        }
        // Otherwise the tab's counter takes totalCount from the response.
        if (100 == type) {
            ((NoticeActivity) getActivity()).setFirstCount(bean.totalCount);
        } else {
            ((NoticeActivity) getActivity()).setSecondCount(bean.totalCount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
