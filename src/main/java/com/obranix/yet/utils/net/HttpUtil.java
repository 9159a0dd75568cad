/*
 * Sends GET, form POST and multipart POST requests through one shared OkHttp client, each carrying
 * the cached login token as a "token" header. Replies arrive asynchronously: transport failures
 * and non-2xx codes call HttpResponse.onError, and successful bodies go to HttpResponse.parse,
 * which then picks onSuccess or onError. The Activity from the latest getInstance call is kept for
 * offline toasts.
 */
package com.obranix.yet.utils.net;

import android.app.Activity;
import android.util.Log;

import com.obranix.yet.R;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.toast.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {

    private static OkHttpClient client;
    private static HttpUtil sUtil;
    /**
     * Replaced on every getInstance call, so offline toasts use the Activity from the latest call.
     */
    private static Activity mContext;


    private HttpUtil() {
        // Timeouts are 5 s to connect, 5 s per write and 15 s per read, and this client is shared
        // by all requests.
        client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    }

    public static HttpUtil getInstance(Activity ctx) {
        mContext = ctx;
        // Double-checked locking creates the single instance on the first call; later calls only
        // update mContext.
        if (sUtil == null) {
            synchronized (HttpUtil.class) {
                if (sUtil == null) {
                    sUtil = new HttpUtil();
                }
            }
        }
        return sUtil;
    }

    /**
     * 使用okhttp发送请求
     */
    public void doGet(String url, final HttpResponse http_response) {
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        // A missing token is sent as an empty header value rather than left out.
        Request request = new Request.Builder().url(url).addHeader("token", mToken == null ? "" : mToken).build();
        Logger.i("msw=", "url=" + url);
        // When offline, no request is sent and http_response receives neither callback.
        if (AppUtil.isConnectedNetwork()) {
            client.newCall(request).enqueue(new Callback() {
                // OkHttp runs these callbacks on its own background thread, so handler code runs
                // off the main thread.
                @Override
                public void onFailure(Call call, IOException e) {
                    http_response.onError();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger.i("msw=", "RespSus=" + response.code());
                    if (!response.isSuccessful()) {
                        http_response.onError();
                    } else {
                        // The body can be read only once; string() loads all of it into memory.
                        String json = response.body().string();
                        Logger.i("msw=", "RespSus=" + json);
                        http_response.parse(json);
                    }
                }
            });
        } else {
            ToastUtil.showHint(mContext, R.string.network_error_text);
        }
    }

    /**
     * 使用okhttp发送请求
     */
    public void doPost(String url, final HttpResponse http_response, LinkedHashMap<String, Object> paramsMap) {
        final String mToken = Share.getString("token_cache", YIApplication.getInstance());
        FormBody.Builder builder = new FormBody.Builder();
        //得到paramsMap的存储对象，进行遍历操作
        Set<Map.Entry<String, Object>> set = paramsMap.entrySet();
        StringBuilder stringBuilder = new StringBuilder();

        for (Map.Entry<String, Object> entry:set) {
            // Values become text by concatenation, so 1 becomes "1" and null becomes "null", and
            // FormBody sends them url-encoded.
            builder.add(entry.getKey(), entry.getValue() + "");
            //url加上参数
            stringBuilder.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        if (AppUtil.isConnectedNetwork()) {
            //设置请求头token，没有token时为空字符串
            Request request = new Request.Builder().url(url).addHeader("token", mToken == null ? "" : mToken).post(builder.build()).build();
            client.newCall(request).enqueue(new Callback() {
                //请求失败的时候
                @Override
                public void onFailure(Call call, IOException e) {
                    http_response.onError();
                }

                //拿到返回数据的时候
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger.i("onResp=", "onResp=" + response.code());
                    // A successful status can still carry an empty body, which parse reports
                    // through onError.
                    if (!response.isSuccessful()) {
                        http_response.onError();
                    } else {
                        String json = response.body().string();
                        http_response.parse(json);
                    }
                }
            });
        } else {
            ToastUtil.showHint(mContext, R.string.network_error_text);
        }

    }


    public void doPostFile(String url, final HttpResponse http_response, LinkedHashMap<String,Object> paramsMap,File file) {
        final String mToken = Share.getString("token_cache", YIApplication.getInstance());
        // Multipart form, so text fields and the file travel as separate parts.
        MultipartBody.Builder requestBody =new  MultipartBody.Builder().setType(MultipartBody.FORM);
        if (null!=file) {
            Log.i("response=","=file="+file);
            //定义请求体的文件格式为multipart/form-data
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //文件名同时作为"image"参数和文件部分的文件名
            String filename = file.getName();
            requestBody.addFormDataPart("image", filename);
            // The file part is named "file" and carries the file name; a null file sends only the
            // parameters.
            requestBody.addFormDataPart("file",filename,body);
        }
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            // 与doPost相同,参数值按文本发送
            requestBody.addFormDataPart(entry.getKey(), entry.getValue() + "");
        }
        Request request = new Request.Builder().url(url).addHeader("token", mToken == null ? "" : mToken).post(requestBody.build()).build();
        // Sent without a connectivity check, so when offline the call fails through onFailure and
        // onError.
        client.newCall(request).enqueue(new Callback() {
            //请求失败的时候
            @Override
            public void onFailure(Call call, IOException e) {
                http_response.onError();
            }
            //拿到返回数据的时候
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    http_response.onError();
                } else {
                    String json = response.body().string();
                    http_response.parse(json);
                }
            }
        });
    }


}
