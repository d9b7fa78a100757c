/*
 * Carries a crop result between activities as a Parcelable, reusing the fields of
 * CropImageView.CropResult and adding parceling. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: Uri, error, crop points, rectangle, rotation, sample size.
 * The bitmap is never written, so a result read back from a parcel always has a null bitmap.
 */
package com.zensazo.android.common.imagecrop;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of CropImageActivity.
 */
public final class CropImage$ActivityResult extends CropImageView.CropResult implements
        Parcelable {

    /**
     * The platform rebuilds instances through this; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates.
     */
    public static final Creator<CropImage$ActivityResult> CREATOR =
            new Creator<CropImage$ActivityResult>() {
                @Override
                public CropImage$ActivityResult createFromParcel(Parcel in) {
                    return new CropImage$ActivityResult(in);
                }

                @Override
                public CropImage$ActivityResult[] newArray(int size) {
                    return new CropImage$ActivityResult[size];
                }
            };

    public CropImage$ActivityResult(Bitmap bitmap, Uri uri, Exception error,
                          float[] cropPoints, Rect cropRect, int rotation, int sampleSize) {
        super(bitmap, uri, error, cropPoints, cropRect, rotation, sampleSize);
    }

    // Parcelable
    // /////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    // Parcelable
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must match the read order in the Parcel constructor, since
        // inserting or reordering a field shifts every later read. The error is written through
        // Java serialization.
        out.writeParcelable(getUri(), flags);
        out.writeSerializable(getError());
        out.writeFloatArray(getCropPoints());
        out.writeParcelable(getCropRect(), flags);
        out.writeInt(getRotation());
        out.writeInt(getSampleSize());
    }

    // Parcelable
    public CropImage$ActivityResult(Parcel in) {
        // The bitmap is passed as null, and the reads follow the write order exactly.
        super(null, in.<Uri>readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable(),
                in.createFloatArray(), in.<Rect>readParcelable(Rect.class.getClassLoader()), in.readInt(), in.readInt());
    }
}
