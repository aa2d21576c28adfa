/*
 * Shared base for the paint screens. It inflates the drawing layout and builds one brush whose
 * paints both the drawing surface and the preview draw with. ClickHandler, bound as the layout's
 * view model, turns taps into brush, selection and dialog changes. The palette and background
 * callbacks are made with the fragment, handed to each dialog when it is shown, and handed over
 * again when recreation brings the dialog back. The selected color, brush size, background setting
 * and history count are saved with the instance state and restored onto the objects onCreateView
 * built.
 */
package com.talrerio.drawing.together.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdView;
import com.talrerio.drawing.together.BrushStyle;
import com.talrerio.drawing.together.DisplayUtils;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.SelectionTracker;
import com.talrerio.drawing.together.callback.PaletteListener;
import com.talrerio.drawing.together.callback.ThemeSelectListener;
import com.talrerio.drawing.together.databinding.DrawLayoutBinding;
import com.talrerio.drawing.together.dialog.ThemeDialogs;
import com.talrerio.drawing.together.model.BackgroundViewSetting;
import com.talrerio.drawing.together.model.BitmapHistory;
import com.talrerio.drawing.together.view.ColorPreviewView;

import java.util.List;

/**
 * Base for the paint screens. Subclasses supply setUpViews, showMenu and onBackPressed;
 * setUpViews runs last in onCreateView, after binding, brush and history exist.
 */
