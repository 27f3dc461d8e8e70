/*
 * Plays the cutting scene. The burger's tile changes and the arrow appears as soon as the knife
 * passes x 370. A knife that stops short leaves the arrow without effect, but the cut can still be
 * finished later.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvatec.hamburger.maker.kids.game.GameRobot;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager.SceneType;

import org.junit.Test;

/** Cutting: the knife dragged past x 370 cuts the burger; the arrow leads to preparing. */
public class CutBurgerSceneTest extends GameRobot {

	@Test
	public void knifePastX370CutsBurgerAndArrowLeadsToPreparing() {
		SceneManager.getInstance().createCutBurgerScene();
		CutBurgerScene s = (CutBurgerScene) scene();
		// Needs no wait: the burger is at tile 2 and the arrow at scale 1 as soon as the drag
		// ends.
		drag(61, 600, 400, 600);
		assertEquals(2, s.burger.getCurrentTileIndex());
		assertEquals(1, s.next_arrow.getScaleX(), 0);
		tap(410, 736);
		assertTrue(scene() instanceof PreparingBurgerScene);
		assertEquals(SceneType.SCENE_PREPARING_BURGER, sceneType());
	}

	@Test
	public void knifeStoppingShortOfX370DoesNotCut() {
		SceneManager.getInstance().createCutBurgerScene();
		CutBurgerScene s = (CutBurgerScene) scene();
		drag(61, 600, 366, 600);
		// The knife sits 11 units left of the finger, so a finger at 366 puts it at 355.
		assertEquals(355, s.knife.getX(), 0.01);
		assertEquals(1, s.burger.getCurrentTileIndex());
		assertEquals(0, s.next_arrow.getScaleX(), 0);
		// The arrow is at scale 0 here, and tapping it leaves the same scene current.
		tap(410, 736);
		assertSame(s, scene());
		// The knife is still in play: going on past 370 cuts.
		drag(366, 600, 375, 600);
		assertEquals(2, s.burger.getCurrentTileIndex());
	}
}
