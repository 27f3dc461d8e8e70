/*
 * Runs the batter-mixing step. The player drags flour, baking powder, milk and salt onto the bowl;
 * each item that touches the bowl is locked, resized to the bowl's 305x305 box at (80,420),
 * switched to a poured frame, and its outside-flag is cleared. Once all four flags are false the
 * spoon appears. Dragging the spoon across four hidden markers in the bowl, in order, advances
 * spoonCounter from 0 to 3 on two-second timers, moves the flour sprite through frames 8 to 11 and
 * fades the other three items. A final timer disables the spoon and reveals the next arrow, which
 * opens the shape scene.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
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

public class MixingScene extends Scene {
	AnimatedSprite bg, dialog, noButton , yesButton , transImg , bowl , milkJug, bakingPowderPacket;
	AnimatedSprite flourPacket , spoon , saltBottle , next_arrow ;
	TiledTextureRegion dialogueRegion , mixingRegion;
	/**
	 * Index of the marker the spoon must reach next. It runs from 0 to 3 and is changed only by
	 * the spoon's timers.
	 */
	private int spoonCounter ;
	/**
	 * True while that item is still outside the bowl. The spoon shows once all four are false.
	 */
	boolean flourOutside , bakingPowderOutside, milkOutside, saltOutside;
	/**
	 * Four 20x20 markers attached to the bowl, so their positions are bowl-local. They act only as
	 * collision targets for the spoon.
	 */
	AnimatedSprite[] transperantImg;
	
	public void createMixingScene(){
		ResourceManager.getInstance().activity.admobInterstial();
		// The most recently registered area gets a touch first, so the dialog's areas from
		// appearDialog take priority over the ingredients.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		// Frames used from mixingRegion go up to 15.
		mixingRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/burger/scene_MixingScene/", "mixingScene_tps.xml", new int[1],16);
		
		// Resetting here, not at declaration, means every call of createMixingScene starts with
		// all items outside and the spoon at its first marker.
		flourOutside =true;
		bakingPowderOutside=true;
		milkOutside =true;
		saltOutside=true;
		spoonCounter=0;
		// The order matters. The bowl must exist before the items, whose handlers test
		// collidesWith(bowl), and before Spoon, which attaches the markers to it. Attaching the
		// items after the bowl and the spoon after the items also stacks them above it when drawn.
		Bg();
		bowl();
		AllButtons();
		Spoon();
		dialog();
	}
// Background OF MIXING SCENE///////////////////////////////////////////////////////////////////////
	private void Bg() {
		bg = new AnimatedSprite(0, 0, 480, 800, mixingRegion , ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[]{100}, new int[]{1 });

		next_arrow = new AnimatedSprite(300, 680, 101, 112, mixingRegion, ResMgr().vbom){
	          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
	                   if(pSceneTouchEvent.isActionDown()){
	        	   
	                	   // The shape scene is requested first; the click sound then plays unless
	                	   // soundInfo is 1.
	                	   SceneManager.getInstance().createShapeScene();
	                	   
	                	   if (ResourceManager.getInstance().activity.getSharedPreferences().getInt(
	                			   "soundInfo", 0) != 1) {
	                		   SoundClass.getInstance().next.play();
	   						}
	                   }	                  
	               return true;
	          }
	     };
	     attachChild(next_arrow);
	     registerTouchArea(next_arrow);
	     next_arrow.animate(new long[]{100}, new int[]{13});
	     // The arrow stays at scale 0 until the last spoon timer sets it to 1.
	     next_arrow.setScale(0.0f);
	     // The loop moves x from 350 to 370 in 0.2 s and back in 0.4 s. The first update therefore
	     // overrides the starting x of 300.
	     next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 350, 370), new MoveXModifier(0.4f, 370, 350))));
	}
 ///////////////// WHITE BOWL /////////////////////////////////////////////////////////////////////////////
	private void bowl(){
		// This box matches the one each ingredient snaps to, so a poured frame lies exactly over
		// the bowl.
		bowl = new AnimatedSprite(80, 420, 305, 305, mixingRegion , ResMgr().vbom);
		attachChild(bowl);
		bowl.animate(new long[]{100}, new int[]{2});
	}	
