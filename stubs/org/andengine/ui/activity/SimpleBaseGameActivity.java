package org.andengine.ui.activity;

/**
 * Stand-in for the engine's SimpleBaseGameActivity, which no registry serves: the game life cycle
 * of {@link BaseGameActivity} with plain hooks, resources {@link #b()} and scene {@link #c()}.
 */
public abstract class SimpleBaseGameActivity extends BaseGameActivity {
	/** onCreateResources */
	protected abstract void b();

	/** onCreateScene */
	protected abstract org.andengine.c.c.b_2 c();

	@Override
	public final void a(final org.andengine.ui.b pOnCreateResourcesCallback) {
		this.b();
		pOnCreateResourcesCallback.a();
	}

	@Override
	public final void a(final org.andengine.ui.c pOnCreateSceneCallback) {
		pOnCreateSceneCallback.a(this.c());
	}

	@Override
	public final void a(final org.andengine.c.c.b_2 pScene, final org.andengine.ui.d pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.a();
	}
}
