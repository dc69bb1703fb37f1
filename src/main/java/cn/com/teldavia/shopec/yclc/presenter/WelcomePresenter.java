/*
 * Loads the data the welcome screen needs through three requests: the app config, the user's
 * member info and the home page. Each method hands an apiService call and an ApiCallBack to
 * addSubscription from BasePresenter. The callback forwards the parsed model or the failure
 * message to the WelcomeView. The two user requests build the same one-entry parameter map keyed
 * "userId". None of the callbacks does anything on completion, so a view learns the outcome only
 * through its success or failure method.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.ConfigBean;
import cn.com.teldavia.shopec.yclc.module.HomeWorkBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.WelcomeView;

import java.util.Map;

public class WelcomePresenter extends BasePresenter<WelcomeView>{

    public WelcomePresenter(WelcomeView aView) {
        super(aView);
    }
    //获取数据
    public void getConfigData(){
        // The config request takes no parameters, and its result goes to the view unchanged.
        addSubscription(apiService.configData(), new ApiCallBack<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean model) {
                aView.getDataSuccess(model);
            }

            @Override
            public void onFail(String msg) {
                aView.getDataFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    //获取数据
    public void getData(String userId){
        // The key goes to ParamUtil's constructor and the value goes through setValues. The same
        // construction is repeated in getHomeData.
        Map paramsMap=new ParamUtil("userId")
                .setValues(userId)
                .getParamMap();
        addSubscription(apiService.userinfo(paramsMap), new ApiCallBack<MemberBean>() {
            @Override
            public void onSuccess(MemberBean memberBean) {
                aView.getMemberDataSuccess(memberBean);
            }

            @Override
            public void onFail(String msg) {
                aView.getMemberDataFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    //获取数据
    public void getHomeData(String userId){
        Map paramsMap=new ParamUtil("userId")
                .setValues(userId)
                .getParamMap();
        addSubscription(apiService.homepage(paramsMap), new ApiCallBack<HomeWorkBean>() {
            @Override
            public void onSuccess(HomeWorkBean model) {
                // The home page result uses the same view method name as the config result, so
                // WelcomeView has to accept both ConfigBean and HomeWorkBean there.
                aView.getDataSuccess(model);
            }

            @Override
            public void onFail(String msg) {
                // Unlike the other two requests, a home page failure goes to fail rather than
                // getDataFail.
                aView.fail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