// ALL THE BUTTONS IN SCENE///////////////////////////////////////////////////////////////////////////////
	private void AllButtons(){	
		flourPacket = new AnimatedSprite(150, 110, 96, 126, mixingRegion, ResMgr().vbom){
	          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
	               // Only move events drag the item. The position is shifted by half the size so
	               // the sprite stays centred under the finger: a touch at (200,300) puts the
	               // 96x126 flour packet's corner at (152,237).
	               if(pSceneTouchEvent.isActionMove()){
	                        this.setPosition(pSceneTouchEvent.getX() - this.getWidth()  / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
	                	   // The check runs on every move, so the item snaps as soon as any part
	                	   // of its bounds overlaps the bowl, even mid-drag.
	                	   if(this.collidesWith(bowl))	                		 
	                	   {
	                		   // Removing the touch area locks the item inside the bowl, so it
	                		   // cannot be dragged out again.
	                		   unregisterTouchArea(flourPacket);		                		   		                		   
	                		   flourPacket.setSize(305, 305);
	                		   flourPacket.setPosition(80, 420);		                		   
	                		   flourPacket.animate(new long[]{100}, new int[]{7});
	                		   
	                		   flourOutside =false;
	                		   // Every item's handler repeats this test because any of the four
	                		   // can be the last to land.
	                		   if(flourOutside== false && bakingPowderOutside ==false && milkOutside==false && saltOutside== false){
	                			   // Scale 1 reveals the spoon, which Spoon created at scale 0.
	                			   spoon.setScale(1.0f);
	                			   
	                		   }
	                		   
	                	   }
	               }	                  
	               return true;
	          }
	     };
	     attachChild(flourPacket);
	     registerTouchArea(flourPacket);
	     flourPacket.animate(new long[]{100}, new int[]{4});
	     
	     // Follows the same drag-and-snap flow as flourPacket, but with poured frame 0.
	     bakingPowderPacket = new AnimatedSprite(60, 110, 68, 125, mixingRegion, ResMgr().vbom){
	          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
	               if(pSceneTouchEvent.isActionMove()){
	                        this.setPosition(pSceneTouchEvent.getX() - this.getWidth()  / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
	                	   if(this.collidesWith(bowl))
	                	   {
	                		   unregisterTouchArea(bakingPowderPacket);
	                		   bakingPowderPacket.setSize(305, 305);
	                		   bakingPowderPacket.setPosition(80, 420);	
	                		   bakingPowderPacket.animate(new long[]{100}, new int[]{0});
	                		   bakingPowderOutside =false;
	                		   if(flourOutside== false && bakingPowderOutside ==false && milkOutside==false && saltOutside== false){
	                			   spoon.setScale(1.0f);
	                			   
	                		   }
	                	   }
	               }	                  
	               return true;
	          }
	     };
	     attachChild(bakingPowderPacket);
	     registerTouchArea(bakingPowderPacket);
	     bakingPowderPacket.animate(new long[]{100}, new int[]{3});
	     
	     // Follows the same flow, but with poured frame 12.
	     milkJug = new AnimatedSprite(270, 105, 96, 126, mixingRegion, ResMgr().vbom){
	          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
	               if(pSceneTouchEvent.isActionMove()){
	                        this.setPosition(pSceneTouchEvent.getX() - this.getWidth()  / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
	                	   if(this.collidesWith(bowl))
	                	   {
	                		   unregisterTouchArea(milkJug);
	                		   milkJug.setSize(305, 305);
	                		   milkJug.setPosition(80, 420);
	                		   milkJug.animate(new long[]{100}, new int[]{12});
	                		   milkOutside =false; 
	                		   if(flourOutside== false && bakingPowderOutside ==false && milkOutside==false && saltOutside== false){
	                			   spoon.setScale(1.0f);
	                			   
	                		   }
	                		   
	                	   }
	               }	                  
	               return true;
	          }
	     };
	     attachChild(milkJug);
	     registerTouchArea(milkJug);
	     milkJug.animate(new long[]{100}, new int[]{5});
	     
	     
	     // Follows the same flow, but with poured frame 14.
	     saltBottle = new AnimatedSprite(370, 110, 66, 120, mixingRegion, ResMgr().vbom){
	          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
	               if(pSceneTouchEvent.isActionMove()){
	                        this.setPosition(pSceneTouchEvent.getX() - this.getWidth()  / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
	                	   if(this.collidesWith(bowl))
	                	   {
	                		   unregisterTouchArea(saltBottle);
	                		   saltBottle.setSize(305, 305);
	                		   saltBottle.setPosition(80, 420);
	                		   saltBottle.animate(new long[]{100}, new int[]{14});
	                		   saltOutside =false;
	                		   if(flourOutside== false && bakingPowderOutside ==false && milkOutside==false && saltOutside== false){
	                			   spoon.setScale(1.0f);
	                			   
	                		   }
	                	   }
	               }	                  
	               return true;
	          }
	     };
	     attachChild(saltBottle);
	     registerTouchArea(saltBottle);
	     saltBottle.animate(new long[]{100}, new int[]{6});
	}
	
