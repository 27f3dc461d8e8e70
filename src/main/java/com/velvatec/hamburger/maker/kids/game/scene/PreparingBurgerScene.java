/*
 * Runs the burger-building step: a background, a plate with burger_1 on it, three category buttons
 * that drop in and pulse, three sliding panels of four ingredient icons each, a next arrow and a
 * dialog whose yes button ends the process. Tapping a category slides its panel in and parks the
 * other two off screen. Tapping an icon stores a key in selected, slides the panel out and makes
 * the arrow touchable. Each later touch down in the burger zone attaches a copy of the selected
 * ingredient at the finger and records it in Burger_Item_ArrayList. The panels and the dialog sit
 * on the activity's HUD, but their touch areas are registered on this scene.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * createPreparingBurger must run before anything else here, because every builder and the touch
 * handler read prepareBurgerRegion, and the static instance is set only there.
 */
public class PreparingBurgerScene extends Scene implements IOnSceneTouchListener
{
    /**
     * onSceneTouchEvent appends one sprite for each placement, in attach order, so index 0 is the
     * lowest-drawn ingredient; nothing in this class removes entries.
     */
    ArrayList<Sprite> Burger_Item_ArrayList;
    ArrayList<String> Burger_string_ArrayList;
    AnimatedSprite bg;
    /**
     * Leads to the decorating step. It is shown once a category is opened, and it only takes
     * touches after an icon has been picked.
     */
    AnimatedSprite next_arrow;
    AnimatedSprite meat_btn;
    AnimatedSprite tamatr_btn;
    AnimatedSprite fruite_btn;
    AnimatedSprite meat_1_icon;
    AnimatedSprite meat_2_icon;
    AnimatedSprite meat_3_icon;
    AnimatedSprite meat_4_icon;
    AnimatedSprite veg_1_icon;
    AnimatedSprite veg_2_icon;
    AnimatedSprite veg_3_icon;
    AnimatedSprite veg_4_icon;
    AnimatedSprite fruit_1_icon;
    AnimatedSprite fruit_2_icon;
    AnimatedSprite fruit_3_icon;
    AnimatedSprite fruit_4_icon;
    /**
     * Each panel is parked at x = -1000, off screen, and holds four icons as children, so moving a
     * panel moves its icons with it.
     */
    AnimatedSprite item_hloder_meat;
    AnimatedSprite item_hloder_veg;
    AnimatedSprite item_hloder_fruit;
    /**
     * Atlas shared by every sprite on this scene; each sprite picks its image by the frame index
     * given to animate.
     */
    TiledTextureRegion prepareBurgerRegion;
    /**
     * Key of the last picked icon, meat1 to meat4, veg1 to veg4 or fruit1 to fruit4. It is null
     * until the first pick and is not cleared after a placement, so each further tap in the burger
     * zone places another copy.
     */
    public String selected;
    /**
     * Static handle that other classes read through getInstance.
     */
    public static PreparingBurgerScene instance;
    AnimatedSprite noButton;
    AnimatedSprite yesButton;
    AnimatedSprite plate;
    AnimatedSprite burger_1;
    AnimatedSprite dialog;
    /**
     * Full-screen overlay on the HUD that carries the dialog; it is kept at scale 0 while hidden
     * and at scale 1 while the dialog is open.
     */
    AnimatedSprite transImg;
    /**
     * Atlas for the overlay, the dialog and its two buttons.
     */
    TiledTextureRegion dialogueRegion;
    
    /**
     * Only creates the two lists; no sprite exists until createPreparingBurger runs.
     */
    public PreparingBurgerScene() {
        this.Burger_Item_ArrayList = new ArrayList<Sprite>();
        this.Burger_string_ArrayList = new ArrayList<String>();
    }
    
