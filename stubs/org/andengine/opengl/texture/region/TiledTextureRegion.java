/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/** A list of tiles on one texture; AnimatedSprite shows one of them at a time. */
public class TiledTextureRegion extends TextureRegion {
	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(Texture pTexture, TextureRegion... pTextureRegions) {
		super(pTexture, pTextureRegions[0].getTextureX(), pTextureRegions[0].getTextureY(),
				pTextureRegions[0].getWidth(), pTextureRegions[0].getHeight());
		mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return mTextureRegions.length;
	}

	public TextureRegion getTextureRegion(int pTileIndex) {
		return mTextureRegions[pTileIndex];
	}
}
