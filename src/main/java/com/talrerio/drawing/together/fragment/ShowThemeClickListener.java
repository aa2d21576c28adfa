/*
 * Switches a timed scene to showing: the newest bitmap from viewHistory becomes the preview, the
 * surface is cleared and locked against drawing, the sub label names the theme, and the scene type
 * becomes SCENE_SHOW.
 */
package com.talrerio.drawing.together.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.talrerio.drawing.together.R;

/**
 * お題を見せるダイアログリスナーです。
 */
class ShowThemeClickListener implements DialogInterface.OnClickListener {
	/**
	 * 画面
	 */
	final TimedPaintScene scene;

	/**
	 * コンストラクタ
	 * @param scene シーン
	 */
	ShowThemeClickListener(TimedPaintScene scene) {
		this.scene = scene;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {
		scene.binding.previewImage.setImageBitmap(scene.viewHistory.loadLatestBitmap());
		scene.binding.previewImage.setVisibility(View.VISIBLE);
		scene.binding.drawSurfaceView.setVisibility(View.VISIBLE);
		scene.binding.drawSurfaceView.clearDrawing();
		scene.binding.drawSurfaceView.invalidate();
		// Drawing stays off until ResetClickListener turns it back on.
		scene.binding.drawSurfaceView.setDrawEnabled(false);
		scene.binding.subLabel.setText(scene.getString(R.string.theme_pop_text, scene.themeName));
		scene.setSceneType(TimedPaintScene.SCENE_SHOW);
	}

}
