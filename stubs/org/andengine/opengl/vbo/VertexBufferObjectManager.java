/* Stand-in for the AndEngine game engine (GLES2 API): logic only, nothing is drawn. */
package org.andengine.opengl.vbo;

/** Nothing is drawn, so there are no buffers to manage. */
public class VertexBufferObjectManager {
}
