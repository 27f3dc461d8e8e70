/*
 * Base class for the Robolectric tests. Each test starts a new Game activity, lets the main Looper
 * run briefly, and then plays the game through touch events. Coordinates are given in the 480x800
 * camera space and scaled to the content view's pixel size. The scene() and sceneType() helpers
 * read the SceneManager singleton, which the scenes under test switch between. Every touch lets 20
 * ms of game time pass before the next one.
 */
package com.velvatec.hamburger.maker.kids.game;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;

import java.util.concurrent.TimeUnit;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts Game as Android does and plays it as a finger would, in camera coordinates. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRobot {
	protected Game game;

	@Before
	public void startGame() {
		// setup() drives the activity through its whole start as Android would, so
		// onCreateEngineOptions and onCreateResources run, and so does the sound check on the
		// "hamburger" preferences.
		game = Robolectric.buildActivity(Game.class).setup().get();
		// Lets the work posted during start run before the test's first step.
		idle(0.1f);
	}

	protected void restartGame() {
		// The new activity reads the same preferences, so saved values such as soundInfo carry
		// over to it.
		startGame();
	}

	/** Lets seconds of game time pass on the main Looper's clock. */
	protected static void idle(float seconds) {
		// The cast truncates, so 0.02 s becomes 20 ms.
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	protected static Scene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected static SceneManager.SceneType sceneType() {
		return SceneManager.getInstance().getCurSceneType();
	}

	protected void touch(int action, float x, float y) {
		// Targets the first view in the content frame. The eating picture is added later with
		// addContentView, so it comes after this view and does not get these touches.
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// Example: x 240 on a view 960 px wide becomes 240 * 960 / 480 = 480 px.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / Game.CAMERA_WIDTH,
				y * view.getHeight() / Game.CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		idle(0.02f);
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Presses at the start, moves to the end in steps of 5 and lifts there. */
	protected void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// Uses at most 5 units per step. From 61,600 to 400,600 the distance is 339, 339 / 5 =
		// 67.8, which rounds up to 68, and adding 1 gives 69 moves. With equal ends there is still
		// one move.
		int steps = (int) Math.ceil(Math.max(Math.abs(toX - fromX), Math.abs(toY - fromY)) / 5) + 1;
		for (int i = 1; i <= steps; i++) {
			// When i reaches steps the fraction is 1, so the last move lands exactly on the end
			// point.
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	protected void pressBack() {
		// Calls onKeyDown directly, so only Game's back-key routing runs. The half second that
		// follows is in place before the tests check the dialog's scale.
		game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
				new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		idle(0.5f);
	}
}
