package com.talrerio.drawing.together.fragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * リセットダイアログリスナーです。
 */
class ResetClickListener implements DialogInterface.OnClickListener {
	/**
	 * 画面
	 */
	final TimedPaintScene scene;

	/**
	 * コンストラクタ
	 * @param scene シーン
	 */
	ResetClickListener(TimedPaintScene scene) {
		this.scene = scene;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {
		// The preview stays visible while drawing is re-enabled and the canvas cleared, then the
		// draw scene starts.
		scene.binding.previewImage.setVisibility(View.VISIBLE);
		scene.binding.drawSurfaceView.setDrawEnabled(true);
		scene.binding.drawSurfaceView.clear();
		scene.setSceneType(TimedPaintScene.SCENE_DRAW);
	}

}
