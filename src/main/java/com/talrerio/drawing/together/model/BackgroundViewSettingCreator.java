/*
 * Rebuilds BackgroundViewSetting from a parcel for CREATOR by calling the package-private Parcel
 * constructor.
 */
package com.talrerio.drawing.together.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BackgroundViewSettingCreator implements Parcelable.Creator<BackgroundViewSetting> {
    @Override
    public BackgroundViewSetting createFromParcel(Parcel in) {
        return new BackgroundViewSetting(in);
    }

    @Override
    public BackgroundViewSetting[] newArray(int size) {
        return new BackgroundViewSetting[size];
    }
}
