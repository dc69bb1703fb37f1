/*
 * Lists one customer's contract groups with their uninvoiced receivables, lets the user tick
 * receivables within a single group, and sends that selection on to ApplyInvoiceDetailActivity.
 * initView sets up the adapter over the shared datalist and runs a first search. dosearch asks the
 * presenter for data using the stored member's customerId and the keyword, and getDataSuccess
 * refills datalist with selection state reset. Typing triggers a search one second after the last
 * change, and Enter searches at once. Checkbox taps from the adapter and the group check icon both
 * go through handleData, and commit packs the checked group into selBean.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.ApplyInvoiceAdapter;
import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceDListBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.ApplyInvoicePresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.CalculateUtils;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.ApplyInvoiceView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplyInvoiceActivity extends BaseActivity<ApplyInvoicePresenter> implements ApplyInvoiceView, BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener, View.OnKeyListener {

    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.edt_keyWords)
    EditText edtKeyWords;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.rv_content)
    RecyclerView recyclerview;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * The adapter is built over this list, so it is only ever changed in place with clear and
     * addAll and then followed by notifyDataSetChanged.
     */
    private List<ApplyInvoiceDListBean> datalist = new ArrayList<>();
    private ApplyInvoiceAdapter applyInvoiceAdapter;
    /**
     * Read from SPUtil under "member" and may be null, in which case dosearch sends an empty
     * customerId.
     */
    private MemberBean memberBean;
    /**
     * Rebuilt on every commit press from whichever group currently holds a selection.
     */
    private ApplyInvoiceDListBean selBean;

    private String searchContent;

    @Override
    protected ApplyInvoicePresenter createPresenter() {
        return new ApplyInvoicePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("开票申请");
        memberBean = SPUtil.getObject("member", MemberBean.class);
        // Per-receivable checkbox callback: it is ignored while no data is loaded, and otherwise
        // it runs handleData in single-child mode.
        applyInvoiceAdapter = new ApplyInvoiceAdapter(datalist, this, new ApplyInvoiceAdapter.OnCheckListener() {
            @Override
            public void onCheck(boolean checks, int groupPostion, int childPostion) {
                if (datalist != null && !datalist.isEmpty()) {
                    handleData(checks, groupPostion, childPostion, false);
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The anonymous decoration overrides nothing, so it adds no spacing and draws nothing.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        applyInvoiceAdapter.setOnRecyclerViewItemClickListener(this);
        applyInvoiceAdapter.setOnRecyclerViewItemChildClickListener(this);
        recyclerview.setAdapter(applyInvoiceAdapter);

        initListener();
        // Runs after the listeners are attached and loads the first list with whatever keyword the
        // field holds.
        dosearch();
    }

    @OnClick(R.id.iv_close)
    public void ivclose() {
        edtKeyWords.setText("");
    }

    private void initListener() {
        edtKeyWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing every pending message before posting a new one makes a burst of typing,
                // such as "abc" entered quickly, produce one search 1000 ms after the last
                // keystroke.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });
        edtKeyWords.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key release of Enter searches, which avoids running once for the press and
        // again for the release. Returning false lets the EditText still handle the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dosearch();
            }
        }
        return false;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the debounced search posted by the text watcher; any other what value
            // is ignored.
            switch (msg.what) {
                case 0:
                    dosearch();
                    break;
            }
        }
    };

    private void dosearch() {
        // The trimmed keyword is kept in searchContent and sent as it is, even when empty.
        searchContent = edtKeyWords.getText().toString().trim();
        basePresenter.getData(memberBean != null ? memberBean.customerId : "", searchContent);
    }

    /**
     * With wholeGroup true, this selects or clears a whole group. With wholeGroup false, it flips one child
     * and updates the group's count, state and amount. Either way, every other group is reset
     * with its receivables unchecked, which keeps the single-group rule.
     */
    private void handleData(boolean checks, int groupPosition, int childPosition, boolean wholeGroup) {
        if (wholeGroup) {
            for (int i = 0; i < datalist.size(); i++) {
                ApplyInvoiceDListBean bean = datalist.get(i);
                if (i == groupPosition) {
                    // Here checks means select the whole group; false clears it.
                    if (checks) {
                        bean.hasCheck = 2;
                        // Selecting a whole group checks and counts all of its receivables and sums
                        // every amountNotInvoiced, whether or not the child was already checked.
                        bean.checkCount = bean.listReceivables.size();
                        double allM = 0.0;
                        for (ApplyInvoiceDListBean.ListReceivables receivable : bean.listReceivables) {
                            receivable.check = true;
                            allM = CalculateUtils.add(allM, receivable.amountNotInvoiced);
                        }
                        bean.hasCheckAllAmount = allM;
                    } else {
                        bean.hasCheck = 0;
                        bean.checkCount = 0;
                        bean.hasCheckAllAmount = 0;
                        for (ApplyInvoiceDListBean.ListReceivables receivable : bean.listReceivables) receivable.check = false;
                    }
                } else {
                    bean.hasCheck = 0;
                    bean.checkCount = 0;
                    bean.hasCheckAllAmount = 0;
                    for (ApplyInvoiceDListBean.ListReceivables receivable : bean.listReceivables) receivable.check = false;
                }
            }
        } else {
            for (int i = 0; i < datalist.size(); i++) {
                ApplyInvoiceDListBean bean = datalist.get(i);
                if (i == groupPosition) {
                    // The flag is flipped no matter what checks says, so checks must match the new
                    // state for checkCount to stay right. For example, with 3 receivables and 2
                    // checked, checking the third gives checkCount 3, which equals the size and
                    // sets hasCheck to 2. Unchecking the only checked one gives 0 and sets
                    // hasCheck to 0.
                    bean.listReceivables.get(childPosition).check = !bean.listReceivables.get(childPosition).check;
                    if (checks) {
                        bean.checkCount += 1;
                        if (bean.listReceivables.size() == bean.checkCount) {
                            bean.hasCheck = 2;
                        } else {
                            bean.hasCheck = 1;
                        }
                    } else {
                        bean.checkCount -= 1;
                        if (bean.checkCount > 0) {
                            bean.hasCheck = 1;
                        } else {
                            bean.hasCheck = 0;
                        }
                    }
                    // The group total is summed again from scratch over the checked receivables
                    // instead of being adjusted. For example, checked amounts of 100.5 and 20 give
                    // 120.5.
                    double allM = 0.0;
                    for (ApplyInvoiceDListBean.ListReceivables receivable : bean.listReceivables) {
                        if (receivable.check) allM = CalculateUtils.add(allM, receivable.amountNotInvoiced);
                    }
                    bean.hasCheckAllAmount = allM;
                } else {
                    // Every other group is cleared, so ticking a receivable in a new group drops
                    // the earlier group's selection.
                    bean.hasCheck = 0;
                    bean.checkCount = 0;
                    bean.hasCheckAllAmount = 0;
                    for (ApplyInvoiceDListBean.ListReceivables receivable : bean.listReceivables) receivable.check = false;
                }
            }
        }

        // A single full refresh after every group is updated, since more than one group may have
        // changed.
        applyInvoiceAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_commit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_commit:
                // The loop copies the first group whose hasCheck is 1 (some) or 2 (all) and then
                // breaks; handleData leaves at most one such group.
                selBean = new ApplyInvoiceDListBean(); //只能有一个有选中
                for (ApplyInvoiceDListBean bean : datalist) {
                    if (bean.hasCheck == 1 || bean.hasCheck == 2) {
                        selBean.contractNo = bean.contractNo;
                        selBean.customerId = bean.customerId;
                        selBean.hasCheck = bean.hasCheck;
                        selBean.checkCount = bean.checkCount;
                        selBean.hasCheckAllAmount = bean.hasCheckAllAmount;
                        selBean.spread = bean.spread;
                        selBean.billNos = bean.billNos;
                        // Only the checked receivables are carried over, so the detail screen sees
                        // the chosen subset and not the whole group.
                        selBean.listReceivables = new ArrayList<>();

                        if (bean.listReceivables != null && !bean.listReceivables.isEmpty()) {
                            selBean.listReceivables.clear();
                            StringBuilder builder = new StringBuilder();
                            for (ApplyInvoiceDListBean.ListReceivables receivable : bean.listReceivables) {
                                if (receivable.check) {
                                    builder.append("," + receivable.billNo);
                                    selBean.listReceivables.add(receivable);
                                }
                            }
                            // The builder gives ",A1,A2", and removing the first comma yields
                            // "A1,A2". When the group has no receivables, billNos keeps the
                            // group's own value.
                            selBean.billNos = builder.toString().replaceFirst(",", "");
                        }
                        break;
                    }
                }
                // This stops the commit when no group is selected or the chosen group has no
                // checked receivable.
                if (selBean == null || selBean.listReceivables == null || selBean.listReceivables.isEmpty()) {
                    showToast("请选择要开票的合同或车辆编号");
                    return;
                }
                Intent intent = new Intent(this, ApplyInvoiceDetailActivity.class);
                intent.putExtra("data", selBean);
                // Request code 1001 is matched in onActivityResult.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to 1001 closes this screen; any other result returns to the list
        // with the selection left in place.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyinvoice;
    }

    @Override
    public void getDataSuccess(List<ApplyInvoiceDListBean> list) {
        // Clearing first means a null or empty result shows an empty list, not stale rows.
        datalist.clear();
        if (list == null || list.isEmpty()) {
            applyInvoiceAdapter.notifyDataSetChanged();
            return;
        }
        // The group-level selection fields are reset for each new bean; receivable check flags and
        // spread are not touched here.
        for (ApplyInvoiceDListBean bean : list) {
            bean.hasCheck = 0;
            bean.checkCount = 0;
            bean.hasCheckAllAmount = 0;
        }
        datalist.addAll(list);
        applyInvoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        //展开
        datalist.get(position).spread = !datalist.get(position).spread;
        applyInvoiceAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_check:
                // A fully selected group is cleared; a group with none or some checked is fully
                // selected, which also clears every other group. The child position 0 is unused in
                // whole-group mode.
                if (datalist.get(position).hasCheck == 2) { //全部选中
                    handleData(false, position, 0, true);
                } else { // 未全部选中
                    handleData(true, position, 0, true);
                }
                break;
        }
    }
}
