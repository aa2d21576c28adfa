/*
 * Drives PaintActivity's solo paint screen (paint type 0, theme "cat") the way a user would, then
 * reads the result back from pixels and model objects. The @Before method builds the activity, and
 * attach caches the activity, its container fragment and that fragment's binding, which the
 * helpers and tests read. Helpers click, stroke and read through TestDevice and compare the canvas
 * bitmap with what the surface shadow shows. They also render views into bitmaps to check
 * outlines, swatch images and the brush preview. Tests cover swatches, eraser, brush size and
 * style, undo, redo, clear, the custom palette, the background grid dialog, state kept across
 * recreation, and Parcel round trips of the two state classes.
 */
package com.talrerio.drawing.together.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talrerio.drawing.together.BrushStyle;
import com.talrerio.drawing.together.DeviceSurfaceShadow;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.TestDevice;
import com.talrerio.drawing.together.activity.PaintActivity;
import com.talrerio.drawing.together.databinding.DrawLayoutBinding;
import com.talrerio.drawing.together.model.BackgroundViewSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

/** The paint screen's tools, used as a person would on the solo paint screen. */
@RunWith(RobolectricTestRunner.class)
public class PaintToolsTest {
    /**
     * Kept so TestDevice.recreate can rebuild this same activity; the other fields are then
     * refreshed by calling attach again.
     */
    private ActivityController<PaintActivity> controller;
    private PaintActivity activity;
    private BasePaintFragment fragment;
    private DrawLayoutBinding b;
    /**
     * The R.array.color palette; swatch i is expected to paint colors[i], e.g. swatch 3 gives
     * colors[3].
     */
    private int[] colors;

