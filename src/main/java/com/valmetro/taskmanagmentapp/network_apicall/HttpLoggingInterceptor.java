/*
 * Hands each request to the next interceptor unchanged and returns its response untouched, adding
 * nothing and logging nothing.
 */
package com.valmetro.taskmanagmentapp.network_apicall;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
