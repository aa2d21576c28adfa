package com.talrerio.drawing.together;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a user and the device do to the running app in tests: idle the main looper (the device
 * then creates or destroys surfaces), press dialog buttons and list items, draw strokes, rotate.
 */
public final class TestDevice {
    private TestDevice() {
    }

    public static void idle(Activity activity) {
        shadowOf(getMainLooper()).idle();
        DeviceSurfaceShadow.sync(activity.getWindow().getDecorView(), false);
        shadowOf(getMainLooper()).idle();
    }

    public static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void press(Activity activity, AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle(activity);
    }

    public static void pickItem(Activity activity, AlertDialog dialog, int position) {
        dialog.getListView().performItemClick(null, position, position);
        idle(activity);
    }

    public static void click(Activity activity, View view) {
        view.performClick();
        idle(activity);
    }

    /** A stroke from (x1, y1) to (x2, y2), in the view's coordinates. */
    public static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        int steps = 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= steps; i++) {
            float x = x1 + (x2 - x1) * i / steps;
            float y = y1 + (y2 - y1) * i / steps;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + steps + 1, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Rotation: the window goes (its surfaces with it) and the activity is made again. */
    public static <T extends Activity> T recreate(ActivityController<T> controller) {
        DeviceSurfaceShadow.sync(controller.get().getWindow().getDecorView(), true);
        controller.recreate();
        idle(controller.get());
        return controller.get();
    }
}
