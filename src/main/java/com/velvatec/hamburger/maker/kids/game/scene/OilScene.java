/*
 * Builds a drag-to-pour cooking step: the player drags an oil bottle and a bowl down until each
 * sprite's top edge passes y 300, and both pour into a cup. Once both pours are done, a spoon
 * appears, and the player drags it over five hidden markers on the cup in order. After the last
 * marker, an arrow leads on to the baking scene. createOilScene must run before anything else,
 * because it loads both texture regions and builds the sprites in an order that sets draw order
 * and lets later handlers reach sprites made earlier. The pour flags, meatCounter and the sprite
 * fields are shared by the anonymous touch handlers and their timers.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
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

public class OilScene extends Scene {

	TiledTextureRegion oilRegion,dialogueRegion;
	AnimatedSprite bg,oilBottle,bowl,spoon,oil_in_bowl,yeast_in_bowl,cup,meat,next_arrow,cupCover;
	AnimatedSprite transImg,dialog,yesButton,noButton;
	
	/**
	 * Five invisible 20x20 markers attached to the cup; the spoon must touch them in index order,
	 * and each touch steps meatCounter.
	 */
	AnimatedSprite[]transperantImg;
	/**
	 * Both start true and each clears when its pour ends. The spoon appears only once both are
	 * false.
	 */
	boolean oilNotPoured,bowlNotPoured;
	
	
	public void createOilScene(){
		
		// Touch areas registered later are checked first, and every handler here returns true, so
		// only the frontmost hit area gets the event.
		setOnAreaTouchTraversalFrontToBack();
		
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		oilRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/burger/scene_OilScene/", "oilScene_tps.xml", new int[1], 28);
		
		// Reset on each build, so a rebuilt scene starts with both pours pending and the spoon
		// aimed at marker 0.
		oilNotPoured = true;
		bowlNotPoured = true;
		meatCounter = 0;
		// Build order matters: cup() must come before Spoon(), which attaches the markers to cup,
		// and before the pour methods, whose handlers the spoon's fill sprites come from;
		// cupCover() is attached last among these so it draws over the cup and its contents.
		Bg();
		cup();
		oilBottleSprites();
		bowl();
		Spoon();
		cupCover();
		dialog();
																									
	}
	private void Bg(){
		
		bg=new AnimatedSprite(0,0,480,800,oilRegion,ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[]{100},new int[]{0});
		
		// On touch-down, moves to the baking scene and plays the next sound unless the stored
		// soundInfo preference is 1.
		next_arrow=new AnimatedSprite(300,680,101,112,oilRegion,ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
			
				if(pSceneTouchEvent.isActionDown()){
					SceneManager.getInstance().createBakingScene();
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
						SoundClass.getInstance().next.play();
					}
				return true;
				}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[]{100},new int[]{22});
		// Starts at scale 0 and only appears when the spoon's last step scales it to 1.
		next_arrow.setScale(0);
		// Loops forever: 0.2 s from x 350 to 370, then 0.4 s back, giving a 0.6 s nudge that
		// replaces the starting x of 300.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f,350,370),new MoveXModifier(0.4f,370,350))));
	}
private void cup(){
		
		cup=new AnimatedSprite(70,500,335,203,oilRegion,ResMgr().vbom);
		attachChild(cup);
		cup.animate(new long[]{100},new int[]{13});
		
		// A child of the cup at local (0,0), so it shares the cup's position; the spoon steps
		// switch it through frames 16 to 20.
		meat=new AnimatedSprite(0,0,335,203,oilRegion,ResMgr().vbom);
		cup.attachChild(meat);
		meat.animate(new long[]{100},new int[]{15});
	}
