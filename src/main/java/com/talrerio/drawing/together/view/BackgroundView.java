/*
 * Custom view that paints a background colour and an optional grid of horizontal and vertical
 * lines whose spacing comes from the view's width. A BackgroundViewSetting holds the colours,
 * which line sets are drawn and an index that picks one of five spacings. onDraw works the
 * spacings out again on every pass, so a size change needs no extra step. The line colour is
 * copied into the Paint only in setBackgroundViewSetting, so changing lineColor on the object from
 * getSetting has no effect until it is set again.
 */
package com.talrerio.drawing.together.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talrerio.drawing.together.DisplayUtils;
import com.talrerio.drawing.together.model.BackgroundViewSetting;

import java.util.ArrayList;

public class BackgroundView extends View {

    /** マスの大きさの候補（幅から算出） */
    private ArrayList<Integer> sizes;

    private BackgroundViewSetting settings;

    private Paint paint;

    public BackgroundView(Context context) {
        super(context);
        sizes = new ArrayList<>();
        // context must be set before initPaint, which converts the stroke width with it.
        this.context = context;
        initPaint();
    }

    private Context context;

    public BackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        sizes = new ArrayList<>();
        this.context = context;
        initPaint();
    }

    private void initPaint() {

        paint = new Paint();
        //ペンの形
        paint.setStrokeCap(Paint.Cap.ROUND);
        // This grey stays the line colour until setBackgroundViewSetting copies lineColor.
        paint.setColor(0xff999999);

        //ペンの太さ
        paint.setStrokeWidth(DisplayUtils.dpToPx(context,2));
        //ペンの変わり目を丸くする
        paint.setStrokeJoin(Paint.Join.ROUND);

        //線の形→STROKEで縁取りのみ、FILLで内部のみ、FILLSTROKEで両方
        paint.setStyle(Paint.Style.STROKE);

        // Default settings let onDraw run before any setting is given.
        settings = new BackgroundViewSetting();

    }

    /**
     * Returns the live object, so later changes to it show on the next draw, except lineColor.
     */
    public BackgroundViewSetting getSetting() {
        return settings;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(settings.backgroundColor);

        int height = getHeight();
        int width = getWidth();
        //縦、横の長さを一つのマスの大きさで割り切れるようにするため、あまりが半分になる位置から描き始める
        //縦

        sizes.clear();
        sizes.add(width / 20);
        sizes.add(width / 10);
        sizes.add(width / 7);
        sizes.add(width / 5);
        sizes.add(width / 3);

        // lineInterval is used as an index here, so it must be 0 to 4.
        int size = sizes.get(settings.lineInterval);

        // Worked: width 1080 with index 0 gives size 54; height 1920 leaves 1920 % 54 = 30, so
        // lines start at 15 and the leftover is split evenly top and bottom. Size must be above
        // zero: with index 0 the width needs to be at least 20, since width/20 below that is 0 and
        // % by 0 throws ArithmeticException.
        int startY = (height % size) / 2;
        int startX = (width % size) / 2;

        if(settings.hasHorizontalLines) {
            for (int i = startY; i < height; i += size) {
                canvas.drawLine(0, i, width, i, paint);
            }
        }

        if(settings.hasVerticalLines) {
            //横
            for (int i = startX; i < width; i += size) {
                canvas.drawLine(i, 0, i, height, paint);
            }
        }

    }

    /**
     * Replaces the setting and copies its line colour now; nothing here calls invalidate, so a
     * redraw needs the caller or the next layout pass.
     */
    public void setBackgroundViewSetting(BackgroundViewSetting setting) {
        this.settings = setting;
        paint.setColor(settings.lineColor);
    }
}
