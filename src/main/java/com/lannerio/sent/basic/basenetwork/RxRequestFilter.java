/*
 * Adapts RxJava's Function so subclasses implement dealToBackR; RxRequestNet uses it to run
 * callback.applyOnThread as a map step.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public abstract class RxRequestFilter<T,R> implements Function<T,R> {
    @Override
    public R apply(@NonNull T t) throws Exception {
        return dealToBackR(t);
    }
    public abstract R dealToBackR(T t) throws Exception;
}
