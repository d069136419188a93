/*
 * Retrofit form POST to a single caller-supplied path, with the body as a String Observable.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 单段路径的表单 POST，参数值为 Object（按 toString 发送）。
 */
public interface BaseOneModelPostApi {
    @FormUrlEncoded
    @POST("{model}")
    Observable<String> postApi(@Path(value = "model", encoded = true) String model, @FieldMap Map<String, Object> fields);
}
