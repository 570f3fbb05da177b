/*
 * Parcelable creator that rebuilds a RectHolder. It reads an int header at a time up to the end
 * position, keeps the Rect for the header whose field id is 2, and passes every other header to
 * s1.
 */
package app.proto.lite;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public final class RectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Rect rect;
        int end = b0.c0.u.A1(parcel);
        Rect parsedRect = null;
        while (true) {
            if (parcel.dataPosition() >= end) {
                b0.c0.u.h0(parcel, end);
                rect = parsedRect;
                break;
            }
            // For example, header 0x00040002 has field id 2 and is read as the Rect.
            int header = parcel.readInt();
            // the low 16 bits hold the field id
            if ((65535 & header) != 2) {
                b0.c0.u.s1(parcel, header);
            } else {
                parsedRect = b0.c0.u.T(parcel, header, Rect.CREATOR);
            }
        }
        // With no field 2 the holder gets a null Rect; if field 2 repeats, the last one wins.
        return new RectHolder(rect);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RectHolder[size];
    }
}
