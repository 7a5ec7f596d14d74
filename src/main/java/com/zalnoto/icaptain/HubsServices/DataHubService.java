/*
 * Declares the hub server's endpoints for Retrofit, each a POST relative to the base URL of the
 * Retrofit instance that creates it. Most send form-encoded fields. InsertOrder sends an Orders
 * object as the request body, and Tables sends nothing. Items and Categories pass a MaxDate string
 * supplied by the caller.
 */
package com.zalnoto.icaptain.HubsServices;

import com.zalnoto.icaptain.Classes.RsStatus;
import com.zalnoto.icaptain.Models.Category;
import com.zalnoto.icaptain.Models.Floors;
import com.zalnoto.icaptain.Models.Items;
import com.zalnoto.icaptain.Models.Members;
import com.zalnoto.icaptain.Models.Orders;
import com.zalnoto.icaptain.Models.SecurityKey;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DataHubService {

    @FormUrlEncoded
    @POST("UpdateDeviceNo")
    Call<RsStatus> UpdateDeviceNo(@Field("DeviceNo") String DeviceNo);

    @FormUrlEncoded
    @POST("Items")
    Call<List<Items>> Items(@Field("MaxDate") String MaxDate);

    @FormUrlEncoded
    @POST("Categories")
    Call<List<Category>> Categories(@Field("MaxDate") String MaxDate);

    @POST("InsertOrder")
    Call<RsStatus> InsertOrder(@Body Orders orders);

    @POST("Tables")
    Call<List<Floors>> Tables();

    /**
     * Customers travel as a JSON string inside one form field, not as a body like orders.
     */
    @FormUrlEncoded
    @POST("InsertCustomer")
    Call<RsStatus> InsertCustomers(@Field("customerJson") String customerJson);

    @FormUrlEncoded
    @POST("SecurityKey")
    Call<SecurityKey> SecurityKey(@Field("key") String Guid);

    @FormUrlEncoded
    @POST("Login")
    Call<Members> Login(@Field("UserName") String UserName, @Field("Password") String Password);

    @FormUrlEncoded
    @POST("Member")
    Call<Members> Member(@Field("id") long id);

}
