package app.proto.lite;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RectHolder from a parcel, reading field 2 as the rect.
 */
public final class RectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Rect rect;
        // End position of this object's data; reading stops there.
        int end = b0.c0.u.A1(parcel);
        Rect rect2 = null;
        while (true) {
            if (parcel.dataPosition() >= end) {
                // Checks that reading ended exactly at the recorded end.
                b0.c0.u.h0(parcel, end);
                rect = rect2;
                break;
            }
            int readInt = parcel.readInt();
            // the low 16 bits hold the field id
            if ((65535 & readInt) != 2) {
                // Unknown fields are skipped, so newer writers stay readable.
                b0.c0.u.s1(parcel, readInt);
            } else {
                rect2 = b0.c0.u.T(parcel, readInt, Rect.CREATOR);
            }
        }
        // If field 2 never appears, the holder wraps a null rect.
        return new RectHolder(rect);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RectHolder[i];
    }
}
