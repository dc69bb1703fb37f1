/*
 * Requests user info for one userId and passes the parsed MemberBean to the FragmentMemberView via
 * getUserInfoSuccess. No loader is shown for this request.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.FragmentMemberView;

import java.util.Map;

public class FragmentMemberPresenter extends BasePresenter<FragmentMemberView> {


    public FragmentMemberPresenter(FragmentMemberView impl) {
        super(impl);
    }


    public void updateUser(String userId) {
        // The map holds the single key userId.
        Map<String, Object> map = new ParamUtil("userId").setValues(userId).getParamMap();
        addSubscription(apiService.userinfo(map), new ApiCallBack<MemberBean>() {
            @Override
            public void onSuccess(MemberBean model) {
                aView.getUserInfoSuccess(model);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
