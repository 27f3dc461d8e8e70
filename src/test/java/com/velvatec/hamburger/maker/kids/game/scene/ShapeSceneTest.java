/*
 * Drives ShapeScene through GameRobot: dragging the tray over the oven drops it there, shrinks it
 * and shows the oven cover, and after 4 seconds of baking the tray and cover hide and the oven
 * shows tile 5. The arrow that opens CutBurgerScene only works once those 4 seconds have passed.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvatec.hamburger.maker.kids.game.GameRobot;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager.SceneType;

import org.junit.Test;

/** Shape: the tray dragged into the oven bakes 4 s, then the arrow leads to cutting. */
public class ShapeSceneTest extends GameRobot {

	@Test
	public void trayIntoOvenBakesThenArrowLeadsToCutting() {
		SceneManager.getInstance().createShapeScene();
		ShapeScene s = (ShapeScene) scene();
		// The drag ends at y 300, yet the tray rests at y 250 with scale 0.6, which shows the
		// scene snaps it to the oven rather than leaving it under the finger.
		drag(241, 626, 241, 300);
		assertEquals(250, s.tray.getY(), 0);
		assertEquals(0.6f, s.tray.getScaleX(), 0);
		assertTrue(s.ovenCover.isVisible());
		idle(4.1f);
		assertFalse(s.tray.isVisible());
		assertFalse(s.ovenCover.isVisible());
		assertEquals(5, s.oven.getCurrentTileIndex());
		tap(410, 736);
		assertTrue(scene() instanceof CutBurgerScene);
		assertEquals(SceneType.cutBurger, sceneType());
	}

	@Test
	public void arrowShowsOnlyAfterTheFullFourSeconds() {
		SceneManager.getInstance().createShapeScene();
		ShapeScene s = (ShapeScene) scene();
		// The tray drops on the drag's last move, at y 375.
		drag(241, 626, 241, 375);
		assertTrue(s.ovenCover.isVisible());
		// At 3.85 s the arrow still has scale 0, so the tap on it changes nothing; 0.15 s more
		// reaches 4 s and the arrow grows to scale 1.
		idle(3.85f);
		assertEquals(0, s.next_arrow.getScaleX(), 0);
		tap(410, 736);
		assertSame(s, scene());
		idle(0.15f);
		assertEquals(1, s.next_arrow.getScaleX(), 0);
	}
}
