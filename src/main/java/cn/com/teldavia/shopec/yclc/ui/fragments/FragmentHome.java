/*
 * Shows the home screen: two shortcut grids and a header for the member's current order, all
 * driven by one data request. initView builds both grids and the pull-to-refresh, then calls
 * refresh. refresh asks the presenter for data using the member read from SPUtil in onCreateView.
 * The presenter answers through getDataSuccess, which rebuilds both lists from the member's
 * authority flags and stores the response in model. OnClick reads that stored model to choose
 * between opening the order detail, ending car use or confirming pickup. A successful pickup and a
 * "withdraw" event on EventBus both run refresh again.
 */
package cn.com.teldavia.shopec.yclc.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.HomeTaskAdapter;
import cn.com.teldavia.shopec.yclc.adapter.HomeUserAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.HomeStatusBean;
import cn.com.teldavia.shopec.yclc.module.HomeTaskBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.MystartBean;
import cn.com.teldavia.shopec.yclc.presenter.FragmentHomePresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.AddApplyActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.ApplyDetailActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.BillManagerActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.InvoiceRecordActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MyExamActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MyStartActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.NoticeActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.StopUseCarActivity;
import cn.com.teldavia.shopec.yclc.ui.fragments.base.BaseFragment;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.FragmentHomeView;
import cn.com.teldavia.shopec.yclc.widget.FullyGridLayoutManager;
import cn.com.teldavia.shopec.yclc.widget.SpaceItemDecoration;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class FragmentHome extends BaseFragment<FragmentHomePresenter> implements FragmentHomeView {

    @Bind(R.id.iv_notice)
    ImageView ivNotice;
    @Bind(R.id.rv_task)
    RecyclerView rvTask;
    @Bind(R.id.rv_user)
    RecyclerView rvUser;
    @Bind(R.id.tv_orderstate)
    TextView tvOrderstate;
    @Bind(R.id.tv_carno)
    TextView tvCarno;
    @Bind(R.id.tv_car_state)
    TextView tvCarState;
    @Bind(R.id.ll_hascar)
    LinearLayout llHascar;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HomeTaskAdapter taskAdapter;
    private HomeUserAdapter userAdapter;

    /**
     * The adapters share these lists by reference. getDataSuccess clears and refills them in place
     * and then notifies the adapters, so the list objects themselves must not be replaced.
     */
    private List<HomeStatusBean> taskBeanList = new ArrayList<>();
    private List<HomeStatusBean> userBeanList = new ArrayList<>();

    /**
     * Loaded in onCreateView, and authData is taken from it, so a non-null authData implies a
     * non-null memberBean.
     */
    private MemberBean memberBean;
    private MemberBean.AuthorityDto authData;

    /**
     * Holds the last response that passed the checks in getDataSuccess. It stays null until then,
     * and while it is null OnClick ignores taps on the order row and the car-state text.
     */
    private HomeTaskBean model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so "withdraw" events arrive for the
        // fragment's whole life, including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_0, null);
        // The stored member is read each time the view is created. If none is stored, memberBean
        // and authData stay null and getDataSuccess leaves both grids empty.
        memberBean = SPUtil.getObject("member", MemberBean.class);
        authData = memberBean != null ? memberBean.authData : null;
        hideInput();
        return view;
    }

    @Override
    protected FragmentHomePresenter createPresenter() {
        return new FragmentHomePresenter(this);
    }

    @Override
    protected void initView() {
        // The task grid has two columns, and each item's type, not its position, picks the screen.
        taskAdapter = new HomeTaskAdapter(taskBeanList, getActivity());
        rvTask.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        rvTask.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(9), SizeUtils.dp2px(9), 2));
        taskAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type 0 opens MyExamActivity with type 1, type 1 with 2, and type 2 with 3.
                // Missing authorities drop entries, so with only toAudit and myCopyCount set the
                // list holds types 0 and 2, and tapping position 1 sends type 3.
                switch (taskBeanList.get(position).type) {
                    case 0:
                        //待审批
                        Intent intent = new Intent(getActivity(), MyExamActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case 1:
                        //待指派
                        Intent intent2 = new Intent(getActivity(), MyExamActivity.class);
                        intent2.putExtra("type", 2);
                        startActivity(intent2);
                        break;
                    case 2:
                        //我的抄送
                        Intent intent3 = new Intent(getActivity(), MyExamActivity.class);
                        intent3.putExtra("type", 3);
                        startActivity(intent3);
                        break;
                }
            }
        });
        rvTask.setAdapter(taskAdapter);

        userAdapter = new HomeUserAdapter(userBeanList, getActivity());
        // The user grid has four columns. Types 10 to 13 each open one screen, and any other type
        // is ignored.
        rvUser.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        rvUser.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(9), 4));
        userAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (userBeanList.get(position).type) {
                    case 10:
                        //用车申请
                        startActivity(new Intent(getActivity(), AddApplyActivity.class));
                        break;
                    case 11:
                        //我的发起
                        startActivity(new Intent(getActivity(), MyStartActivity.class));
                        break;
                    case 12:
                        //我的账单
                        startActivity(new Intent(getActivity(), BillManagerActivity.class));
                        break;
                    case 13:
                        //开票记录
                        startActivity(new Intent(getActivity(), InvoiceRecordActivity.class));
                        break;
                }
            }
        });
        rvUser.setAdapter(userAdapter);

        // Only pull-to-refresh is used. Load-more is switched off, so the empty onLoadMore is not
        // expected to run.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Makes the first load. getDataSuccess stops the refresh indicator when the answer comes
        // back.
        refresh();
    }

    @OnClick({R.id.iv_notice, R.id.ll_order, R.id.tv_car_state})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                //消息
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.ll_order:
                // authData is checked although only model is read, so a member without stored
                // authority gets no navigation. Statuses 1 to 4 open the order detail, and any
                // other status does nothing.
                if (model != null && authData != null && model.appUseCarVo != null) {
                    if (model.appUseCarVo.status == 1 || model.appUseCarVo.status == 2 || model.appUseCarVo.status == 3 || model.appUseCarVo.status == 4) {
                        MystartBean data = new MystartBean(model.appUseCarVo.orderId);
                        Intent intent = new Intent(getActivity(), ApplyDetailActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.tv_car_state:
                if (model != null && authData != null && model.appUseCarVo != null) {
                    // Status 4 goes straight to ending use and passes both order ids. Status 3
                    // asks for confirmation first. Every other status does nothing.
                    if (model.appUseCarVo.status == 4) {
                        Intent intent = new Intent(getActivity(), StopUseCarActivity.class);
                        intent.putExtra("id", model.appUseCarVo.orderId);
                        intent.putExtra("personOrderId", model.appUseCarVo.personOrderId);
                        startActivity(intent);
                    } else if (model.appUseCarVo.status == 3) {
                        DialogUtil.showCommonDialog("提示", "确定取车吗？", new DialogUtil.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                // model is read only when the member confirms, so the latest
                                // stored response is used. A non-null authData guarantees
                                // memberBean is set. The result comes back through pickSuccess.
                                basePresenter.pickCar(memberBean.id, model.appUseCarVo.orderId, model.appUseCarVo.personOrderId);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the "withdraw" message reloads, and every other message is ignored.
        if (event.getMessage().equals("withdraw")) {
            refresh();
        }
    }

    @Override
    public void getDataSuccess(HomeTaskBean model) {
        // The binder's unbind sets the view fields to null, so a response can arrive after the
        // views are released. Then nothing is shown; initView loads again for new views.
        if (refreshLayout == null) {
            return;
        }
        // Stops the refresh indicator whether or not the response passes the checks below.
        refreshLayout.finishRefresh();

        // The lists are cleared before the checks. If model, authData or appTaskVo is null, the
        // lists are left empty (and the adapters told so) and this.model keeps its previous value.
        taskBeanList.clear();
        userBeanList.clear();

        if (model != null && authData != null && model.appTaskVo != null) {
            this.model = model;
            //初始化首页快捷入口
            if (!TextUtils.isEmpty(authData.toAudit)) {
                taskBeanList.add(new HomeStatusBean(0, model.appTaskVo.approveCount, R.mipmap.home_top_bg3));
            }
            if (!TextUtils.isEmpty(authData.toAppointed)) {
                taskBeanList.add(new HomeStatusBean(1, model.appTaskVo.assignCount, R.mipmap.home_top_bg4));
            }
            if (!TextUtils.isEmpty(authData.myCopyCount)) {
                taskBeanList.add(new HomeStatusBean(2, model.appTaskVo.copyCount, R.mipmap.home_top_bg5));
            }
            if (!TextUtils.isEmpty(authData.rent_apply)) {
                userBeanList.add(new HomeStatusBean(10, -1, R.mipmap.home_usecar));
            }
            if (!TextUtils.isEmpty(authData.appMyOrder)) {
                userBeanList.add(new HomeStatusBean(11, -1, R.mipmap.home_my_apply));
            }
            if (!TextUtils.isEmpty(authData.bill_list)) {
                userBeanList.add(new HomeStatusBean(12, -1, R.mipmap.home_account));
            }

            if (!TextUtils.isEmpty(authData.invoice)) {
                userBeanList.add(new HomeStatusBean(13, -1, R.mipmap.icon_invoice));
            }

            if (model.appUseCarVo != null) {
                // Statuses 1 and 2 show only the order state. Statuses 3 and 4 fill in the plate
                // and the action text, but show the car row only when task_pick or task_useEnd is
                // granted. For example, status 3 without task_pick shows "待取车" with the car row
                // hidden.
                switch (model.appUseCarVo.status) {
                    case 1:
                        llHascar.setVisibility(View.GONE);
                        tvOrderstate.setText("待指派");
                        break;
                    case 2:
                        llHascar.setVisibility(View.GONE);
                        tvOrderstate.setText("待审批");
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(authData.task_pick)) {
                            llHascar.setVisibility(View.VISIBLE);
                        } else {
                            llHascar.setVisibility(View.GONE);
                        }
                        tvCarno.setText(model.appUseCarVo.carPlate);
                        tvCarState.setText("取车");
                        tvOrderstate.setText("待取车");
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(authData.task_useEnd)) {
                            llHascar.setVisibility(View.VISIBLE);
                        } else {
                            llHascar.setVisibility(View.GONE);
                        }
                        tvCarno.setText(model.appUseCarVo.carPlate);
                        tvCarState.setText("用车结束");
                        tvOrderstate.setText("用车中");
                        break;
                    case 5:
                    case 6:
                    case 7:
                    // Statuses 5 to 7 and any unknown value hide the car row and show a dash.
                    default:
                        //隐藏头部
                        llHascar.setVisibility(View.GONE);
                        tvOrderstate.setText("——");
                        break;
                }
            } else {
                llHascar.setVisibility(View.GONE);
                tvOrderstate.setText("——");
            }
        }
        // Runs even when the checks failed, so the grids then show the emptied lists.
        taskAdapter.notifyDataSetChanged();
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void pickSuccess(Object result) {
        // Reloads so the header and the stored model reflect the order after pickup.
        refresh();
    }


    private void refresh() {
        // Without a stored member, the request is sent with empty ids. The response then leaves
        // both grids empty because authData is null.
        basePresenter.getData(memberBean != null ? memberBean.id : "", memberBean != null ? memberBean.customerId : "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
