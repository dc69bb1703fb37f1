/*
 * Carries a failed server result as an exception holding its result code, and treats code -500 as
 * an expired login. Built from an HttpResult, it copies the message and code. For -500 it also
 * clears the stored member, nulls the session fields, posts a logged-out event and shows a dialog
 * that restarts at the login screen.
 */
package cn.com.teldavia.shopec.yclc.net;

import android.content.Intent;

import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.event.LoginEvent;
import cn.com.teldavia.shopec.yclc.module.HttpResult;
import cn.com.teldavia.shopec.yclc.ui.activities.LoginActivity;
import cn.com.teldavia.shopec.yclc.utils.DialogUtil;
import cn.com.teldavia.shopec.yclc.utils.RxBus;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;

public class ApiException extends RuntimeException {
    private int errCode;
    public ApiException(HttpResult httpResult) {
        // Java requires the message before this() runs, so it comes from a static helper;
        // getErrorMsg returns the result's msg for every code.
        this(getErrorMsg(httpResult));
        errCode = httpResult.getCode();
        if(errCode == -500){
            SPUtil.setObject("member",null);
            MyApplication.token=null;
            MyApplication.memberNo=null;
            RxBus.getInstance().post(new LoginEvent(false));
            DialogUtil.showCommonDialog("", "登录失效，请重新登录", new DialogUtil.OnCommonListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(MyApplication.appContext, LoginActivity.class);
                    // The activity is started from the application context, which needs NEW_TASK;
                    // CLEAR_TASK drops the existing back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MyApplication.appContext.startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Leaves errCode at 0.
     */
    public ApiException(String message) {
        super(message);
    }

    private static String getErrorMsg(HttpResult httpResult) {
        if (httpResult.getCode()==0)
            return httpResult.getMsg();
        else if (httpResult.getCode()==3)
            return httpResult.getMsg();
        return httpResult.getMsg();
    }

    public int getErrCode() {
        return errCode;
    }
}
