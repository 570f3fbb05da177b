package app.network.api;

import com.fleeksoft.app.simly.response.PTAResponse;
import com.fleeksoft.app.simly.response.TokenResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * PTA device verification: a token for the client credentials, then the IMEI check with it.
 */
public interface DirbsTokenApi {

    /**
     * Form-encoded body; grant_type is the only field sent.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<TokenResponse> getToken(@Field("grant_type") String grantType);

    /**
     * Each map entry becomes one form field named by its key.
     */
    @FormUrlEncoded
    @POST("imei/check")
    Call<PTAResponse> checkImei(@FieldMap Map<String, String> fields);
}
