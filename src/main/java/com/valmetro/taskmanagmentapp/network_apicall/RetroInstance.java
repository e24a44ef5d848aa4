/*
 * Builds one shared Retrofit client lazily on the first getClient call and returns that same
 * instance afterward. The client has a pass-through interceptor at both the application and
 * network levels and uses Gson for reply parsing.
 */
package com.valmetro.taskmanagmentapp.network_apicall;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroInstance {

    /**
     * The taskserver.url system property is read once at class load, with the default as a
     * fallback. Retrofit rejects a base URL that does not end in a slash.
     */
    private static final String BASE_URL=System.getProperty("taskserver.url","https://taskserver.example/");
    /** Where the backend serves uploaded photos and attachments. */
    public static final String FILE_URL=BASE_URL+"api_teamtask/";
    private static Retrofit retrofit=null;
    private RetroInstance() {
    }

    public static Retrofit getClient(){

        if(retrofit == null){
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HttpLoggingInterceptor())
                    .addNetworkInterceptor(new HttpLoggingInterceptor())
                    .build();
            retrofit=new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }


}
