/*
 * Base class for paged list screens. Subclasses give the title, adapter, request url, parameters
 * and response type, and this class fetches pages through BaselistPresenter into one shared list.
 * A pull-to-refresh, the error view's retry and a pause in typing in the optional search box all
 * lead to refreshData. refreshData resets to page 1 and lets the refresh layout call getData,
 * while load-more calls getData for the next page. getDataSuccess turns each response into items
 * and appends them, or switches to the empty, no-more or error state.
 */
package cn.com.teldavia.shopec.yclc.ui.activities.base;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.presenter.base.BaselistPresenter;
import cn.com.teldavia.shopec.yclc.view.base.BaselistView;

import com.blankj.utilcode.util.KeyboardUtils;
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

public abstract class BaseListActivity<D,T> extends BaseActivity<BaselistPresenter> implements BaselistView, BaseQuickAdapter.OnRecyclerViewItemClickListener, View.OnClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    @Bind(R.id.edt_keyWords)
    public EditText edt_keyWords;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.iv_close)
    ImageView iv_close;

    /**
     * The adapter is given this same list, so adding to it and calling notifyDataSetChanged is how
     * new items appear.
     */
    protected List<D> dataList;
    /**
     * Holds the last full response when gettype is not a List type. It is left unchanged for List
     * types.
     */
    protected T originData;
    /**
     * The next page to request, starting at 1. It grows only after a page brings items, so page ==
     * 1 in the callbacks means the answer is for a first page.
     */
    private int page = 1;

    protected BaseQuickAdapter adapter;
    /**
     * The trimmed search text, updated on every edit. Subclasses can read it in getParam.
     */
    public String mKeyWords;

    /**
     * Message 0 runs refreshData on the main thread. Typing and the search key post it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                refreshData();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baselist;
    }

    @Override
    protected BaselistPresenter createPresenter() {
        return new BaselistPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle(gettitle());
        // The search bar is hidden unless hasSearch returns true.
        llSearch.setVisibility(hasSearch() ? View.VISIBLE : View.GONE);
        // The list is created before init, which hands it to the adapter.
        dataList = new ArrayList<>();
        edt_keyWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.showSoftInput(BaseListActivity.this);
            }
        });
        edt_keyWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mKeyWords = editable.toString().trim();
                // Any pending refresh is cancelled and a new one scheduled. Typing "abc" quickly
                // therefore sends one request about 1000 ms after the last key.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });
        edt_keyWords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key skips the wait: pending refreshes are dropped and one is sent at
                // once.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideInput();
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessage(0);
                }
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });
        // A click on the close icon reaches onClick below, which clears the search text.
        iv_close.setOnClickListener(this);
        init();
    }

    private void init() {
        adapter = getadapter(dataList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(this);
        adapter.setOnRecyclerViewItemChildClickListener(this);
        recyclerview.setAdapter(adapter);
        // Only load-more can be turned off here. Pull-to-refresh stays on.
        refreshLayout.setEnableLoadMore(hasLoadMore());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull resets to page 1 and clears the no-more flag, so load-more works again
                // after a list has run out.
                page = 1;
                refreshlayout.setNoMoreData(false);//恢复上拉状态
                getData();
            }
        });
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
        // Search screens load nothing until a keyword is present. Other screens load at once.
        if (!hasSearch() || !TextUtils.isEmpty(mKeyWords)) {
            refreshData();
        }
    }

    public void refreshData() {
        page = 1;
        if (refreshLayout != null) {
            // autoRefresh shows the header and fires onRefresh above, which sends the request.
            refreshLayout.autoRefresh(0);
            refreshLayout.setNoMoreData(false);
        }
    }

    private void getData() {
        String url = getUrl();
        // getParam is called on every request, so it can reflect mKeyWords. The current page goes
        // in as pageNo.
        Map<String, Object> map = getParam();
        if (map != null) {
            map.put("pageNo", page);
        }
        // No request is sent when the url is empty or there are no parameters.
        if (!TextUtils.isEmpty(url) && map != null) {
            basePresenter.getData(url, map);
        }
    }

    @Override
    public void getDataSuccess(Object bean) {
        // Both the refresh and load-more indicators are closed first, whichever one started the
        // request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();//关闭刷新头部和加载更多的视图
            refreshLayout.finishLoadMore();//关闭刷新头部和加载更多的视图
        }
        // A first-page answer replaces the list rather than adding to it.
        if (page == 1) {
            dataList.clear();
        }
        if (bean != null) {
            // The bean is written back to JSON and read again with gettype, which turns the
            // presenter's untyped result into typed data.
            String str = new Gson().toJson(bean);
            Type type = gettype();
            List<D> list;
            // A type whose name contains java.util.List is read as the item list itself. Any other
            // type is read as T, kept in originData and turned into items by setListData, which
            // returns null by default and so gives the empty state.
            if (type.toString().contains("java.util.List")) {
                list = new Gson().fromJson(str, type);
            } else {
                originData = new Gson().fromJson(str, type);
                list = setListData(originData);
            }
            if (list != null && !list.isEmpty()) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                dataList.addAll(list);
                // Example: page 1 returns 10 items, page becomes 2, and the next load-more sends
                // pageNo 2. An empty page 2 then marks no more data and leaves page at 2.
                page++;
            } else {
                if (page == 1) {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据 的状态
                }
            }
        } else {
            if (page == 1) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据 的状态
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFail(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();//关闭刷新头部和加载更多的视图
            refreshLayout.finishLoadMore();//关闭刷新头部和加载更多的视图
        }
        // A failed later page keeps the items already shown. Only a failed first page shows the
        // error view, whose ll_refresh button retries through onClick.
        if (page == 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    public T getOriginData() {
        return originData;
    }

    @Override
    public void onItemClick(View view, int i) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    protected abstract String gettitle();

    protected abstract BaseQuickAdapter getadapter(List<D> dataList);

    protected abstract String getUrl();

    protected abstract Map<String, Object> getParam();

    protected abstract Type gettype();

    protected boolean hasLoadMore() {
        return true;
    }

    protected boolean hasSearch() {
        return false;
    }

    /**
     * Override this when gettype is not a List type. It turns the stored response into items.
     */
    protected List<D> setListData(T originData) {
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_refresh) {
            refreshData();
        } else if (id == R.id.iv_close) {
            // Clearing the text goes through afterTextChanged, so it also schedules a refresh with
            // an empty keyword.
            edt_keyWords.setText("");
        }
    }
}
