/*
 * Retrofit form POST built from a model segment and a method path, with the response body as a
 * String Observable.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 表单 POST 到 {model}/{method}，method 里可以带 "/"（如 "Book/doComplaint"），所以不编码。
 */
public interface BasePostApi {
    @FormUrlEncoded
    @POST("{model}/{method}")
    Observable<String> postApi(@Path("model") String model, @Path(value = "method", encoded = true) String method, @FieldMap Map<String, String> fields);
}
