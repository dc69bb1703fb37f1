/*
 * Sets up the trip-end form from the stored member and the intent extras, then fills a
 * three-column photo grid from uploads. A tap on the add tile opens UploadUtil's dialog, and the
 * picked image's activity result is handed back to it through onActivityResult. When the upload
 * succeeds, the grid shows the URL. After confirmation, commit sends the member id, order ids,
 * remark and formatted URLs, and stopSuccess posts the withdraw event and closes the page.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.ValidateMugAdapter;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.ValidateMugBean;
import cn.com.teldavia.shopec.yclc.presenter.StopUseCarPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.utils.UploadUtil;
import cn.com.teldavia.shopec.yclc.view.StopUseCarView;

import org.greenrobot.eventbus.EventBus;

/**
 * Ends a trip: a remark and up to three uploaded car photos, sent with the order's "id" and
 * "personOrderId" extras.
 */
public class StopUseCarActivity extends BaseActivity<StopUseCarPresenter> implements StopUseCarView {
    @Bind(R.id.et_carRemark)
    EditText etCarRemark;
    @Bind(R.id.rv_pic)
    RecyclerView rvPic;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private ValidateMugAdapter adapter;
    private UploadUtil uploadUtil;
    private MemberBean memberBean;
    private String id;
    private String personOrderId;

    @Override
    protected StopUseCarPresenter createPresenter() {
        return new StopUseCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stopusecar;
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("用车结束");
        // Read once here; its id is used only later, when the confirmed commit is sent.
        memberBean = SPUtil.getObject("member", MemberBean.class);
        id = getIntent().getStringExtra("id");
        personOrderId = getIntent().getStringExtra("personOrderId");
        // The grid starts from the beans that ValidateMugBean.getValidateMugDatas supplies.
        adapter = new ValidateMugAdapter(R.layout.item_validatemug, ValidateMugBean.getValidateMugDatas(), this);
        // Only the add tile reports clicks; each upload turns it into a photo.
        adapter.setOnItemClickListener(new ValidateMugAdapter.OnItemClickListener() {
            @Override
            public void onClick(ValidateMugBean bean) {
                // Kept in a field because onActivityResult has to pass the picked image back to
                // this same instance.
                uploadUtil = UploadUtil.getInstance();
                uploadUtil.showUploadHeadDialog(StopUseCarActivity.this, new UploadUtil.UploadListener() {
                    @Override
                    public void upLoadSuccess(String url) {
                        // The adapter places the uploaded URL in the grid, and getFormatUrls later
                        // reads the URLs back for the commit.
                        adapter.update(url);
                    }

                    @Override
                    public void upLoadError(String msg) {
                        showToast(msg);
                    }
                });
            }
        });
        // Three columns fit three tiles in one row.
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvPic.setAdapter(adapter);
    }

    @OnClick({R.id.tv_commit})
    public void OnClick(View view) {
        DialogUtil.showCommonDialog("提示", "确定结束用车吗？", new DialogUtil.OnCommonListener() {
            @Override
            public void onConfirm() {
                // Sent as the member id, the order id, the trimmed remark, the adapter's formatted
                // URLs and personOrderId; an empty remark is sent as an empty string.
                basePresenter.commit(memberBean.id, id, etCarRemark.getText().toString().trim(), adapter.getFormatUrls(), personOrderId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before any upload dialog has been opened, uploadUtil is null and results are not
        // forwarded.
        if (uploadUtil != null)
            uploadUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void stopSuccess(Object result) {
        // "withdraw" reloads Home and the task lists; the detail page reloads in onResume.
        EventBus.getDefault().post(new MessageEvent("withdraw"));
        // The page closes only on success; a failed commit leaves the form as it was.
        showToast("还车成功");
        finish();
    }
}
