/*
 * Square view that shows a brush as a filled circle. configure or setPaint stores the brush Paint,
 * and each draw copies that paint's colour and mask filter into its own fill paint and uses half
 * its stroke width as the radius. configure must run before the first measure or draw, since
 * sourcePaint is null and size is 0 until then.
 */
package com.talrerio.drawing.together.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ColorPreviewView extends View {

    private Paint sourcePaint;
    private Paint mPaint = new Paint();
    private int size;

    public ColorPreviewView(Context context) {
        super(context);
    }

    public void configure(Paint paint, int dimension) {
        sourcePaint = paint;

        size = dimension;

        mPaint.setColor(sourcePaint.getColor());
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Reading the source paint on every draw makes a changed blur or colour show after a plain
        // invalidate.
        mPaint.setMaskFilter(sourcePaint.getMaskFilter());
        mPaint.setColor(sourcePaint.getColor());

        // Worked: size 100 and stroke width 40 give a circle at (50,50) with radius 20; a stroke
        // wider than size is cut off at the view's edges.
        canvas.drawCircle(size / 2, size / 2, sourcePaint.getStrokeWidth() / 2, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);

        // The measure specs are ignored: the view is always size by size pixels.
        setMeasuredDimension(size, size);
    }

    /**
     * Unlike configure, this leaves size as it is, so only the brush changes.
     */
    public void setPaint(Paint paint) {
        this.sourcePaint = paint;
        mPaint.setColor(sourcePaint.getColor());
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(0);
    }
}
