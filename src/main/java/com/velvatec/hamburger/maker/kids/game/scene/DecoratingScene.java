/*
 * Runs the decorating step of the burger game. The burger from the preparing step is redrawn as
 * thin layers under a top piece, and the player picks a background and drops samosas and drinks
 * onto the scene. creatDecoratingScene must run first: it loads the two tiled regions and calls
 * the builders in an order that sets draw order and creates basket and selectedBg before any
 * handler uses them. Menu icons set the shared selected field and call the placing methods, while
 * unregister_button and register_button keep one menu open at a time. The arrow ends decorating
 * and shows the eat, share, save and more buttons, whose handlers capture the screen to files.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.tps.selectedItem_tps;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Sprites are split between the scene and the activity's hud. Menus, category buttons, arrow,
 * basket and dialog sit on the hud, while the background, burger, placed items and final buttons
 * are children of the scene.
 */
public class DecoratingScene extends Scene {
	
	/**
	 * Full-screen layer cut from the dialogue region and parent of dialog. Its scale is 0 until
	 * appearDialog sets it to 1.
	 */
	AnimatedSprite transImg;
	AnimatedSprite dialog;
	
    AnimatedSprite next_arrow;
    AnimatedSprite bg_btn;
    AnimatedSprite bg1_btn;
    AnimatedSprite bg2_btn;
    AnimatedSprite bg3_btn;
    AnimatedSprite bg4_btn;
    AnimatedSprite noButton;
    AnimatedSprite yesButton;
    /**
     * Each of the three item holders starts at x -500, off the left edge, and slides to x 30 when
     * its category button is tapped.
     */
    AnimatedSprite bg_itemHolder;
    AnimatedSprite burger_1;
    AnimatedSprite burger_2;
    AnimatedSprite burger_3;
    AnimatedSprite samosa_btn;
    AnimatedSprite drink_btn;
    /**
     * Full-screen 480 by 800 background; its current tile, 1 to 4, is the chosen background.
     */
    AnimatedSprite selectedBg;
    AnimatedSprite samosa_itemHolder;
    AnimatedSprite samosa_1_icon;
    AnimatedSprite samosa_2_icon;
    AnimatedSprite samosa_3_icon;
    AnimatedSprite samosa_4_icon;
    AnimatedSprite drink_itemHolder;
    AnimatedSprite drink_1_icon;
    AnimatedSprite drink_2_icon;
    AnimatedSprite drink_3_icon;
    AnimatedSprite drink_4_icon;
    
    AnimatedSprite eating_btn;
    AnimatedSprite mail_btn;
    AnimatedSprite more_btn;
    AnimatedSprite save_btn;
    /**
     * Drop target: a placed samosa or drink dragged onto it spins and then hides.
     */
    AnimatedSprite basket;
    
    /**
     * Same list object as PreparingBurgerScene's; setBurger only reads the user data tags of its
     * elements.
     */
    List<Sprite> burger;
    /**
     * Filled by setBurger with the thin layers plus the top piece; the eating capture hides every
     * entry.
     */
    List<Sprite> burger_layers = new ArrayList<Sprite>();
    TiledTextureRegion dialogueRegion;
    TiledTextureRegion decorationRegion;
    PreparingBurgerScene preparBurger;
    ArrayList<Sprite>decorating_button=new ArrayList<Sprite>();
    /**
     * Samosas and drinks placed on the scene, one entry for each tap on a menu icon.
     */
    ArrayList<Sprite>decorating_items_on_main_screen = new ArrayList<Sprite>();
    /**
     * Background buttons and samosa icons. The arrow handler unregisters and hides them, while
     * drink icons live in drinks_ArrayList and are only unregistered there.
     */
    ArrayList<Sprite> decorating_menu_on_main_screen=new ArrayList<Sprite>();
    ArrayList<Sprite>eating_item_ArrayList=new ArrayList<Sprite>();
    /**
     * The three menu holders, hidden by the arrow handler when decorating ends.
     */
    ArrayList<Sprite>itemHolder_ArrayList=new ArrayList<Sprite>();
    ArrayList<Sprite>drinks_ArrayList =new ArrayList<Sprite>();
    
    int eatCount;
    /**
     * Set by a samosa or drink icon just before samosa_on_main_screen or drink_on_main_screen
     * reads it to choose which sprite to attach. It stays null until the first icon tap.
     */
    String selected;
    int i;
    
	/**
	 * Entry point for the scene. Binding on action down keeps later events of a gesture going to
	 * the touched area, and binding on action move lets a dragged item keep getting move events
	 * when the finger runs ahead of it, which the drag handlers rely on.
	 */
	public void creatDecoratingScene(){
		
		ResourceManager.getInstance().activity.admobInterstial();
		
		preparBurger= PreparingBurgerScene.getInstance();
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);   
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		
		
		// The dialogue region is cut into 5 tiles and the decoration region into 40. Every animate
		// call below picks one tile index from these; the arrow, for example, shows tile 31 of the
		// decoration region.
		dialogueRegion=getResourceManager().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		decorationRegion=getResourceManager().getAnimatedRegion("gfx/burger/scene_Decorating/", "Decorating.xml", new int[1], 40);
		
