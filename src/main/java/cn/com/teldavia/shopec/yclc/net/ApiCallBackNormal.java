/*
 * Same callback shape as ApiCallBack, but for streams that deliver the model directly rather than
 * inside an HttpResult. Success means a non-null item. Errors become messages without any toast,
 * and onComplete runs after an error as well as on normal completion.
 */
package cn.com.teldavia.shopec.yclc.net;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiCallBackNormal<M> extends  Subscriber<M> {

    public abstract void onSuccess(M model);

    public abstract void onFail(Object msg);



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
            if (code == 504) {
                msg = "网络不给力";
            }
            if (code == 502 || code == 404) {
                msg = "服务器异常，请重试";
            }
            onFail(msg);
            onFailWithCode(code,msg);
        } else if (e instanceof ApiException) {
            onFail(e.getMessage());
            onFailWithCode(((ApiException) e).getErrCode(),e.getMessage());
        }  else {
            onFail(e.getMessage());
        }

        onComplete();
    }

    public void onFailWithCode(int code,String message){

    }

    @Override
    public void onNext(M result) {
        // A null item reaches onFail as null, which its Object parameter allows.
        if(result != null)
            onSuccess(result);
        else
            onFail(result);
    }
}
