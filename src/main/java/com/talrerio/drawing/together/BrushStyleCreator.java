package com.talrerio.drawing.together;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that builds brushes through the package-private Parcel constructor.
 */
final class BrushStyleCreator implements Parcelable.Creator<BrushStyle> {
    @Override
    public BrushStyle createFromParcel(Parcel in) {
        return new BrushStyle(in);
    }

    @Override
    public BrushStyle[] newArray(int size) {
        return new BrushStyle[size];
    }
}
