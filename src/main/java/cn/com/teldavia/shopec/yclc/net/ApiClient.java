/*
 * Lazily builds one Retrofit ApiService and rebuilds it only when the base URL property differs
 * from the one it was built with. An OkHttp interceptor reads MyApplication.token as each request
 * is sent, so logging in or out takes effect without a rebuild. Answers are parsed by Gson and
 * returned as RxJava Observables.
 */
package cn.com.teldavia.shopec.yclc.net;

import android.text.TextUtils;

import java.io.IOException;

import cn.com.teldavia.shopec.yclc.app.MyApplication;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService. The server address is the system property yclc.baseUrl
 * (default ApiConstants.BASE_URL); every request carries the header "token" of the logged-in member.
 */
public class ApiClient {
    private static String baseUrl;
    private static ApiService apiService;

    /**
     * Synchronized so two first calls cannot build two services. If yclc.baseUrl changes between
     * calls, the next call builds a new service; later calls with that same value reuse it.
     */
    public static synchronized ApiService getApiService() {
        String url = System.getProperty("yclc.baseUrl", ApiConstants.BASE_URL);
        if (apiService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Read per request, not when the client is built, so the current
                            // login's token is always the one sent.
                            String token = MyApplication.token;
                            if (!TextUtils.isEmpty(token)) {
                                // header() replaces any "token" header already on the request
                                // instead of adding a second one.
                                request = request.newBuilder().header("token", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Stored only after the build succeeds; Retrofit throws on a malformed base URL,
            // leaving the old service and URL in place.
            baseUrl = url;
        }
        return apiService;
    }
}
