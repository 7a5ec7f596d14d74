/*
 * Declares a reverse-geocoding GET that sends latitude and longitude as query strings, with JSON
 * output and Arabic language fixed in the path.
 */
package com.zalnoto.icaptain.HubsServices;

import com.zalnoto.icaptain.Classes.OpenStreetMapJson;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OpenStreetMAPHub {

    @GET("reverse?format=json&accept-language=ar")
    Call<OpenStreetMapJson> Reverse(@Query("lat") String lat, @Query("lon") String lon);

}
