/*
 * Requests the company's car models once the view is set up and fills dataList, the list the
 * adapter was built on, from getDataSuccess. An empty or null answer shows a toast over an empty
 * list. A tapped model is returned to the caller and the page closes.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.SelCarModelAdapter;
import cn.com.teldavia.shopec.yclc.module.CarModelBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.SelCarModelPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.SelCarModelView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the company's car models; the tapped one goes back as the CarModelBean extra "data".
 */
public class SelCarModelActivity extends BaseActivity<SelCarModelPresenter> implements SelCarModelView, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @Bind(R.id.rcv)
    RecyclerView rcv;
    private SelCarModelAdapter adapter;
    private List<CarModelBean> dataList = new ArrayList<>();

    @Override
    protected SelCarModelPresenter createPresenter() {
        return new SelCarModelPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selcarmodel;
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("选择车型");
        adapter = new SelCarModelAdapter(dataList, this);
        rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnRecyclerViewItemClickListener(this);
        rcv.setAdapter(adapter);
        // With no stored member, the request is sent with an empty customer id.
        MemberBean memberBean = SPUtil.getObject("member", MemberBean.class);
        // The request goes out after the adapter is attached, so the answer only has to fill
        // dataList and notify.
        basePresenter.getData(memberBean != null ? memberBean.customerId : "");
    }

    @Override
    public void getDataSuccess(List<CarModelBean> list) {
        // Cleared first so that a reload replaces the list rather than adding to it.
        dataList.clear();
        if (list == null || list.isEmpty()) {
            showToast("暂无数据~");
        } else {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent data = new Intent();
        // position indexes the same dataList the adapter shows, so the returned bean is the tapped
        // row.
        data.putExtra("data", dataList.get(position));
        setResult(RESULT_OK, data);
        finish();
    }
}
