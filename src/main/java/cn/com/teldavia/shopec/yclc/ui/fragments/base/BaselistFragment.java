/*
 * Base list screen with pull-to-refresh, paging, and content, empty and error states. Subclasses
 * supply the adapter, url, parameters and response type; getData sends them with a pageNo to
 * BaselistPresenter, which calls back getDataSuccess or getDataFail here. The page counter links
 * these paths: refreshing resets it to 1, a response with items advances it, and page 1 decides
 * whether rows are replaced and whether the empty or error state shows.
 */
package cn.com.teldavia.shopec.yclc.ui.fragments.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.presenter.base.BaselistPresenter;
import cn.com.teldavia.shopec.yclc.view.base.BaselistView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 实现刷新 加载更多布局
 */
public abstract class  BaselistFragment<D,T>  extends BaseFragment<BaselistPresenter> implements BaselistView, View.OnClickListener,BaseQuickAdapter.OnRecyclerViewItemClickListener
        ,BaseQuickAdapter.OnRecyclerViewItemChildClickListener {

    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    protected  SmartRefreshLayout refreshLayout;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    protected BaseQuickAdapter adapter;
    protected List<D> dataList;
    protected T originData;
    /**
     * Next page to request. It moves forward only after a response adds items, so a failed or
     * empty load asks for the same page again.
     */
    private int page = 1;

    @Override
    protected BaselistPresenter createPresenter() {
        return new BaselistPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baselist, null);
        ButterKnife.bind(this,view);
        return view;
    }



    @Override
    protected void initView() {
        // The adapter gets this same list, so getDataSuccess only has to change dataList and
        // notify.
        dataList = new ArrayList<>();
        adapter = getadapter(dataList);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(this);
        adapter.setOnRecyclerViewItemChildClickListener(this);
        recyclerview.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(hasLoadMore());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onrefresh();
            }
        });
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
        // Starts the first load: autoRefresh shows the refresh header and fires the onRefresh
        // listener above.
        refreshData();
    }

    protected abstract BaseQuickAdapter getadapter(List<D> dataList);

    public void onrefresh(){
        page = 1;
        // Clears the no-more-data flag left by an empty later page, so load more works again.
        refreshLayout.setNoMoreData(false);
        getData();
    }

    public void refreshData() {
        page = 1;
        // Null before views are bound or after unbind; in that case only page is reset.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(0);
            refreshLayout.setNoMoreData(false);
        }
    }

    protected boolean hasLoadMore(){
        return true;
    }

    protected abstract Type gettype();

    protected abstract String getUrl();

    protected abstract Map<String, Object> getParam();

    private void getData() {
        String url = getUrl();
        Map<String, Object> param = getParam();
        if (param != null) {
            param.put("pageNo", page);
        }
        // No request is sent when the url is null or empty or getParam returned null.
        if (!TextUtils.isEmpty(url) && param != null){
            basePresenter.getData(url, param);
        }
    }




    @Override
    public void getDataSuccess(Object data){
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        List<D> convertList;
        if (page == 1){
            dataList.clear();
        }
        if (data != null) {
            // 确定为List类型
            String str = new Gson().toJson(data);
            Type listtype = gettype();
            // A type whose text contains java.util.List, such as List<Item>, is parsed straight
            // into rows; any other type becomes originData.
            if (listtype.toString().contains("java.util.List")){
                convertList =  new Gson().fromJson(str, listtype);
            }else {
                // 否则为包装对象，由 setListData 取出列表
                originData = new Gson().fromJson(str, listtype);
                convertList = setListData(originData);
            }
            // Example: a page 1 with 10 items shows content and moves page to 2. An empty page 2
            // then marks no more data and leaves page at 2. An empty page 1 shows the empty state.
            if (convertList != null && !convertList.isEmpty()){
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                dataList.addAll(convertList);
                page++;
            }else if (page == 1){
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else if (page == 1){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null by default, which counts as an empty page, so a non-list type needs an override
     * to show any rows.
     */
    protected List<D> setListData(T data) {
        return null;
    }

    /**
     * Stops the indicators; a failed first page shows the error state with its retry button.
     */
    @Override
    public void getDataFail(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Only the first page switches to the error view. A failed later page keeps its rows and
        // page number, so the next load more retries it.
        if (page == 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View view) {
        // Only the retry button in the error view is handled; it reloads from page 1.
        switch (view.getId()) {
            case R.id.ll_refresh:
                refreshData();
                break;
        }
    }
    /**
     * Wrapper parsed from the latest non-list response; null until one arrives or when gettype is
     * a list.
     */
    public T getOriginData(){
        return originData;
    }

}
