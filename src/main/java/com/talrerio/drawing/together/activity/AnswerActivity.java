/*
 * Shows the drawings kept in a BitmapHistory one at a time after a paint session. The user can
 * step to the first, previous, next or last drawing, save or share the shown image, open theme
 * dialogs, or start painting again. onResume reads the paint type, theme and history count from
 * the launching intent, points index at the last drawing and shows it. The navigation handlers
 * then move index and reload the bitmap, and updateButtons enables each navigation button only
 * when that move is possible. onRequestPermissionsResult handles request codes 2001 and 2002: it
 * saves the previewed image, or saves it and opens the share dialog, once permission is granted.
 */
package com.talrerio.drawing.together.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.databinding.AnswerLayoutBinding;
import com.talrerio.drawing.together.dialog.AdViewHelper;
import com.talrerio.drawing.together.dialog.ImageShareHelper;
import com.talrerio.drawing.together.dialog.ThemeDialogs;
import com.talrerio.drawing.together.model.BitmapHistory;
import com.orhanobut.hawk.Hawk;

import java.io.File;

/**
 * 結果画像の見せ合い画面
 */
public class AnswerActivity extends AppCompatActivity {
    private AnswerLayoutBinding binding;
    private AdView adView;
    /**
     * Created empty in onCreate; its count is set from the intent on every onResume.
     */
    private BitmapHistory history;
    /**
     * Zero-based position of the shown drawing. The navigation handlers keep it within 0 to
     * getHistoryCount() - 1.
     */
    private int index;
    private String theme;
    /**
     * Package-private so that RestartPaintCallback can relaunch painting with the same paint type.
     */
    int paintType;

    /**
     * このAcitivity用の広告をロードする
     */
    private void loadAd() {
        adView = new AdView(this);

        // The banner goes into binding.adLayout, so binding must already be set; onCreate calls
        // this only after setContentView.
        AdViewHelper.attachBannerAd(adView,
                binding.adLayout, "ca-app-pub-0000000000000000/0000000000");
    }

    /**
     * お絵かきを起動する
     * @param paintType お絵かきの種類
     * @param theme お題
     */
    final void launchPaint(int paintType, String theme){
        // Finishing first means this screen is not left behind the new paint screen.
        finish();


        // Clears the value stored under "bitmap" in Hawk before the new paint screen opens, as
        // StartButtonListener also does before its launches.
        Hawk.delete("bitmap");

        Intent intent = new Intent(getApplication(), PaintActivity.class);
        intent.putExtra("paint_type", paintType);
        intent.putExtra("theme", theme);
        startActivity(intent);
    }

    /**
     * 画像送りボタンの状態を制御する
     */
    private void updateButtons(){
        // Example: with a history count of 3, index 0 disables first/prev and enables next/last,
        // and index 2 does the reverse. A count of 1 disables all four buttons.
        if (index > 0) {
            binding.firstButton.setEnabled(true);
            binding.prevButton.setEnabled(true);
        } else {
            binding.firstButton.setEnabled(false);
            binding.prevButton.setEnabled(false);
        }

        if (index < history.getHistoryCount() - 1) {
            binding.nextButton.setEnabled(true);
            binding.lastButton.setEnabled(true);
        } else {
            binding.nextButton.setEnabled(false);
            binding.lastButton.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        ThemeDialogs.showBackConfirmDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_answer);
        history = new BitmapHistory();

        loadAd();
    }

