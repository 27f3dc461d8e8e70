/*
 * Plays the baking scene. Dragging the packet down pours it, and the drop then falls and lands.
 * The spoon, shown through the meat's tile, is then taken to three points in turn with waits
 * between them, and the arrow leads on to mixing. The second test checks that the spoon ignores
 * moves until about half a second after the pour.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.velvatec.hamburger.maker.kids.game.GameRobot;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager.SceneType;

import org.junit.Test;

/** Baking: pour the packet, stir the three points in turn, arrow to mixing. */
public class BakingSceneTest extends GameRobot {

	@Test
	public void pourThenStirThreePointsLeadsToMixing() {
		SceneManager.getInstance().createBakingScene();
		BakingScene s = (BakingScene) scene();
		// The packet changes to tile 16 and the drop shows as soon as the drag ends, with no wait.
		drag(307, 200, 307, 360);
		assertEquals(16, s.packet.getCurrentTileIndex());
		assertTrue(s.packet_drop.isVisible());
		idle(0.2f);
		// 0.2 s later the drop is still falling, somewhere between y 400 and 510.
		assertTrue(s.packet_drop.getY() > 400 && s.packet_drop.getY() < 510);
		idle(0.35f);
		assertFalse(s.packet.isVisible());
		assertEquals(1, s.packet_drop.getCurrentTileIndex());
		// The first stir point moves the meat to tile 8. Each later point raises the tile by one.
		drag(135, 320, 210, 610);
		assertEquals(8, s.meat.getCurrentTileIndex());
		idle(1.6f);
		drag(210, 610, 260, 610);
		assertEquals(9, s.meat.getCurrentTileIndex());
		idle(1.6f);
		drag(260, 610, 270, 640);
		assertEquals(10, s.meat.getCurrentTileIndex());
		// The arrow is still at scale 0 straight after the last stir and only grows to 1 after the
		// wait.
		assertEquals(0, s.next_arrow.getScaleX(), 0);
		idle(1.6f);
		assertEquals(1, s.next_arrow.getScaleX(), 0);
		tap(410, 736);
		assertTrue(scene() instanceof MixingScene);
		assertEquals(SceneType.mixingScene, sceneType());
	}

	@Test
	public void spoonTakesNoTouchUntilThePourHasFinished() {
		SceneManager.getInstance().createBakingScene();
		BakingScene s = (BakingScene) scene();
		touch(MotionEvent.ACTION_DOWN, 135, 320);
		touch(MotionEvent.ACTION_MOVE, 138, 323);
		// Before the pour the spoon stays at x 105 when the finger moves.
		assertEquals(105, s.spoon.getX(), 0);
		drag(307, 200, 307, 360);
		touch(MotionEvent.ACTION_DOWN, 135, 320);
		touch(MotionEvent.ACTION_MOVE, 138, 323);
		assertEquals(105, s.spoon.getX(), 0);
		idle(0.5f);
		touch(MotionEvent.ACTION_MOVE, 138, 323);
		// Half a second after the pour, a 3-unit move of the finger moves the spoon from 105 to
		// 108.
		assertEquals(108, s.spoon.getX(), 0.01);
	}
}
