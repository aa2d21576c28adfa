package com.talrerio.drawing.together;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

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

    /**
     * Robolectric gives each test a new external storage folder, which a device never does, while
     * FileProvider keeps the roots it found for the process: drop them.
     */
    public static void newStorage() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** The one view in the activity's window labelled label (its content description). */
    public static View labelled(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.size() != 1) {
            throw new AssertionError(found.size() + " views labelled " + activity.getString(label));
        }
        return found.get(0);
    }

    public static void click(Activity activity, View view) {
        view.performClick();
        idle(activity);
    }

    /**
     * The user answers the system's permission dialog that the activity (or one of its fragments)
     * opened, and the framework hands the answer back, granting the permissions when allowed.
     * Returns the permissions asked.
     */
    public static String[] answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[asked.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(asked);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle(activity);
        return asked;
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
