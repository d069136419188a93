/*
 * Retrofit form POST to a three-segment path, with the body as a String Observable.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 三段路径 {model}/{controller}/{method} 的表单 POST。
 */
public interface BaseThreeModelPostApi {
    @FormUrlEncoded
    @POST("{model}/{controller}/{method}")
    Observable<String> postApi(@Path("model") String model, @Path("controller") String controller, @Path("method") String method, @FieldMap Map<String, Object> fields);
}
