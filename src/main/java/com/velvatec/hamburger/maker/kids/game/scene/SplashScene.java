/*
 * Shows a full-screen splash image, then after four seconds asks SceneManager to build the menu
 * scene. createScene must run before getSplashSceneInstance returns this scene.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {
	private static SplashScene instance;
	Sprite Bg;
	private TextureRegion bgRegion;

	/**
	 * Returns null until createScene has run.
	 */
	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createScene() {
		instance = this;
		splashBg();

		moveToMenuScreen();
	}

	private void moveToMenuScreen() {
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				// Drops the spent timer from the scene's update handlers.
				unregisterUpdateHandler(pTimerHandler);

				SceneManager.getInstance().createMenuScene();
			}
		}));
	}

	private void splashBg() {
		
		// The 480 by 800 region matches the sprite placed at the origin, so the image covers the
		// whole scene.
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800,
				"gfx/burger/scene_splash/splash.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion,
				ResourceManager.getInstance().vbom);
		attachChild(Bg);
	}
	
	
}
