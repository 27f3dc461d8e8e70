/*
 * Builds the start menu: createMenuScene loads two tiled texture regions, then Bg lays out the
 * background, a spinning logo, a start button and a sound toggle, and dialog builds a hidden
 * exit-confirmation overlay. Both regions must be loaded before Bg and dialog run, because every
 * sprite picks its tile from them through animate. The start button and the sound toggle share the
 * "soundInfo" int in shared preferences: 1 means muted, while the default 0 and 2 mean sound on.
 * appearDialog opens the overlay and registers its three touch areas, and the no button closes it
 * again.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuScene extends Scene {
	/**
	 * transImg is the full-screen overlay and the parent of dialog, which in turn parents
	 * yesButton and noButton, so the buttons' coordinates are relative to dialog.
	 */
	AnimatedSprite noButton, yesButton, transImg, sound_on, sound_off;
	AnimatedSprite dialog, smoke, Bg, logo, start_btn;
	/**
	 * Frames used from dialogueRegion go up to 4, and frames used from menuRegion go up to 10.
	 */
	TiledTextureRegion dialogueRegion;
	TiledTextureRegion menuRegion;

	public void createMenuScene() {
		ResourceManager.getInstance().activity.showStartAp();
		ResourceManager.getInstance().activity.admobInterstial();
		// Front-to-back traversal offers a touch to the most recently registered area first, and a
		// true return stops it there. The overlay areas are registered later in appearDialog, so
		// they win over the menu items beneath them.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[1], 5);
		menuRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/burger/scene_MenuScene/", "menuScene_tp.xml", new int[1],
				11);
		// Bg runs before dialog so the overlay is attached last and draws on top of the menu.
		Bg();
		dialog();
	}

	private void Bg() {
		Bg = new AnimatedSprite(0, 0, 480, 800, menuRegion, ResMgr().vbom);
		attachChild(Bg);
		// A single frame with a 1 ms duration pins the sprite to one tile, here tile 0. The same
		// pattern is used for every sprite below.
		Bg.animate(new long[] { 1 }, new int[] { 0 });

		logo = new AnimatedSprite(25, 30, 400, 320, menuRegion, ResMgr().vbom);
		attachChild(logo);
		logo.animate(new long[] { 1 }, new int[] { 10 });
		// Each loop is a 1 s pause followed by a full turn over 2 s, so the logo spins once every
		// 3 s.
		logo.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new DelayModifier(1), new RotationModifier(2, 0, 360))));

		start_btn = new AnimatedSprite(148, 540, 150, 150, menuRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The button's own area is removed first, so further presses during the
					// half-second wait cannot schedule a second scene change.
					unregisterTouchArea(start_btn);
					start_btn.animate(new long[] { 1 }, new int[] { 2 });
					// Only the stored value 1 silences the click; the default 0 and 2 both play
					// it.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.play();
					}

					// The 0.5 s delay lets the pressed frame 2 and the sound show before leaving.
					// The handler unregisters itself so the switch happens once.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						public void onTimePassed(final TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							ScenMagr().createFreezerScene();
						}
					}));
				}
				// Returning true for every action, not just down, keeps move and up events from
				// reaching anything behind the button.
				return true;
			}
		};
		attachChild(start_btn);
		registerTouchArea(start_btn);
		start_btn.animate(new long[] { 1 }, new int[] { 1 });
		// The start button waits 3 s and then turns once in 1 s, giving a 4 s cycle.
		start_btn.registerEntityModifier(
				new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(3), new RotationModifier(1, 0, 360))));

		sound_on = new AnimatedSprite(10, 680, 109, 109, menuRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Tapping the visible "on" sprite stores 1 (muted) and pauses the theme music.
					ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 1);
					ResourceManager.getInstance().activity.getEditor().commit();
					SoundClass.getInstance().theme_music.pause();

					// sound_on and sound_off occupy the same 109x109 box at (10,680). The swap
					// keeps exactly one of them visible and registered, so one tap cannot trigger
					// both.
					registerTouchArea(sound_off);
					unregisterTouchArea(sound_on);
					sound_off.setVisible(true);
					sound_on.setVisible(false);
				}
				return true;
			}
		};
		attachChild(sound_on);
		sound_on.setVisible(false);
		sound_on.animate(new long[] { 1 }, new int[] { 9 });
		// Only sound_on gets a modifier: it spins continuously at 2 s per turn.
		sound_on.registerEntityModifier(new LoopEntityModifier((new RotationModifier(2, 0, 360))));

		sound_off = new AnimatedSprite(10, 680, 109, 109, menuRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 2);
					ResourceManager.getInstance().activity.getEditor().commit();
					SoundClass.getInstance().theme_music.play();

					registerTouchArea(sound_on);
					unregisterTouchArea(sound_off);
					sound_on.setVisible(true);
					sound_off.setVisible(false);
				}
				return true;
			}
		};
		attachChild(sound_off);
		sound_off.animate(new long[] { 1 }, new int[] { 8 });
		// Both buttons start hidden and unregistered. The check below picks which one shows and
		// takes touches at startup.
		sound_off.setVisible(false);

		// On a first run getInt returns the default 0, so sound_on shows. After the player taps
		// it, the stored 1 makes sound_off show on the next start.
		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) == 0
				|| ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) == 2) {
			sound_on.setVisible(true);
			registerTouchArea(sound_on);
		} else {
			sound_off.setVisible(true);
			registerTouchArea(sound_off);
		}
	}

	/**
	 * Clearing modifiers first drops any close animation still running from the no button. The
	 * dialog then grows from scale 0 to 1 while spinning two full turns in 0.4 s.
	 */
	public void appearDialog() {
		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1),
				new RotationModifier(0.4f, 0, 720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() {
		// The empty down branch still returns true, so this full-screen sprite swallows every
		// touch and the menu behind cannot react while the dialog is open.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				}
				return true;
			}
		};
		attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Scale 0 hides the overlay together with all of its children until appearDialog sets it
		// back to 1.
		transImg.setScale(0.0f);

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0.0f);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// System.exit(0) ends the whole process immediately.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// This reverses the opening animation, shrinking the dialog from 1 to 0 while
					// rotating from 720 back to 0 over 0.4 s.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),
							new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0.0f);
					// Unregistering all three areas keeps the invisible buttons from firing, and
					// lets touches reach the menu again.
					unregisterTouchArea(transImg);
					unregisterTouchArea(noButton);
					unregisterTouchArea(yesButton);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

	private SceneManager ScenMagr() {
		return SceneManager.getInstance();
	}

}
