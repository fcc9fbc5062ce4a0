/*
 * Process-wide event bus on RxJava 1: posted objects go to current subscribers, which select
 * events by class through toObservable. One lazily created instance is shared.
 */
package app.util;

import android.os.Handler;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件分发中心
 */

public class EventBus {
    /**
     * SerializedSubject lets several threads call onNext concurrently; PublishSubject delivers
     * only events posted after subscribing.
     */
    public Subject<Object, Object> subject = new SerializedSubject<Object, Object>(PublishSubject.create());

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public static volatile EventBus instance = null;

    private void publish(Object msg) {
        subject.onNext(msg);
    }

    public void post(Object msg){
        subject.onNext(msg);
    }

    public void postDelayed2(Object msg,long delayMillis) {
        // new Handler() binds to the calling thread's Looper, so call this from a thread that has
        // one.
        new Handler().postDelayed(() -> publish(msg), delayMillis);
    }

    public <T> Observable toObservable(Class<T> tClass) {
        return subject.ofType(tClass);
    }
}
