/*
 * Shows the saved member's profile and lets the user change the head image. initView reads the
 * member from SPUtil and fills name, phone, department and position, using "--" for empty values;
 * with no saved member the views keep their layout content. Tapping the head row opens the
 * UploadUtil dialog, whose success callback shows the new image and sends it to the presenter, and
 * changeSuccess reports the change and posts an updateUser event.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.MemberInfoPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.GlideUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.utils.UploadUtil;
import cn.com.teldavia.shopec.yclc.view.MemberInfoView;

import org.greenrobot.eventbus.EventBus;

public class MemberInfoActivity extends BaseActivity<MemberInfoPresenter> implements MemberInfoView {
    private static final int REQUEST_CODE_CHOOSE_PIC = 102;

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.iv_arrow0)
    ImageView ivArrow0;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_dept)
    TextView tvDept;
    @Bind(R.id.tv_job)
    TextView tvJob;
    private UploadUtil uploadUtil;
    private MemberBean memberBean;

    @Override
    protected MemberInfoPresenter createPresenter() {
        return new MemberInfoPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("个人中心");
        memberBean = SPUtil.getObject("member", MemberBean.class);
        if(memberBean != null){
            GlideUtil.loadImgCircle(mContext, ivHead, memberBean.userPhoto, R.mipmap.default_head);
            tvUsername.setText(!TextUtils.isEmpty(memberBean.name)?memberBean.name:"--");
            tvPhone.setText(!TextUtils.isEmpty(memberBean.tel)?memberBean.tel:"--");
            tvDept.setText(!TextUtils.isEmpty(memberBean.orgName)?memberBean.orgName:"--");
            tvJob.setText(!TextUtils.isEmpty(memberBean.position)?memberBean.position:"--");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memberinfo;
    }

    @OnClick({R.id.rl_head})
    public void OnClick(View view) {
        if (view.getId() == R.id.rl_head) {
            // uploadUtil is kept in a field because onActivityResult must forward the picker
            // result to this same instance.
            uploadUtil = UploadUtil.getInstance();
            uploadUtil.showUploadHeadDialog(this, new UploadUtil.UploadListener() {
                @Override
                public void upLoadSuccess(String url) {
                    Log.e("test", "upLoadSuccess ==>" + url);
                    GlideUtil.loadImgCircle(mContext, ivHead, url, R.mipmap.default_head);
                    // The image is shown before the presenter saves it; with no saved member the
                    // id sent is an empty string.
                    basePresenter.setHead(memberBean != null ? memberBean.id : "", url);
                }

                @Override
                public void upLoadError(String msg) {
                    showToast(msg);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the head row has been tapped, uploadUtil is null and results are ignored.
        if (uploadUtil != null)
            uploadUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void changeSuccess(Object data) {
        showToast("修改成功");
        // Posts a MessageEvent with the text updateUser on the default EventBus so its subscribers
        // learn the user changed.
        EventBus.getDefault().post(new MessageEvent("updateUser"));
    }
}
