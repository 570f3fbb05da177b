/*
 * Parcelable creator for EmptyMessage that keeps no field values from the parcel and returns a new
 * instance.
 */
package app.proto.lite;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyMessageCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = b0.c0.u.A1(parcel);
    // Each int header read here is passed to s1 until the position reaches end.
    while (parcel.dataPosition() < end) {
      b0.c0.u.s1(parcel, parcel.readInt());
    }
    b0.c0.u.h0(parcel, end);
    return new EmptyMessage();
  }

  @Override
  public final Object[] newArray(int size) {
    return new EmptyMessage[size];
  }
}
