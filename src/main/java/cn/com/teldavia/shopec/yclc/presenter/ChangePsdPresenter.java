/*
 * Drives the two request steps of a verification-code flow for a ChangePsdView. getVeriCode asks
 * the server to send a code to a mobile number, and sendData checks the code the user typed. Each
 * shows the loader, hides it in onComplete, and reports success through its own view method.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.ChangePsdView;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Date;
import java.util.Map;

public class ChangePsdPresenter extends BasePresenter<ChangePsdView> {


    public ChangePsdPresenter(ChangePsdView impl) {
        super(impl);
    }

    public void getVeriCode(String mobile) {
        // The same millisecond value is signed and also sent as the time parameter, so both must
        // come from this one read.
        long time = new Date().getTime();
        String ts = time + "SIGN_SECRET_PLACEHOLDER";
        // The MD5 hex string covers the mobile number followed by the time and a fixed suffix; for
        // example, mobile 13800000000 at time 1000 hashes "13800000000" + "1000" + suffix.
        String sign = EncryptUtils.encryptMD5ToString(mobile + ts);
        // type and tag are fixed strings, identical to those in LoginPresenter.getVeriCode.
        String type = "2";
        String tag = "1";
        Map<String, Object> map = new ParamUtil("mobile", "time", "sign", "type", "tag")
                .setValues(mobile, time, sign, type, tag).getParamMap();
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

    //校验验证码
    public void sendData(String mobilePhone, String veCode) {
        aView.showLoading();
        // The keys here are mobilePhone and veCode, not mobile as in getVeriCode.
        Map<String, Object> map = new ParamUtil("mobilePhone", "veCode").setValues(mobilePhone, veCode).getParamMap();
        addSubscription(apiService.verfigyCode(map), new ApiCallBack() {
            @Override
            public void onSuccess(Object model) {
                aView.verifySuccess(model);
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
