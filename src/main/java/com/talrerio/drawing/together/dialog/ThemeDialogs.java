/*
 * Builds and shows the app's AlertDialogs: brush blur settings, exit and clear confirmation, an ad
 * with a theme search button, a share prompt, theme time and level pickers, a category list,
 * free-text theme entry, an item list and a rating prompt. Results come back through
 * ResultCallback. Its onSelect receives an Object whose type depends on the dialog: a theme
 * String, the typed text, or an Integer index. Only some of the show methods store their dialog in
 * currentDialog, so it may still point to an older dialog that has been dismissed. Saved level,
 * draw time and show time are read from Hawk to fill in the theme dialogs.
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talrerio.drawing.together.BrushStyle;
import com.talrerio.drawing.together.DisplayUtils;
import com.talrerio.drawing.together.GlobalApplication;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.databinding.CanvasSizeBaseBinding;
import com.talrerio.drawing.together.databinding.SeekBarPanelBinding;
import com.talrerio.drawing.together.databinding.ThemeBaseBinding;
import com.talrerio.drawing.together.model.ColorEntry;
import com.talrerio.drawing.together.model.ThemeDeck;
import com.talrerio.drawing.together.view.ColorPreviewView;
import com.orhanobut.hawk.Hawk;

import java.io.File;

public class ThemeDialogs {

    /**
     * Last dialog created by showSettingDialog, showBackConfirmDialog, showClearConfirmDialog or
     * showItemListDialog; null until one of them runs.
     */
    private static AlertDialog currentDialog;

    public static AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    /**
     * 설정 다이얼로그
     */
    public static void showSettingDialog(Activity activity, BrushStyle brush,
                                         ColorPreviewView preview) {
        // Inflating with a null parent and attachToRoot false gives a detached layout, which the
        // dialog later takes over through setView.
        CanvasSizeBaseBinding binding = DataBindingUtil.inflate(
                activity.getLayoutInflater(), R.layout.view_setting, null, false);

        // Blur mode 라디오 버튼 초기화
        RadioGroup rg = binding.canvasRadioGroup;
        // Radio buttons are tagged with their blur mode as a string, and the current mode picks
        // the one to check. The brush's mode must have a matching tag, or findViewWithTag returns
        // null and this line throws.
        rg.check(rg.findViewWithTag(String.valueOf(brush.getBlurMode())).getId());

        // 프리뷰 1 (blur mode 0)
        BrushStyle blurNone = new BrushStyle(brush);
        // Each preview starts from a BrushStyle built from the current brush and then has its blur
        // mode set to 0, 1 or 2, matching the radio tags.
        blurNone.setBlurMode(0);
        binding.canvasLayout.setPaint(blurNone.getHighlightPaint());
        binding.canvasLayout.setOnClickListener(new SelectFirstListener(binding));

        // 프리뷰 2 (blur mode 1)
        BrushStyle blurNormal = new BrushStyle(brush);
        blurNormal.setBlurMode(1);
        binding.canvasLayout2.setPaint(blurNormal.getHighlightPaint());
        binding.canvasLayout2.setOnClickListener(new SelectSecondListener(binding));

        // 프리뷰 3 (blur mode 2)
        BrushStyle blurEmboss = new BrushStyle(brush);
        blurEmboss.setBlurMode(2);
        binding.canvasLayout3.setPaint(blurEmboss.getHighlightPaint());
        binding.canvasLayout3.setOnClickListener(new SelectThirdListener(binding));

        // The positive button hands the binding, brush and preview to ApplyRadioListener. The
        // negative button has no listener and only dismisses. setCancelable(false) means the back
        // key and outside taps do not close the dialog.
        currentDialog = new AlertDialog.Builder(activity, R.style.TransDialog)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.positive_text, new ApplyRadioListener(binding, brush, preview))
                .setNegativeButton(activity.getString(R.string.negative_text), null)
                .setCancelable(false)
                .create();

        currentDialog.show();
    }

    /**
     * 종료 확인 다이얼로그
     */
    public static void showBackConfirmDialog(Activity activity) {
        // The positive button finishes the activity through ExitClickListener; the negative button
        // only dismisses.
        currentDialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.back_confirm_message))
                .setPositiveButton(activity.getString(R.string.positive_text),
                        new ExitClickListener(activity))
                .setNegativeButton(R.string.negative_text, null)
                .create();
        currentDialog.show();
    }

    /**
     * 초기화 확인 다이얼로그
     */
    public static void showClearConfirmDialog(Activity activity, ResultCallback callback) {
        // The positive button reports through IndexChoiceListener with the caller's callback. The
        // negative button has no listener, so the callback is not called when the user declines.
        currentDialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.clear_confirm_message))
                .setPositiveButton(activity.getString(R.string.positive_text),
                        new IndexChoiceListener(callback))
                .setNegativeButton(R.string.negative_text, null)
                .create();
        currentDialog.show();
    }

    /**
     * 테마 광고 다이얼로그
     */
    public static void showAdThemeDialog(Activity activity, String themeName) {
        // The minimum height is set to the medium rectangle's pixel height so the dialog keeps
        // room for the ad before it arrives.
        AdView adView = new AdView(activity);
        adView.setMinimumHeight(AdSize.MEDIUM_RECTANGLE.getHeightInPixels(activity));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.theme_text, themeName));
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        // createRectangleAd sizes the same AdView, sets its unit id, starts loading and returns
        // it, so the builder can use adView directly.
        AdViewHelper.createRectangleAd(adView, adUnitId);
        // The positive button only closes the dialog. The neutral button, labeled with the theme
        // name, opens a search for that theme. This dialog is not stored in currentDialog.
        builder.setView(adView)
                .setPositiveButton(activity.getString(R.string.close_button), null)
                .setNeutralButton(activity.getString(R.string.search_theme_text, themeName),
                        new SearchThemeClickListener(activity, themeName)).create()
                .show();
    }

    /**
     * 공유/저장 다이얼로그
     */
    public static void showShareSaveDialog(Activity activity, File file, String theme) {
        // The positive button shares the given file with the theme text. This dialog is not stored
        // in currentDialog.
        new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.share_save_message))
                .setPositiveButton(activity.getString(R.string.positive_text),
                        new ShareClickListener(activity, file, theme))
                .setNegativeButton(R.string.negative_text, null).create().show();
    }

    /**
     * 테마 시간 설정 다이얼로그
     */
    static void showThemeTimeDialog(Activity activity, ResultCallback callback, ColorEntry config) {

        SeekBarPanelBinding binding = DataBindingUtil.inflate(
                activity.getLayoutInflater(), R.layout.view_theme_time, null, false);

        // 테마명 및 레벨 텍스트 초기화
        binding.themeBinding.themeEdit.setText(activity.getString(R.string.theme_text, config.theme));
        // level is used as an index into theme_level, so it must lie between 0 and the array
        // length minus one.
        String category = activity.getResources().getStringArray(R.array.theme_level)[config.level];
        binding.themeBinding.themeLevel.setText(activity.getString(R.string.category_text, category));
        binding.themeBinding.themeTextView.setText(
                DisplayUtils.toSpannable(activity.getString(R.string.category_edit_text)), TextView.BufferType.SPANNABLE);
        binding.themeBinding.themeTextView.setOnClickListener(new ThemeDialogListener(activity, config, binding));

        // SeekBar 1 (그리기 시간)
        binding.drawTimeSeekBar.setProgress(config.drawTime - 10);
        // The progress set just above is the time minus 10, so a draw time of 20 gives progress 10
        // and progress 0 stands for 10. The change listener receives the config, the binding and
        // the activity.
        binding.drawTimeSeekBar.setOnSeekBarChangeListener(new StartTimeSeekListener(config, binding, activity));

        // SeekBar 2 (보기 시간)
        binding.showTimeSeekBar.setProgress(config.showTime - 10);
        binding.showTimeSeekBar.setOnSeekBarChangeListener(new EndTimeSeekListener(config, binding, activity));

        // 시간 텍스트 초기화
        binding.drawTimeTextView.setText(activity.getString(R.string.time_view_text, config.drawTime));
        // The text views show the config values themselves, not the offset progress, for example
        // 20 and 10 with the saved defaults.
        binding.showTimeTextView.setText(activity.getString(R.string.time_view_text, config.showTime));

        // The positive button saves the times and sends the theme through ThemeStartClickListener.
        // The neutral button opens free-text theme entry built on the same config and callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(binding.getRoot())
                .setPositiveButton(activity.getString(R.string.paint_start),
                        new ThemeStartClickListener(config, callback))
                .setNegativeButton(R.string.negative_text, null)
                .setNeutralButton(R.string.self_theme,
                        new ThemeSelfInputClickListener(activity, config, callback));

        Dialog dialog = builder.create();
        // The listener is attached before show so that it resizes the button text as soon as the
        // dialog is shown.
        dialog.setOnShowListener(new DialogTextSizeListener(activity));
        dialog.show();
    }

    /**
     * 저장된 설정으로 테마 시간 설정 다이얼로그 표시
     */
    public static void showSavedThemeTimeDialog(Activity activity, ResultCallback callback) {

        // When nothing is saved the defaults are level 1, draw time 20 and show time 10. A theme
        // is drawn from the application's ThemeDeck at that level each time this method runs.
        int level = Hawk.get("level", 1);
        ThemeDeck themeDeck = ((GlobalApplication) activity.getApplication()).themeDeck;
        String theme = themeDeck.drawTheme(level);

        int drawTime = Hawk.get("draw_time", 20);
        int showTime = Hawk.get("show_time", 10);
        showThemeTimeDialog(activity, callback, new ColorEntry(theme, level, drawTime, showTime));
    }

    /**
     * 테마 레벨 다이얼로그
     */
    private static void showThemeLevelDialog(Activity activity, ColorEntry config, ResultCallback callback) {
        ThemeBaseBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.view_theme_level, null, false);

        // 테마명 및 레벨 텍스트 초기화
        binding.themeEdit.setText(activity.getString(R.string.theme_text, config.theme));
        // The same indexing rule applies as in the time dialog: config.level must be a valid index
        // into theme_level.
        String category = activity.getResources().getStringArray(R.array.theme_level)[config.level];
        binding.themeLevel.setText(activity.getString(R.string.category_text, category));
        binding.themeTextView.setText(
                DisplayUtils.toSpannable(activity.getString(R.string.category_edit_text)), TextView.BufferType.SPANNABLE);
        binding.themeTextView.setOnClickListener(new OpenPickerListener(activity, config, binding));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The positive button passes config to ConfirmTextListener. The neutral button gives
        // ShowDialogListener only the activity and the callback, not the config.
        builder.setView(binding.getRoot()).setPositiveButton(activity.getString(R.string.paint_start),
                        new ConfirmTextListener(callback, config))
                .setNegativeButton(R.string.negative_text, null)
                .setNeutralButton(R.string.self_theme, new ShowDialogListener(activity, callback));
        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogButtonSizeListener(activity));
        dialog.show();
    }

    /**
     * 저장된 레벨로 테마 레벨 다이얼로그 표시
     */
    public static void showSavedThemeLevelDialog(Activity activity, ResultCallback callback) {

        // The level defaults to 1 when none is saved. The ColorEntry here is built from the theme
        // and the level only.
        int level = Hawk.get("level", 1);
        ThemeDeck themeDeck = ((GlobalApplication) activity.getApplication()).themeDeck;
        String theme = themeDeck.drawTheme(level);
        showThemeLevelDialog(activity, new ColorEntry(theme, level), callback);
    }

    /**
     * 테마 카테고리 선택 다이얼로그
     */
    static void showCategoryDialog(Activity activity, ResultCallback callback) {
        // The items are the theme_level strings in array order, so the tapped position is the
        // level index that LevelSelectClickListener stores. The negative button reports onCancel.
        String[] themeLevels = activity.getResources().getStringArray(R.array.theme_level);

        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.category_title))
                .setItems(themeLevels, new LevelSelectClickListener(callback))
                .setNegativeButton(R.string.negative_text, new CancelClickListener(callback)).create()
                .show();
    }

    /**
     * 셀프 테마 다이얼로그
     */
    static void showSelfThemeInputDialog(Activity activity, ResultCallback callback) {

        // TYPE_CLASS_TEXT gives a single-line plain text field. The same EditText and
        // InputMethodManager go to both buttons, so each one can read the text or hide the
        // keyboard.
        EditText editText = new EditText(activity);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.self_theme_text))
                .setView(editText)
                .setPositiveButton(R.string.positive_text,
                        new InputConfirmClickListener(editText, callback, imm))
                .setNegativeButton(R.string.negative_text,
                        new CancelInputClickListener(callback, imm, editText)).create().show();
    }

    /**
     * 리스트 선택 다이얼로그
     */
    public static void showItemListDialog(Activity activity, CharSequence[] items,
                                          ResultCallback callback) {
        // There are no buttons: tapping an item passes its index to onSelect. Closing the dialog
        // with the back key or an outside tap calls neither callback method.
        currentDialog = new AlertDialog.Builder(activity)
                .setItems(items, new ItemSelectClickListener(callback))
                .create();
        currentDialog.show();
    }

    /**
     * 별점 요청 다이얼로그
     */
    public static void showRatingDialog(Activity activity) {
        // The positive button opens the store page through RateAppClickListener; the negative
        // button only dismisses.
        new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.rating_message))
                .setPositiveButton(activity.getString(R.string.rating_ok),
                        new RateAppClickListener(activity))
                .setNegativeButton(R.string.rating_cancel, null).create().show();
    }

    /**
     * onSelect receives whatever the dialog produces, so the receiver must cast it to match the
     * dialog it was passed to: a String for a theme or typed text, an Integer for an index.
     */
    public interface ResultCallback {
        void onSelect(Object selected);

        void onCancel();
    }
}
