/*
 * Stores a saved theme picked in the dialog as the solo screen's theme name, reached through the
 * menu listener; the data must be a String, and cancelling changes nothing.
 */
package com.talrerio.drawing.together.fragment;

import com.talrerio.drawing.together.dialog.ThemeDialogs;

/**
 * 保存したお題を表示ダイアログコールバックです。<br>
 */
class ThemeNameCallback implements ThemeDialogs.ResultCallback {
	/**
	 * リスナー
	 */
	final SoloMenuListener menuListener;

	/**
	 * コンストラクタ
	 * @param listener リスナー
	 */
	ThemeNameCallback(SoloMenuListener listener) {
		super();
		this.menuListener = listener;
	}

	@Override
	public void onSelect(Object data) {
		menuListener.paintScreen.themeName = (String) data;
	}

	@Override
	public void onCancel() {
		// 処理なし
	}

}
