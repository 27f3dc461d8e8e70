/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/**
 * Positions and sizes are whole numbers here, where AndEngine's TextureRegion stores and returns
 * floats.
 */
public class TextureRegion {
	private final Texture mTexture;
	private final int mTextureX;
	private final int mTextureY;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(Texture pTexture, int pTextureX, int pTextureY, int pWidth, int pHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public Texture getTexture() {
		return mTexture;
	}

	public int getTextureX() {
		return mTextureX;
	}

	public int getTextureY() {
		return mTextureY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
