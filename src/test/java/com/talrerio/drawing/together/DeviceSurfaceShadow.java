package com.talrerio.drawing.together;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part for SurfaceViews, which Robolectric leaves out: a holder that hands out a
 * canvas over a bitmap while the surface exists, and surfaceCreated/surfaceDestroyed fired when
 * the view is shown or hidden, as a device fires them (see {@link #sync}).
 */
@Implements(SurfaceView.class)
public class DeviceSurfaceShadow extends ShadowSurfaceView {
    private final BitmapHolder holder = new BitmapHolder();
    private Bitmap screen;

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** What the surface shows now; null while it does not exist. */
    public Bitmap screen() {
        return screen;
    }

    /**
     * Creates the surface of every shown SurfaceView under root, and destroys that of every one
     * no longer shown (or all of them, when gone is true, as when the window goes away).
     */
    public static void sync(View root, boolean gone) {
        if (root instanceof SurfaceView) {
            DeviceSurfaceShadow shadow = Shadow.extract(root);
            boolean shown = !gone && root.isShown() && root.getWidth() > 0;
            if (shown && shadow.screen == null) {
                shadow.screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                        Bitmap.Config.ARGB_8888);
                for (SurfaceHolder.Callback callback : shadow.holder.getCallbacks()) {
                    callback.surfaceCreated(shadow.holder);
                }
            } else if (!shown && shadow.screen != null) {
                for (SurfaceHolder.Callback callback : shadow.holder.getCallbacks()) {
                    callback.surfaceDestroyed(shadow.holder);
                }
                shadow.screen = null;
            }
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                sync(group.getChildAt(i), gone);
            }
        }
    }

    private class BitmapHolder extends FakeSurfaceHolder {
        @Override
        public Canvas lockCanvas() {
            return screen == null ? null : new Canvas(screen);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }
    }
}
