// Stand-in for com.firebase.ui.auth.IdpResponse (FirebaseUI Auth): the sign-in result carried in
// the result intent of the stand-in KickoffActivity.
package com.firebase.ui.auth;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class IdpResponse implements Parcelable {
    static final String EXTRA_IDP_RESPONSE = "extra_idp_response";

    private final String providerType;
    private final String phoneNumber;

    IdpResponse(String providerType, String phoneNumber) {
        this.providerType = providerType;
        this.phoneNumber = phoneNumber;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null) {
            return null;
        }
        return resultIntent.getParcelableExtra(EXTRA_IDP_RESPONSE);
    }

    Intent toIntent() {
        return new Intent().putExtra(EXTRA_IDP_RESPONSE, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the provider type and the phone number go into the parcel, whereas FirebaseUI's
     * IdpResponse also writes the user, the tokens and any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerType);
        dest.writeString(phoneNumber);
    }

    public static final Creator<IdpResponse> CREATOR = new Creator<IdpResponse>() {
        @Override
        public IdpResponse createFromParcel(Parcel in) {
            return new IdpResponse(in.readString(), in.readString());
        }

        @Override
        public IdpResponse[] newArray(int size) {
            return new IdpResponse[size];
        }
    };
}
