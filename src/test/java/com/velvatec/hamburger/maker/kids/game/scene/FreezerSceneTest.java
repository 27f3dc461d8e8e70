/*
 * Plays the freezer scene. A tap opens the freezer, and the egg and the meat are then dragged to
 * their places. The arrow appears only when both are placed, and it leads to the egg scene.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvatec.hamburger.maker.kids.game.GameRobot;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager.SceneType;

import org.junit.Test;

/** The freezer: open it, place the egg and meat, arrow to the egg scene. */
public class FreezerSceneTest extends GameRobot {

	@Test
	public void openFreezerPlaceEggAndMeatThenArrowLeadsToEggScene() {
		FreezerScene s = (FreezerScene) SceneManager.getInstance().createFreezerScene();
		// The tap opens the freezer at tile 4 and grows the egg and the meat to scale 1.
		tap(240, 450);
		assertEquals(4, s.freezer.getCurrentTileIndex());
		assertEquals(1, s.egg.getScaleX(), 0);
		assertEquals(1, s.meat.getScaleX(), 0);
		drag(214, 193, 134, 643);
		// Dropped near its spot, the egg lands at 60,590.
		assertEquals(60, s.egg.getX(), 0);
		assertEquals(590, s.egg.getY(), 0);
		// egg2 and the arrow stay at scale 0 while only the egg is placed.
		assertEquals(0, s.egg2.getScaleX(), 0);
		assertEquals(0, s.next_arrow.getScaleX(), 0);
		drag(198, 321, 308, 651);
		// The meat lands at 240,610, and the arrow grows to scale 1 at once.
		assertEquals(240, s.meat.getX(), 0);
		assertEquals(610, s.meat.getY(), 0);
		assertEquals(1, s.next_arrow.getScaleX(), 0);
		tap(400, 730);
		assertTrue(scene() instanceof EggScene);
		assertEquals(SceneType.eggScene, sceneType());
	}
}
