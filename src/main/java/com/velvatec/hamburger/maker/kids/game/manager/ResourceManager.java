/*
 * Holds the engine, activity, camera and vertex buffer manager in one shared instance, and loads
 * texture regions from assets for the game's scenes. prepareManager must run before any loader,
 * because every loader reaches the texture manager or assets through these fields. The decorating
 * pack is loaded into the public decorating_Region array and later released through its shared
 * texture. The other helpers build a fresh atlas or TexturePacker pack on each call and return the
 * regions to the caller.
 */
package com.velvatec.hamburger.maker.kids.game.manager;

import com.velvatec.hamburger.maker.kids.game.Game;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {

	/**
	 * Created at class load, so getInstance never returns null, but its fields stay null until
	 * prepareManager runs.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	public Engine engine;
	public Game activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	/**************************** Decorating **********************************/

	public TextureRegion[] decorating_Region;

	/**
	 * Writes the four shared fields on the single instance; call it during engine setup, before
	 * any load or get method.
	 */
	public static void prepareManager(Engine engine, Game activity, Camera camera,
			VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * load decorating Resources
	 */

	public void load_Decorating_Resources() {
		load_Decorating_Graphics();
	}

	/**
	 * Must follow load_Decorating_Resources, since it reads element 0 of the filled array; after
	 * this call the array is null until it is loaded again.
	 */
	public void unload_Decorating_Resources() {
		// All regions share the pack's one texture.
		decorating_Region[0].getTexture().unload();
		decorating_Region = null;
	}

	private void load_Decorating_Graphics() {
		// Frame ids 0 through 19 map one to one onto array slots, so decorating_Region[i] holds
		// pack frame i, twenty regions in all.
		int[] playArray = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
				13, 14, 15, 16, 17, 18, 19 };
		String texturePackerXml = "selectedItem_tps.xml";
		String path = "gfx/burger/scene_Decorating/";
		TexturePack texturePack = null;
		TexturePackTextureRegionLibrary texturePackLibrary = null;
		// Allocated before the try, so the array has its full length even when loading the pack
		// throws.
		decorating_Region = new TextureRegion[playArray.length];
		try {
			texturePack = new TexturePackLoader(
					activity.getTextureManager(), path).loadFromAsset(
					activity.getAssets(), texturePackerXml);
			// Uploads the pack's texture; regions taken from the library draw only once this has
			// run.
			texturePack.loadTexture();
			texturePackLibrary = texturePack
					.getTexturePackTextureRegionLibrary();

		} catch (Exception e) {
			e.printStackTrace();
		}

		for (int i = 0; i < decorating_Region.length; i++) {
			decorating_Region[i] = texturePackLibrary.get(playArray[i]);
		}
	}

	/**************************** General Purpose **********************************/
	// General Region Loading method

	public TextureRegion getSimpleRegion(int width, int height,
			String fileName) {
		// Each call makes its own atlas of width by height, so the image at fileName must fit
		// inside it; the image is placed at the top-left corner.
		BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonAtlas);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(commonAtlas, activity, fileName, 0, 0);
	}

	public TiledTextureRegion getTiledRegion(int width, int height,
			String fileName, int col, int row) {
		BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		// The image is split into col by row equal tiles; for example, a 400 by 100 image with col
		// 4 and row 1 gives four 100 by 100 tiles.
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(commonTiledTextureAtlas, activity,
						fileName, 0, 0, col, row);
	}

	// AnimatedSprite load
	public TiledTextureRegion getAnimatedRegion(String absolutePath,
			String texturePakerXml, int[] count, int allOrNot) {
		TexturePack texturePackForAnimatedSprite = getTexturePack(
				absolutePath, texturePakerXml);
		TexturePackTextureRegionLibrary texturePackLibrary = texturePackForAnimatedSprite
				.getTexturePackTextureRegionLibrary();
		// allOrNot picks the frame set: 0 means take the ids listed in count, in that order; any
		// positive n means ignore count and take ids 0 to n-1, so allOrNot of 3 yields frames 0, 1
		// and 2.
		if (allOrNot == 0) {
			TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[count.length];
			for (int i = 0; i < regions.length; i++) {
				regions[i] = texturePackLibrary.get(count[i]);
			}
			// All frames come from one pack, so the tiled region wraps that pack's single texture.
			return new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), regions);
		} else {
			TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[allOrNot];
			for (int i = 0; i < regions.length; i++) {
				regions[i] = texturePackLibrary.get(i);
			}
			return new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), regions);

		}
	}

	/**
	 * Returns one region per id in imgIds, in the same order, all sharing the pack texture; a new
	 * pack is loaded on every call.
	 */
	public TextureRegion[] loadResource(String absolutePath,
			String texturePakerXml, int[] imgIds) {
		TexturePack texturePack = getTexturePack(absolutePath, texturePakerXml);
		TexturePackTextureRegionLibrary texturePackLibrary = texturePack
				.getTexturePackTextureRegionLibrary();
		TextureRegion[] regions = new TextureRegion[imgIds.length];
		for (int i = 0; i < regions.length; i++) {
			regions[i] = texturePackLibrary.get(imgIds[i]);
		}
		return regions;
	}

	/**
	 * Loads the TexturePacker XML found under absolutePath and uploads its texture; if loading
	 * throws, the stack trace is printed and null is returned.
	 */
	private TexturePack getTexturePack(String absolutePath, String xmlName) {
		TexturePack texturePack = null;
		try {
			texturePack = new TexturePackLoader(
					activity.getTextureManager(), absolutePath)
					.loadFromAsset(activity.getAssets(), xmlName);
			texturePack.loadTexture();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return texturePack;
	}

}
