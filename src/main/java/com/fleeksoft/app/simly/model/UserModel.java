/*
 * Holds one user review as decoded by Gson, with the keys named in @SerializedName filling the
 * fields. Every field except the token is a plain public value with pass-through accessors. The
 * token alone goes through checks that reject null on write and on read.
 */
package com.fleeksoft.app.simly.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserModel {
    /**
     * Boxed, so it stays null when the JSON has no "reviewId" key, unlike rating, which falls back
     * to 0.0.
     */
    @SerializedName("reviewId")
    public Integer reviewId;

    @SerializedName("userId")
    public String userId;

    /**
     * Bound to the "userAuth" JSON key. Gson writes this field directly, bypassing setAuthToken,
     * so a payload without that key leaves it null and the first getAuthToken call throws.
     * Assigning the public field directly bypasses the check in the same way.
     */
    @SerializedName("userAuth")
    public String authToken;

    @SerializedName("userName")
    public String userName;

    @SerializedName("userImg")
    public String userImg;

    @SerializedName("userReview")
    public String userReview;

    @SerializedName("rating")
    public float rating;

    @SerializedName("userMobileNumber")
    public String userMobileNumber;

    /**
     * Kept as the text received; nothing here parses it or checks its format.
     */
    @SerializedName("timeStamp")
    public String timeStamp;

    /**
     * A null token is refused. After the parameter check, "throw null" raises a NullPointerException and
     * leaves the old value unchanged.
     */
    public final void setAuthToken(String authToken) {
        if (authToken != null) {
            this.authToken = authToken;
        } else {
            Intrinsics.checkNotNullParameter(authToken, "<set-?>");
            throw null;
        }
    }

    /**
     * This never returns null. If the token is unset, it reports the uninitialized property and then throws
     * NullPointerException. Callers that read a new instance before setting the token get that
     * exception.
     */
    public final String getAuthToken() {
        String authToken = this.authToken;
        if (authToken != null) {
            return authToken;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authToken");
        throw null;
    }

    public final float getRating() {
        return this.rating;
    }

    public final Integer getReviewId() {
        return this.reviewId;
    }

    public final String getTimeStamp() {
        return this.timeStamp;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserImg() {
        return this.userImg;
    }

    public final String getUserMobileNumber() {
        return this.userMobileNumber;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserReview() {
        return this.userReview;
    }

    public final void setRating(float rating) {
        this.rating = rating;
    }

    public final void setReviewId(Integer reviewId) {
        this.reviewId = reviewId;
    }

    public final void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public final void setUserMobileNumber(String userMobileNumber) {
        this.userMobileNumber = userMobileNumber;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUserReview(String userReview) {
        this.userReview = userReview;
    }
}
