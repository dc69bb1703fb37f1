package cn.com.teldavia.shopec.yclc.presenter.base;

import cn.com.teldavia.shopec.yclc.net.ApiClient;
import cn.com.teldavia.shopec.yclc.net.ApiService;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the ApiService; requests run on the io scheduler and answer on the main
 * thread, and are unsubscribed when the view goes away.
 */
public class BasePresenter<V> {
    protected V aView;
    protected ApiService apiService;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V aView) {
        this.aView = aView;
        apiService = ApiClient.getApiService();
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void detachView() {
        onUnsubscribe();
        aView = null;
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
