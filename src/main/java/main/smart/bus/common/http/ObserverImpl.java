package main.smart.bus.common.http;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Subscriber base class. Subclasses override only the callbacks they need. The rest do nothing.
 */
public abstract class ObserverImpl<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        // Errors are reduced to their message and passed to LogUtils.i. The subscriber gets no other
        // signal.
        LogUtils.i("请求出错" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
