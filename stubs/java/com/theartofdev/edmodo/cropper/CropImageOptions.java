// Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions (Android-Image-Cropper): the crop
// screen options passed to the stand-in CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;

public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines;
    /**
     * This value is carried through but changes nothing, since the stub's crop window can never be
     * moved or zoomed.
     */
    public boolean autoZoomEnabled;
    public boolean fixAspectRatio;
    public int aspectRatioX;
    public int aspectRatioY;
    public float borderLineThickness;
    public int borderLineColor;
    public int guidelinesColor;

    public CropImageOptions() {
        guidelines = CropImageView.Guidelines.ON_TOUCH;
        autoZoomEnabled = true;
        fixAspectRatio = false;
        aspectRatioX = 1;
        aspectRatioY = 1;
        borderLineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                Resources.getSystem().getDisplayMetrics());
        borderLineColor = Color.argb(170, 255, 255, 255);
        guidelinesColor = Color.argb(170, 255, 255, 255);
    }

    protected CropImageOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        autoZoomEnabled = in.readByte() != 0;
        fixAspectRatio = in.readByte() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        borderLineThickness = in.readFloat();
        borderLineColor = in.readInt();
        guidelinesColor = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeByte((byte) (autoZoomEnabled ? 1 : 0));
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeFloat(borderLineThickness);
        dest.writeInt(borderLineColor);
        dest.writeInt(guidelinesColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void validate() {
        if (aspectRatioX <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (borderLineThickness < 0) {
            throw new IllegalArgumentException("Cannot set line thickness value to a number less than 0.");
        }
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
