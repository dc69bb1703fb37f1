/*
 * Turns each edit of the search field into an asynchronous place search in
 * MyApplication.nowCityName. The keyword field is shared by the text watcher, which sets it, and
 * onPoiSearched, which reads it to drop answers that arrive after the field was cleared. Results
 * replace dataList, the list the adapter shows, and a tapped place is returned to the caller
 * before the page closes.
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
import cn.com.teldavia.shopec.yclc.adapter.SearchPoiAdapter;
import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search for places in the current city; the tapped PoiItem goes back as the extra "data".
 */
public class SearchPoiActivity extends BaseActivity<BasePresenter> implements BaseView, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    private SearchPoiAdapter adapter;
    private List<PoiItem> dataList = new ArrayList<>();
    private String keyword;

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter is enough, because the searches here go to PoiSearch and not to
        // the presenter.
        return new BasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchpoi;
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("地址搜索");
        adapter = new SearchPoiAdapter(R.layout.item_searchpoi, dataList);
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
                // Stored in a field so the asynchronous callback can see the current keyword.
                keyword = s.toString().trim();
                adapter.setSearchContent(keyword);
                if (TextUtils.isEmpty(keyword)) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    // Returning here means an empty keyword never starts a search.
                    return;
                }
                // A new PoiSearch is built for each edit; the empty second argument leaves the
                // place type open, and the city limits the results.
                PoiSearch poiSearch = new PoiSearch(SearchPoiActivity.this, new PoiSearch.Query(keyword, "", MyApplication.nowCityName));
                poiSearch.setOnPoiSearchListener(SearchPoiActivity.this);
                poiSearch.searchPOIAsyn();
            }
        });
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is the search service's success code; an answer that comes after the keyword was cleared is dropped.
        if (rCode != 1000 || result == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        // Each accepted answer replaces the list, and a result without pois leaves it empty.
        dataList.clear();
        if (result.getPois() != null) {
            dataList.addAll(result.getPois());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent data = new Intent();
        // The extra holds the PoiItem object itself, so the caller reads it back under the same
        // key with the matching getter.
        data.putExtra("data", dataList.get(position));
        setResult(RESULT_OK, data);
        finish();
    }
}
