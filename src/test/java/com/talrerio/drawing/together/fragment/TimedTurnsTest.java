/*
 * Plays the timed modes, pass mode (paint type 1) and add mode (paint type 2), with draw and show
 * times written to Hawk before the activity is built. waitSeconds advances the main looper's
 * clock, so turns time out without real waiting. open and recreate both return the first fragment
 * in the manager, and tests reassign their fragment variable after each recreation. draw, holds,
 * surface and preview make and read strokes at x 100. assertAnswer checks the intent that opens
 * AnswerActivity with type, theme and kept count.
 */
package com.talrerio.drawing.together.fragment;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.orhanobut.hawk.Hawk;
import com.talrerio.drawing.together.DeviceSurfaceShadow;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.TestDevice;
import com.talrerio.drawing.together.activity.AnswerActivity;
import com.talrerio.drawing.together.activity.PaintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

/** Timed turns of pass mode (PaintTimerFragment) and add mode (TimedPaintScene). */
@RunWith(RobolectricTestRunner.class)
public class TimedTurnsTest {
    private ActivityController<PaintActivity> controller;
    private PaintActivity activity;

    /** Opens a timed game as the time dialog does; the first draw turn runs. */
    private BasePaintFragment open(int paintType, int drawTime, int showTime) {
        // Written before the activity is built so the game starts with these times.
        Hawk.put("draw_time", drawTime);
        Hawk.put("show_time", showTime);
        Intent intent = new Intent().putExtra("paint_type", paintType).putExtra("theme", "cat");
        controller = Robolectric.buildActivity(PaintActivity.class, intent).setup();
        activity = controller.get();
        TestDevice.idle(activity);
        return screen();
    }

