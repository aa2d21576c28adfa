/*
 * Transparent SurfaceView on which the user draws smoothed strokes with a Paint set by the caller,
 * keeping the finished drawing in an off-screen bitmap and each stroke on undo and redo stacks. A
 * DOWN starts a Path, MOVEs extend it with quadratic curves drawn live over the bitmap, and UP
 * commits it to the bitmap, pushes it for undo and notifies the DrawListener. When the surface is
 * destroyed the bitmap is saved as a Base64 PNG under the Hawk key "bitmap", and the next
 * surfaceCreated restores and deletes it. setPaint and setOnDrawListener must be called before the
 * first stroke finishes.
 */
package com.talrerio.drawing.together.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.talrerio.drawing.together.callback.DrawListener;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

public class DrawSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;

    /**
     * Held by reference as the live brush; finishStroke stores a copy with each stroke, so later
     * brush changes leave saved strokes as they were.
     */
    private Paint paint;

    /**
     * The stroke in progress, or null when there is none, which makes onTouchEvent ignore MOVE and
     * UP.
     */
    private Path path;

    //仮描き→本番描きの遅延実行を行うために
    private float lastX;
    private float lastY;

    /**
     * False right after DOWN, so the first MOVE only records its point.
     */
    private boolean started;

    /**
     * The committed drawing; it is null from surfaceDestroyed until the next surfaceCreated.
     */
    private Bitmap bitmap;

    // Set by clearDrawing: the next surfaceCreated blanks the drawing it restores.
    private boolean cleared;

    class Stroke {
        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
        //undoに使用するために保存するpath, paint
        Path path;
        Paint paint;
    }

    /**
     * Finished strokes, oldest first; undo rebuilds the bitmap by replaying them in this order.
     */
    private Deque<Stroke> undoStack = new ArrayDeque<>();
    /**
     * Undone strokes with the most recently undone last; a newly finished stroke empties it.
     */
    private Deque<Stroke> redoStack = new ArrayDeque<>();

    /**
     * Draws into bitmap, so what is drawn here persists across surface frames.
     */
    private Canvas canvas;

    private boolean drawEnabled = true;

    //1ストロークごとの描き終わりを知らせるリスナー
    private DrawListener drawListener;

    public DrawSurfaceView(Context context) {
        super(context);
        init();
    }

    public DrawSurfaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Worked: DOWN at (50,80) starts the path at (49.9,79.9) and lastX/lastY take that point. Any
     * unfinished path is replaced.
     */
    private void startStroke (float x, float y) {
        path = new Path();

        // 始点を少しずらしてパスを始め、最初のMOVEでは描画しない
        float startX = (float) (x-0.1);
        float startY = (float) (y-0.1);
        path.moveTo(startX, startY);
        lastX = startX;
        lastY = startY;
        started = false;
    }

    private void drawPath (Path path) {
        drawPathOnSurface(path, paint);
    }

    /**
     * Each frame is built from the committed bitmap with the given path on top, so a stroke shows
     * live without being committed.
     */
    private void drawPathOnSurface(Path path, Paint paint) {
        // Surfaceの描画リクエストが来ているかを確認し、ない場合はnullが帰ってくる
        Canvas canvas = holder.lockCanvas();

        if (canvas != null) {
            // Canvasが渡されたのでこのCanvasを使って描く
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawPath(path, paint);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Each segment uses the previous touch point as control and ends halfway to the new one.
     * Worked: last (10,10) and new (20,30) give quadTo(10,10, 15,20), which gives a smooth curve
     * through the midpoints.
     */
    private void continueStroke (float x, float y) {
        if (!started) {
            started = true;
        } else {
            path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
            drawPath(path);
        }
        lastX = x;
        lastY = y;
    }

    /**
     * The last segment ends at the real UP point. A tap without MOVE still draws the short segment
     * from the offset start, so it leaves a mark.
     */
    private void finishStroke (float x, float y) {
        path.quadTo(lastX, lastY, x, y);
        drawPath(path);

        // Committing to the bitmap keeps the stroke on later frames, which all start by drawing
        // the bitmap.
        canvas.drawPath(path, paint);
        undoStack.addLast(new Stroke(path, new Paint(paint)));
        // A new stroke makes the undone strokes unreachable, so redo is no longer offered.
        redoStack.clear();
        // Further MOVE or UP events are ignored until the next DOWN.
        path = null;

        drawListener.onDraw();
    }

    // 描画用Bitmap、Canvasがnullなら作成し、透明にクリアする。
    private void ensureBitmap() {
        // createBitmap needs width and height above zero, so this works only after the view has
        // been laid out.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        if (canvas == null) {
            canvas = new Canvas(bitmap);
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    private void init() {
        holder = getHolder();


        // 編集モード（レイアウトプレビュー）では適用しない
        if (!isInEditMode()) {
            // On top of the window, the surface's transparent pixels show the views behind it.
            setZOrderOnTop(true);
        }

        // A transparent format lets cleared pixels show what lies under the view.
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(this);
    }

    /**
     * With no path, the next MOVE and UP are ignored until a new DOWN.
     */
    public void clearPath () {
        path = null;
    }

    /**
     * Drops the stroke in progress, and the surface shows no drawing when it is next created; the
     * drawing's bitmap keeps its size. The canvas is not locked: the surface may not exist yet.
     */
    public void clearDrawing () {
        clearPath();
        cleared = true;
    }

    /**
     * Commits the stroke in progress to the bitmap without pushing it for undo or notifying the
     * listener, so the next undo, which rebuilds the bitmap from undoStack, removes it.
     */
    public void drawPending () {
        if (canvas != null && path != null) {
            canvas.drawPath(path, paint);
        }
    }

    //redo, undoの活性化の判定
    public boolean canRedo () {
        return !redoStack.isEmpty();
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    /**
     * The stroke is shown on the surface over the bitmap first, then committed to the bitmap, so
     * the two match again.
     */
    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        Stroke stroke = redoStack.removeLast();
        undoStack.addLast(stroke);
        drawPathOnSurface(stroke.path, stroke.paint);
        canvas.drawPath(stroke.path, stroke.paint);

        //redoでも変化があったとしてリスナーにより通知
        drawListener.onDraw();
    }

    /**
     * Empties both stacks and clears the bitmap, so neither undo nor redo has anything left. Call
     * it only while the surface exists, since lockCanvas returns null without one.
     */
    public void clear() {
        undoStack.clear();
        redoStack.clear();
        ensureBitmap();

        // clear to transparent (not black)
        Canvas canvas = holder.lockCanvas();
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        holder.unlockCanvasAndPost(canvas);

        //クリアでも変化があったとしてリスナーにより通知
        drawListener.onDraw();
    }

    /**
     * Worked: with A, B, C drawn, C moves to the redo stack, and both the surface and the bitmap
     * are cleared and redrawn with A then B. The bitmap is rebuilt only from undoStack, so
     * anything not on it, such as a drawing restored in surfaceCreated, is gone after the first
     * undo. Like clear, this needs a live surface.
     */
    public void undo() {

        if (undoStack.isEmpty()) {
            return;
        }

        Stroke stroke = undoStack.removeLast();

        redoStack.addLast(stroke);

        // undo 後の絵を表示する
        Canvas canvas = holder.lockCanvas();
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        ensureBitmap();
        for (Stroke undo : undoStack) {
            canvas.drawPath(undo.path, undo.paint);
            this.canvas.drawPath(undo.path, undo.paint);
        }
        holder.unlockCanvasAndPost(canvas);

        //undoでも変化があったとしてリスナーにより通知
        drawListener.onDraw();
    }

    /**
     * Returns the live bitmap, not a copy, so later strokes change it; it is null after
     * surfaceDestroyed until surfaceCreated runs again.
     */
    public Bitmap getLastDrawBitmap() {
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // MOVE and UP need the path of a DOWN taken while drawing was enabled; without one the
        // stroke is left out.
        if (drawEnabled && (path != null || ev.getAction() == MotionEvent.ACTION_DOWN)) {

            // Only DOWN, MOVE and UP are handled; other actions such as CANCEL leave the path set
            // until the next DOWN replaces it.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startStroke(ev.getX(), ev.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    continueStroke(ev.getX(), ev.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    finishStroke(ev.getX(), ev.getY());
                    break;
            }
        }
        // Every event is consumed, even when drawing is disabled, so views under this one do not
        // get these touches.
        return true;
    }

    /**
     * Disabling mid-stroke keeps the path; if enabled again before the next DOWN, MOVE events
     * continue that same stroke.
     */
    public void setDrawEnabled(boolean isEnable) {
        this.drawEnabled = isEnable;
    }

    /**
     * @param listener set a listener for the draw event
     */
    public void setOnDrawListener(DrawListener listener) {
        drawListener = listener;
    }

    /**
     * Changes to this Paint affect the stroke in progress and later strokes, but not strokes
     * already finished, which hold copies.
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // The saved drawing is deleted as soon as it is read, so it is restored only once.
        String base64 = Hawk.get("bitmap", "");
        Hawk.delete("bitmap");

        //保存されたビットマップがある場合は復元する
        if(!base64.equals("")) {
            byte[] binary = Base64.decode(base64, Base64.DEFAULT);
            // The decoded bitmap is copied as mutable because a Canvas can draw only into a
            // mutable bitmap; it keeps the saved size, not the current view size.
            bitmap = BitmapFactory.decodeByteArray(binary, 0, binary.length).copy(Bitmap.Config.ARGB_8888, true);

            canvas = new Canvas(bitmap);
            // After clearDrawing the restored bitmap is kept for its size but blanked.
            if (cleared) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }


            // Canvasが渡されたのでこのCanvasを使って描く
            Canvas drawCanvas = this.holder.lockCanvas();

            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawCanvas.drawBitmap(bitmap, 0, 0, null);

            // 最後に描き終わったCanvasをこのSurfaceViewに設定する。
            // ここで指定したCanvasが実機に反映される
            this.holder.unlockCanvasAndPost(drawCanvas);

        } else {
            // With nothing saved, ensureBitmap makes a bitmap sized to the view when there is
            // none.
            ensureBitmap();
        }
        // Reset here so clearDrawing affects only one surface creation.
        cleared = false;

        invalidate();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG keeps the alpha channel, so transparent areas stay transparent on restore; PNG is
        // lossless, so the quality value is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

        Hawk.put("bitmap", Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));

        // Recycling frees the pixel memory now; the undo stack keeps its strokes, so a later undo
        // can rebuild the bitmap from them.
        bitmap.recycle();
        bitmap = null;
    }
}
