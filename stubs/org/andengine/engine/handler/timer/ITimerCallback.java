/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