    private BasePaintFragment screen() {
        // Takes the first fragment in the manager rather than looking one up by container id.
        return (BasePaintFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private BasePaintFragment recreate() {
        activity = TestDevice.recreate(controller);
        return screen();
    }

    private void waitSeconds(int seconds) {
        // The extra 500 ms makes sure the tick due exactly at the boundary has run;
        // waitSeconds(10) advances 10.5 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 500));
        TestDevice.idle(activity);
    }

    private void press(int which) {
        TestDevice.press(activity, TestDevice.latestDialog(), which);
    }

    /** A stroke across the middle at height y, and whether a picture holds it. */
    private void draw(BasePaintFragment f, int y) {
        TestDevice.stroke(f.binding.drawSurfaceView, 50, y, 150, y);
        TestDevice.idle(activity);
    }

    private static boolean holds(Bitmap picture, int y) {
        // Exact black at x 100, the middle of a draw stroke that spans x 50 to 150.
        return picture.getPixel(100, y) == Color.BLACK;
    }

    /** What the drawing surface shows now. */
    private static Bitmap surface(BasePaintFragment f) {
        return ((DeviceSurfaceShadow) Shadow.extract(f.binding.drawSurfaceView)).screen();
    }

    private static Bitmap preview(BasePaintFragment f) {
        return ((BitmapDrawable) f.binding.previewImage.getDrawable()).getBitmap();
    }

    private String seconds(int n) {
        return activity.getString(R.string.time_view_text, n);
    }

    private void assertAnswer(int paintType, int kept) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), next.getComponent().getClassName());
        // Missing extras read back as 0, so they fail these asserts whenever a nonzero value is
        // expected.
        assertEquals(paintType, next.getIntExtra("paint_type", 0));
        assertEquals("cat", next.getStringExtra("theme"));
        assertEquals(kept, next.getIntExtra("history_count", 0));
    }

    @Test
    public void passModeKeepsEachTurnShowsItAndOpensTheAnswer() {
        BasePaintFragment f = open(1, 10, 5);
        assertEquals(seconds(10), f.binding.totalText.getText().toString());
        draw(f, 50);
        // After the full 10 s draw time the turn ends, the dialog shows and one picture is kept.
        waitSeconds(10);
        assertTrue(TestDevice.latestDialog().isShowing());
        assertEquals(1, f.viewHistory.getHistoryCount());
        press(BUTTON_POSITIVE);
        // The next player sees the kept picture; the surface is hidden and locked.
        assertTrue(f.binding.previewImage.isShown());
        assertTrue(holds(preview(f), 50));
        assertFalse(f.binding.drawSurfaceView.isShown());
        // The 5 s show time ends the look at the kept picture.
        waitSeconds(5);
        // Behind "Your turn to draw" the surface is shown blank.
        assertTrue(f.binding.drawSurfaceView.isShown());
        assertEquals(Color.TRANSPARENT, surface(f).getPixel(100, 50));
        press(BUTTON_POSITIVE);
        assertEquals(seconds(10), f.binding.totalText.getText().toString());
        draw(f, 150);
        // Clicking the title ends the draw turn early and keeps picture two.
        TestDevice.click(activity, f.binding.titleLabel);
        assertEquals(2, f.viewHistory.getHistoryCount());
        // In pass mode each kept picture holds only its own turn: stroke 150 is there, stroke 50
        // is not.
        Bitmap second = f.viewHistory.loadBitmap(1);
        assertTrue(holds(second, 150));
        assertFalse(holds(second, 50));
        assertTrue(holds(f.viewHistory.loadBitmap(0), 50));
        // The negative answer ends the game and starts the answer screen with 2 pictures kept.
        press(BUTTON_NEGATIVE);
        assertAnswer(1, 2);
    }

    @Test
    public void addModeShowsTheThemeAndEachKeptPictureHoldsAllTurns() {
        BasePaintFragment f = open(2, 10, 5);
        draw(f, 50);
        waitSeconds(10);
        press(BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.theme_pop_text, "cat"), f.binding.subLabel.getText().toString());
        assertEquals(View.VISIBLE, f.binding.subLabel.getVisibility());
        // In add mode the kept picture is shown under the surface while the theme label is
        // visible.
        assertTrue(holds(preview(f), 50));
        // The kept picture shows once: the surface above it is empty.
        assertEquals(Color.TRANSPARENT, surface(f).getPixel(100, 50));
        draw(f, 100);
        waitSeconds(5);
        // The theme label is hidden once the 5 s show phase ends.
        assertEquals(View.GONE, f.binding.subLabel.getVisibility());
        press(BUTTON_POSITIVE);
        draw(f, 150);
        TestDevice.click(activity, f.binding.titleLabel);
        // The second picture holds both draw-turn strokes, but not the stroke at 100 drawn during
        // the show phase.
        Bitmap second = f.viewHistory.loadBitmap(1);
        assertTrue(holds(second, 50));
        assertTrue(holds(second, 150));
        assertFalse(holds(second, 100));
        press(BUTTON_NEGATIVE);
        assertAnswer(2, 2);
    }

    @Test
    public void menuBackAsksThenClosesInBothModes() {
        for (int paintType = 1; paintType <= 2; paintType++) {
            BasePaintFragment f = open(paintType, 10, 5);
            TestDevice.click(activity, TestDevice.labelled(activity, R.string.menu_text));
            // Item 0 only closes the menu, leaving no dialog showing.
            TestDevice.pickItem(activity, TestDevice.latestDialog(), 0);
            assertFalse(TestDevice.latestDialog().isShowing());
            TestDevice.click(activity, TestDevice.labelled(activity, R.string.menu_text));
            // Item 1 asks first; negative keeps the screen, and the positive answer below finishes
            // it.
            TestDevice.pickItem(activity, TestDevice.latestDialog(), 1);
            press(BUTTON_NEGATIVE);
            assertFalse(activity.isFinishing());
            TestDevice.click(activity, TestDevice.labelled(activity, R.string.menu_text));
            TestDevice.pickItem(activity, TestDevice.latestDialog(), 1);
            press(BUTTON_POSITIVE);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void recreationKeepsTheSecondsLeftAndTheDialog() {
        PaintTimerFragment f = (PaintTimerFragment) open(1, 10, 5);
        draw(f, 50);
        waitSeconds(3);
        f = (PaintTimerFragment) recreate();
        // 3 s into a 10 s turn, 7 seconds are left, and that count survives recreation. One more
        // second shows 6.
        assertEquals(7, f.timeCount);
        waitSeconds(1);
        assertEquals(seconds(6), f.binding.totalText.getText().toString());
        TestDevice.click(activity, f.binding.titleLabel);
        AlertDialog answer = TestDevice.latestDialog();
        f = (PaintTimerFragment) recreate();
        // The restored dialog is a new instance, still showing, with the surface still hidden
        // behind it.
        assertNotSame(answer, TestDevice.latestDialog());
        assertTrue(TestDevice.latestDialog().isShowing());
        assertFalse(f.binding.drawSurfaceView.isShown());
        press(BUTTON_POSITIVE);
        assertTrue(holds(preview(f), 50));
    }

    @Test
    public void countTurnsRedAtFiveSecondsInBothModes() {
        for (int paintType = 1; paintType <= 2; paintType++) {
            // With a 6 s draw time the count starts white; after 1 s it reads 5 and has turned
            // red.
            BasePaintFragment f = open(paintType, 6, 5);
            assertEquals(Color.WHITE, f.binding.totalText.getCurrentTextColor());
            waitSeconds(1);
            assertEquals(seconds(5), f.binding.totalText.getText().toString());
            assertEquals(Color.RED, f.binding.totalText.getCurrentTextColor());
            // A phase that starts at 5 seconds starts red.
            TestDevice.click(activity, f.binding.titleLabel);
            // The positive answer starts the 5 s show phase, which is red from its start.
            press(BUTTON_POSITIVE);
            assertEquals(Color.RED, f.binding.totalText.getCurrentTextColor());
        }
    }

    @Test
    public void labelEndsEitherTimedPhaseAndTheNextStartsInFull() {
        PaintTimerFragment f = (PaintTimerFragment) open(1, 10, 5);
        // At 3 s the title ends the draw turn early, with the picture kept. The 2 s waited behind
        // the dialog must not count, so the show phase starts at the full 5.
        waitSeconds(3);
        TestDevice.click(activity, f.binding.titleLabel);
        assertEquals(1, f.viewHistory.getHistoryCount());
        // No tick runs behind the dialog.
        waitSeconds(2);
        press(BUTTON_POSITIVE);
        assertEquals(seconds(5), f.binding.totalText.getText().toString());
        waitSeconds(1);
        // Ending the show phase keeps no picture. The dialog then announces the next 10 s draw
        // turn, which starts at 10.
        TestDevice.click(activity, f.binding.titleLabel);
        assertEquals(1, f.viewHistory.getHistoryCount());
        assertEquals(activity.getString(R.string.paint_dialog_message, 10),
                ((TextView) TestDevice.latestDialog().findViewById(android.R.id.message)).getText().toString());
        press(BUTTON_POSITIVE);
        assertEquals(seconds(10), f.binding.totalText.getText().toString());
    }

    @Test
    public void keptCountSurvivesRecreationAndTheNextPictureIsAddedAfterIt() {
        // Flow: draw at 50 and end the turn; end the show phase; draw at 100 and end the turn,
        // leaving 2 kept.
        TimedPaintScene f = (TimedPaintScene) open(2, 10, 5);
        draw(f, 50);
        TestDevice.click(activity, f.binding.titleLabel);
        press(BUTTON_POSITIVE);
        TestDevice.click(activity, f.binding.titleLabel);
        press(BUTTON_POSITIVE);
        draw(f, 100);
        TestDevice.click(activity, f.binding.titleLabel);
        f = (TimedPaintScene) recreate();
        // Recreated at the end of the second turn, the scene reads sceneType 1 and keeps both
        // pictures.
        assertEquals(1, f.sceneType);
        assertEquals(2, f.viewHistory.getHistoryCount());
        press(BUTTON_POSITIVE);
        // Add mode carries strokes forward, so the preview holds both 50 and 100.
        assertTrue(holds(preview(f), 50) && holds(preview(f), 100));
        TestDevice.click(activity, f.binding.titleLabel);
        f = (TimedPaintScene) recreate();
        // Recreated after the show phase is ended, the scene reads sceneType 3.
        assertEquals(3, f.sceneType);
        press(BUTTON_POSITIVE);
        draw(f, 150);
        TestDevice.click(activity, f.binding.titleLabel);
        assertEquals(3, f.viewHistory.getHistoryCount());
        // The third stroke appears only in picture three, so the new picture is added after the
        // kept ones rather than overwriting picture two.
        assertFalse(holds(f.viewHistory.loadBitmap(1), 150));
        assertTrue(holds(f.viewHistory.loadBitmap(2), 150));
        press(BUTTON_NEGATIVE);
        assertAnswer(2, 3);
    }
}
