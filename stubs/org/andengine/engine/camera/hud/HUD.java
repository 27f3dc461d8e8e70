/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** The camera's heads-up scene: its children stay in camera space over every scene. */
public class HUD extends Scene {
}
