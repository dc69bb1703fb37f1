/*
 * Process-wide event bus over a PublishSubject. SerializedSubject lets post be called from several
 * threads while keeping onNext calls one at a time.
 */
package cn.com.teldavia.shopec.yclc.utils;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An event bus over an RxJava subject.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}
