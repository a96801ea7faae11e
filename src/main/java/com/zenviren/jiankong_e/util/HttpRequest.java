package com.zenviren.jiankong_e.util;

import com.gdog.GLibrary;

import java.io.File;
import java.util.Map;

/**
 * HTTP 网络请求
 */
public class HttpRequest {

    static {
        GLibrary.getLibrary().i1("NTIx");
    }

    /**
     * Returns null and is declared to throw Exception, so callers must catch it.
     */
    public static String post(String urlStr, Map<String, String> textParams, Map<String, File> fileParams) throws Exception {
        return null;
    }

    /**
     * 向指定 URL 发送GET方法的请求
     *
     * @param url   发送请求的 URL
     * @param param 请求参数，请求参数应该是 name1=value1&name2=value2 的形式。
     * @return URL 所代表远程资源的响应结果
     */
    public static String sendGet(String url, String param) {
        return null;
    }

    /**
     * 向指定 URL 发送POST方法的请求
     *
     * @param url    发送请求的 URL
     * @param params 请求参数，使用map传参
     * @return 所代表远程资源的响应结果
     */
    public static String sendPost(String url, Map<String, String> params) {

        return null;
    }


    /**
     * Success delivers the response text; failure carries no detail about the cause.
     */
    public interface HttpRequestListener {
        /**
         * 请求成功
         *
         * @param json 返回的json字符串
         */
        void httpSuccess(String json);

        /**
         * 请求失败
         */
        void httpError();
    }

}
