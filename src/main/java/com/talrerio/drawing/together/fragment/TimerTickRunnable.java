/*
 * One-second tick for a timed scene: it lowers timeCount and shows it, advances the scene once the
 * count reaches zero, and otherwise reposts itself, turning the text red at 5 and fading on even
 * counts while showing.
 */
package com.talrerio.drawing.together.fragment;

import android.graphics.Color;

import com.talrerio.drawing.together.R;

/**
 * タイマタスクです。<br>
 */
class TimerTickRunnable implements Runnable {
	/**
	 * 画面
	 */
	final TimedPaintScene scene;

	/**
	 * コンストラクタ
	 * @param scene シーン
	 */
	TimerTickRunnable(TimedPaintScene scene) {
		super();
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.timeCount--;
        scene.binding.totalText.setText(scene.getString(R.string.time_view_text, scene.timeCount));
		if (scene.timeCount <= 0) {
			scene.advanceScene();
		} else {
			if (scene.timeCount == 5) {
                scene.binding.totalText.setTextColor(Color.RED);
			}
			if (scene.sceneType == TimedPaintScene.SCENE_SHOW && scene.timeCount % 2 == 0) {
				scene.startFadeAnimation();
			}
			scene.handler.postDelayed(this, 1000);
		}
	}

}
