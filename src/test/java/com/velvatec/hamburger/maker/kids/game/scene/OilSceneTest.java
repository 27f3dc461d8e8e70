package com.velvatec.hamburger.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.hamburger.maker.kids.game.GameRobot;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager.SceneType;

import org.junit.Test;

/** Oil: pour oil and bowl, stir the five points in turn, then the arrow to baking. */
public class OilSceneTest extends GameRobot {
	// Centres of the stir points (cup at 70,500 plus each point's offset plus 10).
	static final int[][] POINTS = { { 190, 550 }, { 190, 600 }, { 230, 620 }, { 250, 570 }, { 290, 600 } };
	OilScene s;

	/** Drags the bottle (centre 332,182) and the bowl (centre 184,213) down and waits for both pours. */
	void pour() {
		s = (OilScene) SceneManager.getInstance().createOilScene();
		drag(332, 182, 332, 400);
		assertEquals(208, s.oilBottle.getWidth(), 0);
		drag(184, 213, 184, 400);
		assertEquals(186, s.bowl.getWidth(), 0);
		assertEquals(0, s.spoon.getScaleX(), 0);
		idle(2.1f);
		assertFalse(s.bowl.isVisible());
		assertEquals(1, s.spoon.getScaleX(), 0);
	}

	/** Drags the spoon from where its centre is to (x, y). */
	void stir(float x, float y) {
		drag(s.spoon.getX() + 107, s.spoon.getY() + 109, x, y);
	}

	@Test
	public void pourThenStirPointsInTurnThenArrowLeadsToBaking() {
		pour();
		for (int i = 0; i < 5; i++) {
			stir(POINTS[i][0], POINTS[i][1]);
			assertEquals(16 + i, s.meat.getCurrentTileIndex());
			assertEquals(0.8f - 0.2f * i, s.oil_in_bowl.getAlpha(), 0.001);
			assertEquals(0, s.next_arrow.getScaleX(), 0);
			idle(1.6f);
		}
		assertEquals(1, s.next_arrow.getScaleX(), 0);
		tap(400, 730);
		assertTrue(scene() instanceof BakingScene);
		assertEquals(SceneType.bakingScene, sceneType());
	}

	@Test
	public void stirOutOfOrderOrBeforeTheWaitDoesNothing() {
		pour();
		// Down the right side: the spoon passes points 2 to 4 but never point 0.
		stir(317, 690);
		assertEquals(15, s.meat.getCurrentTileIndex());
		assertEquals(1, s.oil_in_bowl.getAlpha(), 0);
		stir(190, 600);
		assertEquals(16, s.meat.getCurrentTileIndex());
		// Still within 1.5 s of point 0: point 1 does not count yet.
		stir(190, 610);
		assertEquals(16, s.meat.getCurrentTileIndex());
		idle(1.6f);
		stir(190, 600);
		assertEquals(17, s.meat.getCurrentTileIndex());
	}

	@Test
	public void bottleHeldAboveY300DoesNotPour() {
		OilScene s = (OilScene) SceneManager.getInstance().createOilScene();
		// The bottle's top ends at 370 - 72 = 298.
		drag(332, 182, 332, 370);
		drag(184, 213, 184, 400);
		idle(2.5f);
		assertEquals(298, s.oilBottle.getY(), 0);
		assertEquals(45, s.oilBottle.getWidth(), 0);
		assertEquals(1, s.oilBottle.getCurrentTileIndex());
		assertEquals(0, s.oil_in_bowl.getAlpha(), 0);
		assertTrue(s.getTouchAreas().contains(s.oilBottle));
		assertEquals(0, s.spoon.getScaleX(), 0);
	}
}
