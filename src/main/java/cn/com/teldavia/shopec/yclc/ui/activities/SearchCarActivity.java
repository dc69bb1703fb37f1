/*
 * Turns each edit of the search field into a plate search. The trimmed keyword goes to the
 * presenter with the stored member's customer id, and getDataSuccess refills dataList, the list
 * the adapter was built on. A tapped plate is returned to the caller and the page closes.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.SearchCarAdapter;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.SearchCarPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.SearchCarView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches plates as the keyword is typed; the tapped plate goes back as the String extra "data".
 */
public class SearchCarActivity extends BaseActivity<SearchCarPresenter> implements SearchCarView, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    private SearchCarAdapter adapter;
    private List<String> dataList = new ArrayList<>();
    private MemberBean memberBean;

    @Override
    protected SearchCarPresenter createPresenter() {
        return new SearchCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchcar;
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("搜索车牌");
        // Read once when the view is set up; with no stored member, searches send an empty
        // customer id.
        memberBean = SPUtil.getObject("member", MemberBean.class);
        adapter = new SearchCarAdapter(dataList, this);
        rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnRecyclerViewItemClickListener(this);
        rcv.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes input of only spaces count as empty, which clears the list
                // instead of searching.
                String keyword = s.toString().trim();
                // The adapter gets the keyword on every edit, before any answer for it arrives.
                adapter.setSearchContent(keyword);
                if (TextUtils.isEmpty(keyword)) {
                    // Clearing locally, with no request, empties the results as soon as the field
                    // is empty.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // Every non-empty edit sends its own request, so typing three letters sends
                    // three searches.
                    basePresenter.getData(memberBean != null ? memberBean.customerId : "", keyword);
                }
            }
        });
    }

    @Override
    public void getDataSuccess(List<String> list) {
        // The list is replaced, not extended, and a null answer leaves it empty.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent data = new Intent();
        // position indexes dataList, the same list the adapter shows, so the tapped row and the
        // returned plate match.
        data.putExtra("data", dataList.get(position));
        setResult(RESULT_OK, data);
        finish();
    }
}
