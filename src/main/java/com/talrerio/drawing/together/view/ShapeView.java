/*
 * SurfaceView that, each time its surface is created, fills itself white and draws one horizontal
 * line through its middle with the Paint given to setPaint. setPaint must come before the surface
 * is created, and a later change shows only when the surface is created again.
 */
package com.talrerio.drawing.together.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ShapeView extends SurfaceView implements SurfaceHolder.Callback {

    private Paint paint;

    public ShapeView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public ShapeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {


        // Surfaceの描画リクエストが来ているかを確認し、ない場合はnullが帰ってくる
        Canvas canvas = surfaceHolder.lockCanvas();

        // Canvasを白で塗りつぶす
        canvas.drawColor(Color.WHITE);

        // Worked: width 300 and height 40 give circleRange 20 and remain 260, so the line runs
        // from (20,20) to (280,20). A stroke cap up to half the height in radius then stays inside
        // the view.
        int circleRange = getHeight() / 2;
        int remain = getWidth() - circleRange * 2;

        canvas.drawLine(circleRange, circleRange, circleRange + remain, circleRange, paint);

        // 最後に描き終わったCanvasをこのSurfaceViewに設定する。
        // ここで指定したCanvasが実機に反映される
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }


}
