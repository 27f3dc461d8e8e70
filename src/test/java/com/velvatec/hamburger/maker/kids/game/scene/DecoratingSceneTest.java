/*
 * Tests for the decorating scene. The decorate helper first plays the preparing scene so that the
 * decorating scene opens with three ingredients. Decorations are picked from sliding holders,
 * added to the scene and dragged, and the basket throws them away. The arrow then swaps the
 * decoration buttons for eat, mail, save and more. Save and eat write pictures to external
 * storage. Eat shows them in Game's ImageView, where each tap bites a hole. The back key hides
 * that picture under the exit dialog.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.velvatec.hamburger.maker.kids.game.GameRobot;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager.SceneType;
import com.velvatec.hamburger.maker.kids.game.tps.selectedItem_tps;

import java.io.File;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Decorating, save, share, more and eat, and the decorating scene's back key. */
public class DecoratingSceneTest extends GameRobot {

	/** Plays the preparing scene (meat1, veg2, fruit3 dropped in turn), its arrow, and waits for the buttons. */
	private DecoratingScene decorate() {
		// Each pick taps a category button at y 118, then an item in the holder, then the point
		// 200,560.
		SceneManager.getInstance().creat_PreparingBurger();
		idle(0.8f);
		// Each row holds the category button's x, then the item's x and y.
		float[][] picks = { { 108, 152, 298 }, { 247, 322, 305 }, { 378, 162, 498 } };
		for (float[] p : picks) {
			tap(p[0], 118);
			idle(0.3f);
			tap(p[1], p[2]);
			idle(0.3f);
			tap(200, 560);
		}
		tap(400, 740);
		// Waits 2.2 s so the decorating scene is current before the helper casts it.
		idle(2.2f);
		return (DecoratingScene) scene();
	}

	/** Opens the samosa holder and picks samosa1, placed at 12,475. */
	private void placeSamosa() {
		tap(231, 118);
		idle(0.6f);
		tap(158, 303);
	}

	/** Taps the arrow and waits for the eat, mail, save and more buttons. */
	private void finish() {
		tap(400, 745);
		idle(2);
	}

	@Test
	public void decorationsComeFromHoldersAreDraggedAndArrowBringsResultButtons() {
		DecoratingScene deco = decorate();
		tap(99, 118); // background button at 46,65
		idle(0.6f);
		tap(332, 309); // bg2: holder 30,190 + icon 270,65
		assertEquals(2, deco.selectedBg.getCurrentTileIndex());
		// After a pick the holder slides away to x -500.
		assertEquals(-500, deco.bg_itemHolder.getX(), 0);
		placeSamosa();
		Sprite samosa = deco.decorating_items_on_main_screen.get(0);
		assertEquals(32, ((AnimatedSprite) samosa).getCurrentTileIndex());
		tap(371, 118); // drink button at 318,65
		idle(0.6f);
		tap(163, 303); // drink1: holder 30,180 + icon 80,70; placed at 312,410
		// The drink is the last child added to the scene.
		AnimatedSprite drink = (AnimatedSprite) deco.getChildByIndex(deco.getChildCount() - 1);
		assertEquals(18, drink.getCurrentTileIndex());
		drag(65, 528, 240, 400); // the samosa follows, centred under the finger
		// The samosa's top-left is 53 units up and left of the finger: 240 - 53 and 400 - 53.
		assertEquals(187, samosa.getX(), 0.01);
		assertEquals(347, samosa.getY(), 0.01);
		drag(400, 535, 150, 700); // the drink onto the basket at 19,710
		// Gives the throw 0.4 s to finish before the drink's visibility is checked.
		idle(0.4f);
		assertFalse(drink.isVisible());
		assertTrue(samosa.isVisible());
		finish();
		assertFalse(deco.bg_btn.isVisible() || deco.samosa_btn.isVisible() || deco.drink_btn.isVisible());
		// The result buttons lie in a row at x 1, 120, 240 and 360.
		assertEquals(240, deco.eating_btn.getX(), 0);
		assertEquals(1, deco.save_btn.getX(), 0);
		assertEquals(120, deco.mail_btn.getX(), 0);
		assertEquals(360, deco.more_btn.getX(), 0);
	}

	@Test
	public void saveWritesAndToastsShareSendsItMoreOpensTheStore() {
		decorate();
		finish();
		File file = new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleStudio.png");
		// The file must not exist yet, so the assert after the tap shows that save wrote it.
		assertFalse(file.exists());
		tap(63, 107); // save
		idle(0.3f);
		assertTrue(file.exists());
		assertEquals("Image Save in SD Card in SampleStudio Folder", ShadowToast.getTextOfLatestToast());
		// The shadow records each started intent, and getNextStartedActivity reads them in order.
		ShadowActivity activity = shadowOf(game);
		tap(182, 107); // mail
		idle(0.3f);
		// Share wraps the send intent in a chooser. The inner intent carries the saved file as a
		// file Uri.
		Intent chooser = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		tap(420, 107); // more
		idle(0.3f);
		assertEquals("market://developer?id=Sample+Studio", activity.getNextStartedActivity().getDataString());
		// When activities are checked, nothing takes market: and the web page is opened instead.
		String web = "https://play.google.com/store/apps/developer?id=Sample+Studio";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// With checking on, starting an intent that no activity resolves throws
		// ActivityNotFoundException.
		shadowOf(game.getApplication()).checkActivities(true);
		tap(420, 107);
		idle(0.3f);
		assertEquals(web, activity.getNextStartedActivity().getDataString());
	}