    @Before
    public void openSoloPaintScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class)
                .putExtra("paint_type", 0).putExtra("theme", "cat");
        controller = Robolectric.buildActivity(PaintActivity.class, intent).setup();
        attach(controller.get());
        colors = activity.getResources().getIntArray(R.array.color);
    }

    /**
     * Must run again after every recreation, because the old activity, fragment and binding are
     * replaced. It idles first so queued work finishes before the fragment is looked up in
     * R.id.container.
     */
    private void attach(PaintActivity paintActivity) {
        activity = paintActivity;
        TestDevice.idle(activity);
        fragment = (BasePaintFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        b = fragment.binding;
    }

    // --- what a person does and sees ---

    /** The tool button with this label (content description). */
    private View tool(int label) {
        return TestDevice.labelled(activity, label);
    }

    private ImageButton swatch(int i) {
        // Swatch tags are the index as a String, so tag "3" is swatch 3 and lines up with
        // colors[3].
        return b.shapeLayout.findViewWithTag(String.valueOf(i));
    }

    private void click(View view) {
        TestDevice.click(activity, view);
    }

    private void stroke(float y) {
        // Always a horizontal line from x 20 to x 200 at height y, so x 100 lies on it; stroke(60)
        // followed by canvasPixel(100, 60) reads the stroke.
        TestDevice.stroke(b.drawSurfaceView, 20, y, 200, y);
        TestDevice.idle(activity);
    }

    /** What the canvas holds and what its surface shows at (x, y); they must agree. */
    private int canvasPixel(int x, int y) {
        // Two readings of one pixel: the bitmap the surface view last drew and the shadow's
        // screen. The assert fails the test whenever they differ, so every pixel check also proves
        // the surface shows what the canvas holds.
        DeviceSurfaceShadow surface = Shadow.extract(b.drawSurfaceView);
        int held = b.drawSurfaceView.getLastDrawBitmap().getPixel(x, y);
        assertEquals(held, surface.screen().getPixel(x, y));
        return held;
    }

    private static Bitmap render(View view) {
        // ARGB_8888 keeps alpha, so a pixel nothing was drawn on reads as Color.TRANSPARENT (0).
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    private static boolean outlined(View button) {
        // Samples x 1 at mid-height: the left edge has nonzero alpha only when something is drawn
        // there, such as the border a switched-on tool gets.
        return Color.alpha(render(button).getPixel(1, button.getHeight() / 2)) > 0;
    }

    private boolean shows(ImageButton button, int drawable) {
        // sameAs compares every pixel, so the button must show exactly this drawable. Both
        // drawables must be BitmapDrawables or the casts throw.
        Bitmap wanted = ((BitmapDrawable) activity.getDrawable(drawable)).getBitmap();
        return ((BitmapDrawable) button.getDrawable()).getBitmap().sameAs(wanted);
    }

    private Dialog dialogFragment(String tag) {
        // Looked up by tag, so after recreation the restored dialog fragment is found again under
        // the same tag.
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(tag);
        assertNotNull(tag + " is not open", shown);
        return shown.getDialog();
    }

    private void press(Dialog dialog, int which) {
        // The app shows both AppCompat and framework AlertDialogs (the palette is cast to the
        // framework class in a later test), so the button lookup handles either.
        View button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        click(button);
    }

    /** Touches the open colour picker's wheel at (x, y), presses OK; the colour under the finger. */
    private int pickColour(String tag, int x, int y) {
        Dialog picker = dialogFragment(tag);
        // The dialog's custom content container; the colour wheel is the first child of its first
        // child.
        ViewGroup custom = picker.findViewById(androidx.appcompat.R.id.custom);
        View wheel = ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
        // Read from a render taken before the touch, so this is the colour the wheel shows at (x,
        // y). The later non-transparent assert fails when the point falls off the wheel.
        int underFinger = render(wheel).getPixel(x, y);
        // Only ACTION_DOWN is sent; the positive button then confirms whatever that touch
        // selected.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertNotEquals(Color.TRANSPARENT, underFinger);
        return underFinger;
    }

    /** Slot i of the open custom palette. */
    private View slot(int i) {
        // Slot tags are boxed Integers, unlike the String swatch tags; findViewWithTag matches
        // with equals, so slot(2) needs the Integer 2, not "2".
        return dialogFragment("custom_palette").findViewById(android.R.id.custom).findViewWithTag(i);
    }

    private static int fill(View view) {
        // Slot and swatch-like views carry a GradientDrawable background, and its default colour
        // is the fill the test compares against.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    // --- Draw ---

    @Test
    public void strokeLandsInTheChosenSwatchColourAndTheHighlightMoves() {
        // Swatch 0 starts selected; choosing swatch 3 must swap both images, not only light up the
        // new one.
        assertTrue(shows(swatch(0), R.drawable.swatch_selected_0));
        click(swatch(3));
        assertTrue(shows(swatch(3), R.drawable.swatch_selected_3));
        assertTrue(shows(swatch(0), R.drawable.swatch_0));
        stroke(60);
        assertEquals(colors[3], canvasPixel(100, 60));
        // y 100 lies 40 px below the stroke at y 60 and outside the default width, so it stays
        // transparent.
        assertEquals(Color.TRANSPARENT, canvasPixel(100, 100));
    }

    @Test
    public void eraserWipesAndIsOutlinedWhileOn() {
        stroke(60);
        View eraser = tool(R.string.eraser_text);
        assertFalse(outlined(eraser));
        click(eraser);
        assertTrue(outlined(eraser));
        assertTrue(shows(swatch(0), R.drawable.swatch_0));
        // A vertical eraser stroke at x 100 from y 20 to y 100 crosses the black line at (100, 60)
        // and clears it. (40, 60) lies outside its path and keeps the default black.
        TestDevice.stroke(b.drawSurfaceView, 100, 20, 100, 100);
        assertEquals(Color.TRANSPARENT, canvasPixel(100, 60));
        assertEquals(Color.BLACK, canvasPixel(40, 60));

        // Picking a swatch turns the eraser off and reselects a colour.
        click(swatch(1));
        assertFalse(outlined(eraser));
        assertTrue(shows(swatch(1), R.drawable.swatch_selected_1));
    }

    @Test
    public void sizeSeekBarSetsTheWidthAndThePreviewFollowsColourAndWidth() {
        View preview = fragment.brushPreview;
        // c is used for both x and y, which assumes the preview is square.
        int c = preview.getWidth() / 2;
        // At width 4 the preview dot covers the centre but not c + 10. At 24 its half-width of 12
        // reaches c + 10, which the second check proves.
        b.brushSeekBar.setProgress(4);
        click(swatch(9));
        assertEquals(colors[9], render(preview).getPixel(c, c));
        assertEquals(Color.TRANSPARENT, render(preview).getPixel(c + 10, c));

        b.brushSeekBar.setProgress(24);
        // Seek bar progress becomes the stroke width one to one: 24 gives 24f.
        assertEquals(24f, fragment.brush.getStrokePaint().getStrokeWidth(), 0f);
        assertEquals(colors[9], render(preview).getPixel(c + 10, c));
        stroke(60);
        // With width 24 the stroke at y 60 spans y 48 to 72, so (100, 70) is inside it.
        assertEquals(colors[9], canvasPixel(100, 70));
    }

    @Test
    public void strokeBegunWhileDrawingWasOffIsLeftOut() {
        // All three events share down time t and use event times t, t + 1 and t + 2, forming one
        // gesture.
        long t = android.os.SystemClock.uptimeMillis();
        b.drawSurfaceView.setDrawEnabled(false);
        // The DOWN arrives while drawing is off. The MOVE and UP after re-enabling belong to that
        // same gesture and must draw nothing.
        b.drawSurfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 60, 0));
        b.drawSurfaceView.setDrawEnabled(true);
        b.drawSurfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, 100, 60, 0));
        b.drawSurfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, 200, 60, 0));
        TestDevice.idle(activity);
        assertEquals(Color.TRANSPARENT, canvasPixel(100, 60));
        // A fresh gesture after that draws normally, so the surface is not left stuck.
        stroke(60);
        assertEquals(Color.BLACK, canvasPixel(100, 60));
    }

    // --- Undo and redo ---

    @Test
    public void undoButtonTakesOffTheLastStrokeAndRedoPutsItBack() {
        // Two strokes in different colours at different heights, so undo and redo can be told
        // apart by pixel.
        stroke(40);
        click(swatch(3));
        stroke(120);
        click(tool(R.string.undo_text));
        assertEquals(Color.TRANSPARENT, canvasPixel(100, 120));
        assertEquals(Color.BLACK, canvasPixel(100, 40));
        click(tool(R.string.redo_text));
        assertEquals(colors[3], canvasPixel(100, 120));
    }

    @Test
    public void undoAndRedoAreEnabledOnlyWhenThereIsSomethingToTakeOffOrPutBack() {
        View undo = tool(R.string.undo_text);
        View redo = tool(R.string.redo_text);
        assertFalse(undo.isEnabled());
        assertFalse(redo.isEnabled());
        stroke(40);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        click(undo);
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        click(redo);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        click(undo);
        // A new stroke after an undo empties the redo side, so redo is disabled again.
        stroke(80);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
    }

    // --- Clear ---

    @Test
    public void clearAsksFirstAndYesLeavesABlankCanvasWithNothingToUndoOrRedo() {
        // After these three steps there is one stroke to undo and one to redo; clearing must empty
        // both.
        stroke(40);
        stroke(80);
        click(tool(R.string.undo_text));
        click(tool(R.string.clear_text));
        AlertDialog ask = TestDevice.latestDialog();
        assertTrue(ask.isShowing());
        // While the question is open the canvas is unchanged; only the positive answer clears it.
        assertEquals(Color.BLACK, canvasPixel(100, 40));
        TestDevice.press(activity, ask, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.TRANSPARENT, canvasPixel(100, 40));
        assertFalse(tool(R.string.undo_text).isEnabled());
        assertFalse(tool(R.string.redo_text).isEnabled());
    }

    // --- Brush style ---

    @Test
    public void styleDialogShowsThreePreviewsAndOkSetsTheCheckedStyle() {
        click(tool(R.string.style_text));
        AlertDialog style = TestDevice.latestDialog();
        DeviceSurfaceShadow.sync(style.getWindow().getDecorView(), false);
        assertTrue(((RadioButton) style.findViewById(R.id.blur_none)).isChecked());
        int[] ids = {R.id.canvas_layout, R.id.canvas_layout2, R.id.canvas_layout3};
        Bitmap[] previews = new Bitmap[3];
        // Each preview must have a white corner at (1, 1) and a non-white stroke at mid-width, y
        // 20.
        for (int i = 0; i < 3; i++) {
            previews[i] = ((DeviceSurfaceShadow) Shadow.extract(style.findViewById(ids[i]))).screen();
            assertEquals(Color.WHITE, previews[i].getPixel(1, 1));
            assertNotEquals(Color.WHITE, previews[i].getPixel(previews[i].getWidth() / 2, 20));
        }
        // Compares only previews 0 with 1 and 1 with 2; previews 0 and 2 are not compared.
        assertFalse(previews[0].sameAs(previews[1]) || previews[1].sameAs(previews[2]));

        // Snapshot of the sharp preview, taken before the style changes, so the change can be
        // detected after OK.
        Bitmap sharp = render(fragment.brushPreview);
        // Clicking a preview checks its radio button. The second preview is blur_normal and
        // becomes blur mode 1; the third becomes mode 2.
        click(style.findViewById(R.id.canvas_layout2));
        assertTrue(((RadioButton) style.findViewById(R.id.blur_normal)).isChecked());
        TestDevice.press(activity, style, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, fragment.brush.getBlurMode());
        assertFalse(sharp.sameAs(render(fragment.brushPreview)));

        click(tool(R.string.style_text));
        style = TestDevice.latestDialog();
        // Reopening the dialog shows the last confirmed choice checked.
        assertTrue(((RadioButton) style.findViewById(R.id.blur_normal)).isChecked());
        click(style.findViewById(R.id.canvas_layout3));
        TestDevice.press(activity, style, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, fragment.brush.getBlurMode());
    }

    // --- Custom palette ---

    @Test
    public void paletteSlotTakesThePickedColourAndOkMakesItTheBrushColour() {
        click(tool(R.string.palette_text));
        Dialog brush = dialogFragment("custom_palette");
        // Slot 7 is clicked to mark it, and its left edge then reads yellow.
        View slot = slot(7);
        click(slot);
        assertEquals(Color.YELLOW, render(slot).getPixel(1, slot.getHeight() / 2));
        // The neutral button opens the picker tagged color_picker on top. The palette stays
        // showing, and the picked colour goes into the marked slot.
        press(brush, DialogInterface.BUTTON_NEUTRAL);
        int picked = pickColour("color_picker", 200, 120);
        assertTrue(brush.isShowing());
        assertEquals(picked, fill(slot));
        press(brush, DialogInterface.BUTTON_POSITIVE);
        assertEquals(picked, fragment.brush.getStrokePaint().getColor());
        // A palette colour deselects every swatch and outlines the palette tool. The menu tool is
        // checked as a control that must stay plain.
        assertTrue(shows(swatch(0), R.drawable.swatch_0));
        assertTrue(outlined(tool(R.string.palette_text)));
        assertFalse(outlined(tool(R.string.menu_text)));
        stroke(60);
        assertEquals(picked, canvasPixel(100, 60));
        // Switching to the eraser removes the palette outline.
        click(tool(R.string.eraser_text));
        assertFalse(outlined(tool(R.string.palette_text)));
    }

    @Test
    public void paletteOkWithoutAMarkedSlotLeavesTheBrushAndWithOneTakesItsColour() {
        click(tool(R.string.palette_text));
        Dialog brush = dialogFragment("custom_palette");
        // The neutral button, which opens the picker, is disabled until a slot is marked.
        assertFalse(((android.app.AlertDialog) brush).getButton(DialogInterface.BUTTON_NEUTRAL).isEnabled());
        // OK with no slot marked changes nothing: the brush stays black and swatch 0 stays
        // selected.
        press(brush, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLACK, fragment.brush.getStrokePaint().getColor());
        assertTrue(shows(swatch(0), R.drawable.swatch_selected_0));

        click(tool(R.string.palette_text));
        // Slot 2 holds white from the start.
        click(slot(2));
        press(dialogFragment("custom_palette"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.WHITE, fragment.brush.getStrokePaint().getColor());
        assertTrue(shows(swatch(0), R.drawable.swatch_0));
        assertTrue(outlined(tool(R.string.palette_text)));
        click(swatch(1));
        assertFalse(outlined(tool(R.string.palette_text)));
    }

    // --- Background ---

    /** The solo menu's "background" item (item 6) opens the grid dialog. */
    private Dialog openBackgroundDialog() {
        click(tool(R.string.menu_text));
        TestDevice.pickItem(activity, TestDevice.latestDialog(), 6);
        return dialogFragment("background_setting");
    }

    @Test
    public void backgroundDialogSetsColoursGridAndIntervalAndOkRedrawsTheBackground() {
        Dialog dialog = openBackgroundDialog();
        View backgroundSwatch = dialog.findViewById(R.id.background_color_view);
        View lineSwatch = dialog.findViewById(R.id.line_color_view);
        View intervalRow = dialog.findViewById(R.id.line_layout);
        // The interval row is hidden while no line direction is checked.
        assertEquals(View.GONE, intervalRow.getVisibility());

        click(backgroundSwatch);
        // Two picks at different wheel points give the background and line colours, and they must
        // differ so the grid check below can tell them apart.
        int background = pickColour("background_color_picker", 200, 120);
        assertEquals(background, fill(backgroundSwatch));
        click(lineSwatch);
        int line = pickColour("background_color_picker", 120, 220);
        assertEquals(line, fill(lineSwatch));
        assertNotEquals(background, line);

        CheckBox horizontal = dialog.findViewById(R.id.long_checkbox);
        CheckBox vertical = dialog.findViewById(R.id.side_checkbox);
        // Trace of the row: horizontal on shows it; vertical on and horizontal off keep it shown;
        // vertical off hides it again because no lines remain; vertical on leaves vertical lines
        // only.
        click(horizontal);
        assertEquals(View.VISIBLE, intervalRow.getVisibility());
        click(vertical);
        click(horizontal);
        assertEquals(View.VISIBLE, intervalRow.getVisibility());
        click(vertical);
        assertEquals(View.GONE, intervalRow.getVisibility());
        click(vertical);
        ((SeekBar) dialog.findViewById(R.id.seek_bar)).setProgress(3);
        // Seek bar progress 3 is labelled "Coarse".
        assertEquals("Coarse", ((TextView) dialog.findViewById(R.id.interval_text_view)).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // Vertical lines only, a fifth of the width apart (interval 3), the grid centred.
        Bitmap shown = render(b.backgroundView);
        // Example: if the view were 323 px wide, size = 64, 323 % 64 = 3 and the offset is 1, so
        // the first line after the margin falls at x = 1 + 64 = 65.
        int size = shown.getWidth() / 5;
        int x = (shown.getWidth() % size) / 2 + size;
        int y = (shown.getHeight() % size) / 2 + size;
        // Halfway between crossings on a vertical line reads the line colour. Halfway between
        // vertical lines on a grid row reads the background, which proves no horizontal line was
        // drawn.
        assertEquals(line, shown.getPixel(x, y + size / 2));
        assertEquals(background, shown.getPixel(x + size / 2, y));
    }

    // --- Recreation ---

    @Test
    public void rotationKeepsBrushBackgroundSelectionSizeAndDrawing() {
        // Changes colour, width, blur, background and canvas before recreating, so each can be
        // checked afterwards.
        click(swatch(3));
        b.brushSeekBar.setProgress(20);
        click(tool(R.string.style_text));
        click(TestDevice.latestDialog().findViewById(R.id.canvas_layout2));
        TestDevice.press(activity, TestDevice.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Dialog background = openBackgroundDialog();
        click(background.findViewById(R.id.long_checkbox));
        press(background, DialogInterface.BUTTON_POSITIVE);
        stroke(60);

        // The activity is rebuilt, and attach points the fields at the new fragment and binding.
        attach(TestDevice.recreate(controller));

        BrushStyle brush = fragment.brush;
        assertEquals(colors[3], brush.getStrokePaint().getColor());
        assertEquals(20f, brush.getStrokePaint().getStrokeWidth(), 0f);
        assertEquals(1, brush.getBlurMode());
        assertEquals(20, b.brushSeekBar.getProgress());
        assertTrue(shows(swatch(3), R.drawable.swatch_selected_3));
        assertTrue(shows(swatch(0), R.drawable.swatch_0));
        // long_checkbox sets hasHorizontalLines, matching its use as the horizontal box above.
        assertTrue(b.backgroundView.getSetting().hasHorizontalLines);
        assertEquals(colors[3], canvasPixel(100, 60));
        // The preview is rebuilt with the restored colour at its centre.
        assertEquals(colors[3], render(fragment.brushPreview).getPixel(fragment.brushPreview.getWidth() / 2,
                fragment.brushPreview.getWidth() / 2));
    }

    @Test
    public void rotationWithTheBackgroundOrPaletteDialogOpenKeepsItWorking() {
        // Recreated while the background dialog is open; the restored dialog must still apply its
        // result to the new fragment.
        openBackgroundDialog();
        attach(TestDevice.recreate(controller));
        Dialog background = dialogFragment("background_setting");
        click(background.findViewById(R.id.long_checkbox));
        press(background, DialogInterface.BUTTON_POSITIVE);
        assertTrue(b.backgroundView.getSetting().hasHorizontalLines);

        click(tool(R.string.palette_text));
        click(slot(2));
        // Recreated while the picker is open over the palette; the picked colour must still land
        // in slot 2 of the restored palette.
        press(dialogFragment("custom_palette"), DialogInterface.BUTTON_NEUTRAL);
        attach(TestDevice.recreate(controller));
        int picked = pickColour("color_picker", 200, 120);
        assertEquals(picked, fill(slot(2)));
        click(slot(2));
        press(dialogFragment("custom_palette"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(picked, fragment.brush.getStrokePaint().getColor());
    }

    // --- what the state rests on: Parcel round trips ---

    private static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<?> creator) {
        // Writing leaves the data position at the end, so it is reset to 0 before the creator
        // reads. The parcel is recycled after the copy is built.
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        @SuppressWarnings("unchecked") T copy = (T) creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void brushStyleParcelRoundTrip() {
        // 17 is the stroke width, and it must come back as the highlight paint's width.
        BrushStyle brush = new BrushStyle(17);
        brush.setEraser();
        brush.setBlurMode(2);
        // Goes through the copy constructor first, so both copying paths are exercised in one
        // check.
        BrushStyle copy = roundTrip(new BrushStyle(brush), BrushStyle.CREATOR);
        assertEquals(17f, copy.getHighlightPaint().getStrokeWidth(), 0f);
        // The eraser leaves the stroke colour 0, transparent.
        assertEquals(0, copy.getStrokePaint().getColor());
        assertEquals(0xAAFFFFFF, copy.getHighlightPaint().getColor());
        assertEquals(2, copy.getBlurMode());
        // Blur mode 2 must come back with an EmbossMaskFilter rebuilt on the stroke paint, not
        // only the number.
        assertTrue(copy.getStrokePaint().getMaskFilter() instanceof EmbossMaskFilter);
    }

    @Test
    public void backgroundViewSettingParcelRoundTrip() {
        BackgroundViewSetting setting = new BackgroundViewSetting();
        // Every field gets a distinct value, so a swapped or dropped field fails an assert.
        setting.backgroundColor = 0xFFABCDEF;
        setting.lineColor = Color.RED;
        setting.lineInterval = 4;
        setting.hasVerticalLines = true;
        setting.hasHorizontalLines = false;
        BackgroundViewSetting copy = roundTrip(setting, BackgroundViewSetting.CREATOR);
        assertEquals(0xFFABCDEF, copy.backgroundColor);
        assertEquals(Color.RED, copy.lineColor);
        assertEquals(4, copy.lineInterval);
        assertTrue(copy.hasVerticalLines);
        assertFalse(copy.hasHorizontalLines);
    }
}
