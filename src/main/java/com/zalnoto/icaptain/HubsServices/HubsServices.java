/*
 * Calls the hub server through a Retrofit client built on DataHubService and stores the replies in
 * the local database. An OkHttp interceptor reads the shared mSKey on every request, so session
 * headers go out only once a stored key exists. getSecurityKey fills that key, and setLogin and
 * getMember later rewrite its member fields. Catalogue loaders send the newest locally stored date
 * and pass the received rows to the model save methods. Every network call is enqueued
 * asynchronously, and results reach an optional HubCallBacks whose Handler gets the body, a
 * boolean, or null.
 */
package com.zalnoto.icaptain.HubsServices;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnoto.icaptain.Classes.GLData;
import com.zalnoto.icaptain.Classes.MessageEvent;
import com.zalnoto.icaptain.Classes.RsStatus;
import com.zalnoto.icaptain.Models.Category;
import com.zalnoto.icaptain.Models.Customers;
import com.zalnoto.icaptain.Models.Floors;
import com.zalnoto.icaptain.Models.Items;
import com.zalnoto.icaptain.Models.Members;
import com.zalnoto.icaptain.Models.Orders;
import com.zalnoto.icaptain.Models.SecurityKey;
import com.zalnoto.lib.Basics.BasicModel;
import com.zalnoto.lib.Utilities.AppUtils;
import com.zalnoto.lib.Utilities.HubCallBacks;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HubsServices {

    public DataHubService mDataHubService;
    /**
     * Loaded from the first stored SecurityKey row and null until one exists. The interceptor,
     * login, member and device-number code all read or change this one object; updateDeviceNo,
     * setLogin, getMember and setUpdateDeviceNo expect it to be set.
     */
    public SecurityKey mSKey = SecurityKey.first(SecurityKey.class);
    private AppUtils ap = null;

    /**
     * Restores the current member from the local profile if none is set, then builds the HTTP
     * client and the Retrofit service, with 20-minute connect and read timeouts.
     */
    public HubsServices() {
        if (GLData.CurrentMember == null)
            GLData.CurrentMember = Members.getMyProfile();
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.MINUTES)
                .readTimeout(20, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    // mSKey is read on each request, so a key saved by getSecurityKey applies from
                    // the next request on. GLData.LocalLang is preferred, with English as the
                    // 0.8-weighted fallback.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Session headers are only sent once a security key is stored
                        if (mSKey != null)
                            return chain.proceed(chain.request().newBuilder()
                                    .addHeader("Accept-Language", GLData.LocalLang + ",en;q=0.8")
                                    .addHeader("mode", mSKey.mode)
                                    .addHeader("guid", mSKey.GUID)
                                    .addHeader("Authorization", "Bearer " + mSKey.Token)
                                    .build());

                        // Without a key, only an English Accept-Language header goes out.
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("Accept-Language", "en-US,en;q=0.8")
                                .build());

                    }
                })
                .build();
        // serializeNulls makes the converter write null fields as JSON null, so an Orders body
        // keeps every key.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GLData.HubUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .client(httpClient)
                .build();
        mDataHubService = retrofit.create(DataHubService.class);
    }

    /**
     * Returns the text "true" when the member number is zero or negative or a language change is
     * pending, else "false"; for example, memberNo 0 gives "true".
     */
    private String isFirstRegister(long memberNo) {
        return String.valueOf((memberNo <= 0 || GLData.LANG_CHANGE));
    }

    /**
     * Starts the three catalogue downloads without waiting, so they finish in any order.
     * LANG_CHANGE is cleared as soon as they are queued, not when they succeed.
     */
    public void loadAllDataFromServer(AppUtils ap, HubCallBacks mHubCallBacks) {
        this.ap = ap;
        getCategories(null);
        getItems(null);
        getTables(null);
        GLData.LANG_CHANGE = false;
    }

    /**
     * Runs the same three downloads as loadAllDataFromServer but leaves LANG_CHANGE and the stored
     * AppUtils untouched.
     */
    public void loadAllConstantsData() {
        getCategories(null);
        getTables(null);
        getItems(null);
    }

    public void getSecurityKey(final HubCallBacks mHubCallBacks) {
        // A fresh random UUID goes with the request and, if a token comes back, becomes the stored
        // guid.
        final String Guid = UUID.randomUUID().toString();
        mDataHubService.SecurityKey(Guid).enqueue(new Callback<SecurityKey>() {
            @Override
            public void onResponse(Call<SecurityKey> call, retrofit2.Response<SecurityKey> response) {
                // An empty body passes null to the callback and stores nothing.
                if (response.body() == null) {
                    HunCallBacks(mHubCallBacks, response.body());
                    return;
                }
                SecurityKey mData = response.body();
                // Only a reply with a token is stored, as row number 1 in visitor mode with member
                // "0". Without a token the handler still gets the reply, but nothing is saved.
                if (mData.Token != null) {
                    mData.No = 1;
                    mData.GUID = Guid;
                    mData.mode = "visitor";
                    mData.Member = "0";
                    mData.save();
                }
                AppUtils.sLog(" api key and security key received");
                // Reloading from the database replaces mSKey with the stored row, which the
                // interceptor uses for later headers; if nothing was ever saved, it stays null.
                mSKey = SecurityKey.first(SecurityKey.class);
                if (mHubCallBacks != null) {
                    mHubCallBacks.Handler(mData);
                }
            }

            @Override
            public void onFailure(Call<SecurityKey> call, Throwable t) {
                HunCallBacks(mHubCallBacks, null);
                t.printStackTrace();
            }
        });

    }

    /**
     * Compares the current Firebase token with the stored device number. When they differ, it puts
     * the token into mSKey in memory only and leaves saving to setUpdateDeviceNo once the server
     * accepts it.
     */
    public void updateDeviceNo(AppUtils appUtils) {
        if (FirebaseInstanceId.getInstance().getToken() != null &&
                !FirebaseInstanceId.getInstance().getToken().equals(mSKey.DeviceNo)) {
            mSKey.DeviceNo = FirebaseInstanceId.getInstance().getToken();
            setUpdateDeviceNo(null);
        }

    }

    public void setLogin(final Members mMember, final HubCallBacks mHubCallBacks) {
        // Mobile and Password pass through AppUtils.sArabicNumbers before being sent as the
        // UserName and Password fields.
        Call<Members> Login = mDataHubService.Login(AppUtils.sArabicNumbers(mMember.Mobile), AppUtils.sArabicNumbers(mMember.Password));
        Login.enqueue(new Callback<Members>() {
            @Override
            public void onResponse(Call<Members> call, retrofit2.Response<Members> response) {
                Members mData = response.body();
                // A reply counts as a login only when it has a FullName. The member row is saved,
                // and its number, token and guid replace those in mSKey while mode stays
                // unchanged.
                if (mData != null && mData.FullName != null) {
                    mData.save();
                    mSKey.Member = String.valueOf(mData.No);
                    mSKey.Token = mData.Token;
                    mSKey.GUID = mData.GUID;
                    mSKey.save();
                    // The server's answer, with its number, name and token, is the current member.
                    GLData.CurrentMember = mData;
                    // The caller hears true before getMember refreshes the status in the
                    // background, so isActive may still hold its old value when the callback runs.
                    HunCallBacks(mHubCallBacks, true);
                    getMember(mData.No, null);
                    AppUtils.sLog(String.valueOf(mData.No));
                } else {
                    HunCallBacks(mHubCallBacks, false);
                }
            }

            @Override
            public void onFailure(Call<Members> call, Throwable t) {
                t.printStackTrace();
                HunCallBacks(mHubCallBacks, false);
            }
        });
    }

    public void getMember(long UserId, final HubCallBacks mHubCallBacks) {
        Call<Members> Member = mDataHubService.Member(UserId);
        Member.enqueue(new Callback<Members>() {
            @Override
            public void onResponse(Call<Members> call, retrofit2.Response<Members> response) {
                Members mData = response.body();
                if (mData != null && mData.FullName != null) {
                    mData.save();
                    mSKey.Member = String.valueOf(mData.No);
                    // isActive is true only for Status 1.
                    mSKey.isActive = mData.Status == 1;
                    mSKey.save();
                    HunCallBacks(mHubCallBacks, true);
                    // After the callback, listeners on the default EventBus are told that member
                    // data changed.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.IS_MEMBER_EVENTS));
                } else {
                    HunCallBacks(mHubCallBacks, false);
                }
            }

            @Override
            public void onFailure(Call<Members> call, Throwable t) {

            }
        });
    }

    public void getCategories(final HubCallBacks mHubCallBacks) {

        // The MaxDate field carries Category.getMaxDate over the local rows. The raw cast lets the
        // typed list reach SaveChange, which takes BasicModel items.
        mDataHubService.Categories(Category.getMaxDate(Category.class)).enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, retrofit2.Response<List<Category>> response) {
                if (response.body() != null) {
                    Category.SaveChange((List<BasicModel>) (List) response.body());
                    HunCallBacks(mHubCallBacks, response.body());
                } else
                    HunCallBacks(mHubCallBacks, null);
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                HunCallBacks(mHubCallBacks, null);
            }
        });
    }

    public void getTables(final HubCallBacks mHubCallBacks) {
        // Tables sends no date, and the full floor list goes to Floors.saveListOfFloors each time.
        mDataHubService.Tables().enqueue(new Callback<List<Floors>>() {
            @Override
            public void onResponse(Call<List<Floors>> call, retrofit2.Response<List<Floors>> response) {
                if (response.body() != null) {
                    Floors.saveListOfFloors(response.body());
                    HunCallBacks(mHubCallBacks, response.body());
                } else
                    HunCallBacks(mHubCallBacks, null);
            }

            @Override
            public void onFailure(Call<List<Floors>> call, Throwable t) {
                HunCallBacks(mHubCallBacks, null);
            }
        });
    }

    public void getItems(final HubCallBacks mHubCallBacks) {

        // As in getCategories, the request carries Items.getMaxDate and the reply is saved through
        // SaveChange.
        mDataHubService.Items(Items.getMaxDate(Items.class)).enqueue(new Callback<List<Items>>() {
            @Override
            public void onResponse(Call<List<Items>> call, retrofit2.Response<List<Items>> response) {
                if (response.body() != null) {
                    Items.SaveChange((List<BasicModel>) (List) response.body());
                    HunCallBacks(mHubCallBacks, response.body());

                } else
                    HunCallBacks(mHubCallBacks, null);
            }

            @Override
            public void onFailure(Call<List<Items>> call, Throwable t) {
                HunCallBacks(mHubCallBacks, null);
            }
        });
    }

    public void insertOrder(Orders orders, final HubCallBacks mHubCallBacks) {
        Call<RsStatus> InsertOrder = mDataHubService.InsertOrder(orders);
        InsertOrder.enqueue(new Callback<RsStatus>() {
            @Override
            public void onResponse(Call<RsStatus> call, retrofit2.Response<RsStatus> response) {
                // The callback gets the body as is, which Retrofit leaves null for a non-2xx
                // status. So null means either an error status or, through onFailure, a transport
                // failure.
                HunCallBacks(mHubCallBacks, response.body());
                if (response.body() == null) {
                    return;
                }

            }

            @Override
            public void onFailure(Call<RsStatus> call, Throwable t) {
                HunCallBacks(mHubCallBacks, null);
                t.printStackTrace();
            }
        });
    }

    public void insertCustomers(Customers customers, final HubCallBacks mHubCallBacks) {
        Gson gson = new Gson();
        // This plain Gson omits null fields, unlike the Retrofit converter, and the resulting text
        // travels in the customerJson form field.
        String customerJson = gson.toJson(customers);
        Call<RsStatus> InsertCustomers = mDataHubService.InsertCustomers(customerJson);
        InsertCustomers.enqueue(new Callback<RsStatus>() {
            @Override
            public void onResponse(Call<RsStatus> call, retrofit2.Response<RsStatus> response) {
                HunCallBacks(mHubCallBacks, response.body());
                if (response.body() == null) {
                    return;
                }

            }

            @Override
            public void onFailure(Call<RsStatus> call, Throwable t) {
                HunCallBacks(mHubCallBacks, null);
                t.printStackTrace();
            }
        });
    }

    public void setUpdateDeviceNo(final HubCallBacks mHubCallBacks) {
        // The device number is sent with an "android:" prefix; for example, token abc goes as
        // "android:abc".
        mDataHubService.UpdateDeviceNo("android:" + mSKey.DeviceNo).enqueue(new Callback<RsStatus>() {
            @Override
            public void onResponse(Call<RsStatus> call, retrofit2.Response<RsStatus> response) {
                // The new device number is saved locally only after a 200 code; otherwise the
                // stored one is taken back, so updateDeviceNo sees the difference and retries.
                if (response.body() != null && response.body().code == 200)
                    mSKey.save();
                else
                    mSKey.DeviceNo = SecurityKey.first(SecurityKey.class).DeviceNo;
            }

            @Override
            public void onFailure(Call<RsStatus> call, Throwable t) {
                // On a transport failure the stored value is likewise put back.
                mSKey.DeviceNo = SecurityKey.first(SecurityKey.class).DeviceNo;
            }
        });
    }


    /**
     * Calls Handler only when a callback was given, so callers can pass null to fire and forget.
     */
    private void HunCallBacks(HubCallBacks mHubCallBacks, Object o) {
        if (mHubCallBacks != null)
            mHubCallBacks.Handler(o);

    }

    public void restAllDataInDB() {

    }
}
