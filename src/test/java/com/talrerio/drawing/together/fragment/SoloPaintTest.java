/*
 * Exercises the solo paint screen's menu, title dialog and back key through TestDevice. The
 * @Before method calls TestDevice.newStorage, opens PaintActivity in paint type 0 with theme
 * "cat", and draws one black stroke from (10, 10) to (100, 100). It also locates the folder named
 * by app_name on external storage, where saves land. Tests pick menu items by index and check
 * dialogs, toasts, started intents and saved files. Storage access is either granted up front with
 * grant, or requested and then answered with answerRequest, which also checks which permission was
 * asked for.
 */
package com.talrerio.drawing.together.fragment;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.TestDevice;
import com.talrerio.drawing.together.activity.PaintActivity;
import com.talrerio.drawing.together.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SoloPaintTest {
    /**
     * The only permission whose request answerRequest accepts.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private PaintActivity activity;
    private SoloPaintFragment fragment;
    private File folder;

    /** Solo painting on the theme "cat", with one stroke drawn. */
    @Before
    public void openSoloPainting() {
        TestDevice.newStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class)
                .putExtra("paint_type", 0).putExtra("theme", "cat");
        activity = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
        TestDevice.idle(activity);
        fragment = (SoloPaintFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        TestDevice.stroke(fragment.binding.drawSurfaceView, 10, 10, 100, 100);
        folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
    }

    private AlertDialog menu(int item) {
        // Opens the menu through its labelled button and picks the item by index; the returned
        // dialog is whatever that item shows next.
        TestDevice.click(activity, TestDevice.labelled(activity, R.string.menu_text));
        TestDevice.pickItem(activity, TestDevice.latestDialog(), item);
        return TestDevice.latestDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    private void answerRequest(boolean allow) {
        // answerPermissions returns the permissions that were requested, and they must be exactly
        // STORAGE.
        assertArrayEquals(new String[]{STORAGE}, TestDevice.answerPermissions(activity, allow));
    }

    private int savedCount() {
        // Returns 0 while the folder does not exist, so the count is meaningful before the first
        // save.
        return folder.isDirectory() ? folder.list().length : 0;
    }

    @Test
    public void menuBackAsksThenClosesTheScreen() {
        // Menu item 1 is back; the screen only finishes after the positive answer.
        AlertDialog dialog = menu(1);
        assertEquals(activity.getString(R.string.back_confirm_message), text(dialog, android.R.id.message));
        assertFalse(activity.isFinishing());
        TestDevice.press(activity, dialog, BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuNewThemeBecomesTheScreensTheme() {
        AlertDialog levels = menu(2);
        String offered = text(levels, R.id.theme_edit);
        TestDevice.press(activity, levels, BUTTON_POSITIVE);
        // The theme offered by item 2 replaces "cat". The title dialog then shows the same
        // theme_text line as the offer.
        assertNotEquals("cat", fragment.themeName);
        assertEquals(activity.getString(R.string.theme_text, fragment.themeName), offered);
        TestDevice.click(activity, fragment.binding.titleLabel);
        assertEquals(offered, text(TestDevice.latestDialog(), androidx.appcompat.R.id.alertTitle));
    }

    @Test
    public void menuSaveWritesBackgroundAndDrawingAsJpeg() {
        grant();
        menu(3);
        // With permission already granted, no request is started before saving.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());   // nothing asked
        assertEquals(activity.getString(R.string.save_complete_message), ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The file name is one or more digits followed by .jpg.
        assertTrue(saved[0].getName().matches("\\d+\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // Width equal to the background view's shows the saved image covers the whole background
        // plus drawing.
        assertEquals(fragment.binding.backgroundView.getWidth(), picture.getWidth());
        // & 0xff keeps the blue channel, which reads low on black and high on white.
        assertTrue((picture.getPixel(55, 55) & 0xff) < 0x40);   // the black stroke
        assertTrue((picture.getPixel(250, 20) & 0xff) > 0xf0);  // the white background
    }

    @Test
    public void menuShareSavesAsksAndSendsTheContentUri() {
        grant();
        AlertDialog dialog = menu(4);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertEquals(activity.getString(R.string.share_save_message), text(dialog, android.R.id.message));
        TestDevice.press(activity, dialog, BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Unwrapped from the chooser, the send intent carries a JPEG stream, a text and the read
        // grant.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The expected URI joins the provider authority, the external_files path, the encoded
        // folder name and the saved file's name.
        assertEquals(Uri.parse("content://com.talrerio.drawing.together.provider/external_files/"
                        + Uri.encode(folder.getName()) + "/" + saved[0].getName()),
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals(activity.getString(R.string.share_text, "cat"), send.getStringExtra(Intent.EXTRA_TEXT));
        // Without the read grant flag, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void menuRateOpensThisPackagesStorePage() {
        // Item 5 first asks; the positive answer starts a VIEW intent for this package's store
        // page.
        TestDevice.press(activity, menu(5), BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.talrerio.drawing.together", store.getDataString());
    }

    @Test
    public void saveAndShareAskForStorageAndGoOnOnceGranted() {
        // Without permission, save only asks: nothing is written and no toast shows until the
        // request is answered.
        menu(3);
        assertEquals(0, savedCount());
        assertNull(ShadowToast.getLatestToast());
        answerRequest(true);
        assertEquals(activity.getString(R.string.save_complete_message), ShadowToast.getTextOfLatestToast());
        assertEquals(1, savedCount());

        // Denied again, so share has to ask as well; its save happens only after the answer,
        // raising the count to 2.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        menu(4);
        assertEquals(1, savedCount());
        answerRequest(true);
        assertEquals(2, savedCount());
        assertEquals(activity.getString(R.string.share_save_message),
                text(TestDevice.latestDialog(), android.R.id.message));
    }

    @Test
    public void refusedStorageOffersTheAppSettings() {
        menu(4);
        // A refusal saves nothing and shows an error dialog whose positive button opens this app's
        // details in Settings.
        answerRequest(false);
        assertEquals(0, savedCount());
        AlertDialog dialog = TestDevice.latestDialog();
        assertEquals(activity.getString(R.string.permission_error_message), text(dialog, android.R.id.message));
        TestDevice.press(activity, dialog, BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.talrerio.drawing.together", settings.getDataString());
    }

    @Test
    public void failedSaveReportsTheError() throws Exception {
        grant();
        // With a plain file at the folder's path, the folder cannot be used, so the save fails and
        // the error toast shows.
        new FileOutputStream(folder).close();   // a plain file where the app's folder belongs
        menu(3);
        assertEquals(activity.getString(R.string.save_error_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void titleShowsTheThemeWhoseSearchOpensInTheWebView() {
        TestDevice.click(activity, fragment.binding.titleLabel);
        AlertDialog dialog = TestDevice.latestDialog();
        assertEquals(activity.getString(R.string.theme_text, "cat"), text(dialog, androidx.appcompat.R.id.alertTitle));
        // The neutral button starts WebViewActivity for the theme search.
        TestDevice.press(activity, dialog, BUTTON_NEUTRAL);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), search.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, search).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        // The loaded address is an image search for the theme, joined with search_text.
        assertEquals("https://www.google.co.jp/#q=cat+" + web.getString(R.string.search_text) + "&tbm=isch",
                shadowOf(page).getLastLoadedUrl());
        ((ViewGroup) web.findViewById(R.id.header)).getChildAt(0).performClick();
        // The header's first child closes the web screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void backKeyAsksThenClosesTheScreen() {
        // The same back gesture is answered first with negative, which must keep the screen open,
        // then with positive, which must finish it.
        for (int which : new int[]{BUTTON_NEGATIVE, BUTTON_POSITIVE}) {
            // A full DOWN and UP pair, as a real key press sends, before idling lets the confirm
            // dialog appear.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            TestDevice.idle(activity);
            AlertDialog dialog = TestDevice.latestDialog();
            assertEquals(activity.getString(R.string.back_confirm_message), text(dialog, android.R.id.message));
            TestDevice.press(activity, dialog, which);
            assertEquals(which == BUTTON_POSITIVE, activity.isFinishing());
        }
    }
}