	@Test
	public void eatCapturesHidesTheBurgerAndEachTapBitesThePicture() {
		DecoratingScene deco = decorate();
		placeSamosa();
		finish();
		tap(302, 107); // eat
		idle(0.3f);
		// Eat first writes the picture that show_eating_xml then loads.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").exists());
		assertFalse(deco.decorating_items_on_main_screen.get(0).isVisible());
		assertFalse(deco.burger_1.isVisible() || deco.basket.isVisible());
		for (Sprite layer : deco.burger_layers) {
			assertFalse(layer.isVisible());
		}
		// Visible means show_eating_xml has run on the UI thread.
		assertEquals(View.VISIBLE, game.img.getVisibility());
		Bitmap picture = ((BitmapDrawable) game.img.getDrawable()).getBitmap();
		// Shifting right by 24 leaves the alpha byte, and 255 means the point is opaque.
		assertEquals(255, picture.getPixel(160, 50) >>> 24);
		assertFalse(SoundClass.getInstance().eat_sound.isPlaying());
		// A tap at the view's centre bites around the picture's centre.
		MotionEvent bite = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, game.img.getWidth() / 2f,
				game.img.getHeight() / 2f, 0);
		// The touch listener maps view coordinates to bitmap ones by the ratio of their sizes, so
		// the view's centre maps to the picture's centre.
		game.img.dispatchTouchEvent(bite);
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());
		// A value of 0 is Color.TRANSPARENT, the value eat writes into every pixel of the bite.
		assertEquals(0, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
		// This point lies outside the bite and stays opaque.
		assertEquals(255, picture.getPixel(160, 50) >>> 24);
	}

	@Test
	public void backKeyOpensDialogHidingThePictureAndYesReturnsToMenu() {
		DecoratingScene deco = decorate();
		finish();
		tap(302, 107);
		idle(0.3f);
		// The back key reaches SCENE_DECORATING in Game.onKeyDown, which opens this scene's
		// dialog.
		pressBack();
		assertEquals(1, deco.transImg.getScaleX(), 0);
		assertEquals(1, deco.dialog.getScaleX(), 0.001);
		// The dialog hides the eating picture through setVisibleInvisibleToImageView.
		assertEquals(View.INVISIBLE, game.img.getVisibility());
		tap(152, 495); // yes: dialog 10,300 + button 55,155
		idle(0.1f);
		assertTrue(scene() instanceof MenuScene);
		assertEquals(SceneType.SCENE_MENU, sceneType());
		// Returning to the menu leaves no children on the HUD.
		assertEquals(0, game.hud.getChildCount());
	}

	@Test
	public void burgerStacksOneLayerPerPlacedIngredientInOrder() {
		DecoratingScene deco = decorate();
		int[] meat1Veg2Fruit3 = { selectedItem_tps.MEAT1_SMALL_ID, selectedItem_tps.VEG2_SMALL_ID, selectedItem_tps.FRUIT3_SMALL_ID };
		// There are three ingredient layers and a fourth layer, which sits at y 454.
		assertEquals(4, deco.burger_layers.size());
		for (int i = 0; i < 3; i++) {
			Sprite layer = deco.burger_layers.get(i);
			assertEquals(meat1Veg2Fruit3[i], ((TexturePackerTextureRegion) layer.getTextureRegion()).getID());
			assertEquals(127, layer.getX(), 0);
			// Each layer sits 10 units above the one before it: y 590, 580 and 570.
			assertEquals(590 - 10 * i, layer.getY(), 0);
			assertSame(deco, layer.getParent());
		}
		assertEquals(454, deco.burger_layers.get(3).getY(), 0);
	}

	@Test
	public void samosaIsThrownAwayOnlyAfterItsTurnOnTheBasket() {
		DecoratingScene deco = decorate();
		placeSamosa();
		Sprite samosa = deco.decorating_items_on_main_screen.get(0);
		drag(65, 528, 65, 640); // just above the basket at 19,710
		idle(0.4f);
		// At y 640 the samosa is not yet on the basket, so it stays after the wait.
		assertTrue(samosa.isVisible());
		drag(65, 640, 65, 680);
		assertTrue(samosa.isVisible());
		// On the basket it first turns, so it is still visible but rotated.
		assertTrue(samosa.getRotation() > 0);
		idle(0.3f);
		// It disappears 0.3 s later.
		assertFalse(samosa.isVisible());
	}
}
