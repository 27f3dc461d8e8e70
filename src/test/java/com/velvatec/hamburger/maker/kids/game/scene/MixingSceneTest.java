package com.velvatec.hamburger.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvatec.hamburger.maker.kids.game.GameRobot;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager.SceneType;

import org.junit.Test;

/** Mixing: four items into the bowl, stir the four checkpoints in turn, arrow to the shape scene. */
public class MixingSceneTest extends GameRobot {

	private MixingScene s;

	/** Drags flour, baking powder, milk and salt straight down into the bowl. */
	private void pourFourItems() {
		SceneManager.getInstance().createMixingScene();
		s = (MixingScene) scene();
		drag(198, 173, 198, 400);
		drag(94, 172, 94, 400);
		drag(318, 168, 318, 400);
		// With three in, the spoon is hidden and can't be taken to checkpoint 0.
		assertEquals(0, s.spoon.getScaleX(), 0);
		drag(419, 301, 140, 540);
		assertEquals(370, s.spoon.getX(), 0);
		assertEquals(7, s.flourPacket.getCurrentTileIndex());
		drag(403, 170, 403, 400);
		assertEquals(1, s.spoon.getScaleX(), 0);
	}

	@Test
	public void fourItemsThenFourStirsLeadToShapeScene() {
		pourFourItems();
		assertEquals(80, s.saltBottle.getX(), 0);
		assertEquals(14, s.saltBottle.getCurrentTileIndex());
		int[][] points = { { 140, 540 }, { 200, 570 }, { 260, 600 }, { 300, 580 } };
		float x = 419, y = 301;
		for (int i = 0; i < 4; i++) {
			drag(x, y, x = points[i][0], y = points[i][1]);
			assertEquals(8 + i, s.flourPacket.getCurrentTileIndex());
			assertEquals(0, s.next_arrow.getScaleX(), 0);
			idle(2.1f);
		}
		assertEquals(0.1f, s.milkJug.getAlpha(), 0.001);
		assertEquals(1, s.next_arrow.getScaleX(), 0);
		tap(410, 736);
		assertTrue(scene() instanceof ShapeScene);
		assertEquals(SceneType.shapeScene, sceneType());
	}

	@Test
	public void stirsOutOfOrderDoNothing() {
		pourFourItems();
		// Checkpoints 3, 2 and 1 before 0: nothing happens, even after the 2 s wait.
		drag(419, 301, 300, 580);
		drag(300, 580, 200, 570);
		idle(2.1f);
		assertEquals(7, s.flourPacket.getCurrentTileIndex());
		assertEquals(1, s.saltBottle.getAlpha(), 0);
		// Checkpoint 0, then straight on to 1 before its 2 s have passed.
		drag(200, 570, 140, 540);
		assertEquals(8, s.flourPacket.getCurrentTileIndex());
		drag(140, 540, 200, 570);
		assertEquals(8, s.flourPacket.getCurrentTileIndex());
	}
}
