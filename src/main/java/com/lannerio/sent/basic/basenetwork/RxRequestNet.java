/*
 * Base for Retrofit/RxJava 2 request helpers; a subclass supplies getBaseUrl. Each request method
 * builds a fresh Retrofit with an OkHttp client, the converter from getCoverterFactory and the
 * RxJava 2 call adapter, then creates one of the API interfaces. The call runs on an io thread
 * through getFilterFunc1, then optionally through callback.applyOnThread on io, and is delivered
 * on the main thread. Subscribing starts the request at once, and the Disposable handed to
 * onSubscribe is the only handle for cancelling it. Timeouts, the converter, adapter use and the
 * filter can be overridden.
 */
package com.lannerio.sent.basic.basenetwork;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class RxRequestNet
{
    /**
     * Static and shared by every subclass; this class never assigns it.
     */
    protected static  RxRequestNet m_requestnet;
    /**
     * Overwritten by each request call with the latest caller's context; nothing in this class
     * reads it.
     */
    protected  Context m_context;
    public abstract  String getBaseUrl();

    /**
     * POSTs to model/method via BasePostApi with string form values, using the default client (8 s
     * connect timeout).
     */
    public void postRequestWithFailedMap(Context context, final String model, final String method, Map<String, String>params, final BaseCallBackInterface callback) {
        m_context = context;
        Retrofit.Builder builder =new  Retrofit.Builder();//创建请求
        builder.client(getDefaultOkHttpClient());//添加
        builder.baseUrl(getBaseUrl());//路径设置
        builder.addConverterFactory(getCoverterFactory());//返回字符串格式
        // Every API call below is consumed as an Observable, which this adapter factory is what
        // lets Retrofit return.
        if(useRxJavaCallAdapterFactory()){
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());//转换讲okhttp 转换成rxjava
        }
        Retrofit retrofit = builder.build();//创建
        BasePostApi postapi = retrofit.create(BasePostApi.class);
        // A null params becomes an empty map. subscribeOn runs the HTTP call and getFilterFunc1 on
        // an io thread.
        Observable<Object> i_observable = postapi.postApi(model,method,params==null?new HashMap<String,String>():params)
                .subscribeOn(Schedulers.io())
                .map(getFilterFunc1());
        // applyOnThread runs on io before the switch to the main thread, so heavy parsing stays
        // off the UI thread; its return value is what onNext receives.
        if(callback.isDoOnThread()){//在网络线程处理一下在返回给UI线程
            i_observable = i_observable.observeOn(Schedulers.io()).map(new RxRequestFilter<Object,Object>() {
                @Override
                public Object dealToBackR(Object o) throws Exception {
                    return callback.applyOnThread(o);
                }
            });
        }
        // subscribe starts the request immediately; callback methods run on the main thread.
        i_observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  Observer()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // A null item never reaches callback.onNext.
                        if(o==null)
                        {
                            return;
                        }
                        callback.onNext(o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }
    /**
     * POSTs to one path segment str via BaseOneModelPostApi with Object values; otherwise the same
     * pipeline as above.
     */
    public void postRequestWithMap(Context context, final String str, Map<String, Object>params, final BaseCallBackInterface callback) {
        m_context = context;
        Retrofit.Builder builder =new  Retrofit.Builder();//创建请求
        builder.client(getDefaultOkHttpClient());//添加
        builder.baseUrl(getBaseUrl());//路径设置
        builder.addConverterFactory(getCoverterFactory());//返回字符串格式
        if(useRxJavaCallAdapterFactory()){
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());//转换讲okhttp 转换成rxjava
        }
        Retrofit retrofit = builder.build();//创建
        BaseOneModelPostApi postapi = retrofit.create(BaseOneModelPostApi.class);
        Observable<Object> i_observable = postapi.postApi(str,params==null?new HashMap<String, Object>():params)
                .subscribeOn(Schedulers.io())
                .map(getFilterFunc1());
        if(callback.isDoOnThread()){//在网络线程处理一下在返回给UI线程
            i_observable = i_observable.observeOn(Schedulers.io()).map(new RxRequestFilter<Object,Object>() {
                @Override
                public Object dealToBackR(Object o) throws Exception {
                    return callback.applyOnThread(o);
                }
            });
        }
        i_observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  Observer()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        if(o==null)
                        {
                            return;
                        }
                        callback.onNext(o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }
    /**
     * strs holds the path segments, and their count picks the API interface: one, two or three.
     * Only those counts build a request.
     */
    public void postRequestWithMapMore(Context context, Map<String, Object>params, final BaseCallBackInterface callback,String ...strs) {
        m_context = context;
        Retrofit.Builder builder =new  Retrofit.Builder();//创建请求
        builder.client(getDefaultOkHttpClient());//添加
        builder.baseUrl(getBaseUrl());//路径设置
        builder.addConverterFactory(getCoverterFactory());//返回字符串格式
        if(useRxJavaCallAdapterFactory()){
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());//转换讲okhttp 转换成rxjava
        }
        Retrofit retrofit = builder.build();//创建
        Observable<Object> i_observable = null;
        // Replaced before the switch so every branch gets a non-null map.
        params = params == null?new HashMap<>():params;
        switch (strs.length)
        {
            case 1:
                {
                     BaseOneModelPostApi postapi = retrofit.create(BaseOneModelPostApi.class);
                     i_observable = postapi.postApi(strs[0],params)
                            .subscribeOn(Schedulers.io())
                            .map(getFilterFunc1());
                }
                break;
            case 2:
                {
                    BaseTwoModelPostApi postapi = retrofit.create(BaseTwoModelPostApi.class);
                    i_observable = postapi.postApi(strs[0],strs[1],params)
                            .subscribeOn(Schedulers.io())
                            .map(getFilterFunc1());
                }
                break;
            case 3:
                {
                    BaseThreeModelPostApi postapi = retrofit.create(BaseThreeModelPostApi.class);
                    i_observable = postapi.postApi(strs[0],strs[1],strs[2],params)
                            .subscribeOn(Schedulers.io())
                            .map(getFilterFunc1());
                }
                break;
        }
        if(callback.isDoOnThread()){//在网络线程处理一下在返回给UI线程
            // Same optional io-thread step as in the other request methods, applied to whichever
            // branch was built.
            i_observable = i_observable.observeOn(Schedulers.io()).map(new RxRequestFilter<Object,Object>() {
                @Override
                public Object dealToBackR(Object o) throws Exception {
                    return callback.applyOnThread(o);
                }
            });
        }
        i_observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  Observer()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        if(o==null)
                        {
                            return;
                        }
                        callback.onNext(o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }
    /**
     * Lower-level variant: the caller gives a raw map Function and its own Observer instead of a
     * BaseCallBackInterface.
     */
    public void postRequestWithFailedMap(Context context, final String model, final String method, Map<String, String>params, Function callfunc2,Observer observer) {
        m_context = context;
        Retrofit.Builder builder =new  Retrofit.Builder();//创建请求
        builder.client(getDefaultOkHttpClient());//添加
        builder.baseUrl(getBaseUrl());//路径设置
        builder.addConverterFactory(getCoverterFactory());//返回字符串格式 也可以自定义
        if(useRxJavaCallAdapterFactory()){
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());//转换讲okhttp 转换成rxjava
        }
        Retrofit retrofit = builder.build();//创建
        BasePostApi postapi = retrofit.create(BasePostApi.class);
        Observable<Object> i_observable = postapi.postApi(model,method,params == null?new HashMap<String, String>():params)//请求
                .subscribeOn(Schedulers.io())//发被观察者处理线程
                .map(getFilterFunc1());// 转码 逻辑处理 改变最终的通知结果
        // A null callfunc2 skips the second step, so the observer receives the filtered response
        // as it is.
        if(callfunc2!=null){//在网络线程处理一下在返回给UI线程
            i_observable = i_observable.observeOn(Schedulers.io()).map(callfunc2);//结果交给观察者
        }
        // observer receives all notifications on the main thread.
        i_observable.observeOn(AndroidSchedulers.mainThread())//接收通知处理线程
                .subscribe(observer);//观察者
    }

    /**
     * Only the connect timeout is set, in seconds from getDefaultRequestOutTime; read and write
     * keep OkHttp's defaults.
     */
    protected OkHttpClient getDefaultOkHttpClient() {
        OkHttpClient.Builder httpbuilder = new OkHttpClient.Builder();
        httpbuilder.connectTimeout(getDefaultRequestOutTime(), TimeUnit.SECONDS);
        return httpbuilder.build();
    }
    public int getDefaultRequestOutTime()
    {
        // Seconds, because getDefaultOkHttpClient passes TimeUnit.SECONDS.
        return 8;
    }
    protected Converter.Factory getCoverterFactory(){
       // The scalars converter hands the response body over as a String, which is why the filter
       // is a Function<String,String>.
       return ScalarsConverterFactory.create();
    }

    protected boolean useRxJavaCallAdapterFactory()
    {
        return true;
    }
    //直接在返回后台数据处进行一系列自己的逻辑判断值是否是需要的数据不是的话直接做回调处理

    protected Function<String,String> getFilterFunc1()
    {
        return new RxRequestFilterComment<String>() {
            @Override
            public int filterStatus(String s) throws Exception {
                return 0;
            }
        };
    }
    /**
     * POSTs to one segment via BasePostOneApi with string values and the default client.
     */
    public void postRequestWithFailedMap(Context context, final String str, Map<String, String>params, final BaseCallBackInterface callback) {
        m_context = context;
        Retrofit.Builder builder =new  Retrofit.Builder();//创建请求
        builder.client(getDefaultOkHttpClient());//添加
        builder.baseUrl(getBaseUrl());//路径设置
        builder.addConverterFactory(getCoverterFactory());//返回字符串格式
        if(useRxJavaCallAdapterFactory()){
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());//转换讲okhttp 转换成rxjava
        }
        Retrofit retrofit = builder.build();//创建
        BasePostOneApi postapi = retrofit.create(BasePostOneApi.class);
        Observable<Object> i_observable = postapi.postApi(str,params==null?new HashMap<String, String>():params)
                .subscribeOn(Schedulers.io())
                .map(getFilterFunc1());
        if(callback.isDoOnThread()){//在网络线程处理一下在返回给UI线程
            i_observable = i_observable.observeOn(Schedulers.io()).map(new RxRequestFilter<Object,Object>() {
                @Override
                public Object dealToBackR(Object o) throws Exception {
                    return callback.applyOnThread(o);
                }
            });
        }
        i_observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  Observer()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        if(o==null)
                        {
                            return;
                        }
                        callback.onNext(o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }
    public void postRequestWithFailedMap(Context context, final String model, final String method, Map<String, String>params, Map<String, String>header,final BaseCallBackInterface callback) {
        // Delegates with outtime 0.
        postRequestWithFailedMap(context,0,model,method,params,header,callback);
    }
    public  void postRequestWithFailedMap(Context context,long outtime,final  String model,final  String method,Map<String, String>params,Map<String, String>header, final BaseCallBackInterface callback) {
        m_context = context;
        Retrofit.Builder builder =new  Retrofit.Builder();//创建请求
        // Timeouts are fixed at 60000 ms (60 s) each for connect, read and write, and the headers
        // are added by interceptor.
        builder.client(getHttpHeaderAndTimeOut(header,60000,60000,60000));//添加
        builder.baseUrl(getBaseUrl());//路径设置
        builder.addConverterFactory(getCoverterFactory());//返回字符串格式
        if(useRxJavaCallAdapterFactory()){
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());//转换讲okhttp 转换成rxjava
        }
        Retrofit retrofit = builder.build();//创建
        BasePostApi postapi = retrofit.create(BasePostApi.class);
        if(params == null)
        {
            params = new HashMap<>();
        }
        // A copy is sent, so the caller changing params after this call does not alter the queued
        // request.
        Observable<Object> i_observable = postapi.postApi(model,method,new HashMap<>(params))
                .subscribeOn(Schedulers.io())
                .map(getFilterFunc1());
        Log.e("CofingRxRequestNet","i_observable:"+i_observable.toString());
        if(callback.isDoOnThread()){//在网络线程处理一下在返回给UI线程
            i_observable = i_observable.observeOn(Schedulers.io()).map(new RxRequestFilter<Object,Object>() {
                @Override
                public Object dealToBackR(Object o) throws Exception {
                    return callback.applyOnThread(o);
                }
            });
        }
        // Runs on the caller's thread before subscribe, with the base URL, a joined path such as
        // "user/login" for model "user" and method "login", and the caller's own map rather than
        // the copy.
        callback.onReciveUrlAndParams(getBaseUrl(),model+"/"+method,params);
        i_observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  Observer()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        if(o==null)
                        {
                            return;
                        }
                        callback.onNext(o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onError(e);
                        // Called after the callback has handled the error.
                        ExceptionUtil.logException(e);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }

    /**
     *  带请求头，如果想添加普通的header，可以直接用map作拼接
     */
    public OkHttpClient getHttpHeaderAndTimeOut(final Map<String,String> headers, long connect_outtime, long read_outtime, long write_out_time){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connect_outtime,TimeUnit.MILLISECONDS);
        builder.readTimeout(read_outtime,TimeUnit.MILLISECONDS);
        builder.writeTimeout(write_out_time,TimeUnit.MILLISECONDS);
        if (headers==null||headers.isEmpty()){
            return builder.build();
        }
        builder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder new_builder = original.newBuilder();
            for (String keys:headers.keySet()) {//遍历添加到header中
                // header() replaces any existing value with the same name rather than adding a
                // second one.
                new_builder.header(keys,headers.get(keys));
            }
            // Keeps the original method and body, so only the headers differ.
            new_builder.method(original.method(),original.body());
            return chain.proceed(new_builder.build());
        });
        return builder.build();

    }
    /**
     * GETs model via BaseGetApi with query values and headers, with 30000 ms (30 s) connect, read
     * and write timeouts.
     */
    public void getRequestWithFieldMap(Context context, final String model, Map<String, String>params, Map<String,String> headers, final BaseCallBackInterface callback)
    {
        m_context = context;
        Retrofit.Builder builder =new  Retrofit.Builder();//创建请求
        builder.client(getHttpHeaderAndTimeOut(headers,30000,30000,30000));//添加
        builder.baseUrl(getBaseUrl());//路径设置
        builder.addConverterFactory(getCoverterFactory());//返回字符串格式
        if(useRxJavaCallAdapterFactory()){
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());//转换讲okhttp 转换成rxjava
        }
        Retrofit retrofit = builder.build();//创建
        BaseGetApi getApi = retrofit.create(BaseGetApi.class);
        // A copy: Retrofit reads the map on the network thread, after the caller may have reused it for its next request.
        Observable<Object> i_observable = getApi.getApi(model,params==null?new HashMap<String, String>():new HashMap<>(params))
                .subscribeOn(Schedulers.io())
                .map(getFilterFunc1());
        Log.e("zl", "i_observable:"+i_observable );
        if(callback.isDoOnThread()){//在网络线程处理一下在返回给UI线程
            i_observable = i_observable.observeOn(Schedulers.io()).map(new RxRequestFilter<Object,Object>() {
                @Override
                public Object dealToBackR(Object o) throws Exception {
                    return callback.applyOnThread(o);
                }
            });
        }
        i_observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  Observer()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        if(o==null)
                        {
                            return;
                        }
                        callback.onNext(o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onError(e);
                        // Called after the callback has handled the error.
                        ExceptionUtil.logException(e);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }

}
