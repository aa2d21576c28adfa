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
		// The latest saved drawing becomes the preview. The surface is cleared and locked so
		// nothing is drawn during the show scene.
		scene.drawBinding.previewImage.setImageBitmap(scene.viewHistory.loadLatestBitmap());
		scene.drawBinding.previewImage.setVisibility(View.VISIBLE);
		scene.drawBinding.drawSurfaceView.setVisibility(View.VISIBLE);
		scene.drawBinding.drawSurfaceView.clearDrawing();
		scene.drawBinding.drawSurfaceView.invalidate();
		scene.drawBinding.drawSurfaceView.setDrawEnabled(false);
		// The label shows the theme name while the show scene runs.
		scene.drawBinding.subLabel.setText(scene.getString(R.string.theme_pop_text, scene.themeName));
		// 2: show scene
		scene.setSceneType(2);
	}

}
