/*
 * Holds one shared set of game sounds. load_game_sound builds each sound as a Music object from
 * the mfx/ asset folder, using the activity and the engine's music manager reached through
 * ResourceManager, and stores it in a public field that other code plays directly. Until that
 * call, the fields are null.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static SoundClass instance = new SoundClass();

	public static SoundClass getInstance() {
		return instance;
	}

	public ResourceManager getResourceManger() {
		return ResourceManager.getInstance();
	}

	// Music ......for sound
	public Music theme_music, next, click_option_sound, camera_sound, eat_sound;
	public Music fireSound;

	public void load_game_sound() {
		// The base path is static state in MusicFactory and is prefixed to every asset name below,
		// so it must be set before any sound is created.
		MusicFactory.setAssetBasePath("mfx/");
		try {

			// music
			theme_music = MusicFactory.createMusicFromAsset(getResourceManger().activity
					.getEngine().getMusicManager(), getResourceManger().activity,
					"themeSound.ogg");
			// Only the theme loops, at 70 percent volume; every other sound keeps its default
			// settings.
			theme_music.setLooping(true);
			theme_music.setVolume(0.7f);

			// .....sound
			next = MusicFactory.createMusicFromAsset(getResourceManger().activity
					.getEngine().getMusicManager(), getResourceManger().activity,
					"ting.ogg");

			click_option_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity
					.getEngine().getMusicManager(), getResourceManger().activity,
					"click.mp3");

			camera_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity
					.getEngine().getMusicManager(), getResourceManger().activity,
					"img_cap_sound.mp3");

			eat_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity
					.getEngine().getMusicManager(), getResourceManger().activity,
					"eat.ogg");

			
			fireSound = MusicFactory.createMusicFromAsset(getResourceManger().activity
					.getEngine().getMusicManager(), getResourceManger().activity,
					"fire.MP3");

		} catch (IOException e) {
			// Any one IOException ends the try block. The sounds after the failing file are then
			// not loaded and keep their earlier value, which is null on a first call.
			Debug.e(e);
		}
	}
}
