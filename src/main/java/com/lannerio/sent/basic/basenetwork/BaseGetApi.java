/*
 * Retrofit GET whose whole path comes from the caller; the Observable emits the response body as a
 * String.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * GET 请求，path 如 "api/Book/getBanners"，参数拼在 query 上。
 */
public interface BaseGetApi {
    /**
     * encoded = true keeps '/' in the path unescaped, so multi-segment paths reach the server as
     * separate segments.
     */
    @GET("{path}")
    Observable<String> getApi(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> query);
}
