/*
 * Robolectric tests of the start screen in MainActivity. The pager page selects the mode: page 0,
 * 1 and 2 match the solo, pass and add titles and give paint_type 0, 1 and 2. The start button
 * opens a theme dialog whose level can be picked from a list, stored in Hawk under "level", and
 * whose theme can be typed in; timed modes add seek bars whose seconds are stored as draw_time and
 * show_time. Each test ends by checking the PaintActivity intent's paint type and theme.
 */
package com.talrerio.drawing.together.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.orhanobut.hawk.Hawk;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.TestDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest {
    private MainActivity activity;

    @Before
    public void openStartScreen() {
        // @Before gives every test a freshly set-up activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private AlertDialog startOnPage(int page) {
        // smoothScroll false moves the pager at once, so no scroll animation needs idling.
        activity.binding.viewPager.setCurrentItem(page, false);
        TestDevice.click(activity, activity.binding.startButton);
        return TestDevice.latestDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private List<String> themes(int arrayId) {
        return Arrays.asList(activity.getResources().getStringArray(arrayId));
    }

    private String shownTheme(AlertDialog dialog) {
        // Removes theme_text formatted with an empty theme, which leaves only the theme when the
        // placeholder sits at one end of the format.
        return text(dialog, R.id.theme_edit).replace(activity.getString(R.string.theme_text, ""), "");
    }

    private AlertDialog typeOwnTheme(AlertDialog themeDialog, String typed, int button) {
        // The neutral button of the theme dialog opens the own-theme input.
        TestDevice.press(activity, themeDialog, DialogInterface.BUTTON_NEUTRAL);
        AlertDialog input = TestDevice.latestDialog();
        editText(input.getWindow().getDecorView()).setText(typed);
        TestDevice.press(activity, input, button);
        // Returns the dialog shown after the input closes, which is the reopened theme or time
        // dialog.
        return TestDevice.latestDialog();
    }

    /**
     * Depth-first search for the first EditText in the tree; returns null when there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Intent startedPaint() {
        // Fails unless the next started activity is PaintActivity, and consumes that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void swipingSetsTheStartButtonOfEachMode() {
        int[] titles = {R.string.solo_paint, R.string.pass_paint, R.string.add_paint};
        int[] buttons = {R.drawable.button_green, R.drawable.button_red, R.drawable.button_blue};
        // Page 0 is already current, so visiting it last makes every step a real page change.
        for (int page : new int[]{1, 2, 0}) {
            activity.binding.viewPager.setCurrentItem(page, false);
            assertEquals(activity.getString(R.string.start_button_text,
                    activity.getString(titles[page])), activity.binding.startButton.getText());
            // Comparing constant states checks that the background comes from the same drawable
            // resource.
            assertSame(ContextCompat.getDrawable(activity, buttons[page]).getConstantState(),
                    activity.binding.startButton.getBackground().getConstantState());
        }
    }

    @Test
    public void hintAnimationHidesTheTitleImageWhenItEnds() {
        // Five seconds of idling lets the hint animation run to its end.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.binding.titleImage.getVisibility());
    }

    @Test
    public void soloStartShowsAThemeOfTheStoredLevelAndPaintsIt() {
        AlertDialog dialog = startOnPage(0);
        String[] levels = activity.getResources().getStringArray(R.array.theme_level);
        // In a fresh test the dialog shows level 1 and a theme from theme_normal.
        assertEquals(activity.getString(R.string.category_text, levels[1]), text(dialog, R.id.theme_level));
        assertTrue(themes(R.array.theme_normal).contains(shownTheme(dialog)));

        TestDevice.click(activity, dialog.findViewById(R.id.theme_text_view));
        TestDevice.pickItem(activity, TestDevice.latestDialog(), 2);
        // Picking level 2 stores it in Hawk and redraws the same dialog with a theme from
        // theme_hard.
        assertEquals(2, (int) Hawk.get("level"));
        assertEquals(activity.getString(R.string.category_text, levels[2]), text(dialog, R.id.theme_level));
        String theme = shownTheme(dialog);
        assertTrue(themes(R.array.theme_hard).contains(theme));

        TestDevice.press(activity, dialog, DialogInterface.BUTTON_POSITIVE);
        Intent intent = startedPaint();
        assertEquals(0, intent.getIntExtra("paint_type", -1));
        assertEquals(theme, intent.getStringExtra("theme"));
    }

    @Test
    public void ownThemePaintsTheTypedThemeAndAnEmptyOneNothing() {
        // An empty typed theme starts nothing.
        typeOwnTheme(startOnPage(0), "", DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // startOnPage opens a new theme dialog for the second attempt.
        typeOwnTheme(startOnPage(0), "rocket", DialogInterface.BUTTON_POSITIVE);
        Intent intent = startedPaint();
        assertEquals(0, intent.getIntExtra("paint_type", -1));
        assertEquals("rocket", intent.getStringExtra("theme"));
    }

    @Test
    public void timedStartStoresTheTimesAndPaintsOnThePagesMode() {
        AlertDialog dialog = startOnPage(2);
        TestDevice.click(activity, dialog.findViewById(R.id.theme_text_view));
        TestDevice.pickItem(activity, TestDevice.latestDialog(), 0);
        String[] levels = activity.getResources().getStringArray(R.array.theme_level);
        assertEquals(activity.getString(R.string.category_text, levels[0]), text(dialog, R.id.theme_level));
        String theme = shownTheme(dialog);
        assertTrue(themes(R.array.theme_easy).contains(theme));

        ((SeekBar) dialog.findViewById(R.id.draw_time_seek_bar)).setProgress(35);
        ((SeekBar) dialog.findViewById(R.id.show_time_seek_bar)).setProgress(0);
        // Progress maps to 10 + (progress / 10) * 10 seconds in integer steps: 35 gives 40 and 0
        // gives 10.
        assertEquals(activity.getString(R.string.time_view_text, 40), text(dialog, R.id.draw_time_text_view));
        assertEquals(activity.getString(R.string.time_view_text, 10), text(dialog, R.id.show_time_text_view));
        TestDevice.press(activity, dialog, DialogInterface.BUTTON_POSITIVE);

        // Pressing the positive button stores both times in Hawk before painting.
        assertEquals(40, (int) Hawk.get("draw_time"));
        assertEquals(10, (int) Hawk.get("show_time"));
        Intent intent = startedPaint();
        assertEquals(2, intent.getIntExtra("paint_type", -1));
        assertEquals(theme, intent.getStringExtra("theme"));
    }

    @Test
    public void timeSeekBarsMoveInWholeStepsOfTenSecondsFromTen() {
        AlertDialog dialog = startOnPage(1);
        SeekBar draw = dialog.findViewById(R.id.draw_time_seek_bar);
        // Pairs of progress and expected seconds: 9 still shows 10, 10 gives 20 and 59 gives 60.
        int[][] progressToSeconds = {{0, 10}, {9, 10}, {10, 20}, {59, 60}};
        for (int[] step : progressToSeconds) {
            draw.setProgress(step[0]);
            assertEquals(activity.getString(R.string.time_view_text, step[1]),
                    text(dialog, R.id.draw_time_text_view));
        }
        TestDevice.press(activity, dialog, DialogInterface.BUTTON_POSITIVE);
        // The last progress set, 59, is stored as 60 seconds.
        assertEquals(60, (int) Hawk.get("draw_time"));
    }

    @Test
    public void ownThemeInTheTimeDialogComesBackWithTheTypedThemeOrTheOldOne() {
        AlertDialog dialog = startOnPage(1);
        TestDevice.click(activity, dialog.findViewById(R.id.theme_text_view));
        // Level 2 is picked first, so the check below shows that a typed theme keeps the chosen
        // level.
        TestDevice.pickItem(activity, TestDevice.latestDialog(), 2);
        dialog = typeOwnTheme(dialog, "boat", DialogInterface.BUTTON_POSITIVE);
        assertEquals("boat", shownTheme(dialog));
        assertEquals(activity.getString(R.string.category_text,
                activity.getResources().getStringArray(R.array.theme_level)[2]), text(dialog, R.id.theme_level));
        // Cancelling the empty input brings the time dialog back with the previous theme, "boat".
        dialog = typeOwnTheme(dialog, "", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("boat", shownTheme(dialog));

        TestDevice.press(activity, dialog, DialogInterface.BUTTON_POSITIVE);
        Intent intent = startedPaint();
        // Page 1 gives paint_type 1.
        assertEquals(1, intent.getIntExtra("paint_type", -1));
        assertEquals("boat", intent.getStringExtra("theme"));
    }
}
