/* Stand-in for the AndEngine TexturePacker extension: reads the packs, draws nothing. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {
	private final int mID;

	public TexturePackerTextureRegion(Texture pTexture, int pTextureX, int pTextureY, int pWidth, int pHeight, int pID) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
		mID = pID;
	}

	public int getID() {
		return mID;
	}
}
