/*
 * Stores each turn's picture as a Base64-encoded PNG string in Hawk, keyed "history_bitmap" plus
 * its index. Saves fill indexes 0, 1, 2 and so on in order. Only the count is kept in memory, and
 * it is restored from the instance state with setHistoryCount.
 */
package com.talrerio.drawing.together.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;

/**
 * The turns' pictures are kept as Base64 PNG strings in Hawk under "history_bitmap" plus an
 * index. Only the count is held in memory.
 */
public class BitmapHistory {
    private int historyCount;

    public BitmapHistory() {
        historyCount = 0;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public Bitmap loadBitmap(int index) {
        String bitmapBase64 = Hawk.get("history_bitmap" + index, "");
        Bitmap bitmap = null;
        if (!bitmapBase64.equals("")) {
            byte[] bitmapBytes = Base64.decode(bitmapBase64, Base64.DEFAULT);
            // The copy gives a mutable ARGB_8888 bitmap, so the caller can draw on the loaded
            // picture.
            bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length).copy(Bitmap.Config.ARGB_8888, true);
        }
        return bitmap;
    }

    public void saveBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bitmapStream);
        byte[] bitmapBytes = bitmapStream.toByteArray();
        String base64Str = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        // This writes at the current count, then increments it. Worked example: after three saves
        // the keys are history_bitmap0 to history_bitmap2 and the count is 3.
        Hawk.put("history_bitmap" + historyCount, base64Str);
        historyCount++;
    }

    public Bitmap loadLatestBitmap() {
        // This reads index count - 1, the most recent save. With a count of 0 no entry is found
        // and null is returned.
        String bitmapBase64 = Hawk.get("history_bitmap" + (historyCount - 1), "");
        Bitmap bitmap = null;
        if (!bitmapBase64.equals("")) {
            byte[] bitmapBytes = Base64.decode(bitmapBase64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length).copy(Bitmap.Config.ARGB_8888, true);
        }
        return bitmap;
    }

    public void setHistoryCount(int count) {
        historyCount = count;
    }
}
