/*
 * Builds the oven step: the player drags a tray of six shapes up until its top edge passes y 300,
 * and the tray drops into the oven. After 4 s, the oven shows its finished frame and an arrow
 * leads to the burger-cutting scene. createShapeScene first calls the activity's admobInterstial,
 * then loads the dialogue and scene regions, and then builds the sprites in draw order. It carries
 * the same exit dialog as the oil scene, attached to the activity HUD and opened by appearDialog.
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

public class ShapeScene extends Scene {

	TiledTextureRegion shapeRegions,dialogueRegion;
	
	AnimatedSprite bg,oven,ovenCover,tray,transImg,dialog,yesButton,noButton,next_arrow;
	int counter;
	AnimatedSprite[]shapeImgs;
	
	public void createShapeScene(){
		
		ResourceManager.getInstance().activity.admobInterstial();
		
		// Touch areas registered later are checked first, and a handler returning true stops the
		// search.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		shapeRegions=ResourceManager.getInstance().getAnimatedRegion("gfx/burger/scene_ShapeScene/", "shapeScene_tps.xml", new int[1], 10);
		counter = 0;
		// The oven is built before the tray and ovenCover after it, so the cover draws over the
		// tray when it goes in.
		Bg();
		oven();
		ShapeSprite();
		ovenCover();
		dialog();
	}
	
	private void Bg(){
		bg=new AnimatedSprite(0,0,480,800,shapeRegions,ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[]{100},new int[]{0});
		
		// On touch-down, moves to the cut-burger scene and plays the next sound unless the
		// soundInfo preference is 1.
		next_arrow=new AnimatedSprite(300,680,101,112,shapeRegions,ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
			
				if(pSceneTouchEvent.isActionDown()){
					SceneManager.getInstance().createCutBurgerScene();
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
						SoundClass.getInstance().next.play();
					}
				return true;
				}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[]{100},new int[]{3});
		// Hidden at scale 0 until the oven timer scales it to 1, while its loop nudges it between
		// x 350 and 370.
		next_arrow.setScale(0);
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f,350,370),new MoveXModifier(0.4f,370,350))));
	}
	
	private void oven(){
		oven=new AnimatedSprite(60,150,377,374,shapeRegions,ResMgr().vbom);
		attachChild(oven);
		oven.animate(new long[]{100},new int[]{4});
	}
	
	private void ovenCover(){
		// Hidden and given no frame until the tray enters the oven.
		ovenCover=new AnimatedSprite(60,210,314,216,shapeRegions,ResMgr().vbom);
		attachChild(ovenCover);
		ovenCover.setVisible(false);
	}
	
	private void ShapeSprite(){
		tray=new AnimatedSprite(50,550,382,152,shapeRegions,ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				if(pSceneTouchEvent.isActionMove()){
					
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
					
					// Moving the tray's top edge above y 300 drops it into the oven: it stops
					// being draggable, shrinks to 0.6 at (40,250), and the cover shows and cycles
					// frames 1 and 2 at 100 ms each.
					if(getY()<300){
						unregisterTouchArea(tray);
						tray.setPosition(40, 250);
						tray.setScale(0.6f);
						ovenCover.setVisible(true);
						ovenCover.animate(new long[]{100,100}, new int[]{1,2});
						
						// After 4 s, the tray and cover hide, the oven switches to frame 5 and the
						// arrow appears.
						registerUpdateHandler(new TimerHandler(4,new ITimerCallback() {
							
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								unregisterUpdateHandler(pTimerHandler);
								tray.setVisible(false);
								ovenCover.setVisible(false);
								oven.animate(new long[]{100},new int[]{5});
								next_arrow.setScale(1);
							}
						}));
					}
				}
				
				return true;
			}
		};
		attachChild(tray);
		registerTouchArea(tray);
		tray.animate(new long[]{100},new int[]{7});
		
		shapeImgs=new AnimatedSprite[6];
		// A 3x2 grid local to the tray, with columns at x 20, 130 and 250 and rows at y 10 and 70,
		// so the shapes move and shrink with the tray.
		int PoX[]={20,130,250,20,130,250};
		int PoY[]={10,10,10,70,70,70};
		
		for(int i=0;i<6;i++){
		shapeImgs[i]=new AnimatedSprite(PoX[i], PoY[i], 97, 71, shapeRegions,ResMgr().vbom);
		tray.attachChild(shapeImgs[i]);
		// Registered after the tray, so they are checked first; they keep the default
		// onAreaTouched, which returns false, so the touch passes on to the tray.
		registerTouchArea(shapeImgs[i]);
		shapeImgs[i].animate(new long[]{100},new int[]{6});
		}
	}
	
	/**
	 * Same opening as the oil scene: the backdrop shows, the dialog spins in over 0.4 s, and the
	 * three touch areas are registered only now.
	 */
	public void appearDialog(){
		transImg.setScale(1);
		
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));

		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		
	}
	
	
	private void dialog(){
		// Returns true for every touch, so while registered it consumes touches that reach it.
		transImg=new AnimatedSprite(0, 0, 480, 800, dialogueRegion,ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				// swallow touches behind the dialog
				pSceneTouchEvent.isActionDown();
				return true;
			}
		};
		
		// Attached to the activity's HUD, so it draws above the scene.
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
					// No spins the dialog out, scales the backdrop to 0 at once and unregisters
					// the three areas that appearDialog added.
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
	
}
