/* Stand-in for the AndEngine game engine (GLES2 API): no audio device, no sound comes out. */
package org.andengine.audio.music;

public class MusicManager {
}
