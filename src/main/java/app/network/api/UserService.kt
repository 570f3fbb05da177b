package app.network.api

import com.fleeksoft.app.simly.response.LoginResponse
import com.fleeksoft.app.simly.response.ReviewAddResponse
import com.fleeksoft.app.simly.response.ReviewResponse
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * The app's own backend (profile and reviews), built by WebServiceNew on the saved base_url.
 */
interface UserService {

  /** Signs in with the Firebase id token ("Bearer <token>") and the user's phone number or uid. */
  @FormUrlEncoded
  @POST("user/login")
  suspend fun login(@Header("Authorization") authorization: String, @Field("id") id: String?): LoginResponse

  /** Same as login, used from the settings screen to reload the account. */
  @FormUrlEncoded
  @POST("user/account")
  suspend fun account(@Header("Authorization") authorization: String, @Field("id") id: String?): LoginResponse

  /** Multipart profile update: the user name part and, when chosen, the image file part. */
  @Multipart
  @POST("user/profile")
  suspend fun updateProfile(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): LoginResponse

  /** All reviews of one phone. */
  @GET("reviews/{phoneId}")
  suspend fun userReview(@Path("phoneId") phoneId: Int): ReviewResponse

  /** Adds or updates the signed-in user's review of one phone. */
  @FormUrlEncoded
  @POST("reviews/{phoneId}")
  suspend fun addUserReview(
    @Path("phoneId") phoneId: Int,
    @Field("review") review: String,
    @Field("rating") rating: Float
  ): ReviewAddResponse
}