    @Override
    protected void onDestroy() {
        if(adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Unbinds the click handler while paused; onResume binds a fresh AnswerClickHandler.
        binding.setViewModel(null);

        if(adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String permissions[],
            @NonNull int[] grantResults) {
        // 2001 is the save request and 2002 the share request.
        switch (requestCode){
            case 2001:
            case 2002:
                // 要求が中断された場合は結果が空になる
                if(grantResults.length == 0){
                    return;
                }
                // Only the first result is checked. A denial shows the helper's message and
                // nothing is saved.
                if(grantResults[0] != PackageManager.PERMISSION_GRANTED){
                    ImageShareHelper.showPermissionDenied(this);
                    return;
                }
                if(requestCode == 2001){
                    // 成功したので保存
                    ImageShareHelper.saveViewAndToast(this, binding.imagePreview);
                } else {
                    // For sharing, the preview is first written to a file, and that file and the
                    // theme are handed to the share dialog.
                    File path = ImageShareHelper.saveViewImage(this, binding.imagePreview);
                    ThemeDialogs.showShareSaveDialog(this, path, theme);
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(adView != null) {
            adView.resume();
        }

        final Intent intent = getIntent();
        // Defaults apply when extras are missing: paint type 1 and a history count of 1.
        paintType = intent.getIntExtra("paint_type", 1);
        theme = intent.getStringExtra("theme");
        int historyCount = intent.getIntExtra("history_count", 1);

        // Because this runs on every resume, coming back to the screen jumps to the latest
        // drawing. For example, a count of 3 gives index 2.
        index = historyCount - 1;
        history.setHistoryCount(historyCount);

        updateButtons();

        // loadLatestBitmap matches the index just set to the last position.
        binding.imagePreview.setImageBitmap(history.loadLatestBitmap());
        binding.setViewModel(new AnswerClickHandler());
    }

    /**
     * Bound as the layout's view model; the layout's click bindings call these methods, which read
     * and change the activity's index, history and theme.
     */
    public class AnswerClickHandler {
        /**
         * ヘッダーのそのほかボタンを含むクリックイベント処理。
         */
        public void onHeaderClick(View view){
            switch (view.getId()){
                case R.id.answer_button:
                    ThemeDialogs.showAdThemeDialog(AnswerActivity.this, theme);
                    break;

                case R.id.show_history_text_view:
                    binding.showHistoryTextView.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * touchイベントのナビボタン処理
         */
        public void onNavClick(View view){
            // Set when the tap would move past an end, for example prev at index 0. In that case
            // index and the image stay unchanged and the button update is skipped.
            boolean shouldReturn = false;
            switch (view.getId()){
                case R.id.first_button:
                    if(index == 0){
                        shouldReturn = true;
                    } else {
                        index = 0;
                        binding.imagePreview.setImageBitmap(history.loadBitmap(index));
                    }
                    break;

                case R.id.last_button:
                    if(index == history.getHistoryCount() - 1){
                        shouldReturn = true;
                    } else {
                        index = history.getHistoryCount() - 1;
                        // The index is now the last position, so the latest bitmap is loaded
                        // directly.
                        binding.imagePreview.setImageBitmap(history.loadLatestBitmap());
                    }
                    break;

                case R.id.next_button:
                    if(index == history.getHistoryCount() - 1){
                        shouldReturn = true;
                    } else {
                        index++;
                        binding.imagePreview.setImageBitmap(history.loadBitmap(index));
                    }
                    break;

                case R.id.prev_button:
                    if(index == 0){
                        shouldReturn = true;
                    } else {
                        index--;
                        binding.imagePreview.setImageBitmap(history.loadBitmap(index));
                    }
                    break;
            }

            if(shouldReturn)
                return;

            updateButtons();
        }

        /**
         * ツールボタンのクリック処理
         */
        public void onMenuClick(View view){
            // The order of answer_menu_list must match the positions AnswerMenuListener switches
            // on.
            final String[] list = getResources().getStringArray(R.array.answer_menu_list);
            new AlertDialog.Builder(AnswerActivity.this)
                    .setItems(list, new AnswerMenuListener(AnswerActivity.this))
                    .show();
        }

        public void onConfirmClick(View view){
            // A theme chosen in the dialog goes to RestartPaintCallback, which relaunches painting
            // with the current paintType.
            ThemeDialogs.showSavedThemeTimeDialog(AnswerActivity.this, new RestartPaintCallback(AnswerActivity.this));
        }

        public void onSaveClick(View view){
            // Saves right away only when the helper returns true. Otherwise nothing is saved here,
            // and onRequestPermissionsResult saves on request code 2001.
            if(ImageShareHelper.requestStorageForSave(AnswerActivity.this)) {
                ImageShareHelper.saveViewAndToast(AnswerActivity.this, binding.imagePreview);
            }
        }

        public void onShareClick(View view){
            if(ImageShareHelper.requestStorageForShare(AnswerActivity.this)){
                File path = ImageShareHelper.saveViewImage(AnswerActivity.this, binding.imagePreview);
                ThemeDialogs.showShareSaveDialog(AnswerActivity.this, path, theme);
            }
        }
    }
}
