/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of an entity tree. Touches go to its registered areas in traversal order (back to
 * front: registration order; front to back: the latest registered first), then to its
 * IOnSceneTouchListener.
 */
public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;
	private Entity mBoundTouchArea;
	private boolean mOnSceneTouchListenerBound;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(Entity pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public ArrayList<Entity> getTouchAreas() {
		return mTouchAreas;
	}

	public void setOnAreaTouchTraversalBackToFront() {
		mOnAreaTouchTraversalBackToFront = true;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mOnAreaTouchTraversalBackToFront = false;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
		mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** Returns true when an area or the scene touch listener took the touch. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		boolean down = pSceneTouchEvent.isActionDown();
		boolean ends = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL;
		if (!down) {
			// A bound gesture goes to whoever took its down (or move), wherever the finger is.
			boolean listenerBound = mOnSceneTouchListenerBound;
			Entity bound = mBoundTouchArea;
			if (ends) {
				mOnSceneTouchListenerBound = false;
				mBoundTouchArea = null;
			}
			if (listenerBound && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent)) {
				return true;
			}
			if (bound != null && onAreaTouchEvent(pSceneTouchEvent, bound)) {
				return true;
			}
		}
		ArrayList<Entity> areas = new ArrayList<Entity>(mTouchAreas);
		int count = areas.size();
		for (int i = 0; i < count; i++) {
			Entity area = areas.get(mOnAreaTouchTraversalBackToFront ? i : count - 1 - i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(pSceneTouchEvent, area)) {
				if ((mTouchAreaBindingOnActionDownEnabled && down)
						|| (mTouchAreaBindingOnActionMoveEnabled && pSceneTouchEvent.isActionMove())) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		if (mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent)) {
			mOnSceneTouchListenerBound = mOnSceneTouchListenerBindingOnActionDownEnabled && down;
			return true;
		}
		return false;
	}

	private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, Entity pTouchArea) {
		float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
