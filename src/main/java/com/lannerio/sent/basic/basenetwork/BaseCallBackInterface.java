/*
 * Callback contract for RxRequestNet requests. T is the item after filtering and R is what reaches
 * onNext. applyOnThread is called on an io thread only when isDoOnThread returns true. onNext,
 * onError and onComplete arrive on the main thread.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface BaseCallBackInterface<T,R> {
    void onReciveUrlAndParams(String baseurl,String urlmodelAndmodel, Map<String,Object> params);
    void onNext(@NonNull R o);
    void onError(@NonNull Throwable e);
    void onComplete();
    void onSubscribe(@NonNull Disposable d);
    R applyOnThread(T t);
    boolean isDoOnThread();

}
