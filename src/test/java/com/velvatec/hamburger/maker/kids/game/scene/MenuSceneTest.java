/*
 * Tests for the splash, the menu, the sound toggle and the menu's exit dialog. The splash stays
 * current for about four seconds before the menu takes over. The sound toggle plays or stops the
 * theme and stores the choice in the "soundInfo" preference. Game reads that preference when it
 * starts, so the choice still holds after a restart. The back key opens the menu dialog, and its
 * no button closes it again.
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

/** Start, menu and the back key's exit dialog. */
public class MenuSceneTest extends GameRobot {

	@Test
	public void startShowsSplashThenMenuWithThemePlaying() {
		assertTrue(scene() instanceof SplashScene);
		// With no soundInfo stored the value reads 0, which is not 1, so the theme plays.
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		idle(3.5f);
		// The splash is still current at 3.6 s, and the menu has replaced it by 4.2 s.
		assertEquals(SceneType.SCENE_SPLASH, sceneType());
		idle(0.6f);
		assertSame(SceneManager.getInstance().getMenuSceneInstance(), scene());
		assertEquals(SceneType.SCENE_MENU, sceneType());
	}

	@Test
	public void startButtonLeadsToFreezerAfterHalfASecond() {
		idle(4.1f);
		MenuScene menu = SceneManager.getInstance().getMenuSceneInstance();
		tap(220, 610);
		// The start button changes to tile 2 and plays the next sound at once, but the scene
		// changes only after half a second.
		assertEquals(2, menu.start_btn.getCurrentTileIndex());
		assertTrue(SoundClass.getInstance().next.isPlaying());
		assertSame(menu, scene());
		idle(0.5f);
		assertTrue(scene() instanceof FreezerScene);
	}

	@Test
	public void soundToggleMutesAndIsRememberedAfterRestart() {
		idle(4.1f);
		tap(60, 730);
		// Muting stops the theme and stores 1.
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertEquals(1, game.getSharedPreferences().getInt("soundInfo", 0));
		restartGame();
		// onCreateResources reads 1 and so does not start the theme.
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		idle(4.1f);
		MenuScene menu = SceneManager.getInstance().getMenuSceneInstance();
		// Only sound_off shows, and it takes the tap.
		assertTrue(menu.sound_off.isVisible());
		assertTrue(menu.getTouchAreas().contains(menu.sound_off));
		tap(60, 730);
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		// Unmuting stores 2, not 0. Game only checks whether the value is 1, so the theme still
		// plays on the next start.
		assertEquals(2, game.getSharedPreferences().getInt("soundInfo", 0));
		assertTrue(menu.sound_on.isVisible());
	}

	@Test
	public void backKeyOpensDialogAndNoClosesIt() {
		idle(4.1f);
		MenuScene menu = SceneManager.getInstance().getMenuSceneInstance();
		pressBack();
		assertEquals(1, menu.transImg.getScaleX(), 0);
		assertEquals(1, menu.dialog.getScaleX(), 0.001);
		// A tap away from the dialog's buttons leaves the dialog open and the menu current.
		tap(200, 210);
		assertSame(menu, scene());
		// The no button shrinks the dark layer back to scale 0.
		tap(330, 490);
		assertEquals(0, menu.transImg.getScaleX(), 0);
		// Once the dialog is closed, the start button works again.
		tap(220, 610);
		idle(0.5f);
		assertTrue(scene() instanceof FreezerScene);
	}
}
