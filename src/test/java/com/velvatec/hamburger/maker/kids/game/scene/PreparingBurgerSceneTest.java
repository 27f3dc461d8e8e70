package com.velvatec.hamburger.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvatec.hamburger.maker.kids.game.GameRobot;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** Preparing: ingredients picked from the holders and dropped on the burger. */
public class PreparingBurgerSceneTest extends GameRobot {

	private PreparingBurgerScene open() {
		SceneManager.getInstance().creat_PreparingBurger();
		idle(0.8f);
		return (PreparingBurgerScene) scene();
	}

	@Test
	public void pickedIngredientIsPlacedOnTheBurgerAndArrowLeadsToDecorating() {
		PreparingBurgerScene prep = open();
		tap(247, 118); // vegetable button
		idle(0.3f);
		assertEquals(37, prep.item_hloder_veg.getX(), 0);
		assertTrue(prep.next_arrow.isVisible());
		tap(322, 305); // veg2 icon: holder 37,148 + icon 250,127
		idle(0.3f);
		assertEquals(-1000, prep.item_hloder_veg.getX(), 0);
		tap(200, 560); // placed 60 up and left of the finger
		assertEquals(1, prep.Burger_Item_ArrayList.size());
		AnimatedSprite veg = (AnimatedSprite) prep.Burger_Item_ArrayList.get(0);
		assertEquals("v2", veg.getUserData());
		assertEquals(29, veg.getCurrentTileIndex());
		assertEquals(140, veg.getX(), 0.01);
		assertEquals(500, veg.getY(), 0.01);
		assertSame(prep, veg.getParent());
		pressBack();
		// The overlay is on the HUD, which is drawn over the scene and so over the ingredient.
		assertSame(game.hud, prep.transImg.getParent());
		tap(330, 490); // no
		tap(400, 740);
		assertTrue(scene() instanceof DecoratingScene);
		assertEquals(SceneType.SCENE_DECORATING, sceneType());
	}

	@Test
	public void onlyTapsOnTheBurgerAfterAPickPlaceOneCopyEach() {
		PreparingBurgerScene prep = open();
		int children = prep.getChildCount();
		tap(200, 560); // nothing picked yet
		assertTrue(prep.Burger_Item_ArrayList.isEmpty());
		tap(108, 118); // meat button
		idle(0.3f);
		tap(152, 298); // meat1 icon
		idle(0.3f);
		// The burger area is 150 < x < 380, 500 < y < 650: a tap past each edge places nothing.
		tap(100, 560);
		tap(390, 560);
		tap(200, 490);
		tap(200, 660);
		assertEquals(children, prep.getChildCount());
		tap(160, 510);
		tap(370, 640);
		assertEquals(children + 2, prep.getChildCount());
		assertEquals(2, prep.Burger_Item_ArrayList.size());
		for (Sprite meat : prep.Burger_Item_ArrayList) {
			assertEquals("m1", meat.getUserData());
			assertEquals(21, ((AnimatedSprite) meat).getCurrentTileIndex());
		}
		assertFalse(prep.Burger_Item_ArrayList.get(0) == prep.Burger_Item_ArrayList.get(1));
	}
}
