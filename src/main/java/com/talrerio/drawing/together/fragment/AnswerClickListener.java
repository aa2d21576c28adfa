/*
 * Handles the answer dialog's answer button by reporting result code 1, the screen's theme name
 * and its history count to the screen's listener.
 */
package com.talrerio.drawing.together.fragment;

import android.content.DialogInterface;

/**
 * 答えを見るダイアログリスナーです。
 */
class AnswerClickListener implements DialogInterface.OnClickListener {
	final PaintTimerFragment paintScreen;

	AnswerClickListener(PaintTimerFragment scene) {
		paintScreen = scene;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		paintScreen.listener.onThemeSelected(1, paintScreen.themeName, paintScreen.viewHistory.getHistoryCount());
	}

}
