/*
 * A parcelable description of the canvas background: fill color, line color, line interval, and
 * whether vertical and horizontal lines are drawn. BasePaintFragment saves it with the instance
 * state and passes it to the background view and dialog.
 */
package com.talrerio.drawing.together.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel order is backgroundColor, lineColor, lineInterval, then a boolean array of
 * hasVerticalLines and hasHorizontalLines. Reading and writing must keep this order.
 */
public class BackgroundViewSetting implements Parcelable {
    public int backgroundColor;
    public int lineColor;
    public int lineInterval;
    public boolean hasVerticalLines;
    public boolean hasHorizontalLines;
    public static final Parcelable.Creator CREATOR
            = new BackgroundViewSettingCreator();
    /**
     * Scratch array reused by both parcel methods. readBooleanArray fills it in place, so it must
     * stay at two elements to match what writeToParcel writes.
     */
    private boolean[] booleanFlags = new boolean[2];

    public BackgroundViewSetting() {
        // White, which BasePaintFragment copies into backgroundColors slot 0.
        backgroundColor = Color.WHITE;
        lineColor = Color.GRAY;
        lineInterval = 2;
        hasVerticalLines = false;
        hasHorizontalLines = false;
    }

    BackgroundViewSetting(Parcel in) {
        backgroundColor = in.readInt();
        lineColor = in.readInt();
        lineInterval = in.readInt();
        in.readBooleanArray(booleanFlags);
        hasVerticalLines = booleanFlags[0];
        hasHorizontalLines = booleanFlags[1];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(backgroundColor);
        dest.writeInt(lineColor);
        dest.writeInt(lineInterval);
        // The two flags are copied into the array just before writing, so the parcel always
        // carries their current values.
        booleanFlags[0] = hasVerticalLines;
        booleanFlags[1] = hasHorizontalLines;
        dest.writeBooleanArray(booleanFlags);
    }
}
