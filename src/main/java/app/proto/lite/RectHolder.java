/*
 * Parcelable wrapper around one Rect, written as field 2. CREATOR is the matching RectCreator.
 */
package app.proto.lite;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public final class RectHolder extends f.i.a.b.e.q.w.a {
    public static final Parcelable.Creator<RectHolder> CREATOR = new RectCreator();
    public final Rect rect;

    public RectHolder(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = b0.c0.u.d(parcel);
        // Field id 2 here must match the id RectCreator looks for, or the Rect is not read back.
        b0.c0.u.O1(parcel, 2, this.rect, flags, false);
        b0.c0.u.x3(parcel, headerStart);
    }
}
