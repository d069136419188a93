/*
 * Adapter for BaseCallBackInterface with empty defaults, so a subclass implements only
 * onReciveUrlAndParams, onNext and onError.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class ObserverImpInterface<T,R> implements BaseCallBackInterface<T,R> {
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Returns null, so a subclass that overrides isDoOnThread to return true must override this
     * too; RxJava 2 rejects a null from map and turns it into onError.
     */
    @Override
    public R applyOnThread(T t) {//对数据加工成你所用的数据格式
        return null;
    }

    @Override
    public boolean isDoOnThread() {
        return false;
    }
}
