package com.talrerio.drawing.together.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel order is backgroundIndex, backgroundColor, strokeWidth, then a boolean array of hasShadow
 * and hasBorder. Reading and writing must keep this order.
 */
public class BackgroundViewSetting implements Parcelable {
    public int backgroundIndex;
    public int backgroundColor;
    public int strokeWidth;
    public boolean hasShadow;
    public boolean hasBorder;
    public static final Parcelable.Creator CREATOR
            = new BackgroundViewSettingCreator();
    /**
     * Scratch buffer of length 2; readBooleanArray needs the written array length to match it.
     */
    private boolean[] booleanFlags = new boolean[2];

    public BackgroundViewSetting() {
        // Index -1 is the default that BasePaintFragment copies into recentColors slot 0.
        backgroundIndex = -1;
        backgroundColor = Color.GRAY;
        strokeWidth = 2;
        hasShadow = false;
        hasBorder = false;
    }

    BackgroundViewSetting(Parcel in) {
        backgroundIndex = in.readInt();
        backgroundColor = in.readInt();
        strokeWidth = in.readInt();
        in.readBooleanArray(booleanFlags);
        hasShadow = booleanFlags[0];
        hasBorder = booleanFlags[1];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(backgroundIndex);
        dest.writeInt(backgroundColor);
        dest.writeInt(strokeWidth);
        // Flags are copied into the array just before writing, so the array always reflects the
        // current fields.
        booleanFlags[0] = hasShadow;
        booleanFlags[1] = hasBorder;
        dest.writeBooleanArray(booleanFlags);
    }
}