// SPOON////////////////////////////////////////////////////////////////////////////////////////
	private void Spoon(){
		spoon = new AnimatedSprite(370, 170, 98,262, mixingRegion , ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if(pSceneTouchEvent.isActionMove()){
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth()  / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
					// Each marker reacts only when spoonCounter matches its index, and the counter
					// advances 2 s later. For example, touching marker 0 at counter 0 sets flour
					// frame 8 and alpha 0.7, and 2 s after that the counter becomes 1; touching
					// marker 1 before then does nothing.
					if(this.collidesWith(transperantImg[0]) && spoonCounter==0)
					{
						saltBottle.setAlpha(0.7f);
						milkJug.setAlpha(0.7f);
						bakingPowderPacket.setAlpha(0.7f);
						flourPacket.animate(new long[]{100}, new int[]{8});
						registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {
							public void onTimePassed(final TimerHandler pTimerHandler) {
								unregisterUpdateHandler(pTimerHandler);
								spoonCounter = 1;
								
							}
						}));
					}
					
						// The second stage shows flour frame 9 and fades the other items further,
						// to alpha 0.4.
						if(this.collidesWith(transperantImg[1]) && spoonCounter==1)
							{
							flourPacket.animate(new long[]{100}, new int[]{9});
							saltBottle.setAlpha(0.4f);
							milkJug.setAlpha(0.4f);
							bakingPowderPacket.setAlpha(0.4f);
							
							registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {
								public void onTimePassed(final TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);									
									spoonCounter = 2;
									
								}
							}));
							}
						// The third stage shows flour frame 10 and lowers the other items to alpha
						// 0.1.
						if(this.collidesWith(transperantImg[2]) && spoonCounter==2)
						{
							flourPacket.animate(new long[]{100}, new int[]{10});
							saltBottle.setAlpha(0.1f);
							milkJug.setAlpha(0.1f);
							bakingPowderPacket.setAlpha(0.1f);
							
							registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {
								public void onTimePassed(final TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);									
									spoonCounter = 3;
									
								}
							}));
							}
						// The last marker changes no alpha. Its timer removes the spoon's touch
						// area, ending the mixing, and reveals next_arrow.
						if(this.collidesWith(transperantImg[3])  && spoonCounter==3)
						{
							flourPacket.animate(new long[]{100}, new int[]{11});
							
							registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {
								public void onTimePassed(final TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);									
									unregisterTouchArea(spoon);
									next_arrow.setScale(1.0f);
									
								}
							}));
							
						}

				}

				return true;
			}
		};
		attachChild(spoon);
		registerTouchArea(spoon);
		// The spoon stays at scale 0 until the fourth ingredient reaches the bowl.
		spoon.setScale(0.0f);
		spoon.animate(new long[]{100}, new int[]{15});
		// The spoon's handler reads this array only when it is touched, so filling it after the
		// handler is defined is enough.
		transperantImg = new AnimatedSprite[4];
		// Positions are relative to the bowl: marker 0 at (50,110) sits at scene point (130,530),
		// and the markers sweep left to right across the bowl.
		int PoX[]={50, 110, 170,210 };
		int PoY[]={110, 140, 170, 150};
		for (int i = 0; i <4; i++) {
			transperantImg[i] = new AnimatedSprite(PoX[i], PoY[i], 20, 20, mixingRegion, ResMgr().vbom);
			bowl.attachChild(transperantImg[i]);
			// The markers are hidden from drawing only; the spoon still collides with their
			// bounds.
			transperantImg[i].animate(new long[]{10}, new int[]{1});
			transperantImg[i].setVisible(false);
			
		}
		
	}
	
	/**
	 * Works like the menu's appearDialog: it cancels any close animation, scales the overlay to 1,
	 * spins the dialog open over 0.4 s, and registers the three areas.
	 */
	public void appearDialog(){
		transImg.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	private void dialog(){
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom){
	          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
	                   if(pSceneTouchEvent.isActionDown()){
	                   }
	               return true;
	          }
	     };
		 // The overlay is attached to the activity's hud rather than this scene, so it draws above
		 // the scene's content. Its touch areas are still registered on this scene.
		 ResMgr().activity.hud.attachChild(transImg);
	     transImg.animate(new long[]{1}, new int[]{4});
	     transImg.setScale(0.0f);
	
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0.0f);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom){
		          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
		                   if(pSceneTouchEvent.isActionDown()){
		                    // Ends the whole process immediately.
		                    System.exit(0);
		                   }
		               return true;
		          }
		     };
		 dialog.attachChild(yesButton);
		 yesButton.animate(new long[]{1}, new int[]{3});
		 
		 noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom){
		          public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
	                   if(pSceneTouchEvent.isActionDown()){
	                	   // Shrinks and unspins the dialog over 0.4 s, hides the overlay, and
	                	   // unregisters its areas so the ingredients take touches again.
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
		 noButton.animate(new long[]{1}, new int[]{0});
	}
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
