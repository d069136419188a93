/*
 * Pass-through map step: filterStatus inspects each item, and the item goes on unchanged.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public abstract class RxRequestFilterComment<T> implements Function<T,T> {
    @Override
    public T apply(@NonNull T t) throws Exception {
        // The int returned by filterStatus is discarded; only an exception it throws matters, and
        // RxJava delivers that to onError.
        filterStatus(t);
        return t;
    }
    public abstract  int filterStatus(T t) throws Exception;//过滤服务器的一些字段之类的 观察者和被观察者拦截器
}
