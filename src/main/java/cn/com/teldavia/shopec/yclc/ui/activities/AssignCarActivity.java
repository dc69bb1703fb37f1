/*
 * Lets the user pick one licence plate for a dispatch order and assign it. initView reads the
 * order from the intent and the stored member, then asks the presenter for candidate car groups,
 * and each group holds a list of plates. The chosen plate is kept in selCarNo and can come from
 * the adapter's select callback or from a plate returned by SearchCarActivity. Commit needs a
 * plate and a confirmation, then sends the assignment. On success the screen posts a MessageEvent,
 * opens MainActivity and finishes.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.AssignCarAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.AssignCarBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.MystartBean;
import cn.com.teldavia.shopec.yclc.presenter.AssignCarPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.AssignCarView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssignCarActivity extends BaseActivity<AssignCarPresenter> implements AssignCarView, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @Bind(R.id.tv_seltype)
    TextView tvSeltype;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.rv_content)
    RecyclerView recyclerview;

    private AssignCarAdapter adapter;
    private List<AssignCarBean> datalist = new ArrayList<>();
    private MemberBean memberBean;
    private MystartBean mystartBean;
    /**
     * Starts empty, so commit shows a toast until a plate is chosen.
     */
    private String selCarNo = "";

    @Override
    protected AssignCarPresenter createPresenter() {
        return new AssignCarPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("车辆选择");
        memberBean = SPUtil.getObject("member", MemberBean.class);
        mystartBean = (MystartBean) getIntent().getSerializableExtra("data");

        if (mystartBean != null) {
            tvSeltype.setText(mystartBean.modelName);
        }

        // The callback receives the group position and the plate. Only plates in other groups are
        // unchecked here, and checks within the tapped group are left to the adapter.
        adapter = new AssignCarAdapter(datalist, this, new AssignCarAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, String carNo) {
                // Only one plate may stay checked: clear the plates of every other group
                for (int i = 0; i < datalist.size(); i++) {
                    if (position != i) {
                        for (AssignCarBean.PlatNo plate : datalist.get(i).listPlate) {
                            plate.check = false;
                        }
                    }
                }
                selCarNo = carNo;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);

        // The reply arrives in getDataSuccess. A missing member sends an empty customer id.
        basePresenter.getAssignCarData(memberBean != null ? memberBean.customerId : "", mystartBean.carModelId, mystartBean != null ? mystartBean.depatchCarTime : "", mystartBean != null ? mystartBean.returnCarTime : "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assigncar;
    }

    @Override
    public void getDataSuccess(List<AssignCarBean> list) {
        // Cleared in place because the adapter holds this list.
        datalist.clear();
        if (list != null && !list.isEmpty()) {
            // A lone group is marked selected automatically. With two or more groups, none starts
            // selected.
            if (list.size() == 1) {
                list.get(0).select = true;
            }
            datalist.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void assignSuccess(Object result) {
        // Posts the withdraw event for subscribers before leaving.
        EventBus.getDefault().post(new MessageEvent("withdraw"));
        showToast("指派成功");
        // Opens MainActivity instead of just returning to the previous screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick({R.id.tv_commit, R.id.tv_content})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (TextUtils.isEmpty(selCarNo)) {
                    showToast("请选择车牌号");
                    return;
                }
                DialogUtil.showCommonDialog("提示", "确定指派吗？", new DialogUtil.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        // Sends the order id, the chosen plate, the member id (empty when there is
                        // no member) and the person order id.
                        basePresenter.commit(mystartBean.id, selCarNo, memberBean != null ? memberBean.id : "", mystartBean.personOrderId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
          case R.id.tv_content:
              Intent intent = new Intent(this, SearchCarActivity.class);
            // Request code 1001 is the one onActivityResult matches.
            startActivityForResult(intent, 1001);
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search fails the result check and keeps the current selection.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The plate comes back as the "data" extra.
            selCarNo = data.getStringExtra("data");
            for (AssignCarBean assignCarBean : datalist) {
                List<AssignCarBean.PlatNo> listPlate = assignCarBean.listPlate;
                for (AssignCarBean.PlatNo plate : listPlate) {
                    // Each plate in every group is compared with the returned plate. A match is
                    // checked and its group is selected, and every other plate is unchecked. Group
                    // select flags are never cleared here, so for a match in group 2, group 1
                    // keeps whatever select it had.
                    if (plate.carPlate.equals(selCarNo)) {
                        plate.check = true;
                        assignCarBean.select = true;
                    } else {
                        plate.check = false;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping a group row flips its select flag, for example true becomes false, and it has no
        // effect on the chosen plate.
        datalist.get(position).select = !datalist.get(position).select;
        adapter.notifyDataSetChanged();
    }
}
