/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * A node of the entity tree: its top-left corner at x, y in its parent's space, scaled about its
 * centre and turned (degrees, clockwise) about its rotation centre.
 */
public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mRotationCenterX = Float.NaN;
	private float mRotationCenterY = Float.NaN;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}

	public Entity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/** A plain entity takes no touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Runs the update handlers, the modifiers, then the children. Each list is walked over a copy,
	 * skipping what was removed meanwhile, so a handler may register or unregister others.
	 */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		onManagedUpdate(pSecondsElapsed);
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
	}

	/** True when neither this nor a parent is scaled to 0. */
	private boolean isHittable() {
		for (Entity e = this; e != null; e = e.mParent) {
			if (e.mScaleX == 0 || e.mScaleY == 0) {
				return false;
			}
		}
		return true;
	}

	/** Turns a point of this entity's space by pDegrees about its rotation centre (the centre unless set). */
	private float[] rotate(float pX, float pY, float pDegrees) {
		float cx = Float.isNaN(mRotationCenterX) ? mWidth / 2 : mRotationCenterX;
		float cy = Float.isNaN(mRotationCenterY) ? mHeight / 2 : mRotationCenterY;
		double rad = Math.toRadians(pDegrees);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		return new float[] { cx + (pX - cx) * cos - (pY - cy) * sin, cy + (pX - cx) * sin + (pY - cy) * cos };
	}

	private float[] localToParent(float pX, float pY) {
		float[] p = rotate((pX - mWidth / 2) * mScaleX + mWidth / 2, (pY - mHeight / 2) * mScaleY + mHeight / 2, mRotation);
		return new float[] { mX + p[0], mY + p[1] };
	}

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float[] point = new float[] { pX, pY };
		for (Entity e = this; e != null; e = e.mParent) {
			point = e.localToParent(point[0], point[1]);
		}
		return point;
	}

	/** The inverse of convertLocalToSceneCoordinates; only for hittable entities. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		float[] r = rotate(p[0] - mX, p[1] - mY, -mRotation);
		return new float[] { (r[0] - mWidth / 2) / mScaleX + mWidth / 2, (r[1] - mHeight / 2) / mScaleY + mHeight / 2 };
	}

	public boolean contains(float pX, float pY) {
		if (!isHittable()) {
			return false;
		}
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/** Scene-space bounds of the turned corners: left, top, right, bottom. */
	private float[] getSceneBounds() {
		float[] b = new float[] { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int corner = 0; corner < 4; corner++) {
			float[] p = convertLocalToSceneCoordinates(corner % 2 * mWidth, corner / 2 * mHeight);
			b[0] = Math.min(b[0], p[0]);
			b[1] = Math.min(b[1], p[1]);
			b[2] = Math.max(b[2], p[0]);
			b[3] = Math.max(b[3], p[1]);
		}
		return b;
	}

	/** Overlap in scene space; hidden entities collide too, those scaled to 0 never. */
	public boolean collidesWith(Entity pOther) {
		if (!isHittable() || !pOther.isHittable()) {
			return false;
		}
		float[] a = getSceneBounds();
		float[] b = pOther.getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}
}
