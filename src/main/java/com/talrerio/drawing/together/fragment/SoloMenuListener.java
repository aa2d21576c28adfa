/*
 * Acts on an item chosen from the solo screen's menu by its value, from the back confirmation and
 * saved-theme picker through saving, sharing and rating to background settings; unknown values are
 * ignored.
 */
package com.talrerio.drawing.together.fragment;

import com.talrerio.drawing.together.dialog.ImageShareHelper;
import com.talrerio.drawing.together.dialog.ThemeDialogs;

/**
 * オプションメニューコールバックです。<br>
 */
class SoloMenuListener implements ThemeDialogs.ResultCallback {
	/**
	 * 画面
	 */
	final SoloPaintFragment paintScreen;

	/**
	 * コンストラクタ
	 * @param soloPaintScreen 画面
	 */
	SoloMenuListener(SoloPaintFragment soloPaintScreen) {
		this.paintScreen = soloPaintScreen;
	}

	@Override
	public void onSelect(Object data) {
		switch ((int) data) {
			case 1:
				ThemeDialogs.showBackConfirmDialog(paintScreen.activity);
				break;
			case 2:
				ThemeDialogs.showSavedThemeLevelDialog(paintScreen.activity, new ThemeNameCallback(this));
				break;
			case 3:
				// When this returns false nothing is saved here; the fragment's permission result
				// handler saves once access is granted.
				if (ImageShareHelper.requestStorageForSave(paintScreen)) {
					ImageShareHelper.saveDrawingAndToast(paintScreen.activity, paintScreen.binding.backgroundView, paintScreen.binding.drawSurfaceView);
				}
				break;
			case 4:
				if (ImageShareHelper.requestStorageForShare(paintScreen)) {
					// The image is written first and its result passed to the share dialog
					// together with the theme name.
					ThemeDialogs.showShareSaveDialog(paintScreen.activity,
							ImageShareHelper.saveDrawingImage(paintScreen.activity, paintScreen.binding.backgroundView,
									paintScreen.binding.drawSurfaceView),
							paintScreen.themeName);
				}
				break;
			case 5:
				ThemeDialogs.showRatingDialog(paintScreen.activity);
				break;
			case 6:
				paintScreen.showBackgroundSetting();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCancel() {
		// 処理なし
	}

}
