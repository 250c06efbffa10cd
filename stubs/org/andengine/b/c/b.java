package org.andengine.b.c;

/**
 * Stand-in for the engine's EngineOptions, which no registry serves: the camera and the touch (c)
 * and audio (d) options; full screen, orientation and resolution policy have no effect here.
 */
public class b {
	private final org.andengine.b.a.a_2 a;
	private final d b = new d();
	private final a_2 c = new a_2();

	public b(final boolean pFullscreen, final c pScreenOrientation, final org.andengine.b.c.a.b pResolutionPolicy, final org.andengine.b.a.a_2 pCamera) {
		this.a = pCamera;
	}

	public d c() {
		return this.b;
	}

	public a_2 d() {
		return this.c;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return this.a;
	}
}