public abstract class BasePaintFragment extends androidx.fragment.app.Fragment {
    /**
     * Created in onCreateView, so every method that touches views needs onCreateView to have run
     * first.
     */
    protected DrawLayoutBinding binding;
    protected ThemeSelectListener listener;
    FragmentActivity fragmentActivity;
    protected Activity activity;
    protected String themeName;
    /**
     * Ten custom-palette slots and two background slots. These objects are handed to the dialogs,
     * which read and change them.
     */
    SelectionTracker customColors = new SelectionTracker(10);
    SelectionTracker backgroundColors = new SelectionTracker(2);
    private BackgroundViewSetting backgroundSetting;
    BrushStyle brush;
    protected BitmapHistory viewHistory;
    /**
     * Follows the convention described on updateSelection. It starts at 0 in onCreateView.
     */
    private int selectedColorId;
    ColorPreviewView brushPreview;
    protected AdView adView;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        fragmentActivity = (FragmentActivity) context;
        activity = (Activity) context;
        // If the activity does not implement ThemeSelectListener, listener stays null.
        if (activity instanceof ThemeSelectListener) {
            listener = (ThemeSelectListener) activity;
        }
    }

    /**
     * These three are made once per fragment instance, each holding this fragment. That way the
     * same instances can be handed to dialogs again after restore.
     */
    private SeekBar.OnSeekBarChangeListener penSizeListener = new BrushSizeChangeListener(this);

    PaletteListener customPaletteListener = new PaletteCallback(this);

    PaletteListener backgroundSettingListener = new BackgroundColorCallback(this);

    /**
     * selectedColorId convention: 0 or more is an index into the color drawable arrays and the
     * string tag of a button in shapeLayout, -1 is the eraser (eraserButton outlined), -2 is
     * customColorButton. The previous highlight is cleared before the new one is set.
     */
    void updateSelection(int colorId) {
        // Worked example: going from 3 to -1 resets the button tagged "3" to its normal drawable,
        // outlines the eraser, and stores -1. Going from -2 to -2 keeps the custom outline and
        // leaves customColors' current entry as it is.
        if (selectedColorId >= 0) {
            View old_view = binding.shapeLayout.findViewWithTag(String.valueOf(selectedColorId));
            if (old_view != null) {
                // A TypedArray must be recycled after use, as it is here and for the selected
                // drawables below.
                TypedArray oldColors = getResources().obtainTypedArray(R.array.color_drawable);
                ((ImageButton) old_view).setImageResource(oldColors.getResourceId(selectedColorId,0));
                oldColors.recycle();
            }
        } else if (selectedColorId == -1) {
            binding.eraserButton.setBackground(null);
        } else if (colorId != -2 && selectedColorId == -2) {
            binding.customColorButton.setBackground(null);
            customColors.setCurrent(null);
        }

        if (colorId >= 0) {
            final View new_view = binding.shapeLayout.findViewWithTag(String.valueOf(colorId));
            if (new_view != null) {
                TypedArray newColors = getResources().obtainTypedArray(R.array.selected_color_drawable);
                ((ImageButton) new_view).setImageResource(newColors.getResourceId(colorId,0));
                newColors.recycle();
            }
        } else if (colorId == -1) {
            binding.eraserButton.setBackgroundResource(R.drawable.select_stroke);
        } else if (colorId == -2) {
            binding.customColorButton.setBackgroundResource(R.drawable.select_stroke);
        }

        selectedColorId = colorId;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paint, container, false);
        // Layout click bindings reach ClickHandler methods through this view model.
        binding.setViewModel(new ClickHandler());

        // 初期設定
        // 筆を作成
        brush = new BrushStyle(10);
        // The surface and the preview use the brush's own paints. So a later brush.setColor or
        // setEraser shows up once the views redraw.
        binding.drawSurfaceView.setPaint(brush.getStrokePaint());
        binding.drawSurfaceView.setOnDrawListener(new DrawCallbackAdapter(this));

        // 色を初期化
        selectedColorId = 0;

        // Worked example: a width of 1080 gives maxSize 90 and a seek bar max of 90 - 9 = 81. The
        // preview is sized to the same 90.
        int maxSize = (DisplayUtils.getScreenWidth(activity)) / 12;

        // 筆の大きさを初期化
        binding.brushSeekBar.setMax(maxSize - (maxSize / 10));
        // Starts at 10, the same size the brush was built with.
        binding.brushSeekBar.setProgress(10);
        binding.brushSeekBar.setOnSeekBarChangeListener(penSizeListener);

        // 筆の見本を初期化
        brushPreview = new ColorPreviewView(activity);
        brushPreview.configure(brush.getHighlightPaint(), (DisplayUtils.getScreenWidth(activity)) / 12);
        binding.bottomLayout.addView(brushPreview);

        // Sets the initial undo and redo state from the surface before any stroke is drawn.
        updateUndoRedoButtons();

        // 背景を白で初期化
        backgroundSetting = new BackgroundViewSetting();
        // Slot 0 holds the background color and slot 1 the line color. onViewStateRestored
        // refills both the same way.
        backgroundColors.setValue(0, backgroundSetting.backgroundColor);
        backgroundColors.setValue(1, backgroundSetting.lineColor);

        // 履歴数を0に初期化
        viewHistory = new BitmapHistory();

        if (getArguments() != null) {
            // themeName stays null when there are no arguments or no "theme" key.
            themeName = getArguments().getString("theme");
        }
        // Subclasses can rely on binding, brush, brushPreview, backgroundSetting and viewHistory
        // being ready here.
        setUpViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume. adView is null
        // unless a subclass assigns it.
        if (adView != null)
            adView.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null)
            adView.resume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // These keys must match the ones read in onViewStateRestored.
        savedInstanceState.putParcelable("backgroundViewSetting", backgroundSetting);
        savedInstanceState.putParcelable("palette", brush);
        savedInstanceState.putInt("selectedColorId", selectedColorId);
        savedInstanceState.putInt("penSize", binding.brushSeekBar.getProgress());
        // Only the count is saved. The pictures themselves stay in BitmapHistory's Hawk storage
        // under their indexes.
        savedInstanceState.putInt("viewHistory", viewHistory.getHistoryCount());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after onCreateView, so binding, brushPreview and viewHistory already exist. The
        // restored background setting is used without a null check.
        if (savedInstanceState != null) {
            backgroundSetting = savedInstanceState.getParcelable("backgroundViewSetting");
            binding.backgroundView.setBackgroundViewSetting(backgroundSetting);
            binding.backgroundView.invalidate();
            backgroundColors.setValue(0, backgroundSetting.backgroundColor);
            backgroundColors.setValue(1, backgroundSetting.lineColor);
            // ClickHandler reads the brush field on every tap, so the restored brush is the one
            // that later color and eraser taps change.
            brush = savedInstanceState.getParcelable("palette");
            // A missing brush keeps the one created in onCreateView.
            if (brush != null) {
                binding.drawSurfaceView.setPaint(brush.getStrokePaint());
                brushPreview.setPaint(brush.getHighlightPaint());
            }
            // selectedColorId is still 0 from onCreateView here. So the highlight on the button
            // tagged "0" is cleared before the saved selection is marked.
            updateSelection(savedInstanceState.getInt("selectedColorId"));
            // SeekBar notifies penSizeListener when the progress actually changes.
            binding.brushSeekBar.setProgress(savedInstanceState.getInt("penSize"));
            viewHistory.setHistoryCount(savedInstanceState.getInt("viewHistory"));

            // Dialogs open at recreation come back before they build their views: they get their
            // settings and callbacks again, as when they were first shown.
            FragmentManager manager = fragmentActivity.getSupportFragmentManager();
            // These tags must match the ones used when the dialogs are shown, such as
            // "background_setting" and "custom_palette".
            BackgroundSettingDialog background = (BackgroundSettingDialog) manager.findFragmentByTag("background_setting");
            if (background != null) {
                background.setColorCallback(backgroundSettingListener);
                background.setSettings(backgroundSetting);
            }
            CustomPaletteDialog customPalette = (CustomPaletteDialog) manager.findFragmentByTag("custom_palette");
            if (customPalette != null) {
                customPalette.setColorCallback(customPaletteListener);
                customPalette.setPaletteSettings(customColors);
            }
            ColorPickerDialog picker = (ColorPickerDialog) manager.findFragmentByTag("color_picker");
            if (picker != null) {
                picker.setColorCallback(customPaletteListener);
                picker.setSelectionSource(customColors);
            }
            // The same picker class is shown under two tags. The tag decides which callback and
            // which selection tracker it gets.
            picker = (ColorPickerDialog) manager.findFragmentByTag("background_color_picker");
            if (picker != null) {
                picker.setColorCallback(backgroundSettingListener);
                picker.setSelectionSource(backgroundColors);
            }
        }

    }

    protected abstract void setUpViews();

    /**
     * This is final, so subclasses cannot change how the two buttons mirror the surface's undo and
     * redo state.
     */
    final void updateUndoRedoButtons() {
        // undoButton follows undo availability and redoButton follows redo.
        binding.undoButton.setEnabled(binding.drawSurfaceView.canUndo());
        binding.redoButton.setEnabled(binding.drawSurfaceView.canRedo());
    }

    protected void dismissDialogs() {
        // This dismisses every DialogFragment in the activity's manager, including ones this
        // fragment did not open.
        List<Fragment> list = fragmentActivity.getSupportFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).dismiss();
            }
        }
    }

    public abstract void showMenu();

    protected void showBackgroundSetting() {
        BackgroundSettingDialog dialog = new BackgroundSettingDialog();
        // show commits asynchronously, so the callback and settings set just after it are in place
        // before the dialog builds its view.
        dialog.show(fragmentActivity.getSupportFragmentManager(), "background_setting");
        dialog.setColorCallback(backgroundSettingListener);
        dialog.setSettings(backgroundSetting);
    }

    protected abstract void onBackPressed();

    public class ClickHandler {
        /**
         * Refers to the enclosing fragment, for code that receives this handler.
         */
        final BasePaintFragment fragment = BasePaintFragment.this;

        public void onClearClick(View v) {
            // The confirm dialog reports back through SelectionCallback, which is given this
            // handler.
            ThemeDialogs.showClearConfirmDialog(activity, new SelectionCallback(this));
        }

        public void onColorClick(View v) {
            // The tag must be a numeric string. It is used both as the index into R.array.color
            // and as the selectedColorId, so all three arrays must share the same ordering. A
            // non-numeric tag throws NumberFormatException.
            int id = Integer.parseInt(String.valueOf(v.getTag()));
            int[] colors = getResources().getIntArray(R.array.color);
            brush.setColor(colors[id]);
            // The preview draws with the brush's paint, so it only needs a redraw to show the new
            // color.
            brushPreview.invalidate();
            updateSelection(id);

        }

        public void onEraserClick(View v) {
            updateSelection(-1);
            brush.setEraser();
            brushPreview.invalidate();
        }

        public void onMenuClick(View v) {showMenu();}

        public void onCustomColorClick(View v) {
            CustomPaletteDialog dialog = new CustomPaletteDialog();
            dialog.show(fragmentActivity.getSupportFragmentManager(), "custom_palette");
            dialog.setColorCallback(customPaletteListener);
            dialog.setPaletteSettings(customColors);
        }

        public void onUndoClick(View v) {
            binding.drawSurfaceView.undo();
        }

        public void onBrushStyleClick(View v) {
            // The dialog gets the brush and preview directly, so its changes apply to them in
            // place.
            ThemeDialogs.showSettingDialog(activity, brush, brushPreview);
        }

        public void onTitleClick(View v) {
            onBackPressed();
        }

        public void onRedoClick(View v) {
            binding.drawSurfaceView.redo();
        }
    }

}