		// Order matters. Background creates the basket that the drag handlers test against,
		// bg_change attaches selectedBg to the scene before visibel_Burger and setBurger so the
		// background draws behind the burger, and dialog runs last so transImg is the topmost hud
		// child.
		Background();
		bg_change();
		visibel_Burger();	
		setBurger();
		Samosa();
		Drink();
		dialog();
	}
	
	/**
	 * Returns the same singleton as ResMgr; both helpers are used throughout.
	 */
	private ResourceManager getResourceManager(){
		return ResourceManager.getInstance();
	}
	

	private void Background() {
		
		// Tapping the arrow ends decorating. It builds the eat, mail, save and more buttons, hides
		// the three category buttons and every open menu, and stops touches on placed samosas
		// and drinks, menu icons and drink icons.
		next_arrow=new AnimatedSprite(311, 690, 101, 112, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only action down acts, but the handler returns true for every event, so no other
				// area receives it.
				if(pSceneTouchEvent.isActionDown()){
					eating_sprites();
					bg_btn.setVisible(false);
					samosa_btn.setVisible(false);
					drink_btn.setVisible(false);
					
					unregister_button();
					// The looping move keeps rewriting x between 320 and 360, so it is y 1000 that
					// keeps the arrow below the 800-high screen. Its touch area stays registered.
					next_arrow.setPosition(1000, 1000);
					// From here on, placed samosas and drinks no longer take drags.
					for(int i=0;i<decorating_items_on_main_screen.size();i++){
						unregisterTouchArea(decorating_items_on_main_screen.get(i));
					}
					for(int i=0;i<decorating_menu_on_main_screen.size();i++){
						unregisterTouchArea(decorating_menu_on_main_screen.get(i));
						decorating_menu_on_main_screen.get(i).setVisible(false);
					}
					// Hides any holder left open, so no menu stays over the final buttons.
					for(int h=0;h<itemHolder_ArrayList.size();h++){
						itemHolder_ArrayList.get(h).setVisible(false);
					}
					for(int i=0;i<drinks_ArrayList.size();i++){
						unregisterTouchArea(drinks_ArrayList.get(i));
					}
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=0)
					ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);}
					return true;
			}
		};
		
		// Attached to the hud rather than the scene, yet registered with the scene so its touches
		// still arrive.
		ResourceManager.getInstance().activity.hud.attachChild(next_arrow);
		this.registerTouchArea(next_arrow);
		// A one-frame animation with a 1 ms duration just pins the sprite to one tile; every
		// static sprite below uses the same pattern.
		next_arrow.animate(new long[]{1},new int []{31});
		// Loops 0.2 s out from x 320 to 360 and 0.5 s back, a 0.7 s nudge to the right. The start
		// value of 320 replaces the constructor's 311 on the first update.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 320, 320+40), new MoveXModifier(0.5f, 320+40, 320))));


		/*******************************************************************************
		 *basket
		 *******************************************************************************
		 */
		basket = new AnimatedSprite(19, 710, 89, 89, decorationRegion, ResMgr().vbom);
		// A hud child with no touch area; it serves only as the collidesWith target in the drag
		// handlers of placed items.
		ResourceManager.getInstance().activity.hud.attachChild(basket);
	
		basket.animate(new long[]{1},new int []{0});

	}


	private void setBurger(){
		// Reads the layers chosen in the preparing step. Each element needs user data, since
		// toString is called on it.
		burger = preparBurger.Burger_Item_ArrayList;
		
		TextureRegion currentRegion = null;
		// 590 is the y of the lowest layer; each added layer lowers the value by 10.
		float layerY=590;
		// currentRegion is not reset for each element. A tag outside m1..m4, v1..v4 and f1..f4
		// repeats the previous layer's region, and such a tag before any known one adds nothing.
		for(int n=0;n<burger.size();n++){
			
			// The tag chain maps m1 to m4, v1 to v4 and f1 to f4 onto indexes from
			// selectedItem_tps into decorating_Region; the first matching tag wins.
			if(burger.get(n).getUserData().toString().equals("m1"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.MEAT1_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("m2"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.MEAT2_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("m3"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.MEAT3_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("m4"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.MEAT4_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("v1"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.VEG1_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("v2"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.VEG2_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("v3"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.VEG3_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("v4"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.VEG4_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("f1"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.FRUIT1_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("f2"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.FRUIT2_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("f3"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.FRUIT3_SMALL_ID];
			else if(burger.get(n).getUserData().toString().equals("f4"))
				currentRegion =ResourceManager.getInstance().decorating_Region[selectedItem_tps.FRUIT4_SMALL_ID];
			
			/**
			 * Stacks each layer of the burger 10 pixels above the previous one.
			 */
			
			if(currentRegion != null){
				Sprite layer;
				// Layers are 291 wide and 30 high at x 127. With a 10-pixel step, consecutive
				// layers overlap by 20 pixels.
				layer= new Sprite(127, layerY,291, 30, currentRegion, getResourceManager().vbom);
				// Attached after burger_1, so each layer draws over it and over the layers before
				// it.
				this.attachChild(layer);
				layerY =layerY-10;
				burger_layers.add(layer);
				
				}
		}//for_ends
		
		// The top piece sits 106 above the last free slot. Three layers go at y 590, 580 and 570,
		// which leaves layerY at 560, so the top lands at 454. An empty list puts it at 484.
		AnimatedSprite upper_burger = new AnimatedSprite(104, layerY-106, 311, 216,decorationRegion, ResMgr().vbom);
		this.attachChild(upper_burger);
		upper_burger.animate(new long[]{100},new int[]{17});
		// Scales from 10 down to 1 over 0.7 s, so the top drops onto the stack. It joins
		// burger_layers so the eating capture can hide it with the layers.
		upper_burger.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
		burger_layers.add(upper_burger);
	}// setBurger

	private void bg_change(){

		// Parked at x -500 so the 430-wide holder is fully off screen until bg_btn slides it to
		// 30. Tile 26 is shared by all three holders.
		bg_itemHolder=new AnimatedSprite(-500,190,430,344,decorationRegion,ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(bg_itemHolder);
		itemHolder_ArrayList.add(bg_itemHolder);
		bg_itemHolder.animate(new long[]{1},new int[] {26});
		
		bg_btn = new AnimatedSprite(-100, 65, 106, 106, decorationRegion, ResMgr().vbom){ 
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// The slide starts from -500, the x that each close handler resets to.
					// Unregistering the category buttons keeps a second holder from opening over
					// this one until an item is chosen.
					bg_itemHolder.registerEntityModifier(new MoveXModifier(0.5f, -500, 30)); 
					unregister_button();
				}
				return true;
			}};
		ResourceManager.getInstance().activity.hud.attachChild(bg_btn); 
		registerTouchArea(bg_btn);	
		bg_btn.animate(new long[]{1},new int[]{5});
		// Waits 1 s, then bounces from -100 to x 46. samosa_btn and drink_btn follow after 1.3 s
		// and 1.6 s to x 178 and 318, so the three arrive one after another.
		bg_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1f),new MoveXModifier(0.5f, bg_btn.getX(), 46,EaseBounceOut.getInstance())));
		
		
		
		// Position is relative to bg_itemHolder, its parent. The four buttons form a 2 by 2 grid
		// at x 85 and 270, y 65 and 195.
		bg1_btn = new AnimatedSprite(85, 65, 65, 108, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Shows tile 1 on selectedBg, the same tile this button displays, so the
					// button previews its background. Resetting the holder to (-500, 190) closes
					// it at once with no slide, and register_button makes the category buttons
					// tappable again.
					selectedBg.animate(new long []{1},new int [] {1});
					bg_itemHolder.setPosition(-500,190);
					register_button();
				}
				return true;
			}};
		bg_itemHolder.attachChild(bg1_btn); 
		registerTouchArea(bg1_btn);
		bg1_btn.animate(new long[]{1},new int[]{1});
		// Listed so the arrow handler can unregister and hide it.
		decorating_menu_on_main_screen.add(bg1_btn);
		
		
		
		bg2_btn = new AnimatedSprite(270, 65, 65, 108, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selectedBg.animate(new long []{1},new int [] {2});
					bg_itemHolder.setPosition(-500,190);
					register_button();
				}
				return true;
			}};
		bg_itemHolder.attachChild(bg2_btn); 
		registerTouchArea(bg2_btn);	
		bg2_btn.animate(new long[]{1},new int[]{2});
		decorating_menu_on_main_screen.add(bg2_btn);
		
		
		
		bg3_btn = new AnimatedSprite(85, 195, 65, 108, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selectedBg.animate(new long []{1},new int [] {3});
					bg_itemHolder.setPosition(-500,190);
					register_button();
				} 
				return true;
			}};
		bg_itemHolder.attachChild(bg3_btn); 
		registerTouchArea(bg3_btn);	
		bg3_btn.animate(new long[]{1},new int[]{3});
		decorating_menu_on_main_screen.add(bg3_btn);
		
		
		bg4_btn = new AnimatedSprite(270, 195, 65, 108, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selectedBg.animate(new long []{1},new int [] {4});
					bg_itemHolder.setPosition(-500,190);
					register_button();
				} 
				return true;
			}};
		bg_itemHolder.attachChild(bg4_btn); 
		registerTouchArea(bg4_btn);	
		bg4_btn.animate(new long[]{1},new int[]{4});
		decorating_menu_on_main_screen.add(bg4_btn);
		
		
		// Created after the four buttons that use it; their handlers run only after creation
		// finishes, so the field is set by then. It is attached to the scene, not the hud, so it
		// draws behind the burger attached next.
		selectedBg = new AnimatedSprite(0, 0, 480, 800, decorationRegion, ResMgr().vbom);
		this.attachChild(selectedBg);
		selectedBg.animate(new long[]{1},new int []{1});
	}
	
	private void Samosa(){
		
		
		// Starts at y 180, but each samosa icon closes it to y 190, so after the first use it
		// reopens 10 pixels lower.
		samosa_itemHolder=new AnimatedSprite(-500,180,430,344,decorationRegion,ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(samosa_itemHolder);
		itemHolder_ArrayList.add(samosa_itemHolder);
		samosa_itemHolder.animate(new long[] {1},new int [] {26});
		
		samosa_btn = new AnimatedSprite(-100, 65, 106, 106, decorationRegion, ResMgr().vbom){ 
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					samosa_itemHolder.registerEntityModifier(new MoveXModifier(0.5f, -500, 30));
					unregister_button();
				}
				return true;
			}};
		ResourceManager.getInstance().activity.hud.attachChild(samosa_btn); 
		registerTouchArea(samosa_btn);	
		samosa_btn.animate(new long[]{1},new int[]{7});
		// Arrives 0.3 s after bg_btn, at x 178.
		samosa_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.3f),new MoveXModifier(0.5f, samosa_btn.getX(), 178,EaseBounceOut.getInstance())));
		
		
		
		
		// Icons sit at x 85 and 270, y 80 and 185 inside the holder and use tiles 32 to 35, the
		// same tiles as the samosas they place.
		samosa_1_icon = new AnimatedSprite(85, 80, 86, 86, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// selected must be set before samosa_on_main_screen, which reads it to decide
					// which sprite to attach.
					selected="samosa1";
					samosa_on_main_screen();
					samosa_itemHolder.setPosition(-500,190);
					
					register_button();
				} 
				return true;
			}};
		samosa_itemHolder.attachChild(samosa_1_icon); 
		registerTouchArea(samosa_1_icon);	
		decorating_menu_on_main_screen.add(samosa_1_icon);
		samosa_1_icon.animate(new long[]{1},new int[]{32});
		
		
		
		
		samosa_2_icon = new AnimatedSprite(270, 80, 86, 86, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selected="samosa2";
					samosa_on_main_screen();
					samosa_itemHolder.setPosition(-500,190);
					
					register_button();
				} 
				return true;
			}};
		samosa_itemHolder.attachChild(samosa_2_icon); 
		registerTouchArea(samosa_2_icon);	
		decorating_menu_on_main_screen.add(samosa_2_icon);
		samosa_2_icon.animate(new long[]{1},new int[]{33});
		
		
		
		samosa_3_icon = new AnimatedSprite(85, 185, 86, 86, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selected="samosa3";
					samosa_on_main_screen();
					samosa_itemHolder.setPosition(-500,190);
					
					register_button();
				} 
				return true;
			}};
		samosa_itemHolder.attachChild(samosa_3_icon); 
		registerTouchArea(samosa_3_icon);	
		decorating_menu_on_main_screen.add(samosa_3_icon);
		samosa_3_icon.animate(new long[]{1},new int[]{34});
		
		
		
		samosa_4_icon = new AnimatedSprite(270, 185, 86, 86, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selected="samosa4";
					samosa_on_main_screen();
					samosa_itemHolder.setPosition(-500,190);
					
					register_button();
				} 
				return true;
			}};
		samosa_itemHolder.attachChild(samosa_4_icon); 
		registerTouchArea(samosa_4_icon);	
		decorating_menu_on_main_screen.add(samosa_4_icon);
		samosa_4_icon.animate(new long[]{1},new int[]{35});
		
		
	}
	
	/**
	 * Builds all four draggable samosa sprites, but attaches, registers and records only the one
	 * whose name matches selected; the other three are never attached. Each call makes a new
	 * sprite at (12, 475), so tapping the same icon twice puts two samosas on the scene.
	 */
	private void samosa_on_main_screen(){
		AnimatedSprite samosa_1 = new AnimatedSprite(12,475,106,106, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only move events drag; down and up just return true.
				if(pSceneTouchEvent.isActionMove()){
				// Centres the sprite on the finger: a 106 by 106 samosa touched at (200, 300)
				// moves to (147, 247).
				setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);//This will move anyShape.
				// Tested after each move, so the item is caught as soon as it overlaps the basket.
				// The 0.3 s full turn runs first and only its end hides the sprite. A hidden
				// sprite keeps its touch area, and each further move over the basket registers
				// another spin.
				if(this.collidesWith(basket)){
					 this.registerEntityModifier(new RotationModifier(0.3f, 0, 360,new IEntityModifier.IEntityModifierListener() {
							@Override
				    		public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
							}
							@Override
				    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// Hides without detaching, so the sprite stays in
								// decorating_items_on_main_screen.
								setVisible(false);
								} }));	
				
		           	}}
				return true;
			}};
			
			// equals is called on selected, which every icon handler sets before calling this
			// method.
			if(selected.equals("samosa1")){
				this.attachChild(samosa_1);
				this.registerTouchArea(samosa_1);
				samosa_1.animate(new long[]{1},new int[]{32});
				decorating_items_on_main_screen.add(samosa_1);
			}
			
			// The other three sprites repeat the first with name and tile changed: samosa2 uses
			// tile 33, samosa3 tile 34 and samosa4 tile 35.
			AnimatedSprite samosa_2 = new AnimatedSprite(12,475,106,106, decorationRegion, ResMgr().vbom){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionMove()){
					setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);//This will move anyShape.
					if(this.collidesWith(basket)){
						 this.registerEntityModifier(new RotationModifier(0.3f, 0, 360,new IEntityModifier.IEntityModifierListener() {
								@Override
					    		public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}
								@Override
					    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									setVisible(false);
									} }));	
					
			           	}}
					return true;
				}};
				
				if(selected.equals("samosa2")){
					this.attachChild(samosa_2);
					this.registerTouchArea(samosa_2);
					samosa_2.animate(new long[]{1},new int[]{33});
					decorating_items_on_main_screen.add(samosa_2);
				}
			
			AnimatedSprite samosa_3 = new AnimatedSprite(12,475,106,106, decorationRegion, ResMgr().vbom){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionMove()){
					setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);//This will move anyShape.
					if(this.collidesWith(basket)){
						 this.registerEntityModifier(new RotationModifier(0.3f, 0, 360,new IEntityModifier.IEntityModifierListener() {
								@Override
					    		public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}
								@Override
					    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									setVisible(false);
									} }));	
					
			           	}}
					return true;
				}};
				
				if(selected.equals("samosa3")){
					this.attachChild(samosa_3);
					this.registerTouchArea(samosa_3);
					samosa_3.animate(new long[]{1},new int[]{34});
					decorating_items_on_main_screen.add(samosa_3);
				}

			AnimatedSprite samosa_4 = new AnimatedSprite(12,475,106,106, decorationRegion, ResMgr().vbom){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionMove()){
					setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);//This will move anyShape.
					if(this.collidesWith(basket)){
						 this.registerEntityModifier(new RotationModifier(0.3f, 0, 360,new IEntityModifier.IEntityModifierListener() {
								@Override
					    		public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}
								@Override
					    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									setVisible(false);
									} }));	
					
			           	}}
					return true;
				}};
				
				if(selected.equals("samosa4")){
					this.attachChild(samosa_4);
					this.registerTouchArea(samosa_4);
					samosa_4.animate(new long[]{1},new int[]{35});
					decorating_items_on_main_screen.add(samosa_4);
				}
	}
	
	private void Drink(){
		
		// Like the samosa holder, it starts at y 180 and is closed to y 190.
		drink_itemHolder=new AnimatedSprite(-500,180,430,344,decorationRegion,ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(drink_itemHolder);
		itemHolder_ArrayList.add(drink_itemHolder);
		drink_itemHolder.animate(new long[]{1},new int [] {26});
		
		drink_btn = new AnimatedSprite(-100, 65, 106, 106, decorationRegion, ResMgr().vbom){ 
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					drink_itemHolder.registerEntityModifier(new MoveXModifier(0.5f, -500, 30));
					unregister_button();
				} 
				return true;
			}};
		ResourceManager.getInstance().activity.hud.attachChild(drink_btn); 
		registerTouchArea(drink_btn);	
		drink_btn.animate(new long[]{1},new int[]{6});
		// Last of the three to arrive, after 1.6 s, at x 318.
		drink_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.6f),new MoveXModifier(0.5f, drink_btn.getX(), 318,EaseBounceOut.getInstance())));
		
		
		// Drink icons are 106 square at x 80 and 265, y 70 and 180, using tiles 18 to 21, the same
		// tiles as the drinks placed on the scene.
		drink_1_icon = new AnimatedSprite(80, 70, 106, 106, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selected="drink1";
					drink_on_main_screen();
					drink_itemHolder.setPosition(-500,190);
					
					register_button();
				} 
				return true;
			}};
		drink_itemHolder.attachChild(drink_1_icon); 
		registerTouchArea(drink_1_icon);	
		// Drink icons go into drinks_ArrayList rather than decorating_menu_on_main_screen. The
		// arrow handler unregisters them, and they vanish with their hidden holder.
		drinks_ArrayList.add(drink_1_icon);
		drink_1_icon.animate(new long[]{1},new int[]{18});
		
		
		
		drink_2_icon = new AnimatedSprite(265, 70, 106, 106, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selected="drink2";
					drink_on_main_screen();
					drink_itemHolder.setPosition(-500,190);
					
					register_button();
				} 
				return true;
			}};
		drink_itemHolder.attachChild(drink_2_icon); 
		registerTouchArea(drink_2_icon);	
		drinks_ArrayList.add(drink_2_icon);
		drink_2_icon.animate(new long[]{1},new int[]{19});
		
		
		
		
		drink_3_icon = new AnimatedSprite(80, 180, 106, 106, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selected="drink3";
					drink_on_main_screen();
					drink_itemHolder.setPosition(-500,190);
					
					register_button();
				} 
				return true;
			}};
		drink_itemHolder.attachChild(drink_3_icon); 
		registerTouchArea(drink_3_icon);	
		drinks_ArrayList.add(drink_3_icon);
		drink_3_icon.animate(new long[]{1},new int[]{20});
		
		
		
		drink_4_icon = new AnimatedSprite(265, 180, 106, 106, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					selected="drink4";
					drink_on_main_screen();
					drink_itemHolder.setPosition(-500,190);

					register_button();
				}
				return true;
			}};
		drink_itemHolder.attachChild(drink_4_icon); 
		registerTouchArea(drink_4_icon);	
		drinks_ArrayList.add(drink_4_icon);
		drink_4_icon.animate(new long[]{1},new int[]{21});
		
	}
	
	/**
	 * Same scheme as samosa_on_main_screen: four sprites are built and only the one named by
	 * selected is attached, here at 250 by 250 at (312, 410).
	 */
	private void drink_on_main_screen(){
		AnimatedSprite drink_1 = new AnimatedSprite(312, 410, 250, 250, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
				// With a 250 by 250 sprite, a touch at (300, 500) places it at (175, 375).
				setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);//This will move anyShape.
				// Same basket test as the samosas; the larger box reaches the basket with the
				// finger farther away.
				if(this.collidesWith(basket)){
					 this.registerEntityModifier(new RotationModifier(0.3f, 0, 360,new IEntityModifier.IEntityModifierListener() {
							@Override
				    		public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
							}
							@Override
				    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								setVisible(false);
								} }));	
				
		           	}}
				return true;
			}};
			
			// Placed drinks join the samosas in decorating_items_on_main_screen, so the arrow
			// handler stops their touches and the eating capture hides them.
			if(selected.equals("drink1")){
				this.attachChild(drink_1);
				this.registerTouchArea(drink_1);
				drink_1.animate(new long[]{1},new int[]{18});
				decorating_items_on_main_screen.add(drink_1);
			}
			
			// drink2 to drink4 repeat this with tiles 19, 20 and 21.
			AnimatedSprite drink_2 = new AnimatedSprite(312,410,250,250, decorationRegion, ResMgr().vbom){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionMove()){
					setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);//This will move anyShape.
					if(this.collidesWith(basket)){
						 this.registerEntityModifier(new RotationModifier(0.3f, 0, 360,new IEntityModifier.IEntityModifierListener() {
								@Override
					    		public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}
								@Override
					    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									setVisible(false);
									} }));	
					
			           	}}
					return true;
				}};
				
				if(selected.equals("drink2")){
					this.attachChild(drink_2);
					this.registerTouchArea(drink_2);
					drink_2.animate(new long[]{1},new int[]{19});
					decorating_items_on_main_screen.add(drink_2);
				}
			
			AnimatedSprite drink_3 = new AnimatedSprite(312,410,250,250, decorationRegion, ResMgr().vbom){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionMove()){
					setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);//This will move anyShape.
					if(this.collidesWith(basket)){
						 this.registerEntityModifier(new RotationModifier(0.3f, 0, 360,new IEntityModifier.IEntityModifierListener() {
								@Override
					    		public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}
								@Override
					    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									setVisible(false);
									} }));	
					
			           	}}
					return true;
				}};
				
				if(selected.equals("drink3")){
					this.attachChild(drink_3);
					this.registerTouchArea(drink_3);
					drink_3.animate(new long[]{1},new int[]{20});
					decorating_items_on_main_screen.add(drink_3);
				}

			AnimatedSprite drink_4 = new AnimatedSprite(312,410,250,250, decorationRegion, ResMgr().vbom){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionMove()){
					setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);//This will move anyShape.
					if(this.collidesWith(basket)){
						 this.registerEntityModifier(new RotationModifier(0.3f, 0, 360,new IEntityModifier.IEntityModifierListener() {
								@Override
					    		public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}
								@Override
					    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									setVisible(false);
									} }));	
					
			           	}}
					return true;
				}};
				
				if(selected.equals("drink4")){
					this.attachChild(drink_4);
					this.registerTouchArea(drink_4);
					drink_4.animate(new long[]{1},new int[]{21});
					decorating_items_on_main_screen.add(drink_4);
				}
	}
	
	/*******************************************************************************
	 *Unregister Buttons
	 *******************************************************************************
	 */
	
	private void unregister_button(){
		// Removes the three category buttons while a holder is open, so only the open holder's
		// icons can be picked.
		unregisterTouchArea(bg_btn);//1 item
		unregisterTouchArea(samosa_btn);//1 item
		unregisterTouchArea(drink_btn);//1 item
		// Back-to-front traversal tries touch areas in registration order. Each handler here
		// returns true, which ends the search at the first area hit.
		this.setOnAreaTouchTraversalBackToFront();
	}
	
	/*******************************************************************************
	 *Register the Button
	 *******************************************************************************
	 */
	
	private void register_button(){
		// Called when an icon closes its holder. The buttons were unregistered when the holder
		// opened, so this restores one registration each.
		registerTouchArea(bg_btn);
		registerTouchArea(samosa_btn);
		registerTouchArea(drink_btn);
		// Front-to-back traversal tries the latest registered areas first, so the category buttons
		// just appended come before the placed items and the icons.
		this.setOnAreaTouchTraversalFrontToBack();
	}
	
	/*******************************************************************************
	 *Shows the burger on the screen
	 *******************************************************************************
	 */

	private void visibel_Burger(){
	
		// At (104, 455), attached after selectedBg and before the layers, so it draws between
		// them. Listing it in eating_item_ArrayList lets the eating capture hide it.
		burger_1 = new AnimatedSprite(104, 455, 313, 228, decorationRegion, ResMgr().vbom);
		this.attachChild(burger_1);
		eating_item_ArrayList.add(burger_1);
		burger_1.animate(new long[]{100},new int[]{16});
	
	}
	
	/**
	 * Creates the four end-of-decorating buttons on the scene, all starting at (-200, 65). They
	 * slide in with a bounce over 1, 1.3, 1.6 and 1.9 s to x 1, 120, 240 and 360 (save, mail, eat,
	 * more), and each pulses between scale 1 and 0.9 once a second.
	 */
	private void eating_sprites(){
		
		eating_btn=new AnimatedSprite(-200, 65, 125, 85, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Down shows the pressed tile 9 and up restores tile 8; the other buttons pair
					// tiles 15/14, 13/12 and 11/10 the same way.
					eating_btn.animate(new long[]{100},new int[] {9});
					eatCount=1;
					// Unregistered at once, so a second tap during the 0.2 s wait cannot start
					// another capture.
					unregisterTouchArea(eating_btn);
					// The action runs 0.2 s later, giving the pressed tile time to show. The
					// handler unregisters itself, so it fires once.
					registerUpdateHandler(new TimerHandler(0.2f,new ITimerCallback() {
 						@Override
 						public void onTimePassed(TimerHandler pTimerHandler) {
 							unregisterUpdateHandler(pTimerHandler);
 							capture_image_Eating();
 							ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
 							// The buttons are parked outside the 480 by 800 area rather than
 							// detached, so their touch areas remain registered.
 							save_btn.setPosition(1000, 1000);
							mail_btn.setPosition(1000, 1000);
 							eating_btn.setPosition(1000, 1000);
							more_btn.setPosition(1000, 1000);
 						}
 					}));
				}
				if(pSceneTouchEvent.isActionUp()){
					eating_btn.animate(new long[] {100},new int [] {8});
				}
				return true;
			}};
		this.attachChild(eating_btn);
		this.registerTouchArea(eating_btn);
		eating_btn.animate(new long[]{100},new int[]{8});
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200,240,EaseBounceInOut.getInstance()));
		// One modifier changes x and the other changes scale, so the slide and the pulse run
		// together.
		eating_btn.registerEntityModifier(new LoopEntityModifier (new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), new ScaleModifier(0.5f, 0.9f, 1))));
		
		
