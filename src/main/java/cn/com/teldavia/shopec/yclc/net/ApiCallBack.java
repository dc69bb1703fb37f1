/*
 * Adapts an RxJava stream of HttpResult wrappers to simple success and failure callbacks. onNext
 * unwraps the data when the result code is 1 or 3; any other code becomes an ApiException routed
 * through onError. onError turns each failure into a message and code, passes them to onFail and
 * onFailWithCode, shows a toast, then calls onComplete, so onComplete also marks the end of a
 * failed request.
 */
package cn.com.teldavia.shopec.yclc.net;

import android.text.TextUtils;

import cn.com.teldavia.shopec.yclc.module.HttpResult;
import cn.com.teldavia.shopec.yclc.utils.CommonUtil;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiCallBack<M> extends  Subscriber<HttpResult<M>> {

    public abstract void onSuccess(M model);

    public abstract void onFail(String msg);



    public abstract void onComplete();


    @Override
    public void onCompleted() {
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.message();
            // A 504 becomes a weak-network message, and a 502 or 404 becomes a server-error
            // message; a 404, for example, reaches onFail as the retry message while
            // onFailWithCode still gets 404. Other codes keep the HTTP reason phrase.
            if (code == 504) {
                msg = "网络不给力";
            }
            if (code == 502 || code == 404) {
                msg = "服务器异常，请重试";
            }
            onFail(msg);
            onFailWithCode(code,msg);
            CommonUtil.showToast( msg);
        } else if (e instanceof ApiException) {
            onFail(e.getMessage());
            onFailWithCode(((ApiException) e).getErrCode(),e.getMessage());
            CommonUtil.showToast(e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            onFail( "请求超时");
            // Negative codes mark failures with no HTTP status: -1001 for a timeout, -1003 for a
            // socket error, -1002 for anything else.
            onFailWithCode(- 1001,"请求超时");
            CommonUtil.showToast( "请求超时");
        } else if (e instanceof SocketException) {
            onFail( "连接服务器异常");
            onFailWithCode(- 1003,"连接服务器异常");
            CommonUtil.showToast( "连接服务器异常");
        } else {
            onFail(e.getMessage());
            onFailWithCode(- 1002,e.getMessage());
            // Toasts only when a message exists, since getMessage may be null or empty.
            if (!TextUtils.isEmpty(e.getMessage()))
                CommonUtil.showToast(e.getMessage());
        }

        onComplete();
    }

    public void onFailWithCode(int code,String message){

    }

    @Override
    public void onNext(HttpResult<M> httpResult) {

        // Codes 1 and 3 both count as success. Building the ApiException below also runs the
        // session-expiry handling when the code is -500.
        if (httpResult.getCode() == 1 || httpResult.getCode() == 3) {
            onSuccess(httpResult.getData());
        } else {
            onError(new ApiException(httpResult));
            // onError has already called onComplete; the stream's own completion must not call it again.
            unsubscribe();
        }
    }
}
