/*
 * Builds the baking step as an AndEngine scene. The packet is dragged downward, and a drop sprite
 * then slides onto the meat. Only after that can the spoon be dragged over three hidden points on
 * the meat, in a fixed order, each changing the meat's frame. After the third point the next arrow
 * appears and leads to the mixing scene. Progress between touch handlers is carried by
 * spoonCounter and by which touch areas are registered. An exit dialog sits on the activity HUD,
 * hidden until appearDialog is called.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class BakingScene extends Scene {

	AnimatedSprite next_arrow, spoon, fireAnim, yesButton, noButton, bg, dialog,
			transImg,ovenCover, packet, packet_drop, meat, oven;

	/**
	 * The three spoon targets; the array index is the order in which the spoon must reach them.
	 */
	AnimatedSprite[] transperantImg;

	/**
	 * Index of the next hit point the spoon must reach (0, 1, 2); only the 1.5 s timers advance
	 * it.
	 */
	private int spoonCounter;

	TiledTextureRegion  bakingRegion, dialogueRegion;
	

	/**
	 * Must run before the scene is shown. Both regions are loaded first because every sprite draws
	 * from them. The builder order is also the draw order, since later children are drawn on top.
	 */
	public void createBakingScene() {
		ResourceManager.getInstance().activity.admobInterstial();

		// Touch areas are tested front to back, so where areas overlap the later-registered one is
		// asked first.
		setOnAreaTouchTraversalFrontToBack();

		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[1], 5);
		bakingRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/burger/scene_BakingScene/", "BakingScene_tps.xml",
				new int[1], 17);

		// Starts the spoon at the first hit point.
		spoonCounter = 0;

		Bg();
		OvenSprites();
		Spoon();
		PacketSprites();
		dialog();
	}

	private void Bg() {
		// Every sprite shares the tiled region and picks its tile with a one-frame animate call.
		bg = new AnimatedSprite(0, 0, 480, 800, bakingRegion, ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[] { 100 }, new int[] { 0 });

		next_arrow = new AnimatedSprite(300, 680, 101, 112, bakingRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// The scene switch is requested before the sound. The sound is skipped only
					// when soundInfo is exactly 1; the default 0 plays it.
					SceneManager.getInstance().createMixingScene();
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[] { 100 }, new int[] { 11 });

		// Scale 0 hides the arrow until the third hit point is reached. The loop still slides it
		// between x 350 and 370 (0.2 s out, 0.4 s back), so it is already moving when revealed.
		next_arrow.setScale(0f);
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.2f, 350f, 370f),
						new MoveXModifier(0.4f, 370f, 350f))));
	}

	private void OvenSprites() {
		// fireAnim and ovenCover are children at (0,0) with the oven's own size, so they overlay
		// it exactly. The cover is attached last and is drawn above the fire, which cycles tiles
		// 2-4 at 60% opacity.
		oven = new AnimatedSprite(60, 500, 388, 220, bakingRegion,ResMgr().vbom);
		attachChild(oven);
		oven.animate(new long[]{100},new int[]{12});
		
		fireAnim = new AnimatedSprite(0, 0, 388, 220, bakingRegion,ResMgr().vbom);
		oven.attachChild(fireAnim);
		fireAnim.setAlpha(0.6f);
		fireAnim.animate(new long[]{100,100,100},new int[]{2,3,4});
		

		ovenCover = new AnimatedSprite(0, 0, 388, 220, bakingRegion,ResMgr().vbom);	
		oven.attachChild(ovenCover);
		ovenCover.animate(new long[]{100},new int[]{13});
		
	}

	private void PacketSprites() {
		packet = new AnimatedSprite(270, 146, 74, 110, bakingRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					// Centres the packet on the finger.
					setPosition(e.getX() - getWidth() / 2, e.getY() - getHeight()/ 2);
					
					// getY is the top edge after centring, so this fires once the finger passes
					// about y 355 (300 + 110/2). Unregistering stops later move events, so the
					// drop runs once.
					if (getY() > 300) {
						unregisterTouchArea(packet);
						packet.setPosition(230, 310);
						packet.setSize(109, 92);
						packet.animate(new long[] { 100 }, new int[] { 16 });
						packet_drop.setVisible(true);
						// Slides the drop sprite from its current y (400) to 510 in 0.5 s. Then it
						// hides the packet, lays the drop sprite over the meat's exact position
						// and size (170,560,157x117), and registers the spoon as a touch area.
						// This is the only place the stirring step is enabled.
						packet_drop.registerEntityModifier(new MoveYModifier(0.5f,
								packet_drop.getY(), 510, new IEntityModifier.IEntityModifierListener() {
									public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}

									public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
										packet.setVisible(false);
										packet_drop.setPosition(170, 560);
										packet_drop.setSize(157,117);
										packet_drop.animate(new long[] { 100 }, new int[] { 1 });
										registerTouchArea(spoon);								
									}
								}));
					}
					
				}
				return true;
			}
		};
		attachChild(packet);
		registerTouchArea(packet);
		packet.animate(new long[] { 100 }, new int[] { 14 });

		// Stays hidden until the packet crosses the drop line.
		packet_drop = new AnimatedSprite(230, 400, 28, 24, bakingRegion,ResMgr().vbom);
		attachChild(packet_drop);
		packet_drop.animate(new long[] { 100 }, new int[] { 15 });
		packet_drop.setVisible(false);

	}

	private void Spoon() {
		// Not registered as a touch area here; the packet's drop callback enables it.
		spoon = new AnimatedSprite(105, 277, 60, 195, bakingRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY() - getHeight() / 2);
					// Stops the rocking loop for good once the spoon is dragged; nothing restarts
					// it.
					clearEntityModifiers();
					
					// Each step requires the counter to equal its index. While the 1.5 s timer is
					// pending, further moves over the same point re-apply the frame and register
					// another timer, and each of those timers sets the same counter value.
					if(collidesWith(transperantImg[0]) && spoonCounter == 0){
						meat.animate(new long[] {100}, new int[] {8});
						// Makes the drop sprite transparent so the meat's new frame shows through.
						packet_drop.setAlpha(0.0f);						
						registerUpdateHandler(new TimerHandler(1.5f,new ITimerCallback() 
						{ 
							public void onTimePassed(final TimerHandler pTimerHandler) 
							{ 
								unregisterUpdateHandler(pTimerHandler);
								spoonCounter = 1;
							}
						}));
					}
					
					if(collidesWith(transperantImg[1]) && spoonCounter == 1){
						meat.animate(new long[] {100}, new int[] {9});
						registerUpdateHandler(new TimerHandler(1.5f,new ITimerCallback() 
						{ 
							public void onTimePassed(final TimerHandler pTimerHandler) 
							{ 
								unregisterUpdateHandler(pTimerHandler);
									spoonCounter = 2;
							}
						}));
					}
					
					if(collidesWith(transperantImg[2]) && spoonCounter == 2){
						meat.animate(new long[] {100}, new int[] {10});
						registerUpdateHandler(new TimerHandler(1.5f,new ITimerCallback() 
						{ 
							public void onTimePassed(final TimerHandler pTimerHandler) 
							{ 
								unregisterUpdateHandler(pTimerHandler);
								// Final step: the spoon stops taking touches and the next arrow is
								// revealed.
								unregisterTouchArea(spoon);
								next_arrow.setScale(1);								
							}	
						}));
					}
											
				}
				return true;
			}
		};
		attachChild(spoon);
		spoon.animate(new long[] { 100 }, new int[] { 5 });

		spoon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(
						1.0f, -10, 10), new RotationModifier(1.0f, 10, -10))));

		// Pivot near the top of the 60x195 spoon, so the ±10° rocking swings its lower end.
		spoon.setRotationCenter(45, 4);

		meat = new AnimatedSprite(170, 560, 157, 117, bakingRegion,	ResMgr().vbom);
		attachChild(meat);
		meat.animate(new long[]{100},new int[]{7});
		
		// Invisible hit points on the meat that the spoon has to touch in order
		transperantImg = new AnimatedSprite[3];
		// Offsets are relative to the meat, so the first point sits at scene (200,600) with the
		// meat at (170,560).
		int[] PoX = new int[] { 30, 80, 90 };
		int[] PoY = new int[] { 40, 40, 70 };
		for (int i = 0; i < transperantImg.length; i++) {
			transperantImg[i] = new AnimatedSprite(PoX[i], PoY[i], 20, 20,
					bakingRegion,ResMgr().vbom);
			meat.attachChild(transperantImg[i]);
			transperantImg[i].animate(new long[] { 10 }, new int[] { 0 });
			// Hidden, but collidesWith still tests against them.
			transperantImg[i].setVisible(false);
		}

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
					// Ends the whole process, not just this scene.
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
					// Shrinks the dialog from 1 to 0 while turning it back from 720° in 0.4 s. The
					// overlay is hidden at once and all three areas are unregistered, so game
					// touches resume.
					dialog.registerEntityModifier(new ParallelEntityModifier(
					new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 720,0)));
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
	 * Requires createBakingScene first because it uses transImg and dialog. Clearing modifiers
	 * stops a close animation still running, and then the dialog grows in 0.4 s while making two
	 * full turns.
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
