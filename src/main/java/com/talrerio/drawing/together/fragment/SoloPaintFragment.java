/*
 * Free-drawing screen with no timer: it attaches a banner ad, opens the solo menu through
 * SoloMenuListener, answers back with the theme dialog for themeName, and on resume shows the
 * theme title and hides the preview. Storage permission results finish a save or share that was
 * waiting for access.
 */
package com.talrerio.drawing.together.fragment;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.dialog.AdViewHelper;
import com.talrerio.drawing.together.dialog.ImageShareHelper;
import com.talrerio.drawing.together.dialog.ThemeDialogs;

/**
 * フリーお絵かき画面です。<br>
 */
public class SoloPaintFragment extends BasePaintFragment {

    @Override
    protected void setUpViews() {
        adView = new AdView(activity);
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        AdViewHelper.attachBannerAd(adView, binding.toolbarLayout, adUnitId);
    }

    @Override
    protected void onBackPressed() {
        ThemeDialogs.showAdThemeDialog(activity, themeName);
    }

    @Override
    public void showMenu() {
        String[] menuItems = getResources().getStringArray(R.array.solo_menu_list);
        ThemeDialogs.showItemListDialog(activity, menuItems, new SoloMenuListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 2001: save, 2002: share
        if (requestCode == 2001 || requestCode == 2002) {
            // An empty result, as from a cancelled request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 2001) {
                    ImageShareHelper.saveDrawingAndToast(activity, binding.backgroundView, binding.drawSurfaceView);
                } else {
                    // The image is saved first and the result handed to the share dialog with the
                    // theme name.
                    ThemeDialogs.showShareSaveDialog(activity,
                            ImageShareHelper.saveDrawingImage(activity, binding.backgroundView, binding.drawSurfaceView),
                            themeName);
                }
            } else {
                ImageShareHelper.showPermissionDenied(activity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the header to the theme title and hides the preview image.
        binding.titleLabel.setText(getString(R.string.show_theme_button_text));
        binding.titleText.setVisibility(View.VISIBLE);
        binding.previewImage.setVisibility(View.GONE);
    }
}
