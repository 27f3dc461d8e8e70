package com.velvatec.hamburger.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.hamburger.maker.kids.game.GameRobot;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager.SceneType;

import java.util.Collections;

import org.junit.Test;

/** Egg: three eggs into the bowl, the mixer, then the arrow to the oil scene. */
public class EggSceneTest extends GameRobot {

	@Test
	public void eggsIntoBowlThenMixerThenArrowLeadsToOil() {
		EggScene s = (EggScene) SceneManager.getInstance().createEggScene();
		for (int i = 0; i < 3; i++) {
			// Each egg's centre is at (170 + 80 i, 201); the bowl's at (233, 605).
			drag(170 + 80 * i, 201, 233, 605);
			assertEquals(1, s.eggInBowl[i].getAlpha(), 0);
			idle(0.8f);
			assertEquals(810, s.egg[i].getX(), 0);
		}
		// A finger that moves on inside the bowl drops each egg once, so the mixer is enabled once.
		assertEquals(1, Collections.frequency(s.getTouchAreas(), s.MixerMachine));
		tap(392, 483);
		assertTrue(s.mixer.isVisible());
		idle(2.6f);
		assertEquals(14, s.mixer.getCurrentTileIndex());
		idle(2.2f);
		assertEquals(0, s.next_arrow.getScaleX(), 0);
		idle(0.3f);
		assertEquals(1, s.next_arrow.getScaleX(), 0);
		assertFalse(s.MixerMachine.isVisible());
		// The machine took its one tap: a tap on it, hidden, does not start the mixing again.
		tap(s.MixerMachine.getX() + 62, 540);
		assertEquals(18, s.mixer.getCurrentTileIndex());
		tap(400, 730);
		assertTrue(scene() instanceof OilScene);
		assertEquals(SceneType.oilScene, sceneType());
	}

	@Test
	public void secondEggCannotBeDraggedBeforeFirstIsInBowl() {
		EggScene s = (EggScene) SceneManager.getInstance().createEggScene();
		drag(250, 201, 233, 605);
		drag(170, 201, 170, 350);
		drag(250, 201, 233, 605);
		assertEquals(200, s.egg[1].getX(), 0);
		assertEquals(0, s.eggInBowl[1].getAlpha(), 0);
		assertEquals(0, s.eggInBowl[0].getAlpha(), 0);
	}
}
