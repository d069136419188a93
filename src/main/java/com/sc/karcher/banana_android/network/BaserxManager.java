/*
 * Network base class built on RxRequestNet that supplies the server base URL. It adds direct
 * OkHttp helpers that post a form and stream the reply into a file, or download a file under a
 * progress dialog, plus a multipart image upload through a Retrofit instance built per call.
 * Results come back through INetCallBack. The inner observer class parses the server's JSON code
 * field, caches each reply under a hashed name and falls back to that cache when a request fails.
 * The download dialog, the progress Handler and the last request's url, model and params are
 * instance fields shared by every call on one manager.
 */
package com.sc.karcher.banana_android.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.DireFileUtils;
import com.sc.karcher.banana_android.utils.ExceptionUtil;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.WheelProgressDialog;
import com.lannerio.sent.basic.basenetwork.ObserverImpInterface;
import com.lannerio.sent.basic.basenetwork.PostFileNormalApi;
import com.lannerio.sent.basic.basenetwork.RxRequestNet;
import com.lannerio.sent.basic.utils.CacheFile;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.StringUtils;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BaserxManager extends RxRequestNet {

    @Override
    public String getBaseUrl() {
        // the system property "reader.api.url" points the app at another server (runs and tests)
        return System.getProperty("reader.api.url", "http://reader-api.example/");
    }


    /**
     * 请求服务器生成二维码并保存到本地文件
     * @param context
     * @param url
     * @param file_path
     * @param params
     * @param callBack
     */
    public void postGetQrcode(final Context context, String url, final String file_path,Map<String, String> params, final INetCallBack callBack) {

        // A new OkHttpClient serves each call; each key of params becomes one form field, and a
        // null or empty map posts an empty form.
        OkHttpClient okHttpClient = new OkHttpClient();

        FormBody.Builder builder = new FormBody.Builder();

        if (params != null && params.size() >= 1) {
            Set<String> set_keys = params.keySet();
            for (String itemkey : set_keys) {
                builder.add(itemkey, params.get(itemkey));
            }
        }

        RequestBody body = builder.build();

        final Request request = new Request.Builder()
                .post(body)
                .url(url)
                .build();

        // enqueue runs the request off the caller's thread, so both callbacks below run on an
        // OkHttp worker thread; callBack is dereferenced on both paths, so it must not be null.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.OnFiled("下载失败！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // An error reply is no QR code: it goes to the failure below, not into
                    // file_path.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(file_path.toString());
                    // FileOutputStream creates or truncates file_path, so an earlier file at that
                    // path is replaced once a successful reply starts streaming.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                    }
                    fos.flush();
                    // The callback receives the path it passed in, not the contents; any exception
                    // while reading or writing, including the HTTP error thrown above, becomes
                    // OnFiled instead.
                    callBack.onSuccessResponse(file_path);
                } catch (Exception e) {
                    callBack.OnFiled("下载失败,请重试");
                } finally {
                    // Streams are closed in finally, after the callback has already run, and close
                    // errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }

            }
        });

    }


    /**
     * One dialog per manager, created on the first download and reused afterwards, so a second
     * download started while one runs shows and updates the same dialog.
     */
    private WheelProgressDialog downdialog = null;
    @SuppressLint("HandlerLeak")
    private Handler m_hander = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                int pre_i = msg.arg1;
                String messg = (String) msg.obj;
                if (downdialog != null){
                    downdialog.progress(pre_i).message(messg);
                }
            }
        }
    };

    /**
     * 请求网络下载文件
     * @param context 上下文
     * @param neturl 下载的路径
     * @param callBack
     */
    public void getDownFiles(final Context context,String neturl, final String file_path, final INetCallBack callBack){

        // context is used only on the first download, to build the dialog; later calls reuse the
        // dialog tied to that first context.
        if (downdialog == null){
            downdialog = new WheelProgressDialog(context);
        }
        downdialog.show();
        int last_index = neturl.lastIndexOf("/");
        String down_filename = neturl.substring(last_index + 1);

        OkHttpClient okHttpClient = new OkHttpClient();

        FormBody.Builder builder = new FormBody.Builder();

        RequestBody body = builder.build();

        // No method is set on the builder, so OkHttp sends a GET to neturl.
        final Request request = new Request.Builder()
                .url(neturl)
                .build();

        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure before any reply dismisses the dialog and reports OnFiled; file_path
                // is not touched.
                if (downdialog != null){
                    downdialog.dismiss();
                }
                callBack.OnFiled("下载失败！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // An error reply is no file: it goes to the failure below, not into file_path.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(file_path.toString());
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // total is -1 when the server sends no length: the bar then stays at 0
                        int progress = total > 0 ? (int) (sum * 1.0f / total *100) : 0;
                        //下载中
                        //通过Handler切换到主线程更新进度条
                        float currentsize = sum * 1.0f /1024/1024;

                        // Worked example: with total 2097152 bytes and sum 524288, progress is 25
                        // and currentsize 0.5, so the message carries arg1 = 2500 and the text
                        // 已下载文件  0.50M. One message is sent per read of at most 2048 bytes, so
                        // large files post many updates.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.arg1 = progress*100;
                        msg.obj = "已下载文件  " + String.format("%.2f", currentsize) +"M";
                        m_hander.sendMessage(msg);
                    }
                    fos.flush();
                    // The dialog is dismissed before onSuccessResponse runs, and both happen on
                    // the OkHttp worker thread.
                    if (downdialog != null){
                        downdialog.dismiss();
                    }
                    //下载完成
                    callBack.onSuccessResponse(file_path);
                } catch (Exception e) {
                    if (downdialog != null){
                        downdialog.dismiss();
                    }
                    callBack.OnFiled("下载失败,请重试");
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }

            }
        });

    }

    /**
     * 网络请求返回的接口类
     */
    public interface INetCallBack{
        /**
         * Receives the raw reply text from the observer and the upload, or the saved file path
         * from the two file helpers.
         */
        void onSuccessResponse(String result);
        void onProgress(int progress, String result);
        /**
         * Carries a message for the user: the file helpers pass a download-failed text, and
         * parseJson passes a server-busy text when the reply is not usable JSON.
         */
        void OnFiled(String error);
        /**
         * Takes no argument; the observer calls it when a request fails and no cache exists, and
         * the upload calls it on transport or HTTP failure.
         */
        void onNetError();
        /**
         * Called last, after success or error, by the observer and the upload; postGetQrcode and
         * getDownFiles do not call it.
         */
        void onFinallyMethod();
    }
    /**
     * 网络请求返回的抽象类
     */
    public abstract  class AbstractNetCallBack implements INetCallBack {
        /**
         * Only onSuccessResponse stays abstract; the other four do nothing by default. It is an
         * inner, non-static class, so instances need an enclosing BaserxManager.
         */
        @Override
        public void onProgress(int progress, String result){}
        @Override
        public void OnFiled(String error) {}
        @Override
        public void onNetError() {}
        @Override
        public void onFinallyMethod() {}
    }



    /**
     * Observer handed to RxRequestNet calls: each reply goes through parseJson to the callback
     * and, when a cache name is set, is written to a cache file that onError and loadHistoryData
     * read back.
     */
    class FilterObserverImpInterfaceImp extends ObserverImpInterface<String,String> {

        private INetCallBack callBack;
        /**
         * This constructor leaves cache_name null, so replies are neither cached nor recovered on
         * error.
         */
        public FilterObserverImpInterfaceImp(INetCallBack callBack){
            this.callBack = callBack;
        }
        private String cache_name = null;

        public FilterObserverImpInterfaceImp(INetCallBack callBack, String cache_name){
            this.callBack = callBack;
            setChestringname(cache_name);
        }

        public void setChestringname(String cachestringname){

            // A null or empty name turns caching off. Otherwise the name passes through
            // StringUtils.md5Number(name, 6), and the result becomes the file name under the
            // cachejson directory, so requests built with the same name read and write the same
            // file.
            if (TextUtils.isEmpty(cachestringname)){
                cache_name = null;
            }else{
                //MD5加密
                cache_name = StringUtils.md5Number(cachestringname,6);
            }
        }

        //缓存请求返回的数据
        private void cacheRequestjson(String json){
            // Every reply reaching onNext is saved whatever its code field holds, so a later
            // fallback can replay a reply whose code was not 1.
            if (TextUtils.isEmpty(cache_name)){
                return;
            }
            String filename = DireFileUtils.getApplicationDir("cachejson").getAbsolutePath() + File.separator + cache_name;
            Log.e("FilterObserverImpInterf",filename);
            CacheFile.saveLocal(json,filename);
        }

        /**
         * Cache-only path with no request. An empty cache shows a toast and calls onNetError,
         * while a cached reply goes through parseJson like a live one. onFinallyMethod runs either
         * way, and returning this allows chaining.
         */
        public FilterObserverImpInterfaceImp loadHistoryData(){
            //加载本地缓存数据并做处理
            String cachestring = loadJson();
            if (TextUtils.isEmpty(cachestring)){
                ToastUtils.getInstance().showToast("网络错误，请稍后重试！");
                callBack.onNetError();
            }else {
                parseJson(cachestring);
            }
            callBack.onFinallyMethod();
            return this;
        }

        private String loadJson() {
            if (TextUtils.isEmpty(cache_name)){
                return null;
            }
            String filename = DireFileUtils.getApplicationDir("cachejson").getAbsolutePath() + File.separator + cache_name;
            String resultjson = CacheFile.loadLocal(filename);
            return resultjson;
        }

        @Override
        public void onNext(String o) {
            if (callBack != null) {
                //请求数据成功,
                LoadingManager.getInstance().loadingDialogDismiss();
                //对数据做处理
                Log.e("FilterObserverImpInterf","数据返回:" + o);
                // The loading dialog is dismissed first and the reply is parsed before it is
                // cached, so callbacks see the data before the cache file is written.
                parseJson(o);
                //缓存请求结果
                cacheRequestjson(o);
            }
            callBack.onFinallyMethod();
        }



        @Override
        public void onError(Throwable e) {
            Log.i("rx", "请求的数据为--错误：" + e.getMessage());
            //请求失败
            LoadingManager.getInstance().loadingDialogDismiss();
            //请求本地缓存数据继续处理
            String cachestring = loadJson();
            if (TextUtils.isEmpty(cachestring)){
                //获取不到缓存数据
                callBack.onNetError();
            }else{
                parseJson(cachestring);
            }
            callBack.onFinallyMethod();
            ExceptionUtil.collectionExceptionInfo(e);
            ToastUtils.getInstance().showToast("数据请求失败");

        }

        @Override
        public void onReciveUrlAndParams(String url, String models, Map<String, Object> params) {
            // These are the outer manager's fields, so they describe only the most recent request
            // seen by any observer of this manager; params are stored as a fastjson string.
            m_url = url;
            m_models = models;
            request_params = JSON.toJSONString(params);
        }

        private void parseJson(String data){
            //code 为 1 时成功，为 3 时清空本地 token 后仍回调成功，其余提示 msg
            try {
                JSONObject jsonObject = new JSONObject(data);
                // code is read with get(...).toString(), so a numeric 1 and the string "1" both
                // match; a missing code or msg key throws JSONException and ends in OnFiled.
                if (jsonObject.get("code").toString().equals("1")) {
                    callBack.onSuccessResponse(data);
                } else if (jsonObject.get("code").toString().equals("3")) {
                    // Example: {"code":3,"msg":"..."} saves an empty user token and still hands
                    // the full reply to onSuccessResponse, so the caller has to inspect code
                    // itself.
                    BaseApplication.getSharedHelper().saveUsertoken("");
                    callBack.onSuccessResponse(data);
                } else if (jsonObject.get("code").toString().equals("2")) {
                    // Code 2 and any other value only toast msg; parseJson makes no callback then,
                    // though onFinallyMethod still follows in its callers.
                    DialogUtils.showToastShort(BaseApplication.getInstance(), jsonObject.get("msg").toString());
                } else {
                    DialogUtils.showToastShort(BaseApplication.getInstance(), jsonObject.get("msg").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                callBack.OnFiled("服务器忙，请稍后重试！");
            }
        }
    }
    private String m_models;
    private String m_url;
    private String request_params;


    /**
     * 上传图片文件接口
     * @param context
     * @param model
     * @param method
     * @param imagepath
     * @param params
     * @param callback
     */
    public void postuploadImag(final Context context, String model, String method, List<String> imagepath, Map<String, String> params, final BaserxManager.AbstractNetCallBack callback){

        // Form params become text parts; each path in imagepath becomes one part named file
        // carrying the file's own name, so several images share one field name. imagepath must not
        // be null.
        MultipartBody.Builder reques_builder = new MultipartBody.Builder();

        reques_builder.setType(MultipartBody.FORM);

        if (params != null && params.size() >= 1){
            Set<String> keys_params = params.keySet();
            for (String keystr: keys_params){
                reques_builder.addFormDataPart(keystr,params.get(keystr));
            }
        }

        for (int i=0;i<imagepath.size();i++)
        {
            File imagfile = new File(imagepath.get(i));
            reques_builder.addFormDataPart(
                    "file",
                    imagfile.getName(),
                    RequestBody.create(MediaType.parse("image*//*"),imagfile));
        }

        RequestBody requestBody = reques_builder.build();



        // Each upload builds its own Retrofit from RxRequestNet's client, base URL and converter
        // factory, adding the RxJava2 call adapter only when useRxJavaCallAdapterFactory() returns
        // true.
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.client(getDefaultOkHttpClient());
        builder1.baseUrl(getBaseUrl());
        builder1.addConverterFactory(getCoverterFactory());
        if(useRxJavaCallAdapterFactory())
            builder1.addCallAdapterFactory(RxJava2CallAdapterFactory.create()); // 支持RxJava2
        Retrofit retrofit = builder1.build();

        PostFileNormalApi postapi = retrofit.create(PostFileNormalApi.class);


        HashMap<String,String> new_params = new HashMap<>();
        BaseApplication.getSharedHelper();
        // The stored user token goes to postUploadFileApi in its own map next to model and method;
        // the form params above travel only inside the multipart body.
        new_params.put("usertoken",ObtainSharedData.getUsertoken());

        retrofit2.Call<ResponseBody> call = postapi.postUploadFileApi(model,method,new_params,requestBody);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                try {
                    // A reply outside 2xx has no body: it is reported as a network error, like a
                    // failed call.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body text is handed over raw, without parseJson's code check; a read
                    // failure or non-2xx reply calls onNetError instead, and onFinallyMethod
                    // follows in both cases.
                    String result = response.body().string();
                    callback.onSuccessResponse(result);
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onNetError();
                }

                if (callback != null){
                    callback.onFinallyMethod();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // Transport failures report onNetError then onFinallyMethod, the same order as the
                // error path in onResponse.
                callback.onNetError();
                callback.onFinallyMethod();
            }
        });
    }

    /**
     * map转成json形式的数据
     *
     * @param params
     * @return
     */
    public String mapToDataWhenNetRequest(Map<String, String> params) {
        // A null or empty map yields ""; otherwise Gson writes the map as one JSON object, e.g.
        // {page=1} becomes {"page":"1"}, and both returns in this branch give the same string.
        if (params != null && params.size()>0) {
            Gson obj_gson = new Gson();
            String obj_stri = obj_gson.toJson(params);
            if (obj_stri!=null && obj_stri != ""){
                return obj_stri;
            }
            return obj_stri;
        }else{
            return "";
        }
    }



}
