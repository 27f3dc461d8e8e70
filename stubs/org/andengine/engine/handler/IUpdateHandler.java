/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