    /**
     * Builds the whole scene. Regions must load before any sprite is built, because every builder
     * reads them. dialog runs last so the overlay is attached to the HUD after the holders; the HUD
     * is drawn over the scene, so the overlay also covers ingredients placed later.
     */
    public void createPreparingBurger() {
        ResourceManager.getInstance().activity.admobInterstial();
        PreparingBurgerScene.instance = this;
        this.setOnSceneTouchListener(this);
        // Touch areas are tried from the last registered back to the first, and the first handler
        // that returns true takes the touch. Every handler here returns true, so registration
        // order decides which of two overlapping areas wins.
        this.setOnAreaTouchTraversalFrontToBack();
        this.dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
        this.prepareBurgerRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/burger/scene_PreparingBurger/", "preparingBurger_tp.xml", new int[1], 32);
        this.Background();
        this.visibel_Burger();
        this.Main_Btn();
        this.meat_icons();
        this.fruit_icons();
        this.veg_icons();
        this.dialog();
    }
    
    /**
     * Returns the scene stored by the most recent createPreparingBurger call, or null if none has
     * run yet.
     */
    public static PreparingBurgerScene getInstance() {
        return PreparingBurgerScene.instance;
    }
    
    /**
     * Attaches the full-screen 480 by 800 background first, so every later scene child draws over
     * it, then attaches the next arrow.
     */
    public void Background() {
        this.bg = new AnimatedSprite(0.0f, 0.0f, 480.0f, 800.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
        this.attachChild(this.bg);
        // animate with one duration and one frame index holds the sprite on that single frame; new
        // int[1] is the array {0}, so the background shows frame 0.
        this.bg.animate(new long[] { 100L }, new int[1]);
        (this.next_arrow = new AnimatedSprite(346.0f, 680.0f, 101.0f, 112.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    // Only a touch down moves on. Move and up events are still consumed, because
                    // the handler returns true for every action.
                    SceneManager.getInstance().creatDecorating();
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 25 });
        // The arrow is attached here but not registered as a touch area, so it does nothing until
        // an icon handler registers it.
        this.next_arrow.setVisible(false);
        this.attachChild(this.next_arrow);
        // The loop overrides the constructor x of 346: the arrow swings between x = 320 and 360,
        // taking 0.2 s out and 0.5 s back, whether or not it is visible.
        this.next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 320.0f, 360.0f), new MoveXModifier(0.5f, 360.0f, 320.0f))));
    }
    
    private void visibel_Burger() {
        (this.plate = new AnimatedSprite(74.0f, 500.0f, 406.0f, 223.0f, this.prepareBurgerRegion, this.ResMgr().vbom)).animate(new long[] { 100L }, new int[] { 26 });
        this.attachChild(this.plate);
        (this.burger_1 = new AnimatedSprite(116.0f, 450.0f, 313.0f, 228.0f, this.prepareBurgerRegion, this.ResMgr().vbom)).animate(new long[] { 100L }, new int[] { 1 });
        // burger_1 is attached after the plate, so it draws over it where they overlap: burger_1
        // spans y 450 to 678 and the plate spans y 500 to 723.
        this.attachChild(this.burger_1);
    }
    
    /**
     * Builds the three category buttons at y = -100, above the top edge, and registers them as
     * touch areas at once, so they can be tapped while they are still dropping in.
     */
    private void Main_Btn() {
        (this.meat_btn = new AnimatedSprite(55.0f, -100.0f, 106.0f, 106.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    // Slides the meat panel from x = -1000 to 37 over 0.2 s and snaps the other
                    // two panels back off screen, so only the meat panel stays in view.
                    PreparingBurgerScene.this.item_hloder_meat.registerEntityModifier(new MoveXModifier(0.2f, -1000.0f, 37.0f));
                    PreparingBurgerScene.this.item_hloder_fruit.setPosition(-1000.0f, 148.0f);
                    PreparingBurgerScene.this.item_hloder_veg.setPosition(-1000.0f, 148.0f);
                    // The arrow becomes visible but loses its touch area until an icon in the
                    // opened panel is picked, which registers it again.
                    PreparingBurgerScene.this.unregisterTouchArea(PreparingBurgerScene.this.next_arrow);
                    PreparingBurgerScene.this.next_arrow.setVisible(true);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 20 });
        this.attachChild(this.meat_btn);
        this.registerTouchArea(this.meat_btn);
        // Drops the button from y = -100 to 65 in 0.7 s with a bouncing ease; the listener starts
        // the pulse only when the drop has finished.
        this.meat_btn.registerEntityModifier(new MoveYModifier(0.7f, -100.0f, 65.0f, new IEntityModifier.IEntityModifierListener() {
            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
            }
            
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                // The pulse scales the button from 1.0 to 1.1 and back, 0.3 s each way, and
                // repeats forever.
                PreparingBurgerScene.this.meat_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.1f), new ScaleModifier(0.3f, 1.1f, 1.0f))));
            }
        }, EaseBounceOut.getInstance()));
        (this.tamatr_btn = new AnimatedSprite(194.0f, -100.0f, 106.0f, 106.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    // Same pattern as the meat button, but it brings in the veg panel and parks
                    // the fruit and meat panels.
                    PreparingBurgerScene.this.item_hloder_veg.registerEntityModifier(new MoveXModifier(0.2f, -1000.0f, 37.0f));
                    PreparingBurgerScene.this.item_hloder_fruit.setPosition(-1000.0f, 148.0f);
                    PreparingBurgerScene.this.item_hloder_meat.setPosition(-1000.0f, 148.0f);
                    PreparingBurgerScene.this.unregisterTouchArea(PreparingBurgerScene.this.next_arrow);
                    PreparingBurgerScene.this.next_arrow.setVisible(true);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 27 });
        this.attachChild(this.tamatr_btn);
        this.registerTouchArea(this.tamatr_btn);
        this.tamatr_btn.registerEntityModifier(new MoveYModifier(0.7f, -100.0f, 65.0f, new IEntityModifier.IEntityModifierListener() {
            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
            }
            
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                PreparingBurgerScene.this.tamatr_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.1f), new ScaleModifier(0.3f, 1.1f, 1.0f))));
            }
        }, EaseBounceOut.getInstance()));
        (this.fruite_btn = new AnimatedSprite(325.0f, -100.0f, 106.0f, 106.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    // Same pattern again, bringing in the fruit panel and parking the other two.
                    PreparingBurgerScene.this.item_hloder_fruit.registerEntityModifier(new MoveXModifier(0.2f, -1000.0f, 37.0f));
                    PreparingBurgerScene.this.item_hloder_meat.setPosition(-1000.0f, 148.0f);
                    PreparingBurgerScene.this.item_hloder_veg.setPosition(-1000.0f, 148.0f);
                    PreparingBurgerScene.this.unregisterTouchArea(PreparingBurgerScene.this.next_arrow);
                    PreparingBurgerScene.this.next_arrow.setVisible(true);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 6 });
        this.attachChild(this.fruite_btn);
        this.registerTouchArea(this.fruite_btn);
        this.fruite_btn.registerEntityModifier(new MoveYModifier(0.7f, -100.0f, 65.0f, new IEntityModifier.IEntityModifierListener() {
            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
            }
            
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                PreparingBurgerScene.this.fruite_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.1f), new ScaleModifier(0.3f, 1.1f, 1.0f))));
            }
        }, EaseBounceOut.getInstance()));
    }
    
    /**
     * Builds the meat panel and its four icons. The panel starts at x = -1000, off screen, and
     * only the meat button brings it in.
     */
    private void meat_icons() {
        (this.item_hloder_meat = new AnimatedSprite(-1000.0f, 148.0f, 400.0f, 500.0f, this.prepareBurgerRegion, this.ResMgr().vbom)).animate(new long[] { 100L }, new int[] { 19 });
        // The panel is attached to the HUD rather than to the scene, so it draws above every scene
        // child, including ingredients placed later.
        ResourceManager.getInstance().activity.hud.attachChild(this.item_hloder_meat);
        (this.meat_1_icon = new AnimatedSprite(80.0f, 118.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    // Stores the choice, slides the panel from 37 back to -1000 over 0.2 s, and
                    // registers the arrow so the player can move on after placing items.
                    PreparingBurgerScene.this.selected = "meat1";
                    PreparingBurgerScene.this.item_hloder_meat.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                    for (int i = 0; i < PreparingBurgerScene.this.Burger_Item_ArrayList.size(); ++i) {
                        PreparingBurgerScene.this.unregisterTouchArea(PreparingBurgerScene.this.Burger_Item_ArrayList.get(i));
                    }
                    return true;
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 11 });
        // As a child, the icon's (80, 118) is measured from the panel, so it sits at (117, 266) on
        // screen once the panel rests at (37, 148).
        this.item_hloder_meat.attachChild(this.meat_1_icon);
        // Registered once and never unregistered. While its panel is parked, the icon lies at
        // about x = -920, outside the screen, so touches cannot reach it.
        this.registerTouchArea(this.meat_1_icon);
        (this.meat_2_icon = new AnimatedSprite(243.0f, 110.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "meat2";
                    PreparingBurgerScene.this.item_hloder_meat.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 12 });
        this.item_hloder_meat.attachChild(this.meat_2_icon);
        this.registerTouchArea(this.meat_2_icon);
        (this.meat_3_icon = new AnimatedSprite(80.0f, 330.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "meat3";
                    PreparingBurgerScene.this.item_hloder_meat.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 13 });
        this.item_hloder_meat.attachChild(this.meat_3_icon);
        this.registerTouchArea(this.meat_3_icon);
        (this.meat_4_icon = new AnimatedSprite(243.0f, 330.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "meat4";
                    PreparingBurgerScene.this.item_hloder_meat.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 14 });
        this.item_hloder_meat.attachChild(this.meat_4_icon);
        this.registerTouchArea(this.meat_4_icon);
    }
    
    /**
     * Same layout and behaviour as the meat panel, using the keys veg1 to veg4. It is attached to
     * the HUD after the fruit panel because createPreparingBurger calls fruit_icons first.
     */
    private void veg_icons() {
        (this.item_hloder_veg = new AnimatedSprite(-1000.0f, 148.0f, 400.0f, 500.0f, this.prepareBurgerRegion, this.ResMgr().vbom)).animate(new long[] { 100L }, new int[] { 19 });
        ResourceManager.getInstance().activity.hud.attachChild(this.item_hloder_veg);
        (this.veg_1_icon = new AnimatedSprite(80.0f, 124.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "veg1";
                    PreparingBurgerScene.this.item_hloder_veg.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 15 });
        this.item_hloder_veg.attachChild(this.veg_1_icon);
        this.registerTouchArea(this.veg_1_icon);
        (this.veg_2_icon = new AnimatedSprite(250.0f, 127.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "veg2";
                    PreparingBurgerScene.this.item_hloder_veg.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 16 });
        this.item_hloder_veg.attachChild(this.veg_2_icon);
        this.registerTouchArea(this.veg_2_icon);
        (this.veg_3_icon = new AnimatedSprite(90.0f, 325.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "veg3";
                    PreparingBurgerScene.this.item_hloder_veg.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 17 });
        this.item_hloder_veg.attachChild(this.veg_3_icon);
        this.registerTouchArea(this.veg_3_icon);
        (this.veg_4_icon = new AnimatedSprite(245.0f, 325.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "veg4";
                    PreparingBurgerScene.this.item_hloder_veg.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 18 });
        this.item_hloder_veg.attachChild(this.veg_4_icon);
        this.registerTouchArea(this.veg_4_icon);
    }
    
    /**
     * Builds the fruit panel exactly like the meat panel, using the keys fruit1 to fruit4.
     */
    private void fruit_icons() {
        (this.item_hloder_fruit = new AnimatedSprite(-1000.0f, 148.0f, 400.0f, 500.0f, this.prepareBurgerRegion, this.ResMgr().vbom)).animate(new long[] { 100L }, new int[] { 19 });
        ResourceManager.getInstance().activity.hud.attachChild(this.item_hloder_fruit);
        (this.fruit_1_icon = new AnimatedSprite(80.0f, 118.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "fruit1";
                    PreparingBurgerScene.this.item_hloder_fruit.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 7 });
        this.item_hloder_fruit.attachChild(this.fruit_1_icon);
        this.registerTouchArea(this.fruit_1_icon);
        (this.fruit_2_icon = new AnimatedSprite(235.0f, 110.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "fruit2";
                    PreparingBurgerScene.this.item_hloder_fruit.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 8 });
        this.item_hloder_fruit.attachChild(this.fruit_2_icon);
        this.registerTouchArea(this.fruit_2_icon);
        (this.fruit_3_icon = new AnimatedSprite(80.0f, 318.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "fruit3";
                    PreparingBurgerScene.this.item_hloder_fruit.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 9 });
        this.item_hloder_fruit.attachChild(this.fruit_3_icon);
        this.registerTouchArea(this.fruit_3_icon);
        (this.fruit_4_icon = new AnimatedSprite(235.0f, 318.0f, 70.0f, 65.0f, this.prepareBurgerRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    PreparingBurgerScene.this.selected = "fruit4";
                    PreparingBurgerScene.this.item_hloder_fruit.registerEntityModifier(new MoveXModifier(0.2f, 37.0f, -1000.0f));
                    PreparingBurgerScene.this.registerTouchArea(PreparingBurgerScene.this.next_arrow);
                }
                return true;
            }
        }).animate(new long[] { 100L }, new int[] { 10 });
        this.item_hloder_fruit.attachChild(this.fruit_4_icon);
        this.registerTouchArea(this.fruit_4_icon);
    }
    
    /**
     * Places the selected ingredient at the finger. Touches outside the burger zone, or any action
     * other than a touch down, fall through without effect.
     */
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        // Subtracting 60 on both axes moves the sprite's top-left corner up and left of the
        // finger: a touch at (200, 560) yields a sprite at (140, 500).
        final float touchX = pSceneTouchEvent.getX() - 60.0f;
        final float touchY = pSceneTouchEvent.getY() - 60.0f;
        // A touch down on the burger area places the currently selected ingredient there
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && pSceneTouchEvent.getX() > 150.0f && pSceneTouchEvent.getX() < 380.0f && pSceneTouchEvent.getY() > 500.0f && pSceneTouchEvent.getY() < 650.0f) {
            // All twelve candidate sprites are built on each qualifying touch, but only the one
            // whose key equals selected is attached, tagged, recorded and animated. While selected
            // is null, nothing is placed. A meat sprite is 128 by 100, so its centre lands 4 px
            // right of the touch and 10 px above it.
            final AnimatedSprite meat_1 = new AnimatedSprite(touchX, touchY, 128.0f, 100.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("meat1")) {
                this.attachChild(meat_1);
                // Tags the sprite with a short code for its type, which can be read later through
                // getUserData.
                meat_1.setUserData("m1");
                // The list gains the sprite in the same step as the attach, so list order matches
                // draw order.
                this.Burger_Item_ArrayList.add(meat_1);
                meat_1.animate(new long[] { 100L }, new int[] { 21 });
            }
            final AnimatedSprite meat_2 = new AnimatedSprite(touchX, touchY, 128.0f, 100.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("meat2")) {
                this.attachChild(meat_2);
                meat_2.setUserData("m2");
                this.Burger_Item_ArrayList.add(meat_2);
                meat_2.animate(new long[] { 100L }, new int[] { 22 });
            }
            final AnimatedSprite meat_3 = new AnimatedSprite(touchX, touchY, 128.0f, 100.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("meat3")) {
                this.attachChild(meat_3);
                meat_3.setUserData("m3");
                this.Burger_Item_ArrayList.add(meat_3);
                meat_3.animate(new long[] { 100L }, new int[] { 23 });
            }
            final AnimatedSprite meat_4 = new AnimatedSprite(touchX, touchY, 128.0f, 100.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("meat4")) {
                this.attachChild(meat_4);
                meat_4.setUserData("m4");
                this.Burger_Item_ArrayList.add(meat_4);
                meat_4.animate(new long[] { 100L }, new int[] { 24 });
            }
            // Veg sprites are 120 by 120, so the 60 px offset centres them exactly on the touch.
            final AnimatedSprite veg_1 = new AnimatedSprite(touchX, touchY, 120.0f, 120.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("veg1")) {
                this.attachChild(veg_1);
                veg_1.setUserData("v1");
                this.Burger_Item_ArrayList.add(veg_1);
                veg_1.animate(new long[] { 100L }, new int[] { 28 });
            }
            final AnimatedSprite veg_2 = new AnimatedSprite(touchX, touchY, 120.0f, 120.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("veg2")) {
                this.attachChild(veg_2);
                veg_2.setUserData("v2");
                this.Burger_Item_ArrayList.add(veg_2);
                veg_2.animate(new long[] { 100L }, new int[] { 29 });
            }
            final AnimatedSprite veg_3 = new AnimatedSprite(touchX, touchY, 120.0f, 120.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("veg3")) {
                this.attachChild(veg_3);
                veg_3.setUserData("v3");
                this.Burger_Item_ArrayList.add(veg_3);
                veg_3.animate(new long[] { 100L }, new int[] { 30 });
            }
            final AnimatedSprite veg_4 = new AnimatedSprite(touchX, touchY, 120.0f, 120.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("veg4")) {
                this.attachChild(veg_4);
                veg_4.setUserData("v4");
                this.Burger_Item_ArrayList.add(veg_4);
                veg_4.animate(new long[] { 100L }, new int[] { 31 });
            }
            // Fruit sprites are 142 by 142, so their centre lands 11 px right of the touch and 11
            // px below it.
            final AnimatedSprite fruit_1 = new AnimatedSprite(touchX, touchY, 142.0f, 142.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("fruit1")) {
                this.attachChild(fruit_1);
                fruit_1.setUserData("f1");
                this.Burger_Item_ArrayList.add(fruit_1);
                fruit_1.animate(new long[] { 100L }, new int[] { 2 });
            }
            final AnimatedSprite fruit_2 = new AnimatedSprite(touchX, touchY, 142.0f, 142.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("fruit2")) {
                this.attachChild(fruit_2);
                fruit_2.setUserData("f2");
                this.Burger_Item_ArrayList.add(fruit_2);
                fruit_2.animate(new long[] { 100L }, new int[] { 3 });
            }
            final AnimatedSprite fruit_3 = new AnimatedSprite(touchX, touchY, 142.0f, 142.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("fruit3")) {
                this.attachChild(fruit_3);
                fruit_3.setUserData("f3");
                this.Burger_Item_ArrayList.add(fruit_3);
                fruit_3.animate(new long[] { 100L }, new int[] { 4 });
            }
            final AnimatedSprite fruit_4 = new AnimatedSprite(touchX, touchY, 142.0f, 142.0f, this.prepareBurgerRegion, this.ResMgr().vbom);
            if (this.selected != null && this.selected.equals("fruit4")) {
                this.attachChild(fruit_4);
                fruit_4.setUserData("f4");
                this.Burger_Item_ArrayList.add(fruit_4);
                fruit_4.animate(new long[] { 100L }, new int[] { 5 });
            }
        }
        // Returns false even when an ingredient was placed, so the event is always reported as
        // unhandled.
        return false;
    }
    
    /**
     * Shorthand for the ResourceManager singleton; every sprite constructor here takes its vbom
     * from it.
     */
    private ResourceManager ResMgr() {
        return ResourceManager.getInstance();
    }
    
    private SceneManager ScenMagr() {
        return SceneManager.getInstance();
    }
    
    /**
     * Opens the dialog. The overlay becomes full size at once, while the dialog grows from 0 to 1
     * and spins two full turns of 720 degrees over 0.4 s. Clearing modifiers first stops a close
     * animation still running from the no button, which would otherwise fight the opening one over
     * scale and rotation.
     */
    public void appearDialog() {
        this.transImg.setScale(1.0f);
        this.dialog.clearEntityModifiers();
        this.dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f, 0.0f, 720.0f)));
        // transImg is registered before the two buttons, so front-to-back traversal tries the
        // buttons first and the overlay takes every other touch while the dialog is open.
        this.registerTouchArea(this.transImg);
        this.registerTouchArea(this.noButton);
        this.registerTouchArea(this.yesButton);
    }
    
    /**
     * Builds the hidden dialog on the HUD: the overlay, then the dialog as its child, then both
     * buttons as children of the dialog, so scaling a parent scales everything under it. None of
     * the three is registered as a touch area here; appearDialog does that.
     */
    private void dialog() {
        (this.transImg = new AnimatedSprite(0.0f, 0.0f, 480.0f, 800.0f, this.dialogueRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                // The overlay reacts to nothing itself, but returning true for every event keeps
                // touches from reaching areas tried after it.
                if (e.isActionDown()) {}
                return true;
            }
        }).animate(new long[] { 1L }, new int[] { 4 });
        ResourceManager.getInstance().activity.hud.attachChild(this.transImg);
        // Scale 0 hides the overlay without detaching it, and the dialog and both buttons, as its
        // children, are hidden with it.
        this.transImg.setScale(0.0f);
        (this.dialog = new AnimatedSprite(10.0f, 300.0f, 460.0f, 317.0f, this.dialogueRegion, this.ResMgr().vbom)).animate(new long[] { 1L }, new int[] { 2 });
        this.transImg.attachChild(this.dialog);
        this.dialog.setScale(0.0f);
        (this.yesButton = new AnimatedSprite(55.0f, 155.0f, 174.0f, 81.0f, this.dialogueRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    // Ends the whole process at once through System.exit, without going through
                    // any scene change.
                    System.exit(0);
                }
                return true;
            }
        }).animate(new long[] { 1L }, new int[] { 3 });
        this.dialog.attachChild(this.yesButton);
        (this.noButton = new AnimatedSprite(235.0f, 155.0f, 174.0f, 81.0f, this.dialogueRegion, this.ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
                if (e.isActionDown()) {
                    // Starts a 0.4 s shrink and reverse spin that mirrors the opening animation in
                    // appearDialog.
                    PreparingBurgerScene.this.dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1.0f, 0.0f), new RotationModifier(0.4f, 720.0f, 0.0f)));
                    PreparingBurgerScene.this.transImg.setScale(0.0f);
                    // Removing the three areas returns touches to the rest of the scene;
                    // appearDialog registers them again on the next open.
                    PreparingBurgerScene.this.unregisterTouchArea(PreparingBurgerScene.this.transImg);
                    PreparingBurgerScene.this.unregisterTouchArea(PreparingBurgerScene.this.noButton);
                    PreparingBurgerScene.this.unregisterTouchArea(PreparingBurgerScene.this.yesButton);
                }
                return true;
            }
        }).animate(new long[] { 1L }, new int[1]);
        this.dialog.attachChild(this.noButton);
    }
}
