package com.velvatec.hamburger.maker.kids.game;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;
import com.velvatec.hamburger.maker.kids.game.scene.SoundClass;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity: a 480x800 portrait camera with a HUD over every scene. It loads the
 * managers and sounds, starts on the splash scene, keeps the preferences, routes the back key to
 * the current scene's exit dialog and shows the eating view.
 */
public class Game extends BaseGameActivity {

	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;

	public HUD hud;
	/** The eating view's picture, null until show_eating_xml first runs. */
	public ImageView img;

	private Camera camera;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private Bitmap eatingBitmap;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		hud = new HUD();
		camera.setHUD(hud);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		ResourceManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		SoundClass.getInstance().load_game_sound();
		// soundInfo 1 means muted.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().theme_music.play();
		}
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	public SharedPreferences getSharedPreferences() {
		if (preferences == null) {
			preferences = getSharedPreferences("hamburger", MODE_PRIVATE);
		}
		return preferences;
	}

	/** One editor for the activity, so a put and a later commit reach the same edit. */
	public SharedPreferences.Editor getEditor() {
		if (editor == null) {
			editor = getSharedPreferences().edit();
		}
		return editor;
	}

	/** The back key opens the current scene's exit dialog; the splash has none. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		SceneManager sceneManager = SceneManager.getInstance();
		switch (sceneManager.getCurSceneType()) {
		case SCENE_MENU:
			sceneManager.getMenuSceneInstance().appearDialog();
			return true;
		case freezerScene:
			sceneManager.getFreezerSceneInstance().appearDialog();
			return true;
		case eggScene:
			sceneManager.getEggSceneInstance().appearDialog();
			return true;
		case oilScene:
			sceneManager.getOilSceneInstance().appearDialog();
			return true;
		case bakingScene:
			sceneManager.getBakingSceneInstance().appearDialog();
			return true;
		case mixingScene:
			sceneManager.getMixingSceneInstance().appearDialog();
			return true;
		case shapeScene:
			sceneManager.getShapeSceneInstance().appearDialog();
			return true;
		case cutBurger:
			sceneManager.getCutBurgerSceneInstance().appearDialog();
			return true;
		case SCENE_PREPARING_BURGER:
			sceneManager.getPrepareBurgerSceneInstance().appearDialog();
			return true;
		case SCENE_DECORATING:
			sceneManager.getDecotratingInstance().appearDialog();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	/** Shows an AdMob interstitial; with no ad loaded nothing shows. */
	public void admobInterstial() {
		InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
		interstitial.loadAd(new AdRequest.Builder().build());
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/** Shows a StartApp ad. */
	public void showStartAp() {
		new StartAppAd(this).showAd();
	}

	/**
	 * Shows the picture just captured to EatingFolder/image_to_eat.png over the game. Each tap on
	 * it plays the eating sound and bites a round piece out where it was tapped.
	 */
	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (img == null) {
					img = (ImageView) getLayoutInflater().inflate(R.layout.eating, null);
					addContentView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					img.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
								eat(event.getX() * eatingBitmap.getWidth() / v.getWidth(),
										event.getY() * eatingBitmap.getHeight() / v.getHeight());
							}
							return true;
						}
					});
				}
				eatingBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
						+ "/EatingFolder/image_to_eat.png").copy(Bitmap.Config.ARGB_8888, true);
				img.setImageBitmap(eatingBitmap);
				img.setVisibility(View.VISIBLE);
			}
		});
	}

	/** Clears a circle of a sixth of the picture's width around the bitten point. */
	private void eat(float x, float y) {
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().eat_sound.play();
		}
		int radius = eatingBitmap.getWidth() / 6;
		for (int px = Math.max(0, (int) x - radius); px < Math.min(eatingBitmap.getWidth(), x + radius); px++) {
			for (int py = Math.max(0, (int) y - radius); py < Math.min(eatingBitmap.getHeight(), y + radius); py++) {
				if ((px - x) * (px - x) + (py - y) * (py - y) <= radius * radius) {
					eatingBitmap.setPixel(px, py, Color.TRANSPARENT);
				}
			}
		}
		img.invalidate();
	}

	/** Sets the eating view's visibility (View.INVISIBLE hides it); nothing to do before it is first shown. */
	public void setVisibleInvisibleToImageView(final int visibility) {
		if (img == null) {
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				img.setVisibility(visibility);
			}
		});
	}
}
