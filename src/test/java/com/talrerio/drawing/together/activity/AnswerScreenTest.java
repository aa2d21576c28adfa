/*
 * Robolectric tests of the answer screen. open() keeps up to three solid-colour 8x8 pictures in a
 * BitmapHistory and then starts AnswerActivity with paint type 2, theme "cat" and the picture
 * count. Small helpers read which picture the preview shows, read the enabled state of the four
 * navigation buttons, and click rows of the menu. The tests cover paging and its boundaries, the
 * answer dialog's image search, saving and sharing under the storage permission (request codes
 * 2001 and 2002), the menu's rate and quit entries, the back key, and the next game. Every click
 * goes through TestDevice, so the main looper idles after each step.
 */
package com.talrerio.drawing.together.activity;

import static com.talrerio.drawing.together.TestDevice.click;
import static com.talrerio.drawing.together.TestDevice.latestDialog;
import static com.talrerio.drawing.together.TestDevice.pickItem;
import static com.talrerio.drawing.together.TestDevice.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.TestDevice;
import com.talrerio.drawing.together.model.BitmapHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AnswerScreenTest {
    /**
     * Picture i is erased to COLORS[i], so open() accepts at most three pictures, and one pixel
     * tells which picture is shown: red is the first kept, blue the third.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    /**
     * This order fixes the order of enabled()'s result: {first, prev, next, last}.
     */
    private static final int[] NAV = {R.id.first_button, R.id.prev_button, R.id.next_button, R.id.last_button};
    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * One-element results, matching the single PERMISSION that each request asks for.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    /**
     * Kept so that a test can pause and resume the activity, as the search test does.
     */
    private ActivityController<AnswerActivity> controller;

    /** Keeps count pictures as the timed screens do, then opens the answer screen on them. */
    private AnswerActivity open(int count) {
        // Each test gets a new external storage folder, so FileProvider's roots cached by an
        // earlier test are dropped first.
        TestDevice.newStorage();
        BitmapHistory history = new BitmapHistory();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            // The last picture saved is the one shown on opening; with three pictures the screen
            // starts on blue.
            history.saveBitmap(bitmap);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
                .putExtra("paint_type", 2).putExtra("theme", "cat").putExtra("history_count", count);
        // setup() runs create, start and resume; the idle that follows runs posted work and
        // creates the surfaces.
        controller = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
        AnswerActivity activity = controller.get();
        TestDevice.idle(activity);
        return activity;
    }

    /**
     * Reads pixel (0, 0) of the preview's bitmap; because every picture is one solid colour,
     * Color.GREEN, for example, means the second picture. A drawable that is not a BitmapDrawable
     * fails with ClassCastException.
     */
    private static int shown(AnswerActivity activity) {
        ImageView preview = activity.findViewById(R.id.image_preview);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static boolean[] enabled(AnswerActivity activity) {
        boolean[] states = new boolean[NAV.length];
        for (int i = 0; i < NAV.length; i++) {
            states[i] = activity.findViewById(NAV[i]).isEnabled();
        }
        return states;
    }

    private static void nav(AnswerActivity activity, int id) {
        click(activity, activity.findViewById(id));
    }

    /** The menu row: 0 save, 1 next game, 2 menu, 3 share. */
    private static void menuRow(AnswerActivity activity, int position) {
        // Row children are taken by index, so reordering the menu layout shifts every position
        // used in these tests.
        click(activity, ((ViewGroup) activity.findViewById(R.id.menu_layout)).getChildAt(position));
    }

    private static Intent started(AnswerActivity activity) {
        // Consumes the next recorded intent; a second call without a new start returns null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void navigationPagesThroughTheKeptPictures() {
        AnswerActivity activity = open(3);
        assertEquals(Color.BLUE, shown(activity));
        // Opening on the last picture leaves only next and last disabled.
        assertArrayEquals(new boolean[]{true, true, false, false}, enabled(activity));

        nav(activity, R.id.prev_button);
        assertEquals(Color.GREEN, shown(activity));
        // On the middle picture all four buttons are enabled.
        assertArrayEquals(new boolean[]{true, true, true, true}, enabled(activity));

        nav(activity, R.id.first_button);
        assertEquals(Color.RED, shown(activity));
        assertArrayEquals(new boolean[]{false, false, true, true}, enabled(activity));

        nav(activity, R.id.next_button);
        assertEquals(Color.GREEN, shown(activity));
        nav(activity, R.id.last_button);
        assertEquals(Color.BLUE, shown(activity));
        assertArrayEquals(new boolean[]{true, true, false, false}, enabled(activity));
    }

    @Test
    public void boundaryClicksChangeNothing() {
        AnswerActivity activity = open(3);
        // performClick does not check isEnabled, so these clicks on disabled buttons still reach
        // the handlers; the shown picture must stay at the end.
        nav(activity, R.id.next_button);
        nav(activity, R.id.last_button);
        assertEquals(Color.BLUE, shown(activity));
        assertArrayEquals(new boolean[]{true, true, false, false}, enabled(activity));

        nav(activity, R.id.first_button);
        // prev on the first picture must neither wrap round nor move.
        nav(activity, R.id.prev_button);
        nav(activity, R.id.first_button);
        assertEquals(Color.RED, shown(activity));
        assertArrayEquals(new boolean[]{false, false, true, true}, enabled(activity));
    }

    @Test
    public void singlePictureDisablesAllFourAndStays() {
        AnswerActivity activity = open(1);
        assertEquals(Color.RED, shown(activity));
        for (int id : NAV) {
            // Each button is clicked once; with one picture every click must leave it in place.
            nav(activity, id);
        }
        assertEquals(Color.RED, shown(activity));
        assertArrayEquals(new boolean[]{false, false, false, false}, enabled(activity));
    }

    @Test
    public void answerButtonShowsThemeWithImageSearchAndHintHidesOnTap() {
        AnswerActivity activity = open(3);
        click(activity, activity.findViewById(R.id.answer_button));
        // The neutral button of the answer dialog starts the image search for the intent's theme.
        press(activity, latestDialog(), DialogInterface.BUTTON_NEUTRAL);
        Intent search = started(activity);
        assertEquals(WebViewActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("cat", search.getStringExtra("theme"));

        // Coming back from the search, the new view model takes the clicks.
        controller.pause().resume();
        // Idles after resuming so that posted work has run before the hint is clicked.
        TestDevice.idle(activity);
        View hint = activity.findViewById(R.id.show_history_text_view);
        click(activity, hint);
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void saveWithPermissionStoresTheShownPicture() {
        // Granted before opening, so save writes at once without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        AnswerActivity activity = open(3);
        menuRow(activity, 0);
        assertEquals(activity.getString(R.string.save_complete_message), ShadowToast.getTextOfLatestToast());
        // Saved files go to the app-name folder under external storage; exactly one is expected.
        File[] saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        ImageView preview = activity.findViewById(R.id.image_preview);
        // The saved image is as wide as the preview view, not the 8x8 source, so the view is what
        // gets saved.
        assertEquals(preview.getWidth(), image.getWidth());
        int centre = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        // Tolerances of 240 and 16 accept near-pure blue after scaling and compression.
        assertTrue(Color.blue(centre) > 240 && Color.red(centre) < 16 && Color.green(centre) < 16);
        // The square picture leaves a band at the view's edge: white, as the screen shows it.
        int band = image.getPixel(0, 0);
        assertTrue(Color.red(band) > 240 && Color.green(band) > 240 && Color.blue(band) > 240);
    }

    @Test
    public void shareAsksForPermissionThenOffersTheSavedPicture() {
        // Without the permission, the share row asks for it under request code 2002.
        AnswerActivity activity = open(3);
        menuRow(activity, 3);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2002, request.requestCode);
        assertArrayEquals(new String[]{PERMISSION}, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        // Robolectric does not answer permission requests by itself, so the grant is applied and
        // the result delivered by hand.
        activity.onRequestPermissionsResult(2002, request.requestedPermissions, GRANTED);
        TestDevice.idle(activity);
        // The positive button of the dialog that follows leads to the share chooser.
        press(activity, latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
        // The wrapped send intent carries the picture as a Uri stream and text that contains the
        // theme "cat".
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("cat"));
    }

    @Test
    public void permissionResultsForSave() {
        AnswerActivity activity = open(3);
        menuRow(activity, 0);
        assertEquals(2001, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Save is held back until the 2001 request is answered, so no toast appears yet.
        assertNull(ShadowToast.getLatestToast());

        // An interrupted request gives an empty result and does nothing.
        activity.onRequestPermissionsResult(2001, new String[0], new int[0]);
        TestDevice.idle(activity);
        assertNull(ShadowToast.getLatestToast());

        // Denied: the dialog sends the user to the app's settings page.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSION);
        activity.onRequestPermissionsResult(2001, new String[]{PERMISSION}, DENIED);
        TestDevice.idle(activity);
        press(activity, latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = started(activity);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent's data URI has the package name as its scheme-specific part.
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        activity.onRequestPermissionsResult(2001, new String[]{PERMISSION}, GRANTED);
        TestDevice.idle(activity);
        // A grant after the denial, delivered under 2001, completes the pending save.
        assertEquals(activity.getString(R.string.save_complete_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuRatesAndGoesBackAfterAsking() {
        AnswerActivity activity = open(3);
        shadowOf(activity.getApplication()).checkActivities(true);  // no store app
        menuRow(activity, 2);
        // Item 1 is rate; its confirm dialog's positive button tries to open the store.
        pickItem(activity, latestDialog(), 1);
        press(activity, latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing());
        // With the check off, the next rate intent is recorded instead of failing.
        shadowOf(activity.getApplication()).checkActivities(false);

        menuRow(activity, 2);
        pickItem(activity, latestDialog(), 1);
        press(activity, latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent rate = started(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        menuRow(activity, 2);
        pickItem(activity, latestDialog(), 2);
        assertFalse(activity.isFinishing());
        // Item 2 asks before quitting; the activity finishes only on the positive button.
        press(activity, latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeClosing() {
        AnswerActivity activity = open(3);
        // Back is sent as a down and up pair; it opens a confirm dialog instead of finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestDevice.idle(activity);
        assertFalse(activity.isFinishing());
        press(activity, latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextGameStartsPaintWithSameTypeAndNewTheme() {
        AnswerActivity activity = open(3);
        menuRow(activity, 1);
        // Read before the press, because the dialog is dismissed by it.
        TextView themeEdit = latestDialog().findViewById(R.id.theme_edit);
        press(activity, latestDialog(), DialogInterface.BUTTON_POSITIVE);

        Intent paint = started(activity);
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        // The next game keeps the current paint type and draws a new theme.
        assertEquals(2, paint.getIntExtra("paint_type", 0));
        assertEquals(activity.getString(R.string.theme_text, paint.getStringExtra("theme")),
                themeEdit.getText().toString());
        assertTrue(activity.isFinishing());
        // After the next game Hawk holds a draw_time of 20 and a show_time of 10.
        assertEquals(20, (int) Hawk.get("draw_time", 0));
        assertEquals(10, (int) Hawk.get("show_time", 0));
    }
}
