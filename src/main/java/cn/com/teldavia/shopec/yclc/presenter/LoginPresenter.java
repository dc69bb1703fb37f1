/*
 * Handles login and login-code requests for a LoginView. login sends the credentials with a
 * caller-chosen type and a fixed loginType of 3, and it returns a MemberBean. getVeriCode signs a
 * send-code request with a time-based MD5 in the same way as ChangePsdPresenter. Both hide the
 * loader in onComplete.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.LoginView;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Date;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {


    public LoginPresenter(LoginView impl) {
        super(impl);
    }

    public void login(String mobile, String veCode, String passWord, int type) {
        aView.showLoading();
        // veCode and passWord are both sent on every call, together with type; loginType is always
        // the constant 3.
        Map<String, Object> map = new ParamUtil("mobile", "veCode", "passWord", "type", "loginType")
                .setValues(mobile, veCode, passWord, type, 3).getParamMap();
        addSubscription(apiService.login(map), new ApiCallBack<MemberBean>() {
            @Override
            public void onSuccess(MemberBean model) {
                aView.loginSuccess(model);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onComplete() {
                aView.hideLoading();
            }
        });
    }

    //获取验证码
    public void getVeriCode(String mobile) {
        // time is both a request parameter and part of the signed string, so both must come from
        // this single value.
        long time = new Date().getTime();
        String ts = time + "SIGN_SECRET_PLACEHOLDER";
        String sign = EncryptUtils.encryptMD5ToString(mobile + ts);
        String type = "2";
        String tag = "1";
        Map<String, Object> map = new ParamUtil("mobile", "time", "sign", "type", "tag")
                .setValues(mobile, time, sign, type, tag).getParamMap();
        // Here the loader is shown after the map is built, whereas login shows it first.
        aView.showLoading();
        addSubscription(apiService.sendVerifyCode(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object model) {
                aView.getCodeSuccess(model);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onComplete() {
                aView.hideLoading();
            }
        });
    }


}
