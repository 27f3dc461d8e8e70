/* Stand-in for the AndEngine TexturePacker extension: reads the packs, draws nothing. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a TexturePacker XML from the assets: a texture element naming its image file and size, and
 * a textureregion element per region with its id, x, y, width and height.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(TextureManager pTextureManager, String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager pAssetManager, String pAssetPath) throws IOException {
		InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath);
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			Texture texture = null;
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					// Opening the image proves the texture file is there.
					pAssetManager.open(mAssetBasePath + attribute(parser, "file")).close();
					texture = new Texture(mTextureManager, intAttribute(parser, "width"), intAttribute(parser, "height"));
				} else if (parser.getName().equals("textureregion")) {
					// Region attributes other than these five, such as rotated and trimmed, are
					// ignored here, though AndEngine's loader reads them.
					library.put(new TexturePackerTextureRegion(texture, intAttribute(parser, "x"),
							intAttribute(parser, "y"), intAttribute(parser, "width"),
							intAttribute(parser, "height"), intAttribute(parser, "id")));
				}
			}
			if (texture == null) {
				throw new IOException(pAssetPath + " names no texture");
			}
			return new TexturePack(texture, library);
		} catch (XmlPullParserException e) {
			throw new IOException("Malformed texture pack " + pAssetPath, e);
		} finally {
			in.close();
		}
	}

	private static String attribute(XmlPullParser pParser, String pName) throws IOException {
		String value = pParser.getAttributeValue(null, pName);
		if (value == null) {
			throw new IOException("<" + pParser.getName() + "> has no " + pName);
		}
		return value;
	}

	private static int intAttribute(XmlPullParser pParser, String pName) throws IOException {
		try {
			return Integer.parseInt(attribute(pParser, pName));
		} catch (NumberFormatException e) {
			throw new IOException("<" + pParser.getName() + "> " + pName + " is no number", e);
		}
	}
}
