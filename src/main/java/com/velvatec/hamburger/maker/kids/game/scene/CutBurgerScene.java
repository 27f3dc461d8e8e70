/*
 * Builds the burger-cutting step. The knife is dragged across the table, and once the finger
 * passes x 370 the burger switches to its cut frame and the next arrow appears, leading to the
 * burger-preparing scene. createCutBurgerScene loads two texture regions, then builds the
 * background, table, knife and burger, and a HUD exit dialog that stays hidden until appearDialog
 * is called.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class CutBurgerScene extends Scene {

	AnimatedSprite next_arrow, knife, yesButton, noButton, bg, dialog,	transImg, burger, table;

	TiledTextureRegion cutBurgerRegion, dialogueRegion;

	public void createCutBurgerScene() {
		// With binding on, later move events keep going to the area touched on action down even
		// after the finger slides off it, so a fast drag does not lose the knife.
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		setOnAreaTouchTraversalFrontToBack();

		// Both regions must be loaded before the builders below, which take every tile from them.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		cutBurgerRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/burger/scene_cutBurgerScene/", "cutBurger_tps.xml", new int[1], 6);

		Bg();
		otherSprites();
		dialog();
	}

	private void Bg() {
		bg = new AnimatedSprite(0, 0, 480, 800, cutBurgerRegion, ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[] { 100 }, new int[] { 0 });

		next_arrow = new AnimatedSprite(300, 680, 101, 112, cutBurgerRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// The scene switch is requested before the sound. The sound plays unless
					// soundInfo is exactly 1.
					SceneManager.getInstance().creat_PreparingBurger();
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[] { 100 }, new int[] { 4 });

		// Hidden by scale 0 until the cut; the loop slides it between x 350 and 370 meanwhile.
		next_arrow.setScale(0f);
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(0.2f, 350f, 370f),
				new MoveXModifier(0.4f, 370f, 350f))));
	}

	private void otherSprites() {
		table = new AnimatedSprite(30, 490, 416, 185, cutBurgerRegion,ResMgr().vbom);
		attachChild(table);
		table.animate(new long[] { 100 }, new int[] { 5 });

		knife = new AnimatedSprite(50, 490, 22, 223, cutBurgerRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					// Centres the knife on the finger.
					setPosition(e.getX() - getWidth() / 2, e.getY() - getHeight() / 2);
					
					// Tests the finger's x, not the knife's. The knife unregisters itself here, so
					// the cut happens once and the knife stays where the last move left it.
					if (e.getX() > 370) {
						burger.animate(new long[] { 100 }, new int[] { 2 });
						unregisterTouchArea(this);
						next_arrow.setScale(1.0f);
					}
				}
				return true;
			}
		};
		attachChild(knife);
		registerTouchArea(knife);
		knife.animate(new long[] { 100 }, new int[] { 3 });

		// Attached after the knife, so the burger is drawn above it.
		burger = new AnimatedSprite(120, 440, 314, 251, cutBurgerRegion,ResMgr().vbom);
		attachChild(burger);
		burger.animate(new long[] { 100 }, new int[] { 1 });

	}

	private void dialog() {
		// Full-screen overlay that swallows touches while the dialog is shown
		transImg = new AnimatedSprite(0, 0, 480, 800,dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0.0f);

		dialog = new AnimatedSprite(10, 300, 460, 317,dialogueRegion,ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0.0f);

		yesButton = new AnimatedSprite(55, 155, 174, 81,dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Ends the whole process.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81,dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Shrinks the dialog from 1 to 0 while turning back from 720° over 0.4 s. The
					// overlay is hidden and the dialog's areas are unregistered so the knife and
					// arrow take touches again.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1, 0),
							new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0.0f);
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

	/**
	 * Requires createCutBurgerScene first. Clearing modifiers stops a close animation still
	 * running before the dialog grows with two full turns in 0.4 s.
	 */
	public void appearDialog() {
		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	/**
	 * Shorthand for the ResourceManager singleton.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
