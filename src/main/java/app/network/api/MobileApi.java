/*
 * Retrofit interface of GET endpoints resolved against the client's base URL. Each method returns
 * a Call<String> that the caller must execute or enqueue. Retrofit builds the query string from
 * the annotated parameters and leaves out any parameter passed as null.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Phone catalogue API. Every body is returned as raw text: the callers strip the trailing
 * " - No errors" marker before parsing it.
 * In the filter calls the app passes the brand picked in the brand spinner as its searchQuery,
 * the availability spinner's text ("Coming Soon") as its brand and the SIM choice ("0" single,
 * "1" dual or more) as its availability: the query names follow what is sent.
 */
public interface MobileApi {

    /**
     * The type string selects what the fetch endpoint returns, and the body comes back as raw
     * text.
     */
    @GET("fetch")
    Call<String> fetch(@Query("type") String type);

    /**
     * Both searchPhones overloads use the same path. This one also sends search_by, and page is an
     * int, so it is always included.
     */
    @GET("search")
    Call<String> searchPhones(@Query("search_by") String searchBy, @Query("keyword") String keyword,
                              @Query("sort") String sort, @Query("availability") String availability,
                              @Query("page") int page);

    /**
     * Same request as the overload above but without search_by, so the server falls back to its
     * own default for it.
     */
    @GET("search")
    Call<String> searchPhones(@Query("keyword") String keyword, @Query("sort") String sort,
                              @Query("availability") String availability, @Query("page") int page);

    /**
     * Only the filters the caller fills in reach the server, because null parameters are dropped.
     * sort, status and page control ordering and paging, and the rest are matching criteria.
     */
    @GET("filter")
    Call<String> filterPhones(@Query("sort") String sort, @Query("status") String status,
                              @Query("page") int page, @Query("brand") String keyword,
                              @Query("availability") String brand, @Query("sim") String availability,
                              @Query("price") String price, @Query("ram") String ram,
                              @Query("storage") String storage, @Query("back_camera") String backCamera,
                              @Query("front_camera") String frontCamera, @Query("3g") String threeG,
                              @Query("4g") String fourG, @Query("wifi") String wifi,
                              @Query("fm_radio") String fmRadio, @Query("accelerometer") String accelerometer,
                              @Query("gyro") String gyro, @Query("compass") String compass,
                              @Query("proximity") String proximity, @Query("barometer") String barometer,
                              @Query("temperature") String temperature, @Query("humidity") String humidity,
                              @Query("heart_rate") String heartRate, @Query("fingerprint") String fingerprint,
                              @Query("battery") String battery, @Query("fast_charging") String fastCharging);

    /**
     * Sends the same criteria as filterPhones, without sort, status or page, so the count matches
     * the set that filterPhones pages through.
     */
    @GET("filter/count")
    Call<String> countFilteredPhones(@Query("brand") String keyword, @Query("availability") String brand,
                                     @Query("sim") String availability, @Query("price") String price,
                                     @Query("ram") String ram, @Query("storage") String storage,
                                     @Query("back_camera") String backCamera, @Query("front_camera") String frontCamera,
                                     @Query("3g") String threeG, @Query("4g") String fourG,
                                     @Query("wifi") String wifi, @Query("fm_radio") String fmRadio,
                                     @Query("accelerometer") String accelerometer, @Query("gyro") String gyro,
                                     @Query("compass") String compass, @Query("proximity") String proximity,
                                     @Query("barometer") String barometer, @Query("temperature") String temperature,
                                     @Query("humidity") String humidity, @Query("heart_rate") String heartRate,
                                     @Query("fingerprint") String fingerprint, @Query("battery") String battery,
                                     @Query("fast_charging") String fastCharging);

    /**
     * getPhoneDetail and getPhone build identical requests, one id query on the phone path.
     */
    @GET("phone")
    Call<String> getPhoneDetail(@Query("id") int id);

    @GET("phone")
    Call<String> getPhone(@Query("id") int id);
}
