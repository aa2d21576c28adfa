/*
 * Menu callback for a timed scene: item value 1 opens the back-confirmation dialog and any other
 * value does nothing. The data must be an Integer, since it is unboxed.
 */
package com.talrerio.drawing.together.fragment;

import com.talrerio.drawing.together.dialog.ThemeDialogs;

/**
 * オプションメニューコールバックです。<br>
 */
class OptionCallback implements ThemeDialogs.ResultCallback {
	/**
	 * 画面
	 */
	final TimedPaintScene scene;

	/**
	 * コンストラクタ
	 * 
	 * @param s 画面
	 */
	OptionCallback(TimedPaintScene s) {
		scene = s;
	}

	@Override
	public void onSelect(Object data) {
		switch ((int) data) {
		case 1:
			ThemeDialogs.showBackConfirmDialog(scene.activity);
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
