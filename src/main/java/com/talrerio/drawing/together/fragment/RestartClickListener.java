package com.talrerio.drawing.together.fragment;

import android.content.DialogInterface;

/**
 * 再開ダイアログリスナーです。
 */
class RestartClickListener implements DialogInterface.OnClickListener {
	final PaintTimerFragment paintScreen;

	RestartClickListener(PaintTimerFragment scene) {
		paintScreen = scene;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {
		// Re-enables drawing and clears the canvas before returning to the draw scene. setScene
		// restarts the countdown.
		paintScreen.binding.drawSurfaceView.setDrawEnabled(true);
		paintScreen.binding.drawSurfaceView.clear();
		// 0: draw scene
		paintScreen.setScene(0);
	}

}
