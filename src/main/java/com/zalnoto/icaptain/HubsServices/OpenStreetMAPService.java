/*
 * Wraps the reverse-geocoding endpoint in its own Retrofit client based at
 * GLData.OpenStreetMapUrl. Reverse turns a Location into latitude and longitude strings and
 * enqueues the call. It then hands the parsed body, or null on a transport failure, to the given
 * callback.
 */
package com.zalnoto.icaptain.HubsServices;

import android.location.Location;

import com.google.gson.GsonBuilder;
import com.zalnoto.icaptain.Classes.GLData;
import com.zalnoto.icaptain.Classes.OpenStreetMapJson;
import com.zalnoto.lib.Utilities.HubCallBacks;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OpenStreetMAPService {


    private final OpenStreetMAPHub mOpenStreetMAPHub;

    public OpenStreetMAPService() {
        // This client has no interceptor, so none of the hub's session headers are sent here.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.MINUTES)
                .readTimeout(20, TimeUnit.MINUTES)
                .build();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GLData.OpenStreetMapUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .client(httpClient)
                .build();
        mOpenStreetMAPHub = retrofit.create(OpenStreetMAPHub.class);
    }


    /**
     * The callback is required because it is called without a null check. It also receives null
     * when the response has no body, such as on an error status.
     */
    public void Reverse(Location mLocation, final HubCallBacks mHubCallBacks) {
        // String.valueOf on a double ignores the device locale; for example, 24.7136 is always
        // sent as "24.7136" with a decimal point.
        Call<OpenStreetMapJson> Reverse = mOpenStreetMAPHub.Reverse(String.valueOf(mLocation.getLatitude()), String.valueOf(mLocation.getLongitude()));
        Reverse.enqueue(new Callback<OpenStreetMapJson>() {
            @Override
            public void onResponse(Call<OpenStreetMapJson> call, Response<OpenStreetMapJson> response) {
                mHubCallBacks.Handler(response.body());
            }

            @Override
            public void onFailure(Call<OpenStreetMapJson> call, Throwable t) {
                t.printStackTrace();
                mHubCallBacks.Handler(null);
            }
        });

    }

}
