/*
 * Checks ResourceManager's loaders against real asset files: plain and tiled regions cut from one
 * PNG, regions picked by id from TexturePacker sheets, and the decorating set's load and unload.
 * Each loader is expected to hand back a texture it has already loaded, which a second loadTexture
 * call answering false confirms. Both tests run under GameRobot and share the ResourceManager
 * singleton, so state such as decorating_Region outlives a single test.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.velvatec.hamburger.maker.kids.game.GameRobot;
import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

/** The loading calls of ResourceManager. */
public class ResourceManagerTest extends GameRobot {
	/**
	 * getInstance is the shared singleton, so regions loaded here stay loaded for any later test.
	 */
	private final ResourceManager res = ResourceManager.getInstance();

	/**
	 * Works only for regions cut from a TexturePacker sheet; any other region throws
	 * ClassCastException in the cast.
	 */
	private static int id(TextureRegion region) {
		return ((TexturePackerTextureRegion) region).getID();
	}

	@Test
	public void loadsImagesTexturePacksAndTheDecoratingRegions() {
		String splash = "gfx/burger/scene_splash/splash.png"; // 120x200
		TextureRegion simple = res.getSimpleRegion(480, 800, splash);
		assertEquals(120, simple.getWidth());
		assertEquals(200, simple.getHeight());
		// Loading a texture a second time answers false: the call loaded it already.
		assertFalse(game.getTextureManager().loadTexture(simple.getTexture()));
		// The 120x200 splash is split into 2 columns and 4 rows, giving 60x50 tiles.
		TiledTextureRegion tiled = res.getTiledRegion(480, 800, splash, 2, 4);
		assertEquals(8, tiled.getTileCount());
		// Tile 5 lies in column 5 % 2 = 1 and row 5 / 2 = 2, so it starts at x 1 * 60 = 60 and y 2
		// * 50 = 100.
		TextureRegion tile = tiled.getTextureRegion(5);
		assertEquals(60, tile.getTextureX());
		assertEquals(100, tile.getTextureY());
		assertEquals(60, tile.getWidth());
		assertEquals(50, tile.getHeight());
		assertFalse(game.getTextureManager().loadTexture(tiled.getTexture()));
		// With a count of 4, the expected ids are 0 to 3 in order, and the listed id 3 plays no
		// part.
		TiledTextureRegion animated = res.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 3 }, 4);
		assertEquals(4, animated.getTileCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(i, id(animated.getTextureRegion(i)));
		}
		assertFalse(game.getTextureManager().loadTexture(animated.getTexture()));
		// The ids are taken in the order given, and a repeated id such as 7 gives one region for
		// each time it is listed.
		TextureRegion[] regions = res.loadResource("gfx/burger/scene_Decorating/", "Decorating.xml", new int[] { 7, 7, 0 });
		assertEquals(3, regions.length);
		assertEquals(7, id(regions[0]));
		assertEquals(7, id(regions[1]));
		assertEquals(0, id(regions[2]));
		res.load_Decorating_Resources();
		assertEquals(20, res.decorating_Region.length);
		for (int i = 0; i < 20; i++) {
			assertEquals(i, id(res.decorating_Region[i]));
		}
		res.unload_Decorating_Resources();
		assertNull(res.decorating_Region);
	}

	@Test
	public void animatedRegionWithAllOrNotZeroTakesTheListedIds() {
		TiledTextureRegion animated = res.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 4, 0, 2 }, 0);
		assertEquals(3, animated.getTileCount());
		assertEquals(4, id(animated.getTextureRegion(0)));
		assertEquals(0, id(animated.getTextureRegion(1)));
		assertEquals(2, id(animated.getTextureRegion(2)));
	}
}
