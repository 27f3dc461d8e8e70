/*
 * Builds the freezer step: tapping the freezer opens it and shows an egg and a piece of meat,
 * which the player drags onto target spots. Once both are placed, a next arrow appears that leads
 * to the egg scene. The two placement flags are shared by both drag handlers, and whichever item
 * lands second reveals the arrow. While an item is dragged, its target sprite is shown at scale 1,
 * and it is hidden again on release. The yes/no dialog sits on the HUD at scale 0 until
 * appearDialog is called.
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

public class FreezerScene extends Scene {

	TiledTextureRegion freezerSceneRegion,dialogueRegion;
	AnimatedSprite Bg,dialog, transImg, noButton, yesButton, freezer, egg, meat,egg2,meat2, next_arrow ;
	int count=0;
	/**
	 * Both flags are set true in createFreezerScene; each becomes false only when its item snaps
	 * onto its target.
	 */
	boolean eggNotPlaced, meatNotPlaced;
	public void createFreezerScene() {
		ResourceManager.getInstance().activity.admobInterstial();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		// Binding on down and move keeps sending move events to the item first touched, so a fast
		// drag does not lose the item when the finger leaves its bounds.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/", "dialog.xml",new int[1], 5);
		
		freezerSceneRegion = ResMgr().getAnimatedRegion("gfx/burger/scene_freezerScen/", "freezer_tps.xml", new int[1], 8);
		
		
		eggNotPlaced = true;
		meatNotPlaced = true;
		Bg();
		freezer();
		dialog();
	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	private void Bg() 
	{
		Bg = new AnimatedSprite(0,0,480, 800, freezerSceneRegion, ResMgr().vbom);
		attachChild(Bg);	
		Bg.animate(new long[]{10}, new int[]{0});
	
		
		
		// Tapping opens the egg scene and plays the next sound unless the stored soundInfo
		// preference is 1; a missing value defaults to 0, which plays it.
		next_arrow = new AnimatedSprite(380,680,101,112, freezerSceneRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				
				if (e.isActionDown()) 
				{
					SceneManager.getInstance().createEggScene();
					// Moving the arrow to y 1000, below the 800-tall scene, takes it out of reach;
					// the looping modifier only changes x, so it stays there.
					next_arrow.setPosition(1000, 1000);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
					SoundClass.getInstance().next.play();
				}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		// Hidden at scale 0 until both items are placed; the loop slides it between x 350 and 370.
		next_arrow.setScale(0);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[]{10}, new int[]{7});
		
		
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(0.2f, 350, 370),
						new MoveXModifier(0.4f, 370, 350)
						)
				));
	}


	
	private void freezer()
	{
		freezer = new AnimatedSprite(50,100,385,427, freezerSceneRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
					
				if (e.isActionDown()) 
				{
					// Frame 4 shows the freezer open; the egg and meat, created at scale 0, become
					// visible.
					freezer.animate(new long[]{10}, new int[]{4});
					egg.setScale(1);
					meat.setScale(1);
				}
				return true;
			}
		};
		attachChild(freezer);
		registerTouchArea(freezer);
		freezer.animate(new long[]{10}, new int[]{3});
		
		egg = new AnimatedSprite(140, 140,149,107, freezerSceneRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) 
			{
				if(e.isActionMove())
				{
					setPosition(e.getX()-getWidth() / 2, e.getY() - getHeight() / 2);
					// Shows the egg's target hint for as long as the egg is being dragged.
					egg2.setScale(1);
					// On overlap the egg snaps onto the target's own position (60, 590) and stops
					// taking touches.
					if(collidesWith(egg2))
					{
						setPosition(60, 590);
						unregisterTouchArea(this);
						eggNotPlaced = false;
					}
					// Checked on every move of either item, so the arrow shows as soon as the
					// second item lands.
					if(!eggNotPlaced && !meatNotPlaced)
					{
						next_arrow.setScale(1);					
					}
				}
				if(e.isActionUp())
				{
					// Releasing hides the hint, including after a successful placement.
					egg2.setScale(0);
				}
				return true;
			}
		};
		attachChild(egg);
		registerTouchArea(egg);
		egg.setScale(0);
		egg.animate(new long[]{10}, new int[]{1});
		
		egg2 = new AnimatedSprite(60,590,149,107, freezerSceneRegion, ResMgr().vbom);
		attachChild(egg2);
		egg2.animate(new long[]{10}, new int[]{2});
		egg2.setScale(0);
		
		// The meat works like the egg, with its target at (240, 610).
		meat = new AnimatedSprite(130, 280,137,83, freezerSceneRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) 
			{
				if(e.isActionMove())
				{
					setPosition(e.getX()-getWidth() / 2, e.getY() - getHeight() / 2);
					meat2.setScale(1);
					if(collidesWith(meat2))
					{
						setPosition(240, 610);
						unregisterTouchArea(this); 
						meatNotPlaced = false;
					}
					if(!eggNotPlaced && !meatNotPlaced)
					{
						next_arrow.setScale(1);
					}
				}
				if(e.isActionUp())
				{
					meat2.setScale(0);
				}
				return true;
			}
		};
		attachChild(meat);
		registerTouchArea(meat);
		meat.setScale(0);
		meat.animate(new long[]{10}, new int[]{5});
		
		meat2 = new AnimatedSprite(240,610,137,83, freezerSceneRegion, ResMgr().vbom);
		attachChild(meat2);
		meat2.animate(new long[]{10}, new int[]{6});
		meat2.setScale(0);
	}

	/**
	 * Opens the dialog by scaling the overlay to 1 and spinning the box two turns up to full size
	 * in 0.4 s; dialog() must have run first.
	 */
	public void appearDialog()
	{
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier( 0.4f, 0.0f, 1.0f ) ,
				new RotationModifier( 0.4f, 0.0f, 720 )));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() {
		
		// Full-screen HUD overlay whose handler swallows every touch while it is registered.
		transImg = new AnimatedSprite(0, 0, 480, 800,dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				
				if(e.isActionDown())
				{
				}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1}, new int[]{4});
		transImg.setScale(0);
	
		dialog = new AnimatedSprite(10, 300, 460, 317,dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0);
	
		yesButton = new AnimatedSprite(55, 155, 174, 81,dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					// Yes ends the whole process immediately.
					System.exit(0);
				} 
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});
		noButton = new AnimatedSprite(235, 155, 174, 81,dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) 
				{
					// No reverses the opening animation and unregisters the three dialog areas so
					// touches reach the scene again.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier( 0.4f, 1, 0 ) ,
							new RotationModifier( 0.4f, 720, 0 )));
					transImg.setScale(0);
					unregisterTouchArea(transImg);
					unregisterTouchArea(noButton);
					unregisterTouchArea(yesButton);
				} 
				
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1}, new int[]{0});
	}

}
