/* Stand-in for the AndEngine TexturePacker extension: reads the packs, draws nothing. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackerTextureRegion> mRegions = new HashMap<Integer, TexturePackerTextureRegion>();

	public void put(TexturePackerTextureRegion pRegion) {
		mRegions.put(pRegion.getID(), pRegion);
	}

	/** Returns null for an id the pack does not hold. */
	public TexturePackerTextureRegion get(int pID) {
		return mRegions.get(pID);
	}
}
