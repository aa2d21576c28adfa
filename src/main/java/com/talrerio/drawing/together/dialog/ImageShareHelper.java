/*
 * Captures views as bitmaps, writes them as JPEG files to a folder named after the app on external
 * storage, and shares or saves them with user feedback. A saved drawing is the root view's
 * snapshot with the drawing surface's last bitmap drawn centered on top. The save methods return
 * the file or null, and the toast variants turn that into a success or error message. Storage
 * write permission is checked or requested with code 2001 for saving and 2002 for sharing, from
 * either an activity or a fragment. When the user has refused for good, a dialog offers the app's
 * settings page.
 */
package com.talrerio.drawing.together.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.view.DrawSurfaceView;

import java.io.File;
import java.io.FileOutputStream;

public class ImageShareHelper {

    /**
     * The result takes the background's size. The foreground is centered on it, so a smaller one
     * leaves background showing around it and a larger one is cut off on every side.
     */
    private static Bitmap overlayBitmap(Bitmap background, Bitmap foreground) {
        int w = background.getWidth();
        int h = background.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0.0f, 0.0f, null);
        // The difference is halved with integer division before it becomes a float. For example, a
        // 1080-wide background and a 1001-wide foreground give left = 39. A negative difference
        // starts an oversized foreground off the canvas.
        float left = (w - foreground.getWidth()) / 2;
        float top = (h - foreground.getHeight()) / 2;
        canvas.drawBitmap(foreground, left, top, null);
        return result;
    }

    /**
     * Turns on the drawing cache, builds a bitmap from it, then turns the cache off again. The
     * view must be laid out with nonzero width and height for the cache to hold a bitmap.
     */
    private static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Builds the same composition that saveDrawingImage writes to disk, but returns it in memory.
     */
    public static Bitmap captureDrawing(View root, DrawSurfaceView drawingView) {
        return overlayBitmap(captureView(root), drawingView.getLastDrawBitmap());
    }

    /**
     * The authority string must match a FileProvider declared in the manifest, and the file must
     * lie under a path that provider exposes; otherwise getUriForFile throws
     * IllegalArgumentException.
     */
    public static Uri getShareUri(Activity activity, File file) {
        return FileProvider.getUriForFile(activity,
                "com.talrerio.drawing.together.provider", file);
    }

    /**
     * The path is the external storage root, then the app_name string as a folder, then the
     * current time in milliseconds with a .jpg suffix, so two saves in the same millisecond share
     * a name. Returns null if writing fails.
     */
    public static File saveViewImage(Context context, View view) {
        String dir = new StringBuilder()
                .append(Environment.getExternalStorageDirectory())
                .append("/")
                .append(context.getResources().getString(R.string.app_name))
                .append("/")
                .append(System.currentTimeMillis())
                .append(".jpg")
                .toString();

        File file = new File(dir);
        // mkdir creates only the last folder level, and its result is ignored. If the folder
        // cannot be made, opening the stream throws and the method returns null.
        file.getParentFile().mkdir();

        Bitmap bitmap = captureView(view);
        try {
            // The stream opens in append mode. With a timestamped name the file is normally new,
            // so this writes a fresh JPEG at quality 100.
            FileOutputStream fos = new FileOutputStream(file, true);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Scanning after the stream is closed lets the media store index the finished image so
            // gallery apps can list it.
            scanMediaFile(context, dir);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same path scheme and error handling as saveViewImage. The bitmap written is the
     * root view's snapshot with the drawing surface's last bitmap centered over it.
     */
    public static File saveDrawingImage(Context context, View root, DrawSurfaceView drawingView) {
        String dir = new StringBuilder()
                .append(Environment.getExternalStorageDirectory())
                .append("/")
                .append(context.getResources().getString(R.string.app_name))
                .append("/")
                .append(System.currentTimeMillis())
                .append(".jpg")
                .toString();

        File file = new File(dir);
        file.getParentFile().mkdir();

        Bitmap combined = overlayBitmap(captureView(root), drawingView.getLastDrawBitmap());
        try {
            FileOutputStream fos = new FileOutputStream(file, true);
            combined.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            scanMediaFile(context, dir);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows save_complete_message when a file came back and save_error_message when the save
     * returned null. The file write runs on the calling thread.
     */
    public static void saveViewAndToast(Activity activity, View view) {
        File result = saveViewImage(activity, view);
        int message = result != null ? R.string.save_complete_message : R.string.save_error_message;
        Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show();
    }

    public static void saveDrawingAndToast(Activity activity, View root, DrawSurfaceView drawingView) {
        File result = saveDrawingImage(activity, root, drawingView);
        int message = result != null ? R.string.save_complete_message : R.string.save_error_message;
        Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the JPEG through the system chooser. EXTRA_STREAM carries the FileProvider content
     * URI, and the read-grant flag lets the receiving app open it. EXTRA_TEXT fills share_text
     * with the theme.
     */
    public static void shareImage(Activity activity, File file, String theme) {
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_STREAM, getShareUri(activity, file));
        intent.setDataAndType(Uri.fromFile(file), "image/jpeg");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, theme));
        // setFlags replaces any flags set earlier, so the read grant has to be added afterwards
        // with addFlags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.shares)));
    }

    /**
     * Passes the path with an explicit JPEG MIME type and no completion listener, so the scan runs
     * in the background with no result reported back.
     */
    private static void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }

    /**
     * Returns true when the permission is already held, or when the OS is below Marshmallow, where
     * permissions are granted at install. Otherwise it starts the request and returns false, and
     * the outcome reaches the activity's onRequestPermissionsResult with the given code.
     */
    private static boolean requestStoragePermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            activity.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Request code 2001. requestStorageForShare uses 2002, so callers can tell the two
     * results apart.
     */
    public static boolean requestStorageForSave(Fragment fragment) {
        return requestStorageFragmentCode(fragment, 2001);
    }

    /**
     * Fragment version of requestStoragePermission. The request goes through the fragment so that
     * its own onRequestPermissionsResult receives the code. getContext must be non-null, so the
     * fragment has to be attached.
     */
    private static boolean requestStorageFragmentCode(Fragment fragment, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            fragment.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Shows the permission request when the permission is missing. Code 2001;
     * requestStorageForShare uses 2002.
     */
    public static boolean requestStorageForSave(Activity activity) {
        return requestStoragePermission(activity, 2001);
    }

    /**
     * Returns true when sharing can go ahead now. False means a request with code 2002 is pending.
     */
    public static boolean requestStorageForShare(Fragment fragment) {
        return requestStorageFragmentCode(fragment, 2002);
    }

    /**
     * Activity version using code 2002, with the same true or false meaning as the fragment
     * version.
     */
    public static boolean requestStorageForShare(Activity activity) {
        return requestStoragePermission(activity, 2002);
    }

    /**
     * shouldShowRequestPermissionRationale returns false after the user chose not to be asked
     * again, and also before any request has been made. Only in that case is the dialog shown, and
     * its OK button opens the app settings.
     */
    public static void showPermissionDenied(Activity activity) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.permission_error_title))
                    .setMessage(activity.getString(R.string.permission_error_message))
                    .setPositiveButton(android.R.string.ok, new OpenSettingsClickListener(activity))
                    .create()
                    .show();
        }
    }

    /**
     * Opens this app's system details page, where the user can grant the permission by hand. The
     * package URI picks out the app.
     */
    static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
