/*
 * Holds the pair of paints used to draw one brush stroke: a stroke paint and a highlight paint
 * that always get the same width and, apart from the eraser, the same color. Size, color and blur
 * mode are applied to both paints together. The mask filter depends on both the mode and the
 * current width, so setBlurMode and setSize each recompute it. A brush can be copied, or written
 * to a Parcel as its width, two colors and blur mode.
 */
package com.talrerio.drawing.together;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Parcel;
import android.os.Parcelable;

public class BrushStyle implements Parcelable {

    private Paint strokePaint;
    private Paint highlightPaint;
    private int blurMode = 0;
    /**
     * One shared emboss filter instance is reused by both paints whenever blur mode 2 is chosen,
     * rather than built per call.
     */
    private EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {2, 2, 2}, 0.5f, 5,
            4);

    public static final Parcelable.Creator CREATOR = new BrushStyleCreator();


    /**
     * Copies both Paint objects so later changes to the copy do not reach the source brush's
     * paints; the copy's own emboss field is a fresh filter from the field initializer.
     */
    public BrushStyle(BrushStyle brush) {
        strokePaint = new Paint(brush.getStrokePaint());
        highlightPaint = new Paint(brush.getHighlightPaint());
        blurMode = brush.getBlurMode();
    }
    public BrushStyle(int size) {
        initPaints(size);
    }
    BrushStyle(Parcel in) {
        // The width is written as a float and cut to int here, so a width of 12.7 comes back as
        // 12. Blur mode is set last because its filter radius depends on the width set by
        // initPaints.
        int size = (int) in.readFloat();
        initPaints(size);
        strokePaint.setColor(in.readInt());
        highlightPaint.setColor(in.readInt());
        setBlurMode(in.readInt());

    }


    private void initPaints(int size) {
        strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(size);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.BLACK);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(size);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public int getBlurMode() {
        return blurMode;
    }

    public void setColor(int color) {
        // Clearing the Xfermode undoes setEraser, so choosing any color returns the brush to
        // normal drawing.
        strokePaint.setXfermode(null);
        strokePaint.setColor(color);
        highlightPaint.setColor(color);
    }

    public Paint getStrokePaint() {
        return strokePaint;
    }

    public void setBlurMode(int mode) {
        this.blurMode = mode;
        // The cast applies before the division, so width 25.9 gives 25 / 10 = 2; widths under 10
        // give 0, which is raised to a radius of 1.
        int blur = (int) strokePaint.getStrokeWidth() / 10;
        blur = (blur > 0) ? blur : 1;
        // Mode 0 removes the mask filter, 1 applies a normal blur and 2 the emboss; any other
        // value is stored but leaves both paints' filters as they were.
        switch (blurMode) {
            case 0:
                strokePaint.setMaskFilter(null);
                break;
            case 2:
                strokePaint.setMaskFilter(emboss);
                break;
            case 1:
                strokePaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
                break;
        }
        switch (blurMode) {
            case 0:
                highlightPaint.setMaskFilter(null);
                break;
            case 2:
                highlightPaint.setMaskFilter(emboss);
                break;
            case 1:
                highlightPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
                break;
        }
    }

    public Paint getHighlightPaint() {
        return highlightPaint;
    }

    public void setSize(int size) {
        // The radius comes from the new size, not the old width: size 35 gives a blur radius of 3,
        // and size 8 gives 0, which becomes 1. The blur filter is rebuilt so its radius follows
        // the new width.
        int blur = size / 10;
        blur = (blur > 0) ? blur : 1;


        strokePaint.setStrokeWidth(size);
        switch (blurMode) {
            case 0:
                strokePaint.setMaskFilter(null);
                break;
            case 2:
                strokePaint.setMaskFilter(emboss);
                break;
            case 1:
                strokePaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
                break;
        }

        highlightPaint.setStrokeWidth(size);
        switch (blurMode) {
            case 0:
                highlightPaint.setMaskFilter(null);
                break;
            case 2:
                highlightPaint.setMaskFilter(emboss);
                break;
            case 1:
                highlightPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
                break;
        }
    }

    public void setEraser() {
        // Drawing with CLEAR wipes the pixels under the stroke; the highlight paint has no
        // Xfermode set and keeps drawing with its own color.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        strokePaint.setColor(Color.TRANSPARENT);
        highlightPaint.setColor(0xAAffffff);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the parcel format read by the package-private constructor. The Xfermode is
        // not part of it.
        parcel.writeFloat(strokePaint.getStrokeWidth());
        parcel.writeInt(strokePaint.getColor());
        parcel.writeInt(highlightPaint.getColor());
        parcel.writeInt(blurMode);
    }
}
