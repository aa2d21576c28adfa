/*
 * Start button of the answer dialog: shows the latest captured drawing as a preview over a surface
 * that no longer accepts drawing, then setScene(2) starts the show countdown.
 */
package com.talrerio.drawing.together.fragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * 開始ダイアログリスナーです。
 */
class StartClickListener implements DialogInterface.OnClickListener {
	final PaintTimerFragment paintScreen;

	StartClickListener(PaintTimerFragment scene) {
		paintScreen = scene;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		paintScreen.binding.previewImage.setImageBitmap(paintScreen.viewHistory.loadLatestBitmap());
		paintScreen.binding.previewImage.setVisibility(View.VISIBLE);
		paintScreen.binding.drawSurfaceView.setDrawEnabled(false);
		// 2: show scene
		paintScreen.setScene(2);
	}

}
