/*
 * Dialog click handler that reports result code 2, the scene's theme name and its history count to
 * the scene's listener, whichever button was pressed.
 */
package com.talrerio.drawing.together.fragment;

import android.content.DialogInterface;

/**
 * 確認ダイアログリスナーです。
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
	/**
	 * 画面
	 */
	final TimedPaintScene scene;

	/**
	 * コンストラクタ
	 * @param scene シーン
	 */
	ConfirmClickListener(TimedPaintScene scene) {
		this.scene = scene;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		scene.listener.onThemeSelected(2, scene.themeName, scene.viewHistory.getHistoryCount());
	}

}
