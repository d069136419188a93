/*
 * Retrofit upload call that returns a Call, so the caller runs it and reads the raw body itself.
 */
package com.lannerio.sent.basic.basenetwork;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 文件上传：extra 作为请求头（带 usertoken），body 是调用方拼好的 multipart。
 */
public interface PostFileNormalApi {
    @POST("{model}/{method}")
    Call<ResponseBody> postUploadFileApi(@Path("model") String model, @Path(value = "method", encoded = true) String method, @HeaderMap HashMap<String, String> extra, @Body RequestBody body);
}
