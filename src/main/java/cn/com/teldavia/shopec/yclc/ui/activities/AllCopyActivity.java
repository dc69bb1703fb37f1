/*
 * Edits the people attached to a ProcessNodeBean received under "data". The bean keeps names in
 * nodesName and ids in nodesId as parallel comma-separated strings. setView rebuilds the adapter
 * rows from nodesName on every change. A person picked in ChooseDeptActivity (request 1001) is
 * appended to both strings, and tapping a row's delete removes the same index from both. Pressing
 * back returns the edited bean as the result, under the same "data" key.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.CopySelectAdapter;
import cn.com.teldavia.shopec.yclc.module.OrganizBean;
import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;
import cn.com.teldavia.shopec.yclc.presenter.AllCopyPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.CommonUtil;
import cn.com.teldavia.shopec.yclc.view.AllCopyView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllCopyActivity extends BaseActivity<AllCopyPresenter> implements AllCopyView
        , BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.rv)
    RecyclerView rv;
    private CopySelectAdapter copySelectAdapter;
    /**
     * The adapter holds this list, so it is cleared and refilled rather than replaced.
     */
    private List<ProcessNodeBean> datas = new ArrayList<>();
    private ProcessNodeBean processNodeBean;
    /**
     * Comma-separated names. Rows whose name appears here get cannotDel.
     */
    private String originData;
    private String title;
    /**
     * Only passed on to ChooseDeptActivity.
     */
    private boolean isWith;
    @Bind(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @Bind(R.id.tv_commit)
    TextView tv_commit;

    @Override
    protected AllCopyPresenter createPresenter() {
        return new AllCopyPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        processNodeBean = (ProcessNodeBean) getIntent().getSerializableExtra("data");
        originData = getIntent().getStringExtra("originData");
        title = getIntent().getStringExtra("title");
        isWith = getIntent().getBooleanExtra("isWith", false);
        // The title is joined with "人" and reused below for the add button and the count.
        setPageTitle(title + "人");
        copySelectAdapter = new CopySelectAdapter(datas, this);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        copySelectAdapter.setOnRecyclerViewItemChildClickListener(this);
        copySelectAdapter.openLoadAnimation();
        rv.setAdapter(copySelectAdapter);
        // Runs after the adapter is attached, so the first notifyDataSetChanged reaches the
        // RecyclerView.
        setView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allcopy;
    }

    @OnClick({R.id.tv_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                Intent intent = new Intent(this, ChooseDeptActivity.class);
                intent.putExtra("isWith", isWith);
                // Request code 1001 is the one onActivityResult checks before reading the chosen
                // person.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    private void setView() {
        if (processNodeBean != null) {
            // Zero hides the add bar; any other value shows it.
            if (processNodeBean.allowOptional == 0) {
                rl_bottom.setVisibility(View.GONE);
            } else {
                rl_bottom.setVisibility(View.VISIBLE);
            }
            tv_commit.setText("添加" + title + "人");
            String nodesName = processNodeBean.nodesName;
            datas.clear();
            // Splitting by comma gives one row per name. For example, "A,B" yields two rows, and
            // the count reads title + "2人".
            if (!TextUtils.isEmpty(nodesName)) {
                List<String> names = Arrays.asList(nodesName.split(","));
                if (names != null && !names.isEmpty()) {
                    for (String s : names) {
                        ProcessNodeBean nodeBean = new ProcessNodeBean();
                        nodeBean.nodesName = s;
                        // originData is split again for each name, and only exact matches are
                        // marked undeletable.
                        if (!TextUtils.isEmpty(originData) && CommonUtil.string2List(originData).contains(s)) {
                            nodeBean.cannotDel = true;
                        }
                        datas.add(nodeBean);
                    }
                }
            }
            copySelectAdapter.notifyDataSetChanged();
            tvCount.setText(title + datas.size() + "人");
        }
    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused as the result and is always returned with RESULT_OK, even
        // when nothing changed.
        Intent intent = getIntent();
        intent.putExtra("data", processNodeBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // ChooseDeptActivity is expected to return an OrganizBean under "data".
            OrganizBean organizBean = (OrganizBean) data.getSerializableExtra("data");
            if (processNodeBean != null) {
                String nodesName = processNodeBean.nodesName;
                String nodesId = processNodeBean.nodesId;
                if (!TextUtils.isEmpty(nodesId)) {
                    // A person whose id is already present is ignored, and the view is not
                    // refreshed.
                    if (CommonUtil.string2List(nodesId).contains(organizBean.orgUserId)) {
                        return;
                    }
                    // Appending to both strings keeps indexes aligned. For example, "A"/"1" plus B
                    // with id 2 becomes "A,B"/"1,2".
                    processNodeBean.nodesName = nodesName + "," + organizBean.name;
                    processNodeBean.nodesId = nodesId + "," + organizBean.orgUserId;
                } else {
                    processNodeBean.nodesName = organizBean.name;
                    processNodeBean.nodesId = organizBean.orgUserId;
                }
            }
            setView();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Deletion by row position assumes row order matches the order in both strings.
                // For example, removing position 1 from "A,B,C"/"1,2,3" gives "A,C"/"1,3".
                List<String> listnames = CommonUtil.string2List(processNodeBean.nodesName);
                List<String> listids = CommonUtil.string2List(processNodeBean.nodesId);
                listnames.remove(position);
                listids.remove(position);
                processNodeBean.nodesName = CommonUtil.list2String(listnames);
                processNodeBean.nodesId = CommonUtil.list2String(listids);
                // setView clears and rebuilds datas anyway, so this removal only matters until
                // that call.
                datas.remove(position);
                setView();
                break;
        }
    }
}
