/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	/** Returns false when the texture was loaded already. */
	public synchronized boolean loadTexture(Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}

	/** Returns false when the texture was not loaded. */
	public synchronized boolean unloadTexture(Texture pTexture) {
		return mTexturesLoaded.remove(pTexture);
	}
}