private void cupCover(){
	
	// Same bounds as the cup and attached after it, so frame 14 draws over the cup, the meat and
	// the fill sprites.
	cupCover=new AnimatedSprite(70,500,335,203,oilRegion,ResMgr().vbom);
	attachChild(cupCover);
	cupCover.animate(new long[]{100},new int[]{14});
}
	
	private void oilBottleSprites(){
		oilBottle=new AnimatedSprite(310,110,45,144,oilRegion,ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				// Only move events drag; the sprite is centred under the finger each time.
				if(pSceneTouchEvent.isActionMove()){
					
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
			
				// Once the top edge passes y 300, the bottle stops being draggable and switches to
				// its larger pouring pose.
				if(getY()>300){
					unregisterTouchArea(oilBottle);
					
					oilBottle.setSize(208, 290);
					oilBottle.setPosition(208, 290);
					
					// Five 500 ms frames played once, about 2.5 s of pouring.
					oilBottle.animate(new long[]{500,500,500,500,500},new int[]{2,3,4,5,6},false);
					
					// The oil in the cup fades in over 1 s while its two frames play once.
					oil_in_bowl.registerEntityModifier(new AlphaModifier(1f, 0, 1));
					oil_in_bowl.animate(new long[]{500,500}, new int[]{23,24},false);
					// After 2 s the bottle hides and its flag clears; the spoon is revealed only
					// if the bowl has also poured, so whichever pour finishes second shows it.
					registerUpdateHandler(new TimerHandler(2,new ITimerCallback() {						
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							oilBottle.setVisible(false);
							oilNotPoured = false;
							if(!oilNotPoured && !bowlNotPoured){
								spoon.setScale(1);
							}
							
						}
					}));
				}
				}
								return true;
			}
		};
		attachChild(oilBottle);
		registerTouchArea(oilBottle);
		oilBottle.animate(new long[]{100},new int[]{1});
		
		// Sits in the cup at (170,520) and stays invisible at alpha 0 until the pour fades it in.
		oil_in_bowl=new AnimatedSprite(170,520,89,59,oilRegion,ResMgr().vbom);
		attachChild(oil_in_bowl);
		oil_in_bowl.setAlpha(0);
		
	}
	
	private void bowl(){
		
		bowl=new AnimatedSprite(120,170,128,87,oilRegion,ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				// Same drag-and-pour flow as the oil bottle, using bowl frames 8 to 12 and the
				// yeast fill.
				if(pSceneTouchEvent.isActionMove()){
					
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
					if(getY()>300){
						unregisterTouchArea(bowl);
						
						bowl.setSize(186, 291);
						bowl.setPosition(150, 290);
						
						bowl.animate(new long[]{500,500,500,500,500},new int[]{8,9,10,11,12},false);
						yeast_in_bowl.registerEntityModifier(new AlphaModifier(1f, 0, 1));
						
						yeast_in_bowl.animate(new long[]{500,500},new int[]{26,27},false);
						// Mirror of the bottle's timer: clears bowlNotPoured, and reveals the
						// spoon only if the oil has already poured.
						registerUpdateHandler(new TimerHandler(2,new ITimerCallback() {						
							
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								unregisterUpdateHandler(pTimerHandler);
								bowl.setVisible(false);
								bowlNotPoured = false;
								if(!oilNotPoured && !bowlNotPoured){
									spoon.setScale(1);
								}
								
							}
						}));
					}
				}
				return true;
			}};
			attachChild(bowl);
			registerTouchArea(bowl);
			bowl.animate(new long[]{100},new int[]{7});
			
			// Placed 40 px right of the oil fill, and likewise invisible until its pour.
			yeast_in_bowl=new AnimatedSprite(210,520,89,59,oilRegion,ResMgr().vbom);
			attachChild(yeast_in_bowl);
			yeast_in_bowl.setAlpha(0);
	}
	
	private void Spoon(){
		
		spoon=new AnimatedSprite(210,320,215,218,oilRegion,ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				if(pSceneTouchEvent.isActionMove()){
					
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);		
					
					// Each marker only counts when meatCounter equals its index; the counter rises
					// only when the 1.5 s timer fires, so the next marker cannot count before
					// then. Example: touching marker 0 shows meat frame 16 and sets both fills to
					// alpha 0.8; 1.5 s later meatCounter becomes 1 and marker 1 is live. Collision
					// is tested even though the markers are invisible.
					if(collidesWith(transperantImg[0]) && meatCounter == 0){
					meat.animate(new long[]{100}, new int[]{16});
					oil_in_bowl.setAlpha(0.8f);
					yeast_in_bowl.setAlpha(0.8f);
						registerUpdateHandler(new TimerHandler(1.5f,new ITimerCallback() {						
							
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								unregisterUpdateHandler(pTimerHandler);
								meatCounter = 1;
							}
						}));
					}
					// Markers 1 to 3 repeat the pattern, lowering both fills by 0.2 alpha each
					// time and stepping the meat frames 17, 18 and 19.
					if(collidesWith(transperantImg[1]) && meatCounter == 1){
					meat.animate(new long[]{100}, new int[]{17});
					oil_in_bowl.setAlpha(0.6f);
					yeast_in_bowl.setAlpha(0.6f);
						registerUpdateHandler(new TimerHandler(1.5f,new ITimerCallback() {						
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							meatCounter = 2;
						}
					}));
					}
					if(collidesWith(transperantImg[2]) && meatCounter == 2){
					meat.animate(new long[]{100}, new int[]{18});
					oil_in_bowl.setAlpha(0.4f);
					yeast_in_bowl.setAlpha(0.4f);
						registerUpdateHandler(new TimerHandler(1.5f,new ITimerCallback() {						
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							meatCounter = 3;
						}
					}));
					}
					if(collidesWith(transperantImg[3]) && meatCounter == 3){
					meat.animate(new long[]{100}, new int[]{19});
					oil_in_bowl.setAlpha(0.2f);
					yeast_in_bowl.setAlpha(0.2f);
						registerUpdateHandler(new TimerHandler(1.5f,new ITimerCallback() {						
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							meatCounter = 4;
						}
					}));
					}
					// The last marker empties both fills; 1.5 s later the spoon stops taking
					// touches and the next arrow appears.
					if(collidesWith(transperantImg[4]) && meatCounter == 4){
					meat.animate(new long[]{100}, new int[]{20});
					oil_in_bowl.setAlpha(0.0f);
					yeast_in_bowl.setAlpha(0.0f);
						registerUpdateHandler(new TimerHandler(1.5f,new ITimerCallback() {						
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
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
		// Scale 0 hides the spoon until both pour timers have fired, even though it is already a
		// touch area.
		spoon.setScale(0);
		registerTouchArea(spoon);
		spoon.animate(new long[]{100},new int[]{25});
		
		transperantImg=new AnimatedSprite[5];
		// Marker positions are local to the cup, so with the cup at (70,500), marker 0 sits at
		// scene (180,540).
		int PoX[]={110,110,150,170,210};
		int PoY[]={40,90,110,60,90};
		
		for(int i=0;i<5;i++){
			transperantImg[i]=new AnimatedSprite(PoX[i], PoY[i], 20, 20, oilRegion, ResMgr().vbom);
			cup.attachChild(transperantImg[i]);
			transperantImg[i].animate(new long[]{10},new int[]{1});
			transperantImg[i].setVisible(false);
		}
		
	}
	
	/**
	 * Opens the exit dialog: the backdrop jumps to scale 1, and the dialog grows from 0 to 1 while
	 * spinning 720 degrees over 0.4 s; the three touch areas are registered only at this point.
	 */
	public void appearDialog(){
		transImg.setScale(1);
		
		// Drops any close animation still running so it does not compete with the opening one.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));

		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		
	}
	
	
	private void dialog(){
		// A full-screen backdrop that returns true for every touch, so while it is registered it
		// consumes the touches that reach it.
		transImg=new AnimatedSprite(0, 0, 480, 800, dialogueRegion,ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				// swallow touches behind the dialog
				pSceneTouchEvent.isActionDown();
				return true;
			}
		};
		
		// Lives on the activity's HUD, not in this scene, so it draws above the scene, while its
		// touch areas are registered on this scene.
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1},new int[]{4});
		transImg.setScale(0);
		
		dialog=new AnimatedSprite(10, 300, 460, 317, dialogueRegion,ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0);
		
		yesButton=new AnimatedSprite(55, 155, 174, 81, dialogueRegion,ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				if(pSceneTouchEvent.isActionDown()){
					// Yes ends the whole process immediately.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});
		
		noButton=new AnimatedSprite(235, 155, 174, 81, dialogueRegion,ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				if(pSceneTouchEvent.isActionDown()){
					// No reverses appearDialog: it spins the dialog out, scales the backdrop to 0
					// at once and removes all three touch areas.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0), new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);
					unregisterTouchArea(transImg);
					unregisterTouchArea(noButton);
					unregisterTouchArea(yesButton);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1},new int[]{0});
		
	}
	
	/***************  Get ResourceManager   **********************/
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	/**
	 * Index of the next marker the spoon must touch, 0 to 4; only the spoon's timers raise it.
	 */
	private int meatCounter;
	
}
