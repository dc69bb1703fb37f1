/*
 * Shows a member's profile card and a menu whose entries each open their own screen. onCreateView
 * inflates the layout and reads the member cached by SPUtil under "member". initView fills the
 * avatar, name and department from that field, so it depends on onCreateView having run, and shows
 * the start-list row only when authData carries appMyOrder. An "updateUser" event asks the
 * presenter to reload the user. The presenter's result arrives in getUserInfoSuccess, which writes
 * it back under the same key and reloads the avatar.
 */
package cn.com.teldavia.shopec.yclc.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.presenter.FragmentMemberPresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.AboutUsActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.CompanyPicActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MemberInfoActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MyStartActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.OrganizActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.SettingActivity;
import cn.com.teldavia.shopec.yclc.ui.fragments.base.BaseFragment;
import cn.com.teldavia.shopec.yclc.utils.GlideUtil;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;
import cn.com.teldavia.shopec.yclc.view.FragmentMemberView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMember extends BaseFragment<FragmentMemberPresenter> implements FragmentMemberView{
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_dept)
    TextView tvDept;
    @Bind(R.id.ll_user)
    LinearLayout llUser;
    @Bind(R.id.rl_mystart)
    RelativeLayout rlMystart;
    @Bind(R.id.rl_organiz)
    RelativeLayout rlOrganiz;
    @Bind(R.id.rl_set)
    RelativeLayout rlSet;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    View view;
    /**
     * Null when nothing is cached; initView, onEvent and the organiz click each check for null
     * before reading it.
     */
    private MemberBean memberBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroy. EventBus rejects registering the same object twice,
        // and the view can be created again while this instance lives, so it registers only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With a null parent, the XML root's layout params are not resolved against container.
        view = inflater.inflate(R.layout.fragment_1, null);
        // A single snapshot is read here. initView, onEvent and the organiz click all use it (with
        // no cached member, the organiz click sends an empty id), and getUserInfoSuccess saves new
        // data without updating this field.
        memberBean = SPUtil.getObject("member", MemberBean.class);
        return view;
    }

    @Override
    protected FragmentMemberPresenter createPresenter() {
        // The presenter is given this fragment as its FragmentMemberView, which is how
        // getUserInfoSuccess is reached.
        return new FragmentMemberPresenter(this);
    }

    @Override
    protected void initView() {
        // With no cached member, the views keep their layout defaults and rl_mystart's visibility
        // is left as the layout sets it.
        if (memberBean != null){
            GlideUtil.loadImgCircle(getActivity(),ivHead,memberBean.userPhoto,R.mipmap.default_head);
            // A null or empty name shows "--".
            tvUsername.setText(!TextUtils.isEmpty(memberBean.name)?memberBean.name:"--");
            // For example, orgName "Sales" and position "Lead" show as "Sales——Lead", and "Sales"
            // alone with no position. An empty orgName shows "--" even when a position is set.
            tvDept.setText(!TextUtils.isEmpty(memberBean.orgName)?memberBean.orgName + (!TextUtils.isEmpty(memberBean.position)?"——" + memberBean.position:""): "--");
            // GONE removes the row from layout entirely, rather than leaving a blank gap as
            // INVISIBLE would.
            if (memberBean.authData != null && !TextUtils.isEmpty(memberBean.authData.appMyOrder)){
                rlMystart.setVisibility(View.VISIBLE);
            }else {
               rlMystart.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        // Other messages on the bus are ignored here. The id sent is the one read at creation, or
        // "" when no member was cached.
        if (event.getMessage().equals("updateUser")){
            basePresenter.updateUser(memberBean != null?memberBean.id:"");
        }
    }

    @OnClick({R.id.ll_user, R.id.rl_mystart, R.id.rl_organiz, R.id.rl_set, R.id.rl_about,R.id.rl_company_info})
    public void OnClick(View view) {
        // Each case starts one activity; an id outside the six listed ones matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_user:
                startActivity(new Intent(getActivity(),MemberInfoActivity.class));
                break;
            case R.id.rl_company_info:
                startActivity(new Intent(getActivity(),CompanyPicActivity.class));
                break;
            case R.id.rl_mystart:
                startActivity(new Intent(getActivity(), MyStartActivity.class));
                break;
            case R.id.rl_organiz:
                Intent intent = new Intent(getActivity(), OrganizActivity.class);
                // OrganizActivity receives userOrgParentId under "intentId", or "" when no member
                // is cached.
                intent.putExtra("intentId",memberBean != null?memberBean.userOrgParentId:"");
                startActivity(intent);
                break;
            case R.id.rl_set:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getUserInfoSuccess(MemberBean data) {
        // data must be non-null because userPhoto is read from it directly. Only the avatar is
        // refreshed; the name and department texts keep the values initView set.
        SPUtil.setObject("member",data);
        GlideUtil.loadImgCircle(getActivity(),ivHead,data.userPhoto,R.mipmap.default_head);
    }
}