mail_btn=new AnimatedSprite(-200, 65, 125, 85, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					mail_btn.animate(new long[]{100},new int[] {15});
					registerUpdateHandler(new TimerHandler(0.2f,new ITimerCallback() {
 						@Override
 						public void onTimePassed(TimerHandler pTimerHandler) {
 							unregisterUpdateHandler(pTimerHandler);
 							// Points at the file capture_image writes, so this shares the image
 							// last saved with the save button. The chooser lets the user pick the
 							// receiving app.
 							File savedImage=new File(Environment.getExternalStorageDirectory()+"/SampleStudio/SampleStudio.png");
 							Intent sendIntent = new Intent();
 							sendIntent.setAction(Intent.ACTION_SEND);
 							sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(savedImage));
 							sendIntent.setType("image/png");
 							ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent,"Picture Share"));
 						}
 					}));
				}
				if(pSceneTouchEvent.isActionUp()){
					mail_btn.animate(new long[] {100},new int [] {14});
				}
				return true;
			}};
		this.attachChild(mail_btn);
		this.registerTouchArea(mail_btn);
		mail_btn.animate(new long[]{100},new int[]{14});
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200,120,EaseBounceInOut.getInstance()));
		mail_btn.registerEntityModifier(new LoopEntityModifier (new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), new ScaleModifier(0.5f, 0.9f, 1))));
		
		
