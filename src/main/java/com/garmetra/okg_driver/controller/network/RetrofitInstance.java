package com.garmetra.okg_driver.controller.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the {@link ApiInterface} client. The server's address comes from the system property
 * {@code okg.api.url}; when it is given, the absolute URLs of {@link ApiInterface} (scheduling,
 * IFSC) are sent to that same host, keeping their paths. Replies are handed to the main thread.
 */
public class RetrofitInstance {

    public static final String BASE_URL_PROPERTY = "okg.api.url";
    private static final String DEFAULT_BASE_URL = "https://api.rides.example/";

    private static ApiInterface apiInterface;
    private static String baseUrl;

    public static synchronized ApiInterface getApiInstance() {
        String setting = System.getProperty(BASE_URL_PROPERTY);
        String url = setting != null ? setting : DEFAULT_BASE_URL;
        if (apiInterface == null || !url.equals(baseUrl)) {
            final HttpUrl base = HttpUrl.get(url);
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (setting != null) {
                client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build())
                        .build()));
            }
            apiInterface = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client.build())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
            baseUrl = url;
        }
        return apiInterface;
    }
}
