/*
 * Switches the engine between the game's scenes and keeps the one live instance of each. Every
 * create method builds a new scene object, runs its build method, records its SceneType and hands
 * it to the engine through setScene(Scene). setScene(Scene) reads the engine from ResourceManager,
 * so ResourceManager.prepareManager must have run first. setScene(SceneType) only re-shows a scene
 * already built by its create method, and the getters return those same instances for other code
 * to reach.
 */
package com.velvatec.hamburger.maker.kids.game.manager;

import com.velvatec.hamburger.maker.kids.game.scene.BakingScene;
import com.velvatec.hamburger.maker.kids.game.scene.CutBurgerScene;
import com.velvatec.hamburger.maker.kids.game.scene.DecoratingScene;
import com.velvatec.hamburger.maker.kids.game.scene.EggScene;
import com.velvatec.hamburger.maker.kids.game.scene.FreezerScene;
import com.velvatec.hamburger.maker.kids.game.scene.MenuScene;
import com.velvatec.hamburger.maker.kids.game.scene.MixingScene;
import com.velvatec.hamburger.maker.kids.game.scene.OilScene;
import com.velvatec.hamburger.maker.kids.game.scene.PreparingBurgerScene;
import com.velvatec.hamburger.maker.kids.game.scene.ShapeScene;
import com.velvatec.hamburger.maker.kids.game.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	public static enum SceneType {

		/**
		 * selectionScene has no matching field or case, so setScene(SceneType) does nothing for
		 * it.
		 */
		SCENE_SPLASH, SCENE_MENU, selectionScene, freezerScene, eggScene, oilScene, bakingScene, mixingScene, shapeScene, cutBurger, SCENE_PREPARING_BURGER, SCENE_DECORATING,
	}

	private BakingScene bakingScene;
	private CutBurgerScene cutBurger;
	private MixingScene mixingScene;
	private ShapeScene shapeScene;
	private FreezerScene freezerScene;
	private EggScene eggScene;

	private SplashScene splashScene;
	private MenuScene menuScene;

	private OilScene oilScene;

	private PreparingBurgerScene preparingBurger;

	private DecoratingScene decorating;

	/**
	 * The last scene handed to the engine by either setScene overload.
	 */
	private Scene currentScene;
	private Engine engine;

	/**************** Singleton Initialization ****************/

	private static SceneManager INSTANCE;

	/**
	 * Created on the first call and reused by every later call.
	 */
	public static SceneManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SceneManager();
		}
		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	/******************* End **************/

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	/**
	 * get current scene type
	 * 
	 * @return current scene type
	 */

	public SceneType getCurSceneType() {
		return currentSceneType;
	}

	/**
	 * set current scene
	 * 
	 * @param scene
	 *            scene
	 */
	public void setScene(Scene scene) {
		// The engine is fetched from ResourceManager on every call rather than kept from
		// construction, so this works only after prepareManager has filled it.
		engine = ResourceManager.getInstance().engine;
		engine.setScene(scene);
		currentScene = scene;
	}

	/**
	 * setScene according to given SceneType
	 * 
	 * @param type
	 *            scene type
	 */

	public void setScene(SceneType type) {

		// Looks up the instance saved by the matching create method; it neither rebuilds the scene
		// nor changes currentSceneType.
		switch (type) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;

		case SCENE_MENU:
			setScene(menuScene);
			break;

		case freezerScene:
			setScene(freezerScene);
			break;

		case eggScene:
			setScene(eggScene);
			break;

		case oilScene:
			setScene(oilScene);
			break;

		case bakingScene:
			setScene(bakingScene);
			break;

		case mixingScene:
			setScene(mixingScene);
			break;

		case shapeScene:
			setScene(shapeScene);
			break;

		case cutBurger:
			setScene(cutBurger);
			break;

		case SCENE_PREPARING_BURGER:
			setScene(preparingBurger);
			break;

		case SCENE_DECORATING:
			setScene(decorating);
			break;

		// Reached only by selectionScene, which leaves the current scene in place.
		default:
			break;
		}
	}

	/**
	 * Builds the splash and shows it, then reports it to AndEngine's scene-creation callback so
	 * the engine can finish its create-scene step.
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateResourcesCallback) {
		splashScene = new SplashScene();
		splashScene.createScene();
		currentSceneType = SceneType.SCENE_SPLASH;
		setScene(splashScene);
		pOnCreateResourcesCallback.onCreateSceneFinished(splashScene);
	}

	/**
	 * Each create method keeps the same order: new instance, its build method, the type record,
	 * then setScene; a second call replaces the previous instance with a new one.
	 */
	public Scene createMenuScene() {
		menuScene = new MenuScene();
		menuScene.createMenuScene();
		currentSceneType = SceneType.SCENE_MENU;
		setScene(menuScene);
		return menuScene;
	}

	/**
	 * Returns null until createMenuScene has run; the other getters below behave the same way for
	 * their own create methods.
	 */
	public MenuScene getMenuSceneInstance() {
		return menuScene;
	}

	public Scene createFreezerScene() {
		freezerScene = new FreezerScene();
		freezerScene.createFreezerScene();
		currentSceneType = SceneType.freezerScene;
		setScene(freezerScene);
		return freezerScene;
	}

	public FreezerScene getFreezerSceneInstance() {
		return freezerScene;
	}

	public Scene createEggScene() {
		eggScene = new EggScene();
		eggScene.createEggScene();
		currentSceneType = SceneType.eggScene;
		setScene(eggScene);
		return eggScene;
	}

	public EggScene getEggSceneInstance() {
		return eggScene;
	}

	public Scene createOilScene() {
		oilScene = new OilScene();
		oilScene.createOilScene();
		currentSceneType = SceneType.oilScene;
		setScene(oilScene);
		return oilScene;
	}

	public OilScene getOilSceneInstance() {
		return oilScene;
	}

	public Scene createBakingScene() {
		bakingScene = new BakingScene();
		bakingScene.createBakingScene();
		currentSceneType = SceneType.bakingScene;
		setScene(bakingScene);
		return bakingScene;
	}

	public BakingScene getBakingSceneInstance() {
		return bakingScene;
	}

	public Scene createMixingScene() {
		mixingScene = new MixingScene();
		mixingScene.createMixingScene();
		currentSceneType = SceneType.mixingScene;
		setScene(mixingScene);
		return mixingScene;
	}

	public MixingScene getMixingSceneInstance() {
		return mixingScene;
	}

	public Scene createShapeScene() {
		shapeScene = new ShapeScene();
		shapeScene.createShapeScene();
		currentSceneType = SceneType.shapeScene;
		setScene(shapeScene);
		return shapeScene;
	}

	public ShapeScene getShapeSceneInstance() {
		return shapeScene;
	}

	public Scene createCutBurgerScene() {
		cutBurger = new CutBurgerScene();
		cutBurger.createCutBurgerScene();
		currentSceneType = SceneType.cutBurger;
		setScene(cutBurger);
		return cutBurger;
	}

	public CutBurgerScene getCutBurgerSceneInstance() {
		return cutBurger;
	}

	/**
	 * Follows the same create order as the scenes above, recording SCENE_PREPARING_BURGER.
	 */
	public Scene creat_PreparingBurger() {
		preparingBurger = new PreparingBurgerScene();
		preparingBurger.createPreparingBurger();
		currentSceneType = SceneType.SCENE_PREPARING_BURGER;
		setScene(preparingBurger);
		return preparingBurger;
	}

	public PreparingBurgerScene getPrepareBurgerSceneInstance() {
		return preparingBurger;
	}

	/******************Decorating **************/

	public Scene creatDecorating() {
		// Decorating graphics are loaded before the scene is constructed, so decorating_Region is
		// already filled when creatDecoratingScene runs; each call loads the pack again.
		ResourceManager.getInstance().load_Decorating_Resources();
		decorating = new DecoratingScene();
		decorating.creatDecoratingScene();
		currentSceneType = SceneType.SCENE_DECORATING;
		setScene(decorating);
		return decorating;
	}

	/**
	 * Returns null until creatDecorating has run, and after that the most recently created
	 * decorating scene.
	 */
	public DecoratingScene getDecotratingInstance() {
		return decorating;
	}

}