save_btn=new AnimatedSprite(-200, 65, 125, 85, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					save_btn.animate(new long[]{100},new int[] {13});
					registerUpdateHandler(new TimerHandler(0.2f,new ITimerCallback() {
  						@Override
  						public void onTimePassed(TimerHandler pTimerHandler) {
  							unregisterUpdateHandler(pTimerHandler);
  							// Runs after the 0.2 s press delay. Unlike the eat button this one
  							// stays registered, so each tap saves again over the same file.
  							capture_image();
  						}
  					}));
				}
				if(pSceneTouchEvent.isActionUp()){
					save_btn.animate(new long[] {100},new int [] {12});
				}
				return true;
			}};
		this.attachChild(save_btn);
		this.registerTouchArea(save_btn);
		save_btn.animate(new long[]{100},new int[]{12});
		save_btn.registerEntityModifier(new MoveXModifier(1f, -200,1,EaseBounceInOut.getInstance()));
		save_btn.registerEntityModifier(new LoopEntityModifier (new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), new ScaleModifier(0.5f, 0.9f, 1))));
		
		
		more_btn=new AnimatedSprite(-200, 65, 125, 85, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					more_btn.animate(new long[]{100},new int[] {11});
					registerUpdateHandler(new TimerHandler(0.2f,new ITimerCallback() {
 						@Override
 						public void onTimePassed(TimerHandler pTimerHandler) {
 							unregisterUpdateHandler(pTimerHandler);
 							try{
 							    // Opens the developer's page in the store app through the market
 							    // scheme. If no activity handles that, ActivityNotFoundException
 							    // leads to the web page instead.
 							    ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample+Studio")));
 							} catch (ActivityNotFoundException anfe) {
 								ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
 							}
 						}
 					}));
				}
				if(pSceneTouchEvent.isActionUp()){
					more_btn.animate(new long[] {100},new int [] {10});
				}
				return true;
			}};
		this.attachChild(more_btn);
		this.registerTouchArea(more_btn);
		more_btn.animate(new long[]{100},new int[]{10});
		// Slowest of the four at 1.9 s, ending at x 360 on the right.
		more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200,360,EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier(new LoopEntityModifier (new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), new ScaleModifier(0.5f, 0.9f, 1))));
	}
	
	/*******************************************************************************
	 *its for capturing the Bitmap of the Eating Scene
	 *******************************************************************************
	 */
	
	public void capture_image_Eating(){
		
		// Captures the upper part of the screen to EatingFolder/image_to_eat.png on external
		// storage, then hides what was captured and hands control to the activity's eating view.
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Height is two thirds of the display, truncated: a 1920-pixel display gives 1280. Width
		// is the full display width.
		int screenHeight = (int) (dm.heightPixels/1.5f);
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);
		
		final ScreenCapture snapShot=new ScreenCapture();
		
		
		
		// mkdir creates only the last folder, so the external storage root must already exist.
		File eatingFolder = new File(Environment.getExternalStorageDirectory() +"/EatingFolder");
        if (!eatingFolder.exists()) {
            eatingFolder.mkdir();
        }
        
		// ScreenCapture takes its picture while it is drawn, so it is attached to this scene
		// before capture is called.
		this.attachChild(snapShot);
		snapShot.capture(0, 0,screenWidth, screenHeight , eatingFolder.getAbsolutePath()+"/image_to_eat.png",
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(final String pFilePath){
						
						// Hiding runs only after the file is written, so the saved image still
						// shows the burger, items and basket.
						for(int e=0;e<decorating_items_on_main_screen.size();e++){
							decorating_items_on_main_screen.get(e).setVisible(false);
						}
						for(int z=0;z<eating_item_ArrayList.size();z++){
							eating_item_ArrayList.get(z).setVisible(false);
						}
						for(int s=0;s<burger_layers.size();s++){
							burger_layers.get(s).setVisible(false);
						}
						basket.setVisible(false);
						ResourceManager.getInstance().activity.show_eating_xml();
					}
					
					@Override
					public void onScreenCaptureFailed(final String pFilePath, final Exception pException) {
						// On failure nothing is hidden and the eating view is not shown, while the
						// eat button stays unregistered.
						ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
					}
				});
		
		
	}
	
	/*******************************************************************************
	 *Saves a screenshot of the decorated scene
	 *******************************************************************************
	 */
	
	
	
	public void capture_image(){
		
		// Full display size: for a 1080 by 1920 display the whole 1080 by 1920 area is written.
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);
		
		final ScreenCapture snapShot=new ScreenCapture();
		
		// Same folder and file name that the mail button reads; each save overwrites the previous
		// image.
		File saveFolder = new File(Environment.getExternalStorageDirectory() +"/SampleStudio");
        if (!saveFolder.exists()) {
            saveFolder.mkdir();
        }
        
		// Either callback detaches the used capture on the update thread, so repeated saves leave
		// no entities behind.
		final Runnable detachSnapShot = new Runnable() {
			@Override
			public void run() {
				snapShot.detachSelf();
			}};
		this.attachChild(snapShot);
		snapShot.capture(0, 0,screenWidth, screenHeight , saveFolder.getAbsolutePath()+"/SampleStudio.png",
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(final String pFilePath){
						ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in SampleStudio Folder");
						ResMgr().engine.runOnUpdateThread(detachSnapShot);
					}
					
					@Override
					public void onScreenCaptureFailed(final String pFilePath, final Exception pException) {
						ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
						ResMgr().engine.runOnUpdateThread(detachSnapShot);
					}
				});
	}
	
	/*******************************************************************************
	 *Shows the dialog
	 *******************************************************************************
	 */
	
	public void appearDialog(){
		// The three areas are registered only here, so before this call the dialog takes no
		// touches. transImg is registered before the buttons, and front-to-back traversal then
		// tries the buttons first. transImg returns true for every event, so it takes all other
		// touches and blocks the scene below.
		registerTouchArea(transImg);/*total scene area*/
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		transImg.setScale(1);
		// Clearing first lets a repeated call restart the 0.4 s growth from scale 0 to 1 with two
		// full turns.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1),new RotationModifier(0.4f, 0, 720)));//parallel ends
		setOnAreaTouchTraversalFrontToBack();
		// Hides the activity's image view while the dialog is up.
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}
	
	/**
	 * Builds the dialog hidden: transImg and dialog start at scale 0, and none of transImg,
	 * yesButton or noButton is registered until appearDialog.
	 */
	private void dialog(){  
		/*******************************************************************************
		 *Dialogue screen initialization
		 *******************************************************************************
		 */
		/*******************************************************************************
		 *TransParent image initialization
		 *******************************************************************************
		 */
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion,ResMgr().vbom){
			// Returns true for every event, so once registered the full-screen layer swallows the
			// touches that reach it.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){}
				return true;
			}}; 
		// Attached as the last hud child, so it draws over the arrow, holders and basket.
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1},new int[]{4});
		transImg.setScale(0);
		/*******************************************************************************
		 *Transparent img initialization ends
		 *******************************************************************************
		 */
		/*******************************************************************************
		 *Dialogue picture
		 *******************************************************************************
		 */
		dialog =  new AnimatedSprite(10, 300, 460,317, dialogueRegion,ResMgr().vbom);
		// A child of transImg at (10, 300), so scaling transImg also scales the dialog.
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{1});
		dialog.setScale(0);
		/*******************************************************************************
		 *Dialogue picture ends
		 *******************************************************************************
		 */
		/*******************************************************************************
		 *Yes Button initialization
		 *******************************************************************************
		 */
		yesButton = new AnimatedSprite(55, 155, 174,81, dialogueRegion,ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Detaching runs through runOnUpdateThread. It removes every hud child,
					// including the arrow, holders, basket and this dialog, so none remains over
					// the menu scene.
					ResMgr().engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							ResMgr().activity.hud.detachChildren();
						}});
					// img is checked first because it may be null.
					if(ResMgr().activity.img!=null)
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
					SceneManager.getInstance().createMenuScene();
				}   
				return true;
			} 
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});
		/*******************************************************************************
		 *Yes Button initialization ends
		 *******************************************************************************
		 */
		/*******************************************************************************
		 *No Button initialization
		 *******************************************************************************
		 */
		noButton= new AnimatedSprite(235, 155, 174,81, dialogueRegion,ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Ends the whole process with status 0 rather than just closing the dialog.
					System.exit(0);
				}
				return true;
			}};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1},new int[]{0});
		/*******************************************************************************
		 *No Button initialization ends
		 *******************************************************************************
		 */
		
	}
	
	
	/*******************************************************************************
	 *Returns the Resource manager instance
	 *so we easily work with the loaded textures
	 *******************************************************************************
	 */
	
	private ResourceManager ResMgr(){
		// The vbom, engine and activity fields used across this scene are read through this
		// singleton.
		return ResourceManager.getInstance();
	}
}
