/*
 * Forwards the user to OrganizActivity in selection mode and hands the chosen result back to
 * whoever started this screen. initView reads the isWith flag and the stored member. A tap on the
 * organization row launches the picker with request code 1001, and a RESULT_OK reply for that code
 * is returned unchanged before this screen closes.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.ChooseDeptPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.ChooseDeptView;

public class ChooseDeptActivity extends BaseActivity<ChooseDeptPresenter> implements ChooseDeptView {


    private MemberBean memberBean;
    private boolean isWith;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosedept;
    }

    @Override
    protected ChooseDeptPresenter createPresenter() {
        return new ChooseDeptPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("选择员工");


        isWith = getIntent().getBooleanExtra("isWith", false);
        // May be null when no member is stored; OnClick allows for that.
        memberBean = SPUtil.getObject("member", MemberBean.class);

    }


    @OnClick(R.id.rl_organiz)
    public void OnClick(View view) {
        if (view.getId() == R.id.rl_organiz) {
            Intent intent = new Intent(this, OrganizActivity.class);
            // Starts the picker at the member's parent organization, or at an empty id when no
            // member is stored.
            intent.putExtra("intentId", memberBean != null ? memberBean.userOrgParentId : "");
            intent.putExtra("select", true);
            intent.putExtra("isWith", isWith);
            startActivityForResult(intent, 1001);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves this screen open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
