/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float p = pSecondsElapsed / pDuration;
		if (p < 0.5f) {
			return 0.5f * (1 - EaseBounceOut.getValue(1 - 2 * p));
		}
		return 0.5f + 0.5f * EaseBounceOut.getValue(2 * p - 1);
	}
}
