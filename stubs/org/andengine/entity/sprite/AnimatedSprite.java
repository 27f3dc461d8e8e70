/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Shows one tile of its region at a time; animate steps through tiles by their durations (ms). */
public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private int mFrame;
	private float mFrameMillis;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void animate(long[] pFrameDurations, int[] pFrames) {
		animate(pFrameDurations, pFrames, true);
	}

	/**
	 * Unlike AndEngine, which throws when the durations and frames differ in length, this only
	 * checks that each frame is a tile index; an empty pFrames passes the loop and then throws
	 * ArrayIndexOutOfBoundsException at pFrames[0].
	 */
	public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop) {
		for (int frame : pFrames) {
			if (frame < 0 || frame >= mTiledTextureRegion.getTileCount()) {
				throw new IllegalArgumentException("Frame " + frame + " is outside the region's "
						+ mTiledTextureRegion.getTileCount() + " tiles");
			}
		}
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mFrame = 0;
		mFrameMillis = 0;
		mCurrentTileIndex = pFrames[0];
		mAnimationRunning = pFrames.length > 1;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!mAnimationRunning) {
			return;
		}
		mFrameMillis += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameMillis >= mFrameDurations[mFrame]) {
			mFrameMillis -= mFrameDurations[mFrame];
			if (mFrame + 1 < mFrames.length) {
				mFrame++;
			} else if (mLoop) {
				mFrame = 0;
			} else {
				mAnimationRunning = false;
			}
			mCurrentTileIndex = mFrames[mFrame];
		}
	}
}
